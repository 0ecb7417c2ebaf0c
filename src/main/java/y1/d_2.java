package y1;

import com.google.android.gms.ads.AdRequest;

// Forwards to com.google.android.gms.ads.AdRequest (stand-in in stubs/java) under the minified name the code calls.
public class d_2 extends AdRequest {
    public d_2(AdRequest.Builder builder) {
        super(builder);
    }
}
