package app.transit;

import java.util.List;

public interface TripIdQuery {
    /**
     * The list may hold null entries where a trip_id is NULL.
     */
    Object loadTripIds(int routeId, M4.d_2<? super List<Integer>> continuation);
}
