/*
 * One GeoJSON-like feature: a type string, properties and a geometry.
 */
package studio.tortator.vieneelbondi.data

import java.io.Serializable

data class Bondi (
    val type: String,
    val properties: Properties,
    val geometry: Geometry
) : Serializable
