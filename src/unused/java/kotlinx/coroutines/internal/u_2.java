/*
 * A static initializer runs once, on class load. It sets a to 0 and builds a stack trace element
 * named from _COROUTINE and _BOUNDARY's simple name, located at this frame's file and line. It
 * then reads the canonical names of BaseContinuationImpl and of this class.
 */
package kotlinx.coroutines.internal;

import _COROUTINE._BOUNDARY;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class u_2 {
    public static final int a;

    static {
        a = 0;
        // The exception is created here, so element 0 is the frame of this static initializer.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        String simpleName = _BOUNDARY.class.getSimpleName();
        StackTraceElement ownFrame = stackTrace[0];
        new StackTraceElement("_COROUTINE." + simpleName, "_", ownFrame.getFileName(), ownFrame.getLineNumber());
        // Falls back to the fixed names when a class name cannot be read.
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            // createFailure wraps the throwable, so the try yields either the name or a failure
            // value. I4.i.a then tests which one it got.
            canonicalName = ResultKt.createFailure(th);
        }
        String baseContinuationName = (String) (I4.i.a(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object ownCanonicalName;
        try {
            ownCanonicalName = u_2.class.getCanonicalName();
        } catch (Throwable th) {
            ownCanonicalName = ResultKt.createFailure(th);
        }
        String ownName = (String) (I4.i.a(ownCanonicalName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : ownCanonicalName);
    }
}
