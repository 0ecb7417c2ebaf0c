package F5;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

// Forwards to org.koin.android.ext.koin.ModuleExtKt (koin-android) under the name the code calls.
public class AndroidContexts {
    public static Context androidContext(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }
}
