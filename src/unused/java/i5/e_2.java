package i5;

public final class e_2 extends O4.c_2 {
    public W4.p y;
    public int A;
    public Object z;

    public e_2(M4.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object p(Object obj) {
        this.z = obj;
        // flag the state machine as resumed
        this.A |= Integer.MIN_VALUE;
        // Resumes through the static o_2.c with both leading arguments null; the saved state lives
        // here.
        return o_2.c(null, null, this);
    }
}
