package studio.tortator.vieneelbondi.ui.route

import logging.AppLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Only logs the ad load outcome; nothing in the UI reacts to it.
 */
class RouteAdListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLogger.error("Ad failed to load. $adError")
    }

    override fun onAdLoaded() {
        AppLogger.info("Ad loaded successfully.")
    }
}
