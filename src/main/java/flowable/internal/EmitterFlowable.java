package flowable.internal;

import j8.f_2;
import j8.k_2;
import j8.p_2;

import nd.b_2;
import nd.c_2;

public final class EmitterFlowable<T> extends f_2<T> {

    private final k_2<T> source;

    public EmitterFlowable(k_2<T> source) {
        this.source = source;
    }

    @Override
    protected void q(b_2<? super T> s) {
        source.g(new EmitterSubscriber<>(s));
    }

    /**
     * Ignores demand, so items reach downstream as fast as the source emits them.
     */
    static final class EmitterSubscriber<T> implements p_2<T>, c_2 {

        final b_2<? super T> downstream;

        m8.b_2 disposable;

        EmitterSubscriber(b_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void e(T t) {
            downstream.e(t);
        }

        @Override
        public void a(Throwable t) {
            downstream.a(t);
        }

        @Override
        public void b() {
            downstream.b();
        }

        @Override
        public void d(m8.b_2 d) {
            // Stored before handing this object downstream, so cancel can work even when it is
            // called from inside downstream.c.
            disposable = d;
            downstream.c(this);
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
