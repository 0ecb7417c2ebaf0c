/*
 * Suspending contract that loads the trip ids for one route.
 */
package app.transit;

import java.util.List;

public interface TripIdQuery {
    Object loadTripIds(int routeId, kotlin.coroutines.Continuation<? super List<Integer>> continuation);
}
