/*
 * Suspending contract that loads the coordinates for a list of stop ids.
 */
package app.transit;

import java.util.List;

public interface StopCoordinatesQuery {
    Object loadStopCoordinates(List<Integer> stopIds, kotlin.coroutines.Continuation<? super List<StopCoordinates>> continuation);
}
