package i5;

import d0.u_2;

public final class j extends O4.c_2 {
    public Object A;
    public int B;
    public W4.p y;
    public u_2 z;

    public j(M4.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object p(Object obj) {
        this.A = obj;
        // flag the state machine as resumed
        this.B |= Integer.MIN_VALUE;
        // Resumes through the static o_2.d with a null first argument; the saved state lives here.
        return o_2.d(null, this);
    }
}
