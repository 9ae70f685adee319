package oc;

/**
 * Resolves every g_2 and c_2 slot once, at construction. A slot takes the base's value when that
 * value passes its check, then whatever M sets, else b_2's default. All getters but k() are final
 * and return the resolved field.
 */
public abstract class a_2 extends b_2 {

    private final mc.a_2 n;
    private final Object o;
    /**
     * Transient, so Java serialization skips these; only P() sets them, from n and the builder.
     */
    private transient int Y;
    private transient mc.g_2 p;
    private transient mc.g_2 q;
    private transient mc.g_2 r;
    private transient mc.g_2 s;
    private transient mc.g_2 t;
    private transient mc.g_2 u;
    private transient mc.g_2 v;
    private transient mc.g_2 w;
    private transient mc.g_2 x;
    private transient mc.g_2 y;
    private transient mc.g_2 z;
    private transient mc.g_2 A;
    private transient mc.c_2 B;
    private transient mc.c_2 C;
    private transient mc.c_2 D;
    private transient mc.c_2 E;
    private transient mc.c_2 F;
    private transient mc.c_2 G;
    private transient mc.c_2 H;
    private transient mc.c_2 I;
    private transient mc.c_2 J;
    private transient mc.c_2 K;
    private transient mc.c_2 L;
    private transient mc.c_2 M;
    private transient mc.c_2 N;
    private transient mc.c_2 O;
    private transient mc.c_2 P;
    private transient mc.c_2 Q;
    private transient mc.c_2 R;
    private transient mc.c_2 S;
    private transient mc.c_2 T;
    private transient mc.c_2 U;
    private transient mc.c_2 V;
    private transient mc.c_2 W;
    private transient mc.c_2 X;

    /**
     * cellInfo may be null. Then nothing is copied, every slot not set by M takes b_2's default,
     * and k() returns null.
     */
    protected a_2(final mc.a_2 cellInfo, final Object source) {
        this.n = cellInfo;
        this.o = source;
        P();
    }

    private void P() {
        final a_2.a_3 builder = new a_2.a_3();
        if (n != null) {
            builder.a(n);
        }
        // M runs after the copy from the base, so its choices win over copied values. It runs
        // inside the constructor, so subclass fields are not yet initialized when it is called.
        M(builder);
        // All g_2 slots must be set before the c_2 slots below. b_2's c_2 defaults call g_2
        // getters, which are final here and read these fields, so super.B() is built on v as
        // already resolved. The super calls are needed because this class's getters would return
        // fields that are still null.
        p = builder.a == null ? super.q() : builder.a;
        q = builder.b == null ? super.A() : builder.b;
        r = builder.c == null ? super.v() : builder.c;
        s = builder.d == null ? super.p() : builder.d;
        t = builder.e == null ? super.m() : builder.e;
        u = builder.f == null ? super.h() : builder.f;
        v = builder.g == null ? super.C() : builder.g;
        w = builder.h == null ? super.F() : builder.h;
        x = builder.i == null ? super.x() : builder.i;
        y = builder.j == null ? super.L() : builder.j;
        z = builder.k == null ? super.a() : builder.k;
        A = builder.l == null ? super.j() : builder.l;
        B = builder.m == null ? super.s() : builder.m;
        C = builder.n == null ? super.r() : builder.n;
        D = builder.o == null ? super.z() : builder.o;
        E = builder.p == null ? super.y() : builder.p;
        F = builder.q == null ? super.u() : builder.q;
        G = builder.r == null ? super.t() : builder.r;
        H = builder.s == null ? super.n() : builder.s;
        I = builder.t == null ? super.c() : builder.t;
        J = builder.u == null ? super.o() : builder.u;
        K = builder.v == null ? super.d() : builder.v;
        L = builder.w == null ? super.l() : builder.w;
        M = builder.x == null ? super.f() : builder.x;
        N = builder.y == null ? super.e() : builder.y;
        O = builder.z == null ? super.g() : builder.z;
        P = builder.A == null ? super.B() : builder.A;
        Q = builder.B == null ? super.D() : builder.B;
        R = builder.C == null ? super.E() : builder.C;
        S = builder.D == null ? super.w() : builder.D;
        T = builder.E == null ? super.I() : builder.E;
        U = builder.F == null ? super.K() : builder.F;
        V = builder.G == null ? super.J() : builder.G;
        W = builder.H == null ? super.b() : builder.H;
        X = builder.I == null ? super.i() : builder.I;
        // Each bit marks a group of fields taken unchanged from the base
        int flag = 0;
        // Without a base, Y stays 0.
        if (this.n != null) {
            // Comparison is by reference, so an equal but distinct object does not count. With the
            // base's C, T, S and N reused but H replaced, Y = 2 | 4 = 6; all three groups reused
            // give 7.
            flag |= (H == this.n.n() && F == this.n.u() && D == this.n.z() && B == this.n.s()) ? 1 : 0;
            flag |= (C == this.n.r()) ? 2 : 0;
            flag |= (T == this.n.I() && S == this.n.w() && N == this.n.e()) ? 4 : 0;
        }
        this.Y = flag;
    }

