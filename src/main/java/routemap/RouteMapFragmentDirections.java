package routemap;

import studio.tortator.vieneelbondi.R;

import v0.B_2;

// The directions Safe Args writes for RouteMapFragment in res/navigation/nav_graph.xml, returned as the B_2
// (NavDirections) the code takes.
public class RouteMapFragmentDirections {
    private RouteMapFragmentDirections() {
    }

    public static B_2 actionRouteMapFragmentToHomeFragment() {
        return new v0.a_2(R.id.action_routeMapFragment_to_homeFragment);
    }
}
