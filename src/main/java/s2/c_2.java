package s2;

import androidx.room.util.StringUtil;

// Forwards to androidx.room.util.StringUtil (room-runtime) under the minified name the code calls.
public class c_2 {
    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
