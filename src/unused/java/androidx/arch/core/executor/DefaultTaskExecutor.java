/*
 * Holds the state for task dispatch: a main-thread handler slot that starts null and is filled
 * once under mLock by ArchTaskExecutor.postToMainThread, and a fixed pool of four threads for disk
 * work. createAsync builds an asynchronous handler for a given looper, choosing the public API or
 * reflection by platform level.
 */
package androidx.arch.core.executor;

import androidx.core.os.HandlerCompat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor {
    public volatile Handler mMainHandler;
    public final Object mLock = new Object();
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new DiskIoThreadFactory());

    public DefaultTaskExecutor() {
        super(0);
    }

    // Before API 28 the async Handler constructor is only reachable by reflection.
    public static Handler createAsync(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.createAsync(looper);
        } else {
            try {
                return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
            } catch (IllegalAccessException ignored) {
            } catch (InstantiationException ignored) {
            } catch (NoSuchMethodException ignored) {
            } catch (InvocationTargetException ignored) {
            }

            // If reflection fails with any of the caught exceptions, this falls back to an
            // ordinary handler on the same looper.
            return new Handler(looper);
        }
    }
}
