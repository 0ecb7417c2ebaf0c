/*
 * Sets up app-wide services when the process starts, in this order: Crashlytics-backed Timber
 * logging, Koin dependency modules, ads and remote config on a background coroutine, the Maps SDK
 * with the latest renderer, then Firebase Analytics. The class also receives the Maps SDK callback
 * and logs which renderer was actually chosen.
 */
package studio.tortator.vieneelbondi

import android.app.Application
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.DatabaseModules
import app.di.DomainModules
import app.di.FirebaseModules
import app.di.NetworkModules
import di.UiModules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.CrashlyticsTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.remoteconfig.RemoteConfigHelper
import timber.log.Timber

class VoyEnBondiApp : Application(), OnMapsSdkInitializedCallback {

    private lateinit var analytics : FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()

        // Timber
        val crashlytics = FirebaseCrashlytics.getInstance()

        // Planted first so log calls from the later setup steps already reach Crashlytics.
        Timber.plant(CrashlyticsTree(crashlytics))

        // App modules
        startKoin {
            androidContext(this@VoyEnBondiApp)
            modules(
                FirebaseModules.getModule(),
                NetworkModules.getModule(),
                DomainModules.getModule(),
                UiModules.getModule(),
                DatabaseModules.getModule()
            )
        }

        // Ads and Remote Config initialization
        GlobalScope.launch(Dispatchers.IO) {
            // Runs on an IO thread and is not awaited, so onCreate returns before ads or remote
            // config may be ready.
            AdsInitializer.initialize(this@VoyEnBondiApp)
            RemoteConfigHelper.INSTANCE.initialize()
        }

        // Passing this registers onMapsSdkInitialized as the callback for the renderer result.
        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST,
            this
        )

        analytics = FirebaseAnalytics.getInstance(this)

    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // LATEST is requested, but the SDK can still report LEGACY.
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> {
                Timber.tag("VoyEnBondiApp").i("The latest version of the renderer is used.")
            }
            MapsInitializer.Renderer.LEGACY -> {
                Timber.tag("VoyEnBondiApp").i("The legacy version of the renderer is used.")
            }
        }

    }

}
