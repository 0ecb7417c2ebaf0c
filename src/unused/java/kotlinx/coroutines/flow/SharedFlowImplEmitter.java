/*
 * A disposable handle for one value at a given index of a flow's buffer, with its continuation.
 * Under the flow's lock, dispose clears that buffer entry and then calls flow.h(), unless the
 * index is below flow.m() or the slot no longer holds this handle.
 */
package kotlinx.coroutines.flow;

import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SharedFlowImplEmitter implements DisposableHandle {
    public final Continuation cont;
    public final long index;
    public final n_2 flow;
    public final Object value;

    public SharedFlowImplEmitter(n_2 flow, long index, Object value, CancellableContinuationImpl continuation) {
        this.flow = flow;
        this.index = index;
        this.value = value;
        this.cont = continuation;
    }

    @Override
    public final void dispose() {
        n_2 flow = this.flow;
        synchronized (flow) {
            long index = this.index;
            if (index < flow.m()) {
                return;
            }
            Object[] buffer = flow.B;
            Intrinsics.checkNotNull(buffer);
            // The mask equals index modulo length only for a power-of-two length; for example,
            // index 9 with length 8 gives slot 1.
            int slot = ((int) this.index) & (buffer.length - 1);
            // only clear the slot while it still holds this entry
            if (buffer[slot] != this) {
                return;
            }
            o_2.b(buffer, this.index, o_2.a);
            flow.h();
        }
    }
}
