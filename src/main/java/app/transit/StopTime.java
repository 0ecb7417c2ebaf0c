/*
 * Immutable row of the new_stop_times table: ids for the row, trip and stop, nullable arrival and
 * departure strings, and the stop's position within its trip. Equality and hashing cover all six
 * fields, so two rows match only when every column matches. The stop id is the only field exposed
 * through a getter.
 */
package app.transit;

import kotlin.jvm.internal.Intrinsics;

public final class StopTime {
    private final int id;
    private final int trip_id;
    private final int stop_id;
    /**
     * May be null because the loader maps a NULL column to null rather than to an empty string.
     */
    private final String arrival_time;
    private final String departure_time;
    private final int stop_sequence;

    public StopTime(int id, int trip_id, int stop_id, String arrival_time, String departure_time, int stop_sequence) {
        this.id = id;
        this.trip_id = trip_id;
        this.stop_id = stop_id;
        this.arrival_time = arrival_time;
        this.departure_time = departure_time;
        this.stop_sequence = stop_sequence;
    }

    public final int getStopId() {
        return this.stop_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StopTime))
            return false;
        
        StopTime that = (StopTime)other;
        if (this.id != that.id)
            return false;
        if (this.trip_id != that.trip_id)
            return false;
        if (this.stop_id != that.stop_id)
            return false;
        // Intrinsics.areEqual compares with equals but treats two nulls as equal and a single null
        // as unequal.
        if (!Intrinsics.areEqual(this.arrival_time, that.arrival_time))
            return false;
        if (!Intrinsics.areEqual(this.departure_time, that.departure_time))
            return false;
        
        return this.stop_sequence == that.stop_sequence;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal rows hash equally.
        int result = Integer.hashCode(this.id);
        result = result * 31 + Integer.hashCode(this.trip_id);
        result = result * 31 + Integer.hashCode(this.stop_id);
        // The running hash is multiplied by 31 before the arrival string is added.
        int shifted = result * 31;
        String arrival = this.arrival_time;
        // A null arrival time contributes 0 instead of calling hashCode on null.
        result = shifted + (arrival != null ? arrival.hashCode() : 0);
        result = result * 31;
        String departure = this.departure_time;
        // A null departure time likewise contributes 0.
        result += departure != null ? departure.hashCode() : 0;
        result = result * 31 + Integer.hashCode(this.stop_sequence);
        return result;
    }

    @Override
    public String toString() {
        int id = this.id;
        int tripId = this.trip_id;
        int stopId = this.stop_id;
        String arrival = this.arrival_time;
        String departure = this.departure_time;
        int sequence = this.stop_sequence;
        return "StopTime(id=" + id + ", trip_id=" + tripId + ", stop_id=" + stopId + ", arrival_time=" + arrival + ", " +
                "departure_time=" + departure + ", stop_sequence=" + sequence + ")";
    }
}
