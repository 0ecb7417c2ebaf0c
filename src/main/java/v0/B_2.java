package v0;

import android.os.Bundle;

import androidx.navigation.NavDirections;

// androidx.navigation.NavDirections (navigation-common) under the minified name the directions classes implement:
// a() is getArguments(), b() getActionId(), so a B_2 is navigable as it is.
public interface B_2 extends NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
