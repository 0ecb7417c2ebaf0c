/*
 * Suspension frame bound to the i kept in B. Resuming stores the result in A, sets the top bit of
 * C and calls B.a with this frame; y and z are not set here.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class h_2 extends ContinuationImpl {
    public h_2(i stage, Continuation completion) {
        super(completion);
        this.B = stage;
    }

    public final i B;
    public i y;
    public Object A;
    public Object z;
    public int C;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.A = obj;
        // flag the state machine as resumed
        this.C |= Integer.MIN_VALUE;
        return this.B.a(null, this);
    }
}