    /**
     * Fill the slots to override; a slot left or set to null falls back to b_2's default. Slots
     * may already hold qualifying values from the base.
     */
    protected abstract void M(final a_3 builder);

    @Override
    public final mc.g_2 A() {
        return q;
    }

    @Override
    public final mc.c_2 B() {
        return P;
    }

    @Override
    public final mc.g_2 C() {
        return v;
    }

    @Override
    public final mc.c_2 D() {
        return Q;
    }

    @Override
    public final mc.c_2 E() {
        return R;
    }

    @Override
    public final mc.g_2 F() {
        return w;
    }

    @Override
    public final mc.c_2 I() {
        return T;
    }

    @Override
    public final mc.c_2 J() {
        return V;
    }

    @Override
    public final mc.c_2 K() {
        return U;
    }

    @Override
    public final mc.g_2 L() {
        return y;
    }

    /**
     * The source object as passed in; P() never reads it.
     */
    protected final Object O() {
        return o;
    }

    @Override
    public final mc.g_2 a() {
        return z;
    }

    @Override
    public final mc.c_2 b() {
        return W;
    }

    @Override
    public final mc.c_2 c() {
        return I;
    }

    @Override
    public final mc.c_2 d() {
        return K;
    }

    @Override
    public final mc.c_2 e() {
        return N;
    }

    @Override
    public final mc.c_2 f() {
        return M;
    }

    @Override
    public final mc.c_2 g() {
        return O;
    }

    @Override
    public final mc.g_2 h() {
        return u;
    }

    @Override
    public final mc.c_2 i() {
        return X;
    }

    @Override
    public final mc.g_2 j() {
        return A;
    }

    @Override
    public mc.f_2 k() {
        return n != null ? n.k() : null;
    }

    protected final mc.a_2 N() {
        return n;
    }

    @Override
    public final mc.c_2 l() {
        return L;
    }

    @Override
    public final mc.g_2 m() {
        return t;
    }

    @Override
    public final mc.c_2 n() {
        return H;
    }

    @Override
    public final mc.c_2 o() {
        return J;
    }

    @Override
    public final mc.g_2 p() {
        return s;
    }

    @Override
    public final mc.g_2 q() {
        return p;
    }

    @Override
    public final mc.c_2 r() {
        return C;
    }

    @Override
    public final mc.c_2 s() {
        return B;
    }

    @Override
    public final mc.c_2 t() {
        return G;
    }

    @Override
    public final mc.c_2 u() {
        return F;
    }

    @Override
    public final mc.g_2 v() {
        return r;
    }

    @Override
    public final mc.c_2 w() {
        return S;
    }

    @Override
    public final mc.g_2 x() {
        return x;
    }

    @Override
    public final mc.c_2 y() {
        return E;
    }

    @Override
    public final mc.c_2 z() {
        return D;
    }

    /**
     * Holds one optional value per slot. Each field pairs with one getter, for example m with s()
     * and A with B(). a() and P() must keep the same pairing, or values land in the wrong slot.
     */
    public static final class a_3 {

        public mc.g_2 a;
        public mc.g_2 b;
        public mc.g_2 c;
        public mc.g_2 d;
        public mc.g_2 e;
        public mc.g_2 f;
        public mc.g_2 g;
        public mc.g_2 h;
        public mc.g_2 i;
        public mc.g_2 j;
        public mc.g_2 k;
        public mc.g_2 l;
        public mc.c_2 m;
        public mc.c_2 n;
        public mc.c_2 o;
        public mc.c_2 p;
        public mc.c_2 q;
        public mc.c_2 r;
        public mc.c_2 s;
        public mc.c_2 t;
        public mc.c_2 u;
        public mc.c_2 v;
        public mc.c_2 w;
        public mc.c_2 x;
        public mc.c_2 y;
        public mc.c_2 z;
        public mc.c_2 A;
        public mc.c_2 B;
        public mc.c_2 C;
        public mc.c_2 D;
        public mc.c_2 E;
        public mc.c_2 F;
        public mc.c_2 G;
        public mc.c_2 H;
        public mc.c_2 I;

