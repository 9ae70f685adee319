package flowable.internal;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Abstract base class for operators with a source upstream f_2
 * provided as a concrete f_2 instance.
 */
abstract class SourceOperator<T, R> extends Flowable<R> {
    /**
     * The upstream, fixed at construction and read by subclasses.
     */
    protected final Flowable<T> source;

    SourceOperator(Flowable<T> source) {
        this.source = ObjectHelper.requireNonNull(source, "source is null");
    }
}
