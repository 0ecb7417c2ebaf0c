package i5;

public final class h_2 extends O4.c_2 {
    public h_2(i stage, M4.d_2 completion) {
        super(completion);
        this.B = stage;
    }

    public final i B;
    public i y;
    public Object A;
    public Object z;
    public int C;

    @Override
    public final Object p(Object obj) {
        this.A = obj;
        // flag the state machine as resumed
        this.C |= Integer.MIN_VALUE;
        // Resumes by calling B.a again with a null value; this object carries the saved locals.
        return this.B.a(null, this);
    }
}
