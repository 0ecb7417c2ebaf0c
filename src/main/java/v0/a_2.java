package v0;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;

// androidx.navigation.ActionOnlyNavDirections (navigation-common; final) under the minified name the code builds: a
// B_2 holding one and handing on its members.
public final class a_2 implements B_2 {
    private final ActionOnlyNavDirections directions;

    public a_2(int actionId) {
        directions = new ActionOnlyNavDirections(actionId);
    }

    @Override
    public Bundle a() {
        return directions.getArguments();
    }

    @Override
    public int b() {
        return directions.getActionId();
    }
}
