/*
 * Declares emit, which takes one value and may suspend through the continuation.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
