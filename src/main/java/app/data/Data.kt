package app.data

/**
 * The data/loading/error wrapper, declared once as app.state.DataState.
 */
typealias Data<T> = app.state.DataState<T>
