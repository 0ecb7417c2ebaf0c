package app.transit;

import java.util.List;

public interface StopTimeQuery {
    /**
     * Rows come back in database order, not in tripIds order.
     */
    Object loadStopTimes(List<Integer> tripIds, M4.d_2<? super List<StopTime>> continuation);
}
