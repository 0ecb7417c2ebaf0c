package k5;

/**
 * Coroutine whose continuation y is resumed in two ways: n through x5.l_2.l, o directly.
 */
public class s_2 extends f5.a_2 implements O4.d_2 {
    public final M4.d_2 y;

    public s_2(M4.i parentContext, O4.c_2 continuation) {
        super(parentContext, true);
        this.y = continuation;
    }

    @Override public final boolean J() { return true; }

    @Override
    public final O4.d_2 c() {
        // Null unless the continuation is also an O4.d_2.
        Object obj = this.y;
        if (obj instanceof O4.d_2) {
            return (O4.d_2) obj;
        }
        return null;
    }

    @Override public void n(Object obj) {
        a_2.h(x5.l_2.l(this.y), f5.y_2.n(obj), null);
    }

    @Override public void o(Object obj) {
        this.y.f(f5.y_2.n(obj));
    }
}
