package H0;

import androidx.room.RoomDatabase;

// androidx.room.RoomDatabase (room-runtime) under the minified name the database and its queries use.
public abstract class r_2 extends RoomDatabase {
}
