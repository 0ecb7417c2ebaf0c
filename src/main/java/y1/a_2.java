package y1;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Forwards to com.google.android.gms.ads.AdListener (stand-in in stubs/java) under the minified name RouteAdListener
// extends: the callbacks hand on to the overrides h (loaded) and b (failed).
public class a_2 extends AdListener {
    @Override
    public void onAdLoaded() {
        h();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        b(error);
    }

    public void b(h_2 error) {
    }

    public void h() {
    }
}
