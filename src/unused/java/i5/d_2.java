package i5;

import com.google.android.gms.internal.ads.Iv;

public final class d_2 extends O4.c_2 {
    public c_2 C;
    public final Iv A;
    public Object y;
    public int z;
    public Iv B;

    public d_2(Iv source, M4.d_2 completion) {
        super(completion);
        this.A = source;
    }

    @Override
    public final Object p(Object obj) {
        this.y = obj;
        // flag the state machine as resumed
        this.z |= Integer.MIN_VALUE;
        // Resumes by calling A.f again with a null collector; the saved locals stay in this
        // object's fields.
        return this.A.f(null, this);
    }
}
