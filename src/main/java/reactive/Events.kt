/*
 * Three push holders built on RxJava subjects: Queue buffers events until someone listens, Trigger
 * drops events that nobody hears, and LiveState replays the latest value to each new subscriber.
 */
package reactive

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * One-shot events for one consumer: each event goes to the subscriber of the moment, or waits
 * until one subscribes.
 */
class Queue<T : Any> : ObservableSource<T> {
    private val subject = PublishSubject.create<T>()
    private val pending = ArrayDeque<T>()

    fun send(event: T) {
        // With no observer the event is buffered in order; for example, send(a) and then send(b)
        // before any subscribe delivers a and then b to the first subscriber.
        if (subject.hasObservers()) subject.onNext(event) else pending.addLast(event)
    }

    override fun subscribe(observer: Observer<in T>) {
        subject.subscribe(observer)
        // The buffer is drained only after the observer is attached; if the observer leaves in the
        // middle of the drain, the rest waits for the next subscriber.
        while (subject.hasObservers() && pending.isNotEmpty()) subject.onNext(pending.removeFirst())
    }
}

fun Queue<Unit>.emit() = send(Unit)

/**
 * Events for whoever listens at the time; nothing is kept for later subscribers.
 */
class Trigger<T : Any> private constructor(private val subject: PublishSubject<T>) : ObservableSource<T> by subject {
    constructor() : this(PublishSubject.create())

    fun emit(event: T) = subject.onNext(event)
}

/**
 * The latest value of a piece of state; each new subscriber gets it first.
 */
class LiveState<T : Any> private constructor(private val subject: BehaviorSubject<T>) : ObservableSource<T> by subject {
    /**
     * Created with no initial value, so subscribers get nothing until the first update.
     */
    constructor() : this(BehaviorSubject.create())

    fun update(value: T) = subject.onNext(value)
}
