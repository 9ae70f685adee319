package flowable.internal;

import j8.f_2;
import q8.b_2;

/**
 * Abstract base class for operators with a source upstream f_2
 * provided as a concrete f_2 instance.
 */
abstract class SourceOperator<T, R> extends f_2<R> {
    /**
     * The upstream, fixed at construction and read by subclasses.
     */
    protected final f_2<T> source;

    SourceOperator(f_2<T> source) {
        this.source = b_2.e(source, "source is null");
    }
}
