package H0;

import androidx.room.RoomSQLiteQuery;

// Forwards to androidx.room.RoomSQLiteQuery (room-runtime; final) under the minified name the queries call.
public final class u_2 {
    public final RoomSQLiteQuery query;

    private u_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static u_2 a(int argumentCount, String sql) {
        return new u_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void C(int index) {
        query.bindNull(index);
    }

    public void P(int index, long value) {
        query.bindLong(index, value);
    }

    public void e() {
        query.release();
    }
}
