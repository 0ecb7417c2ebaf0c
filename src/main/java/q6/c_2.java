package q6;

import timber.log.Timber;

// Forwards to timber.log.Timber (timber) under the minified names the code calls: a is the Forest, whose d(t, message)
// logs the caught error (Timber.e).
public class c_2 {
    public static final c_2 a = new c_2();

    public void d(Throwable t, String message) {
        Timber.e(t, message);
    }
}
