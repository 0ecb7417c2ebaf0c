/*
 * Selection criteria: one subsistema and empresa plus several lineas.
 */
package studio.tortator.vieneelbondi.data

data class BondisFilter(
    val subsistema: String,
    val empresa: String,
    val lineas: List<String>
)
