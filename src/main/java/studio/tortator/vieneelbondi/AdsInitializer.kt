/*
 * Starts the Mobile Ads SDK for the application and, once the SDK reports back, logs every
 * adapter's initialization status through Timber at debug level.
 */
package studio.tortator.vieneelbondi

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import timber.log.Timber

object AdsInitializer {
    fun initialize(app: Application) {

        // The lambda runs when initialization completes, not when initialize returns.
        MobileAds.initialize(app) { initializationStatus: InitializationStatus ->
            onInitialized(initializationStatus)
        }

    }

    @JvmStatic
    fun onInitialized(initializationStatus: InitializationStatus) {
        logInitStatus(initializationStatus)
    }

    private fun logInitStatus(initializationStatus: InitializationStatus) {
        Timber.d("Ads initialization status: ${initializationStatus.adapterStatusMap}")
    }
}
