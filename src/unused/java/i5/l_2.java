package i5;

import coroutines.H_2;

public final class l_2 implements H_2 {
    public final M4.d_2 y;
    public final long w;
    public final n_2 v;
    public final Object x;

    public l_2(n_2 flow, long index, Object value, f5.g_2 continuation) {
        this.v = flow;
        this.w = index;
        this.x = value;
        this.y = continuation;
    }

    @Override
    public final void c() {
        n_2 flow = this.v;
        synchronized (flow) {
            long index = this.w;
            // An index below flow.m() is no longer in the buffer, so there is nothing to clear.
            if (index < flow.m()) {
                return;
            }
            Object[] buffer = flow.B;
            W4.i.c(buffer);
            // The mask assumes buffer.length is a power of two; for example, length 8 and index 11
            // give slot 3.
            int slot = ((int) this.w) & (buffer.length - 1);
            // only clear the slot while it still holds this entry
            if (buffer[slot] != this) {
                return;
            }
            o_2.b(buffer, this.w, o_2.a);
            flow.h();
        }
    }
}
