package i2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Forwards to androidx.room.util.DBUtil (room-runtime) under the minified name the database code calls.
public class e_2 {
    public static Cursor H(RoomDatabase db, H0.u_2 statement) {
        return DBUtil.query(db, statement.query, false, null);
    }

    public static void h(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
