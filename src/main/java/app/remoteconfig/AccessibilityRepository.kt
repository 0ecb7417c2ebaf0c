package app.remoteconfig

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import studio.tortator.vieneelbondi.data.Bondi

/**
 * Accessibility of the buses, from the asset accesibilidad.csv (codigoEmpresa, coche, accesibilidad): a bus is
 * accessible when the row of its company and bus number says "si".
 */
class AccessibilityRepository(private val context: Context) {
    suspend fun isAccessible(bondi: Bondi): Boolean {
        val key = listOf(bondi.properties.codigoEmpresa.toString(), bondi.properties.codigoBus.toString())
        val rows = suspendCoroutineUninterceptedOrReturn<List<List<String>>> {
            AssetCsvReader.readAssetCsv(context, listOf("accesibilidad.csv"), it)
        }
        return rows.any { it.take(2) == key && it[2] == "si" }
    }
}
