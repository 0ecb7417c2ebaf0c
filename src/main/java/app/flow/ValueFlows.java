package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Forwards to kotlinx.coroutines.flow.StateFlowKt (kotlinx-coroutines-core) under the name the code calls.
public class ValueFlows {
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
