package m0;

import com.google.android.gms.ads.AdRequest;

// Forwards to com.google.android.gms.ads.AdRequest.Builder (stand-in in stubs/java) under the minified name the code
// calls; the int is R8's merged-class discriminator and selects nothing here.
public class a_2 extends AdRequest.Builder {
    public a_2(int kind) {
    }
}
