package gsontypes

import app.favorites.FavoriteLine
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson types of the favourites store: a direct TypeToken subclass, as Gson requires.
 */
object LineTypes {
    @JvmStatic
    fun lineSetType(): Type = object : TypeToken<Set<FavoriteLine>>() {}.type
}
