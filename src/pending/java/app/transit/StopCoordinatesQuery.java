package app.transit;

import java.util.List;

public interface StopCoordinatesQuery {
    /**
     * Results carry no stop id, so they cannot be matched back to stopIds.
     */
    Object loadStopCoordinates(List<Integer> stopIds, M4.d_2<? super List<StopCoordinates>> continuation);
}
