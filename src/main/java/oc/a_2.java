/*
 * Builds a Joda Chronology whose duration and date-time fields are all resolved once at
 * construction and then served from final getters. Fields are gathered in three layers. Supported
 * fields are first copied from an optional base chronology, then whatever the subclass's M hook
 * puts in the builder is applied, and b_2's unsupported placeholders fill anything still empty.
 * After resolution, a bitmask records which groups of time and date fields are the very objects of
 * the base. The base chronology and a separate source object are kept for subclasses through N()
 * and O(), and the zone comes from the base.
 */
package oc;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationField;

public abstract class a_2 extends b_2 {

    /**
     * Base chronology the fields are copied from. It may be null, in which case only M and the
     * placeholders supply fields and getZone returns null.
     */
    private final Chronology n;
    /**
     * Object kept as given and handed back by O(); nothing else in this class reads it.
     */
    private final Object o;
    /**
     * Bitmask set by P(): 1 means the hour, minute, second and millisOfSecond fields are the
     * base's own objects, 2 means millisOfDay is, and 4 means year, month and dayOfMonth are. It
     * is 0 when there is no base.
     */
    private transient int Y;
    /**
     * Resolved duration fields: p millis, q seconds, r minutes, s hours, t halfdays, u days, v
     * weeks, w weekyears, x months, y years, z centuries, A eras. Like every cached field here
     * they are transient, so default serialization leaves them out.
     */
    private transient DurationField p;
    private transient DurationField q;
    private transient DurationField r;
    private transient DurationField s;
    private transient DurationField t;
    private transient DurationField u;
    private transient DurationField v;
    private transient DurationField w;
    private transient DurationField x;
    private transient DurationField y;
    private transient DurationField z;
    private transient DurationField A;
    private transient DateTimeField B;
    private transient DateTimeField C;
    private transient DateTimeField D;
    private transient DateTimeField E;
    private transient DateTimeField F;
    private transient DateTimeField G;
    private transient DateTimeField H;
    private transient DateTimeField I;
    private transient DateTimeField J;
    private transient DateTimeField K;
    private transient DateTimeField L;
    private transient DateTimeField M;
    private transient DateTimeField N;
    private transient DateTimeField O;
    private transient DateTimeField P;
    private transient DateTimeField Q;
    private transient DateTimeField R;
    private transient DateTimeField S;
    private transient DateTimeField T;
    private transient DateTimeField U;
    private transient DateTimeField V;
    private transient DateTimeField W;
    private transient DateTimeField X;

    /**
     * Resolves every field right away, so the getters never see an unset value. Because P() calls
     * the abstract M before any subclass constructor body or field initializer runs, M must rely
     * only on its builder and on N() and O(), not on subclass instance fields.
     */
    protected a_2(final Chronology cellInfo, final Object source) {
        this.n = cellInfo;
        this.o = source;
        P();
    }

