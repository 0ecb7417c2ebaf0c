package j3;

import com.google.firebase.analytics.FirebaseAnalytics;

// The same Firebase.analytics getter (com.google.firebase.analytics.AnalyticsKt) under the name the Koin module calls.
public class AnalyticsProvider extends a_2 {
    public static FirebaseAnalytics getAnalytics() {
        return a();
    }
}
