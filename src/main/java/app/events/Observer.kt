package app.events

/**
 * The observer the list's click streams are handed to, an RxJava 2 Observer.
 */
typealias Observer<T> = io.reactivex.Observer<T>
