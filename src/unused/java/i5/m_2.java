package i5;

import coroutines.X_2;

public final class m_2 extends O4.c_2 {
    public m_2(n_2 flow, M4.d_2 completion) {
        super(completion);
        this.D = flow;
    }

    public n_2 y;
    public final n_2 D;
    public p A;
    public c_2 z;
    public X_2 B;
    public Object C;
    public int E;

    @Override
    public final Object p(Object obj) {
        this.C = obj;
        // flag the state machine as resumed
        this.E |= Integer.MIN_VALUE;
        // Always reports suspension, whatever n_2.i returns.
        n_2.i(this.D, null, this);
        return N4.a_2.COROUTINE_SUSPENDED;
    }
}