    /**
     * The order is required: the base is copied into the builder first so that M can override or
     * clear any slot it filled, and only then is the builder drained with placeholder fallbacks.
     */
    private void P() {
        final a_2.a_3 builder = new a_2.a_3();
        // With no base every slot starts null, so any slot M leaves empty becomes an unsupported
        // placeholder.
        if (n != null) {
            builder.a(n);
        }
        M(builder);
        // Duration fields are assigned before date-time fields because b_2's placeholder date-time
        // fields call weeks(), years() and the like virtually. Those calls land in this class's
        // final getters, so assigning the durations later would hand the placeholders null. For
        // example, a placeholder weekOfWeekyear is built around v, which must already hold the
        // resolved weeks field.
        p = builder.a == null ? super.millis() : builder.a;
        q = builder.b == null ? super.seconds() : builder.b;
        r = builder.c == null ? super.minutes() : builder.c;
        s = builder.d == null ? super.hours() : builder.d;
        t = builder.e == null ? super.halfdays() : builder.e;
        u = builder.f == null ? super.days() : builder.f;
        v = builder.g == null ? super.weeks() : builder.g;
        w = builder.h == null ? super.weekyears() : builder.h;
        x = builder.i == null ? super.months() : builder.i;
        y = builder.j == null ? super.years() : builder.j;
        z = builder.k == null ? super.centuries() : builder.k;
        A = builder.l == null ? super.eras() : builder.l;
        B = builder.m == null ? super.millisOfSecond() : builder.m;
        C = builder.n == null ? super.millisOfDay() : builder.n;
        D = builder.o == null ? super.secondOfMinute() : builder.o;
        E = builder.p == null ? super.secondOfDay() : builder.p;
        F = builder.q == null ? super.minuteOfHour() : builder.q;
        G = builder.r == null ? super.minuteOfDay() : builder.r;
        H = builder.s == null ? super.hourOfDay() : builder.s;
        I = builder.t == null ? super.clockhourOfDay() : builder.t;
        J = builder.u == null ? super.hourOfHalfday() : builder.u;
        K = builder.v == null ? super.clockhourOfHalfday() : builder.v;
        L = builder.w == null ? super.halfdayOfDay() : builder.w;
        M = builder.x == null ? super.dayOfWeek() : builder.x;
        N = builder.y == null ? super.dayOfMonth() : builder.y;
        O = builder.z == null ? super.dayOfYear() : builder.z;
        P = builder.A == null ? super.weekOfWeekyear() : builder.A;
        Q = builder.B == null ? super.weekyear() : builder.B;
        R = builder.C == null ? super.weekyearOfCentury() : builder.C;
        S = builder.D == null ? super.monthOfYear() : builder.D;
        T = builder.E == null ? super.year() : builder.E;
        U = builder.F == null ? super.yearOfEra() : builder.F;
        V = builder.G == null ? super.yearOfCentury() : builder.G;
        W = builder.H == null ? super.centuryOfEra() : builder.H;
        X = builder.I == null ? super.era() : builder.I;
        // Each bit marks a group of fields taken unchanged from the base
        int flag = 0;
        // Comparison is by reference, not equality. If M replaces only the year field, bit 4 drops
        // while bits 1 and 2 stay, giving 3. A subclass that wraps a field in an equivalent copy
        // also clears that field's bit.
        if (this.n != null) {
            flag |= (H == this.n.hourOfDay() && F == this.n.minuteOfHour() && D == this.n.secondOfMinute() && B == this.n.millisOfSecond()) ? 1 : 0;
            flag |= (C == this.n.millisOfDay()) ? 2 : 0;
            flag |= (T == this.n.year() && S == this.n.monthOfYear() && N == this.n.dayOfMonth()) ? 4 : 0;
        }
        this.Y = flag;
    }

    /**
     * Hook where a subclass fills or overrides builder slots. When it runs, the slots already hold
     * the base's supported fields, and any slot left null falls back to an unsupported
     * placeholder.
     */
    protected abstract void M(final a_3 builder);

    /**
     * All field getters are final and return the values cached by P(), so M is the only way for a
     * subclass to change a field.
     */
    @Override
    public final DurationField seconds() {
        return q;
    }

    @Override
    public final DateTimeField weekOfWeekyear() {
        return P;
    }

    @Override
    public final DurationField weeks() {
        return v;
    }

    @Override
    public final DateTimeField weekyear() {
        return Q;
    }

    @Override
    public final DateTimeField weekyearOfCentury() {
        return R;
    }

    @Override
    public final DurationField weekyears() {
        return w;
    }

    @Override
    public final DateTimeField year() {
        return T;
    }

    @Override
    public final DateTimeField yearOfCentury() {
        return V;
    }

    @Override
    public final DateTimeField yearOfEra() {
        return U;
    }

    @Override
    public final DurationField years() {
        return y;
    }

    /**
     * Returns the source object exactly as it was passed to the constructor.
     */
    protected final Object O() {
        return o;
    }

    @Override
    public final DurationField centuries() {
        return z;
    }

    @Override
    public final DateTimeField centuryOfEra() {
        return W;
    }

    @Override
    public final DateTimeField clockhourOfDay() {
        return I;
    }

