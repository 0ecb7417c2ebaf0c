package i5;

public final class p extends j5.d_2 {
    public f5.g_2 b;
    public long a;

    @Override
    public final boolean a(j5.b_2 owner) {
        n_2 flow = (n_2) owner;
        // A non-negative index means this slot is already in use, so it is not taken again.
        if (this.a >= 0) {
            return false;
        }
        long start = flow.C;
        if (start < flow.D) {
            flow.D = start;
        }
        this.a = start;
        return true;
    }

    @Override
    public final M4.d_2[] b(j5.b_2 owner) {
        n_2 flow = (n_2) owner;
        long index = this.a;
        // Setting the index to -1 frees the slot for the next call to a.
        this.a = -1L;
        this.b = null;
        return flow.t(index);
    }
}
