package q5;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

// Forwards to okhttp3.internal.Util.checkDuration (okhttp). The minified build folded its name and duration
// away and kept only the unit (NAMES.md section 6): the duration is OkHttp's default timeout, 10 s.
public class DurationUtil {
    public static int checkDuration(TimeUnit unit) {
        return Util.checkDuration("timeout", unit.convert(10, TimeUnit.SECONDS), unit);
    }
}
