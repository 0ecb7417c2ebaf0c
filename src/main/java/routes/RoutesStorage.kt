package routes

import android.net.Uri
import android.text.TextUtils
import b2.B_2
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import org.json.JSONObject
import studio.tortator.vieneelbondi.data.LineInfo
import x5.l_2
import com.google.gson.reflect.TypeToken

/**
 * Resolves per-line JSON files stored under the root of the app's default storage bucket.
 */
class RoutesStorage(firebaseStorage: FirebaseStorage) {

    private val reference: StorageReference

    init {
        val bucketName = firebaseStorage.d
        if (TextUtils.isEmpty(bucketName)) {
            throw IllegalStateException("FirebaseApp was not initialized with a bucket name.")
        }
        val uri = Uri.Builder().scheme("gs").authority(bucketName).path("/").build()
        B_2.j("uri must not be null", uri)
        B_2.a(
            "The supplied bucketname does not match the storage bucket of the current instance.",
            TextUtils.isEmpty(bucketName) || uri.getAuthority().equals(bucketName, ignoreCase = true)
        )
        reference = StorageReference(uri, firebaseStorage)
    }

    suspend fun downloadJSON(lineName: String): LineInfo? {
        try {
            val filePath = "$lineName.json"

            B_2.a("childName cannot be null or empty", !TextUtils.isEmpty(filePath))
            val str2 = F5.b_2.r(filePath)
            val builder = reference.v.buildUpon()
            // An empty child path leaves the reference pointing at the bucket root.
            val replace = if (TextUtils.isEmpty(str2)) {
                ""
            } else {
                val encode = Uri.encode(str2)
                B_2.i(encode)
                // Encoded slashes are restored so nested names stay separate path segments.
                encode.replace("%2F", "/")
            }
            val uri = builder.appendEncodedPath(replace).build()
            val sRef = StorageReference(uri, reference.w)
            val bytes = l_2.a(sRef.a()) as ByteArray
            val str = String(bytes, d5.a_2.a)
            return parseLineInfo(JSONObject(str))
        } catch (e: Exception) {
            q6.c_2.a.d(e, "Error al descargar el JSON: ${e.message}")
            return null
        }
    }

    private fun parseLineInfo(jsonObject: JSONObject): LineInfo {
        val name = jsonObject.getString("name")
        val geometryArray = jsonObject.getJSONArray("geometry")

        // Pasa el objeto a Gson para procesar el array de geometría
        val gson = Gson()
        // A type token keeps the nested generic type that erasure would otherwise lose for Gson.
        val geometryType = object : TypeToken<List<List<Double>>>() {}.type
        val geometry: List<List<Double>> = gson.fromJson(geometryArray.toString(), geometryType)

        return LineInfo(name, geometry)
    }
}
