/*
 * Holds the route map screen's single action back to home as directions carrying only the action
 * id. NavController.navigate throws if the current destination lacks it.
 */
package routemap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import studio.tortator.vieneelbondi.R;

// The directions Safe Args writes for RouteMapFragment in res/navigation/nav_graph.xml.
public class RouteMapFragmentDirections {
    private RouteMapFragmentDirections() {
    }

    public static NavDirections actionRouteMapFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_routeMapFragment_to_homeFragment);
    }
}
