package logging

import timber.log.Timber

/**
 * The app's one logger. Everything goes through Timber, so the planted CrashlyticsTree reports it.
 */
object Logger {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warning(message: String, t: Throwable) = Timber.w(t, message)

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)

    fun logException(t: Throwable) = Timber.e(t)
}
