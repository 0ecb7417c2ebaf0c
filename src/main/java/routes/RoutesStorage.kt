package routes

import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.internal.Slashes
import com.google.gson.Gson
import org.json.JSONObject
import studio.tortator.vieneelbondi.data.LineInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import timber.log.Timber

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
        Preconditions.checkNotNull(uri, "uri must not be null")
        Preconditions.checkArgument(
            TextUtils.isEmpty(bucketName) || uri.getAuthority().equals(bucketName, ignoreCase = true),
            "The supplied bucketname does not match the storage bucket of the current instance."
        )
        reference = StorageReference(uri, firebaseStorage)
    }

    suspend fun downloadJSON(lineName: String): LineInfo? {
        try {
            val filePath = "$lineName.json"

            Preconditions.checkArgument(!TextUtils.isEmpty(filePath), "childName cannot be null or empty")
            val normalizedPath = Slashes.normalizeSlashes(filePath)
            val builder = reference.v.buildUpon()
            // An empty child path leaves the reference pointing at the bucket root.
            val encodedPath = if (TextUtils.isEmpty(normalizedPath)) {
                ""
            } else {
                val encoded = Uri.encode(normalizedPath)
                Preconditions.checkNotNull(encoded)
                // Encoded slashes are restored so nested names stay separate path segments.
                encoded.replace("%2F", "/")
            }
            val uri = builder.appendEncodedPath(encodedPath).build()
            val fileReference = StorageReference(uri, reference.w)
            val bytes = fileReference.a().await()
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
        // A type token keeps the nested generic type that erasure would otherwise lose for Gson.
        val geometryType = object : TypeToken<List<List<Double>>>() {}.type
        val geometry: List<List<Double>> = gson.fromJson(geometryArray.toString(), geometryType)

        return LineInfo(name, geometry)
    }
}
