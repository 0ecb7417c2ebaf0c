package y1;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

// Forwards to com.google.android.gms.ads.AdView (stand-in in stubs/java) under the minified name the code calls; a
// layout that names this class inflates it.
public class g_2 extends AdView {
    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
