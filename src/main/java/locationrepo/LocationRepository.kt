package locationrepo

/**
 * The location repository, declared as app.permission.state.ScreenState.
 */
typealias LocationRepository = app.permission.state.ScreenState
