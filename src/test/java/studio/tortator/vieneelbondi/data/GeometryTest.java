/*
 * Checks that GeoJSON coordinates, which arrive longitude first, come out as LatLng with latitude
 * first, both for a single point and for every point along a line's path.
 */
package studio.tortator.vieneelbondi.data;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

import org.junit.Test;

public class GeometryTest {
    @Test
    public void geoJsonLonLatBecomesLatLng() {
        assertEquals(new LatLng(-34.9, -56.16), new Geometry("Point", Arrays.asList(-56.16, -34.9)).getLatLng());
        // Each inner list is one [lon, lat] pair, and the path is expected to keep their order, so
        // (-56.16, -34.9) becomes LatLng(-34.9, -56.16).
        LineInfo line = new LineInfo("181", Arrays.asList(Arrays.asList(-56.16, -34.9), Arrays.asList(-56.15, -34.91)));
        assertEquals(Arrays.asList(new LatLng(-34.9, -56.16), new LatLng(-34.91, -56.15)), line.getPath());
    }
}
