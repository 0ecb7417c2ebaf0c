package maps

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import mapconfig.applyMapStyle

/** The route map's names for mapconfig's map defaults and style. */
typealias MapDefaults = mapconfig.MapDefaults

fun configureMap(map: GoogleMap, context: Context) = applyMapStyle(map, context)
