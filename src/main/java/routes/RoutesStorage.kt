/*
 * Fetches the route file named after a line from Firebase Storage and turns its JSON into a
 * LineInfo. downloadJSON suspends for the bytes, decodes them as UTF-8 and passes the parsed
 * object to parseLineInfo. Any exception on that path, such as a missing file or key, is logged
 * and yields null.
 */
package routes

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import org.json.JSONObject
import studio.tortator.vieneelbondi.data.LineInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RoutesStorage(firebaseStorage: FirebaseStorage) {

    private val reference: StorageReference = firebaseStorage.reference

    suspend fun downloadJSON(lineName: String): LineInfo? {
        try {
            val filePath = "$lineName.json"
            val fileReference = reference.child(filePath)
            // Files larger than MAX_DOWNLOAD_BYTES (1,048,576 bytes) make this task fail, which
            // also ends in null.
            val bytes = fileReference.getBytes(MAX_DOWNLOAD_BYTES).await()
            val json = String(bytes, Charsets.UTF_8)
            return parseLineInfo(JSONObject(json))
        } catch (e: Exception) {
            Timber.e(e, "Error al descargar el JSON: ${e.message}")
            return null
        }
    }

    private fun parseLineInfo(jsonObject: JSONObject): LineInfo {
        val name = jsonObject.getString("name")
        val geometryArray = jsonObject.getJSONArray("geometry")

        // Pasa el objeto a Gson para procesar el array de geometría
        val gson = Gson()
        // The anonymous subclass keeps the nested generic type past erasure, so Gson builds lists
        // of Double lists.
        val geometryType = object : TypeToken<List<List<Double>>>() {}.type
        val geometry: List<List<Double>> = gson.fromJson(geometryArray.toString(), geometryType)

        return LineInfo(name, geometry)
    }

    private companion object {
        /** The largest route file downloadJSON reads. */
        const val MAX_DOWNLOAD_BYTES = 1024L * 1024
    }
}
