package j3;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

// Forwards to com.google.firebase.analytics.AnalyticsKt (play-services-measurement-api): the Firebase.analytics getter.
public class a_2 {
    public static FirebaseAnalytics a() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
