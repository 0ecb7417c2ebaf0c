/*
 * Coordinates arrive as [longitude, latitude]; latLng swaps them into a LatLng.
 */
package studio.tortator.vieneelbondi.data

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class Geometry (
    val type: String,
    val coordinates: List<Double>
) : Serializable {
    /**
     * Fewer than two coordinates throws IndexOutOfBoundsException.
     */
    val latLng: LatLng
        get() = LatLng(coordinates[1], coordinates[0])
}
