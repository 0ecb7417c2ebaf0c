package W4;

import kotlin.jvm.internal.Lambda;

// kotlin.jvm.internal.Lambda (kotlin-stdlib) under the minified name the code extends.
public abstract class j<R> extends Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}
