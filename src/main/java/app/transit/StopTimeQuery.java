/*
 * Suspending contract that loads the stop-time rows for a list of trip ids.
 */
package app.transit;

import java.util.List;

public interface StopTimeQuery {
    Object loadStopTimes(List<Integer> tripIds, kotlin.coroutines.Continuation<? super List<StopTime>> continuation);
}
