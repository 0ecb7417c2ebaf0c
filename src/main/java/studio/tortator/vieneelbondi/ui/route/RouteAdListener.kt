/*
 * Logs the result of each banner ad load: the error on failure and an info line on success.
 */
package studio.tortator.vieneelbondi.ui.route

import logging.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class RouteAdListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Logger.error("Ad failed to load. $adError")
    }

    override fun onAdLoaded() {
        Logger.info("Ad loaded successfully.")
    }
}
