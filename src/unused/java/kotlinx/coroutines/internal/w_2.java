/*
 * Three fold steps over coroutine context elements share one Lambda class of arity 2. The shared
 * instances differ only in w, which g switches on. The first argument is the running accumulator
 * and the second is the current element.
 */
package kotlinx.coroutines.internal;

import kotlinx.coroutines.n0_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class w_2 extends Lambda implements Function2 {
    public static final w_2 countAll = new w_2(2, 0);
    public static final w_2 findOne = new w_2(2, 1);
    public static final w_2 updateState = new w_2(2, 2);
    public final int w;

    public w_2(int arity, int fold) {
        super(arity);
        this.w = fold;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Integer num;
        switch (this.w) {
            // A running tally over n0_2 elements; other elements leave it unchanged. Starting from
            // 0, the first n0_2 becomes the result itself. The next one finds a non-Integer,
            // treats it as 1 and returns 2, and a third returns 3.
            case 0:
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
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
            // This keeps the first n0_2 seen. A non-null accumulator wins; otherwise the element
            // is taken if it is an n0_2, or else the result is null.
            case 1:
                n0_2 threadLocalElement = (n0_2) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                return threadLocalElement == null ? element2 instanceof n0_2 ? (n0_2) element2 : null : threadLocalElement;
            // Every w other than 0 and 1 returns the accumulator unchanged, cast to ThreadState.
            default:
                ThreadState slotArrays = (ThreadState) obj;
                CoroutineContext.Element element3 = (CoroutineContext.Element) obj2;
                return slotArrays;
        }
    }
}
