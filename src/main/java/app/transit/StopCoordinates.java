/*
 * Immutable value holding one stop's latitude and longitude, with equality, hashing and text form
 * all derived from both doubles.
 */
package app.transit;

public final class StopCoordinates {
    private final double stopLat;
    private final double stopLon;

    public StopCoordinates(double stopLat, double stopLon) {
        this.stopLat = stopLat;
        this.stopLon = stopLon;
    }

    public final double getStopLat() {
        return this.stopLat;
    }

    public final double getStopLon() {
        return this.stopLon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StopCoordinates))
            return false;
        
        StopCoordinates that = (StopCoordinates)other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode values used in hashCode.
        if (Double.compare(this.stopLat, that.stopLat) != 0)
            return false;
        
        return Double.compare(this.stopLon, that.stopLon) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.stopLat);
        // Combines the latitude hash and the longitude hash with multiplier 31.
        return result * 31 + Double.hashCode(this.stopLon);
    }

    @Override
    public String toString() {
        return "StopCoordinates(stopLat=" + this.stopLat + ", stopLon=" + this.stopLon + ")";
    }
}
