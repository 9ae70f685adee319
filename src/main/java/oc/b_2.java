package oc;

import java.io.Serializable;

/**
 * Default value for every slot. A g_2 is pc.q_2.p over an mc.h_2 value. A c_2 is pc.p_2.A over an
 * mc.d_2 value and one g_2 getter, called virtually, so overriding that getter changes the c_2
 * default too.
 */
public abstract class b_2 extends mc.a_2 implements Serializable {

    protected b_2() {
    }

    @Override
    public mc.g_2 A() {
        return pc.q_2.p(mc.h_2.k());
    }

    @Override
    public mc.c_2 B() {
        // In a_2, C() returns the resolved field, so this default follows a C taken from the base
        // or set by M.
        return pc.p_2.A(mc.d_2.u(), C());
    }

    @Override
    public mc.g_2 C() {
        return pc.q_2.p(mc.h_2.l());
    }

    @Override
    public mc.c_2 D() {
        return pc.p_2.A(mc.d_2.v(), F());
    }

    @Override
    public mc.c_2 E() {
        return pc.p_2.A(mc.d_2.w(), F());
    }

    @Override
    public mc.g_2 F() {
        return pc.q_2.p(mc.h_2.m());
    }

    @Override
    public mc.c_2 I() {
        return pc.p_2.A(mc.d_2.x(), L());
    }

    @Override
    public mc.c_2 J() {
        return pc.p_2.A(mc.d_2.y(), L());
    }

    @Override
    public mc.c_2 K() {
        return pc.p_2.A(mc.d_2.z(), L());
    }

    @Override
    public mc.g_2 L() {
        return pc.q_2.p(mc.h_2.n());
    }

    @Override
    public mc.g_2 a() {
        return pc.q_2.p(mc.h_2.a());
    }

    @Override
    public mc.c_2 b() {
        return pc.p_2.A(mc.d_2.a(), a());
    }

    @Override
    public mc.c_2 c() {
        // c, d, n and o all build on p(), so replacing p() shifts all four defaults.
        return pc.p_2.A(mc.d_2.b(), p());
    }

    @Override
    public mc.c_2 d() {
        return pc.p_2.A(mc.d_2.c(), p());
    }

    @Override
    public mc.c_2 e() {
        return pc.p_2.A(mc.d_2.d(), h());
    }

    @Override
    public mc.c_2 f() {
        return pc.p_2.A(mc.d_2.e(), h());
    }

    @Override
    public mc.c_2 g() {
        return pc.p_2.A(mc.d_2.f(), h());
    }

    @Override
    public mc.g_2 h() {
        return pc.q_2.p(mc.h_2.b());
    }

    @Override
    public mc.c_2 i() {
        return pc.p_2.A(mc.d_2.g(), j());
    }

    @Override
    public mc.g_2 j() {
        return pc.q_2.p(mc.h_2.c());
    }

    @Override
    public mc.c_2 l() {
        return pc.p_2.A(mc.d_2.k(), m());
    }

    @Override
    public mc.g_2 m() {
        return pc.q_2.p(mc.h_2.f());
    }

    @Override
    public mc.c_2 n() {
        return pc.p_2.A(mc.d_2.l(), p());
    }

    @Override
    public mc.c_2 o() {
        return pc.p_2.A(mc.d_2.m(), p());
    }

    @Override
    public mc.g_2 p() {
        return pc.q_2.p(mc.h_2.g());
    }

    @Override
    public mc.g_2 q() {
        return pc.q_2.p(mc.h_2.h());
    }

    @Override
    public mc.c_2 r() {
        return pc.p_2.A(mc.d_2.n(), q());
    }

    @Override
    public mc.c_2 s() {
        return pc.p_2.A(mc.d_2.o(), q());
    }

    @Override
    public mc.c_2 t() {
        return pc.p_2.A(mc.d_2.p(), v());
    }

    @Override
    public mc.c_2 u() {
        return pc.p_2.A(mc.d_2.q(), v());
    }

    @Override
    public mc.g_2 v() {
        return pc.q_2.p(mc.h_2.i());
    }

    @Override
    public mc.c_2 w() {
        return pc.p_2.A(mc.d_2.r(), x());
    }

    @Override
    public mc.g_2 x() {
        return pc.q_2.p(mc.h_2.j());
    }

    @Override
    public mc.c_2 y() {
        return pc.p_2.A(mc.d_2.s(), A());
    }

    @Override
    public mc.c_2 z() {
        return pc.p_2.A(mc.d_2.t(), A());
    }

}
