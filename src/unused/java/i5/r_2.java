package i5;

import coroutines.X_2;

public final class r_2 extends O4.c_2 {
    public r_2(s_2 flow, M4.d_2 completion) {
        super(completion);
        this.E = flow;
    }

    public final s_2 E;
    public s_2 y;
    public X_2 B;
    public c_2 z;
    public t_2 A;
    public Object C;
    public Object D;
    public int F;

    @Override
    public final Object p(Object obj) {
        this.D = obj;
        // flag the state machine as resumed
        this.F |= Integer.MIN_VALUE;
        // Always reports suspension, whatever s_2.f returns.
        this.E.f(null, this);
        return N4.a_2.COROUTINE_SUSPENDED;
    }
}
