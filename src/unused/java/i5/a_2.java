package i5;

public final class a_2 extends O4.c_2 {
    public final V0.p A;
    public int B;
    public j5.h_2 y;
    public Object z;

    public a_2(V0.p flow, M4.d_2 completion) {
        super(completion);
        this.A = flow;
    }

    @Override
    public final Object p(Object obj) {
        this.z = obj;
        // flag the state machine as resumed
        this.B |= Integer.MIN_VALUE;
        // Resumes by calling A.f again with a null collector; the set sign bit in B marks this as
        // a resumption.
        return this.A.f(null, this);
    }
}
