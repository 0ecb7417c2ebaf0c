package studio.tortator.vieneelbondi.ui.about;

import V4.a_2;

import W4.j;

import com.google.firebase.analytics.FirebaseAnalytics;

// Supplies the FirebaseAnalytics instance for the lazy field in HelpFragment
final class AnalyticsProvider extends j implements a_2 {
    /**
     * One shared instance suffices because the provider holds no state of its own.
     */
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public AnalyticsProvider() {
        super(0);
    }

    @Override
    public FirebaseAnalytics b() {
        return j3.a_2.a();
    }
}