    @Override
    public final DateTimeField clockhourOfHalfday() {
        return K;
    }

    @Override
    public final DateTimeField dayOfMonth() {
        return N;
    }

    @Override
    public final DateTimeField dayOfWeek() {
        return M;
    }

    @Override
    public final DateTimeField dayOfYear() {
        return O;
    }

    @Override
    public final DurationField days() {
        return u;
    }

    @Override
    public final DateTimeField era() {
        return X;
    }

    @Override
    public final DurationField eras() {
        return A;
    }

    /**
     * Not final, unlike the field getters; it returns null when there is no base chronology.
     */
    @Override
    public DateTimeZone getZone() {
        return n != null ? n.getZone() : null;
    }

    /**
     * Exposes the base chronology, possibly null, for subclasses and for M.
     */
    protected final Chronology N() {
        return n;
    }

    @Override
    public final DateTimeField halfdayOfDay() {
        return L;
    }

    @Override
    public final DurationField halfdays() {
        return t;
    }

    @Override
    public final DateTimeField hourOfDay() {
        return H;
    }

    @Override
    public final DateTimeField hourOfHalfday() {
        return J;
    }

    @Override
    public final DurationField hours() {
        return s;
    }

    @Override
    public final DurationField millis() {
        return p;
    }

    @Override
    public final DateTimeField millisOfDay() {
        return C;
    }

    @Override
    public final DateTimeField millisOfSecond() {
        return B;
    }

    @Override
    public final DateTimeField minuteOfDay() {
        return G;
    }

    @Override
    public final DateTimeField minuteOfHour() {
        return F;
    }

    @Override
    public final DurationField minutes() {
        return r;
    }

    @Override
    public final DateTimeField monthOfYear() {
        return S;
    }

    @Override
    public final DurationField months() {
        return x;
    }

    @Override
    public final DateTimeField secondOfDay() {
        return E;
    }

    @Override
    public final DateTimeField secondOfMinute() {
        return D;
    }

    /**
     * Mutable collector passed to M, with durations in slots a to l and date-time fields in m to
     * I. Each slot is null until copied from a base or set by M.
     */
    public static final class a_3 {

        public DurationField a;
        public DurationField b;
        public DurationField c;
        public DurationField d;
        public DurationField e;
        public DurationField f;
        public DurationField g;
        public DurationField h;
        public DurationField i;
        public DurationField j;
        public DurationField k;
        public DurationField l;
        public DateTimeField m;
        public DateTimeField n;
        public DateTimeField o;
        public DateTimeField p;
        public DateTimeField q;
        public DateTimeField r;
        public DateTimeField s;
        public DateTimeField t;
        public DateTimeField u;
        public DateTimeField v;
        public DateTimeField w;
        public DateTimeField x;
        public DateTimeField y;
        public DateTimeField z;
        public DateTimeField A;
        public DateTimeField B;
        public DateTimeField C;
        public DateTimeField D;
        public DateTimeField E;
        public DateTimeField F;
        public DateTimeField G;
        public DateTimeField H;
        public DateTimeField I;

        /**
         * Package-private, so only classes in this package create builders.
         */
        a_3() {
        }

        /**
         * Treats a null field like an unsupported one, so only usable fields are copied.
         */
        private static boolean b(final DateTimeField filter) {
            if (filter == null) {
                return false;
            }
            return filter.isSupported();
        }

        /**
         * The same null-or-unsupported check, applied to duration fields.
         */
        private static boolean c(final DurationField filter) {
            if (filter == null) {
                return false;
            }
            return filter.isSupported();
        }

