package k5;

import coroutines.n0_2;

public final class y_2 {
    public final Object[] a;
    public final n0_2[] b;

    /**
     * Both arrays get length i, one entry per slot.
     */
    public y_2(int i, M4.i coroutineContext) {
        this.a = new Object[i];
        this.b = new n0_2[i];
    }
}
