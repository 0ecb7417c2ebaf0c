package studio.tortator.vieneelbondi

import android.graphics.Bitmap
import org.junit.Test
import studio.tortator.vieneelbondi.data.Bondi
import org.junit.runner.JUnitCore
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: the app started as its users start it, under Robolectric with the stub bus server and
 * the stand-in settings; prints what the home screen shows and saves the window as target/home.png.
 */
class StartApp : RunningApp() {
    @Test
    fun start() {
        launch()
        val snackbar = await("buses on the home screen") { snackbar()?.takeIf { markers().isNotEmpty() } }
        println("Snackbar: $snackbar")
        markers().values.map { (it.tag as Bondi).properties }
            .forEach { println("Marker: line ${it.linea} (bus ${it.codigoBus} to ${it.destinoDesc})") }
        val png = File("target/home.png").absoluteFile
        png.outputStream().use { screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window saved to $png")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
