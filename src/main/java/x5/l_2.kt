package x5

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/**
 * Forwards to the static holders the minified build merged under this one name: a = kotlinx-coroutines-play-services'
 * suspending Task.await(), p = kotlin's lazy, i = NavHostFragment.findNavController.
 */
object l_2 {
    @JvmStatic
    suspend fun <T> a(task: Task<T>): T = task.await()

    @JvmStatic
    fun <T> p(initializer: () -> T): I4.e_2<T> = object : I4.e_2<T>, Lazy<T> by lazy(initializer) {}

    @JvmStatic
    fun i(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
