package app.rx3

/**
 * The data/loading/error wrapper, declared once as app.state.DataState.
 */
typealias DataState<T> = app.state.DataState<T>
