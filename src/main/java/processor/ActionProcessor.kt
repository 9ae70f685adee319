package processor

/**
 * A hot relay of actions: RxJava 2's PublishProcessor.
 */
typealias ActionProcessor<T> = io.reactivex.processors.PublishProcessor<T>
