/*
 * Reads the route map screen's two required arguments out of its Bundle. fromBundle checks each
 * one and copies it into a map, and the getters cast them back, so every instance holds both
 * values.
 */
package routemap;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

// The arguments Safe Args writes for RouteMapFragment in res/navigation/nav_graph.xml: variante (integer) and bus
// (string), under the keys the directions put.
public class RouteMapFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RouteMapFragmentArgs() {
    }

    public static RouteMapFragmentArgs fromBundle(Bundle bundle) {
        RouteMapFragmentArgs __result = new RouteMapFragmentArgs();
        // Sets the app's class loader before reading, so any Parcelable values in the bundle can
        // be unmarshalled.
        bundle.setClassLoader(RouteMapFragmentArgs.class.getClassLoader());
        // variante is checked first, so a bundle missing both keys reports variante.
        if (bundle.containsKey("variante")) {
            __result.arguments.put("variante", bundle.getInt("variante"));
        } else {
            throw new IllegalArgumentException("Required argument \"variante\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("bus")) {
            String bus = bundle.getString("bus");
            // A key present with a null string is rejected: {variante=3, bus=null} throws here,
            // while {variante=3, bus="121"} passes.
            if (bus == null) {
                throw new IllegalArgumentException("Argument \"bus\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bus", bus);
        } else {
            throw new IllegalArgumentException("Required argument \"bus\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getVariante() {
        return (Integer) arguments.get("variante");
    }

    public String getBus() {
        return (String) arguments.get("bus");
    }
}
