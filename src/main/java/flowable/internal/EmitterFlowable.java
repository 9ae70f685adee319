/*
 * Exposes an Observable as a Flowable by wrapping each Reactive Streams subscriber in an adapter.
 * The adapter forwards onNext, onError and onComplete unchanged and hands itself to the subscriber
 * as the subscription. Demand is not tracked, so items arrive as fast as the source emits
 * regardless of what was requested. Cancelling disposes the upstream subscription.
 */
package flowable.internal;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class EmitterFlowable<T> extends Flowable<T> {

    private final Observable<T> source;

    public EmitterFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new EmitterSubscriber<>(s));
    }

    static final class EmitterSubscriber<T> implements Observer<T>, Subscription {

        final Subscriber<? super T> downstream;

        io.reactivex.disposables.Disposable disposable;

        EmitterSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            disposable = d;
            // The disposable is stored first so that a cancel issued from inside the downstream's
            // onSubscribe already has something to dispose.
            downstream.onSubscribe(this);
        }

        @Override
        public void request(long n) {
            // ignored
        }

        @Override
        public void cancel() {
            disposable.dispose();
        }
    }
}
