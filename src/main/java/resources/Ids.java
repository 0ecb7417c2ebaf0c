package resources;

import studio.tortator.vieneelbondi.R;

// R-like holder for the navigation action ids the directions classes name (res/navigation/nav_graph.xml).
public final class Ids {
    public static final int homeAction = R.id.action_homeFragment_to_helpFragment;
    public static final int homeToRouteMapAction = R.id.action_homeFragment_to_routeMapFragment;
    public static final int favoriteAction = R.id.action_favoriteFragment_to_homeFragment;
    public static final int favoriteToRouteMapAction = R.id.action_favoriteFragment_to_routeMapFragment;
}
