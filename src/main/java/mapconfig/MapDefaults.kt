package mapconfig

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import studio.tortator.vieneelbondi.R

/**
 * Where the maps start when the user's location is not known: the centre of Montevideo, whose buses the app shows.
 */
object MapDefaults {
    fun defaultLocation() = LatLng(-34.9011, -56.1645)
}

/**
 * The app's map style (res/raw/map_style.json): points of interest and stations hidden, so the buses stand out.
 */
fun applyMapStyle(map: GoogleMap, context: Context) {
    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
}
