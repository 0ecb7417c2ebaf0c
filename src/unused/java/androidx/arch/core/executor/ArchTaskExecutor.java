/*
 * A process-wide singleton runs tasks on the Android main thread by posting them to a lazily
 * created handler held by its DefaultTaskExecutor. sMainThreadExecutor adapts that posting to the
 * Executor interface. Both the instance and the handler are created once through double-checked
 * locking on volatile fields.
 */
package androidx.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class ArchTaskExecutor extends TaskExecutor {
    public static final Executor sMainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().postToMainThread(command);
        }
    };
    public static volatile ArchTaskExecutor sInstance;
    public final DefaultTaskExecutor mDefaultTaskExecutor;

    public ArchTaskExecutor() {
        super(0);
        this.mDefaultTaskExecutor = new DefaultTaskExecutor();
    }

    /**
     * The fast path skips the lock once the instance exists; the second null check inside the lock
     * stops two racing threads from each creating one.
     */
    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor executor = this.mDefaultTaskExecutor;
        // Lazily create the main-thread handler under the executor's lock.
        if (executor.mMainHandler == null) {
            synchronized (executor.mLock) {
                if (executor.mMainHandler == null) {
                    executor.mMainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }

        executor.mMainHandler.post(runnable);
    }
}
