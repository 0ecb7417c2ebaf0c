package studio.tortator.vieneelbondi.data

import com.google.android.gms.maps.model.LatLng

data class LineInfo(
    val name: String,
    // Array of arrays of coordinates: [[lon, lat], [lon, lat], ...]
    val geometry: List<List<Double>>
) {
    /**
     * Rebuilt on every read; any pair with fewer than two entries throws
     * IndexOutOfBoundsException.
     */
    val path: List<LatLng>
        get() = geometry.map { coords ->
            LatLng(coords[1], coords[0]) // GeoJSON coordinates are [longitude, latitude]
        }
}
