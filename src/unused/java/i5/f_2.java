package i5;

public final class f_2 extends O4.c_2 {
    public g_2 y;
    public final g_2 A;
    public int B;
    public Object z;

    public f_2(g_2 step, M4.d_2 completion) {
        super(completion);
        this.A = step;
    }

    @Override
    public final Object p(Object obj) {
        this.z = obj;
        // flag the state machine as resumed
        this.B |= Integer.MIN_VALUE;
        // Resumes by calling A.a again with a null value; this object carries the saved locals.
        return this.A.a(null, this);
    }
}
