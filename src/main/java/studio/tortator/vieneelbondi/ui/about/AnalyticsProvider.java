/*
 * A zero-argument function object whose invoke returns the FirebaseAnalytics instance. The single
 * shared INSTANCE is handed to LazyKt.lazy, so the lookup runs only when the value is first read.
 */
package studio.tortator.vieneelbondi.ui.about;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the FirebaseAnalytics instance for the lazy field in HelpFragment
final class AnalyticsProvider extends Lambda implements Function0 {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public FirebaseAnalytics invoke() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
