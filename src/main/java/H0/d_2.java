package H0;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

// Forwards to androidx.room.CoroutinesRoom (room-ktx) under the minified name the queries call.
public class d_2 {
    public static <R> Object b(RoomDatabase db, CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
    }
}