        // Copies only the fields of the given source that pass the check above
        public void a(final Chronology cellInfo) {
            // Slots are only set here, never cleared, so a field the base lacks keeps whatever the
            // slot already held. The base must be non-null, since its accessors are called
            // directly; P() guards this.
            DurationField tempFilter = cellInfo.millis();
            if (c(tempFilter)) {
                a = tempFilter;
            }
            tempFilter = cellInfo.seconds();
            if (c(tempFilter)) {
                b = tempFilter;
            }
            tempFilter = cellInfo.minutes();
            if (c(tempFilter)) {
                c = tempFilter;
            }
            tempFilter = cellInfo.hours();
            if (c(tempFilter)) {
                d = tempFilter;
            }
            tempFilter = cellInfo.halfdays();
            if (c(tempFilter)) {
                e = tempFilter;
            }
            tempFilter = cellInfo.days();
            if (c(tempFilter)) {
                f = tempFilter;
            }
            tempFilter = cellInfo.weeks();
            if (c(tempFilter)) {
                g = tempFilter;
            }
            tempFilter = cellInfo.weekyears();
            if (c(tempFilter)) {
                h = tempFilter;
            }
            tempFilter = cellInfo.months();
            if (c(tempFilter)) {
                i = tempFilter;
            }
            tempFilter = cellInfo.years();
            if (c(tempFilter)) {
                j = tempFilter;
            }
            tempFilter = cellInfo.centuries();
            if (c(tempFilter)) {
                k = tempFilter;
            }
            tempFilter = cellInfo.eras();
            if (c(tempFilter)) {
                l = tempFilter;
            }
            DateTimeField timeFilter = cellInfo.millisOfSecond();
            if (b(timeFilter)) {
                m = timeFilter;
            }
            timeFilter = cellInfo.millisOfDay();
            if (b(timeFilter)) {
                n = timeFilter;
            }
            timeFilter = cellInfo.secondOfMinute();
            if (b(timeFilter)) {
                o = timeFilter;
            }
            timeFilter = cellInfo.secondOfDay();
            if (b(timeFilter)) {
                p = timeFilter;
            }
            timeFilter = cellInfo.minuteOfHour();
            if (b(timeFilter)) {
                q = timeFilter;
            }
            timeFilter = cellInfo.minuteOfDay();
            if (b(timeFilter)) {
                r = timeFilter;
            }
            timeFilter = cellInfo.hourOfDay();
            if (b(timeFilter)) {
                s = timeFilter;
            }
            timeFilter = cellInfo.clockhourOfDay();
            if (b(timeFilter)) {
                t = timeFilter;
            }
            timeFilter = cellInfo.hourOfHalfday();
            if (b(timeFilter)) {
                u = timeFilter;
            }
            timeFilter = cellInfo.clockhourOfHalfday();
            if (b(timeFilter)) {
                v = timeFilter;
            }
            timeFilter = cellInfo.halfdayOfDay();
            if (b(timeFilter)) {
                w = timeFilter;
            }
            timeFilter = cellInfo.dayOfWeek();
            if (b(timeFilter)) {
                x = timeFilter;
            }
            timeFilter = cellInfo.dayOfMonth();
            if (b(timeFilter)) {
                y = timeFilter;
            }
            timeFilter = cellInfo.dayOfYear();
            if (b(timeFilter)) {
                z = timeFilter;
            }
            timeFilter = cellInfo.weekOfWeekyear();
            if (b(timeFilter)) {
                A = timeFilter;
            }
            timeFilter = cellInfo.weekyear();
            if (b(timeFilter)) {
                B = timeFilter;
            }
            timeFilter = cellInfo.weekyearOfCentury();
            if (b(timeFilter)) {
                C = timeFilter;
            }
            timeFilter = cellInfo.monthOfYear();
            if (b(timeFilter)) {
                D = timeFilter;
            }
            timeFilter = cellInfo.year();
            if (b(timeFilter)) {
                E = timeFilter;
            }
            timeFilter = cellInfo.yearOfEra();
            if (b(timeFilter)) {
                F = timeFilter;
            }
            timeFilter = cellInfo.yearOfCentury();
            if (b(timeFilter)) {
                G = timeFilter;
            }
            timeFilter = cellInfo.centuryOfEra();
            if (b(timeFilter)) {
                H = timeFilter;
            }
            // Era fills slot I, the last one; after this each slot holds either a supported base
            // field or its earlier value.
            timeFilter = cellInfo.era();
            if (b(timeFilter)) {
                I = timeFilter;
            }
        }
    }
}
