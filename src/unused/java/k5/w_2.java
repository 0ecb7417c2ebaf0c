package k5;

import coroutines.n0_2;

public final class w_2 extends W4.j implements V4.p {
    /**
     * Three shared instances; w picks which fold g runs.
     */
    public static final w_2 x = new w_2(2, 0);
    public static final w_2 y = new w_2(2, 1);
    public static final w_2 z = new w_2(2, 2);
    public final int w;

    public w_2(int i, int i2) {
        super(i);
        this.w = i2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Integer num;
        switch (this.w) {
            case 0:
                // Counts n0_2 elements. From 0 the first one yields the element itself; later ones
                // yield 2, 3 and so on.
                M4.g_2 element = (M4.g_2) obj2;
                if (element instanceof n0_2) {
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    } else {
                        num = null;
                    }
                    int intValue = num != null ? num.intValue() : 1;
                    return intValue == 0 ? element : Integer.valueOf(intValue + 1);
                }
                return obj;
            case 1:
                n0_2 threadLocalElement = (n0_2) obj;
                M4.g_2 element2 = (M4.g_2) obj2;
                // Keeps the first n0_2 seen and ignores every later element.
                return threadLocalElement == null ? element2 instanceof n0_2 ? (n0_2) element2 : null : threadLocalElement;
            default:
                // Hands the accumulator back unchanged.
                y_2 slotArrays = (y_2) obj;
                M4.g_2 element3 = (M4.g_2) obj2;
                return slotArrays;
        }
    }
}
