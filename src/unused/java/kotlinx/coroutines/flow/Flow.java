/*
 * Declares collect, which takes a FlowCollector and a continuation to suspend through.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
