/*
 * Coroutine exception handler that, only on API levels 26 and 27, forwards an exception to the
 * pre-handler that Thread exposes through a hidden static getter. The getter is found by
 * reflection on first use and cached in one volatile field, so later calls skip the lookup. The
 * field starts as the handler itself to mean "not looked up yet", becomes null when the getter is
 * missing or unusable, and otherwise holds the Method. If the getter returns no
 * UncaughtExceptionHandler, the exception is not forwarded anywhere.
 */
package kotlinx.coroutines.android;

import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A coroutine exception handler that passes uncaught exceptions to the hidden
 * {@link Thread.UncaughtExceptionHandler} returned by {@code Thread.getUncaughtExceptionPreHandler()}
 * on API levels 26 and 27.
 */
public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Three states: this (not looked up), null (unavailable) or the getter Method; volatile makes
     * the cached value visible across threads, and concurrent first calls at worst repeat the
     * lookup.
     */
    private volatile Object _preHandler = this;

    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // Does nothing outside API levels 26 and 27
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28)
            return;
        
        // Reads the field once into a local so the rest of the call works on one consistent state.
        Object preHandler = this._preHandler;
        if (preHandler == this) {
            // Look up the pre-handler getter once and cache it
            try {
                Class<?> thread = Thread.class;
                Method getPreHandler = thread.getDeclaredMethod("getUncaughtExceptionPreHandler");
                boolean isPublic = Modifier.isPublic(getPreHandler.getModifiers());
                boolean isStatic = Modifier.isStatic(getPreHandler.getModifiers());
                
                // The getter is invoked with a null receiver below, so only a public static method
                // is accepted.
                if (isPublic && isStatic) {
                    preHandler = getPreHandler;
                } else {
                    preHandler = null;
                }
            } catch (Throwable e) {
                // The getter is not available
                preHandler = null;
            }

            // Caching null as well means a failed lookup is never retried.
            this._preHandler = preHandler;
        }

        Method preHandlerMethod = (Method) preHandler;

        // Call the exception handler
        Object maybeHandler = null;
        if (preHandlerMethod != null) {
            // A null target is valid because the method is static; a failure inside the getter
            // surfaces as InvocationTargetException.
            maybeHandler = preHandlerMethod.invoke(null);
        }

        Thread.UncaughtExceptionHandler handler = null;
        // instanceof is false for null, so a null or unrelated return value leaves handler null.
        if (maybeHandler instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) maybeHandler;
        }

        if (handler != null)
            handler.uncaughtException(Thread.currentThread(), exception);
    }
}
