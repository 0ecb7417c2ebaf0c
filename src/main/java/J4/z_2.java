package J4;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

// Forwards to androidx.room.util.CursorUtil (room-runtime) under the minified name the queries call.
public class z_2 {
    public static int r(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
