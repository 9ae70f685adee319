/*
 * Singleton consumer that requests Long.MAX_VALUE from a subscription, which Reactive Streams
 * treats as unbounded demand.
 */
package flowable.internal;

import org.reactivestreams.Subscription;
import io.reactivex.functions.Consumer;

public enum RequestMaxConsumer implements Consumer<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription t) {
        t.request(Long.MAX_VALUE);
    }
}
