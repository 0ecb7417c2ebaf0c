/*
 * A slot kept by a shared flow: freeLocked sets the index to -1 and drops the continuation, and a
 * claims the slot only while the index is negative, starting it at the flow's C.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SharedFlowSlot extends AbstractSharedFlowSlot {
    public CancellableContinuationImpl cont;
    public long index;

    @Override
    public final boolean a(AbstractSharedFlow owner) {
        n_2 flow = (n_2) owner;
        if (this.index >= 0) {
            return false;
        }
        long start = flow.C;
        // This keeps D no greater than the start index just given to the slot.
        if (start < flow.D) {
            flow.D = start;
        }
        this.index = start;
        return true;
    }

    @Override
    public final Continuation[] freeLocked(AbstractSharedFlow owner) {
        n_2 flow = (n_2) owner;
        long index = this.index;
        this.index = -1L;
        this.cont = null;
        return flow.t(index);
    }
}
