package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Writes each log line to Crashlytics and records the throwable of error logs. */
class CrashlyticsTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(message)
        if (priority == Log.ERROR && t != null) {
            crashlytics.recordException(t)
        }
    }
}
