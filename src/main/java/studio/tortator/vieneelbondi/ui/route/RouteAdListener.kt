package studio.tortator.vieneelbondi.ui.route

import logging.AppLogger
import y1.a_2
import y1.h_2

/**
 * Only logs the ad load outcome; nothing in the UI reacts to it.
 */
class RouteAdListener : a_2() {
    override fun b(adError: h_2) {
        AppLogger.error("Ad failed to load. $adError")
    }

    override fun h() {
        AppLogger.info("Ad loaded successfully.")
    }
}
