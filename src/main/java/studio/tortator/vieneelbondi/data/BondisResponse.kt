/*
 * Parsed with Gson; the JSON "features" array fills bondis.
 */
package studio.tortator.vieneelbondi.data

import com.google.gson.annotations.SerializedName

data class BondisResponse (
    val type: String,

    @SerializedName(value= "features")
    val bondis: List<Bondi>
)