        /**
         * Package-private, so only code in package oc creates builders.
         */
        a_3() {
        }

        /**
         * A null c_2 never qualifies; otherwise its q() decides.
         */
        private static boolean b(final mc.c_2 filter) {
            if (filter == null) {
                return false;
            }
            return filter.q();
        }

        /**
         * A null g_2 never qualifies; otherwise its m() decides.
         */
        private static boolean c(final mc.g_2 filter) {
            if (filter == null) {
                return false;
            }
            return filter.m();
        }

        // Copies only the fields of the given source that pass the check above
        public void a(final mc.a_2 cellInfo) {
            mc.g_2 tempFilter = cellInfo.q();
            if (c(tempFilter)) {
                a = tempFilter;
            }
            tempFilter = cellInfo.A();
            if (c(tempFilter)) {
                b = tempFilter;
            }
            tempFilter = cellInfo.v();
            if (c(tempFilter)) {
                c = tempFilter;
            }
            tempFilter = cellInfo.p();
            if (c(tempFilter)) {
                d = tempFilter;
            }
            tempFilter = cellInfo.m();
            if (c(tempFilter)) {
                e = tempFilter;
            }
            tempFilter = cellInfo.h();
            if (c(tempFilter)) {
                f = tempFilter;
            }
            tempFilter = cellInfo.C();
            if (c(tempFilter)) {
                g = tempFilter;
            }
            tempFilter = cellInfo.F();
            if (c(tempFilter)) {
                h = tempFilter;
            }
            tempFilter = cellInfo.x();
            if (c(tempFilter)) {
                i = tempFilter;
            }
            tempFilter = cellInfo.L();
            if (c(tempFilter)) {
                j = tempFilter;
            }
            tempFilter = cellInfo.a();
            if (c(tempFilter)) {
                k = tempFilter;
            }
            tempFilter = cellInfo.j();
            if (c(tempFilter)) {
                l = tempFilter;
            }
            mc.c_2 timeFilter = cellInfo.s();
            if (b(timeFilter)) {
                m = timeFilter;
            }
            timeFilter = cellInfo.r();
            if (b(timeFilter)) {
                n = timeFilter;
            }
            timeFilter = cellInfo.z();
            if (b(timeFilter)) {
                o = timeFilter;
            }
            timeFilter = cellInfo.y();
            if (b(timeFilter)) {
                p = timeFilter;
            }
            timeFilter = cellInfo.u();
            if (b(timeFilter)) {
                q = timeFilter;
            }
            timeFilter = cellInfo.t();
            if (b(timeFilter)) {
                r = timeFilter;
            }
            timeFilter = cellInfo.n();
            if (b(timeFilter)) {
                s = timeFilter;
            }
            timeFilter = cellInfo.c();
            if (b(timeFilter)) {
                t = timeFilter;
            }
            timeFilter = cellInfo.o();
            if (b(timeFilter)) {
                u = timeFilter;
            }
            timeFilter = cellInfo.d();
            if (b(timeFilter)) {
                v = timeFilter;
            }
            timeFilter = cellInfo.l();
            if (b(timeFilter)) {
                w = timeFilter;
            }
            timeFilter = cellInfo.f();
            if (b(timeFilter)) {
                x = timeFilter;
            }
            timeFilter = cellInfo.e();
            if (b(timeFilter)) {
                y = timeFilter;
            }
            timeFilter = cellInfo.g();
            if (b(timeFilter)) {
                z = timeFilter;
            }
            timeFilter = cellInfo.B();
            if (b(timeFilter)) {
                A = timeFilter;
            }
            timeFilter = cellInfo.D();
            if (b(timeFilter)) {
                B = timeFilter;
            }
            timeFilter = cellInfo.E();
            if (b(timeFilter)) {
                C = timeFilter;
            }
            timeFilter = cellInfo.w();
            if (b(timeFilter)) {
                D = timeFilter;
            }
            timeFilter = cellInfo.I();
            if (b(timeFilter)) {
                E = timeFilter;
            }
            timeFilter = cellInfo.K();
            if (b(timeFilter)) {
                F = timeFilter;
            }
            timeFilter = cellInfo.J();
            if (b(timeFilter)) {
                G = timeFilter;
            }
            timeFilter = cellInfo.b();
            if (b(timeFilter)) {
                H = timeFilter;
            }
            timeFilter = cellInfo.i();
            if (b(timeFilter)) {
                I = timeFilter;
            }
        }
    }
}
