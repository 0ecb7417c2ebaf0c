/*
 * Builds the help screen's four outgoing actions as argument-free directions holding only the
 * action id, which NavController.navigate resolves against the current destination.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import studio.tortator.vieneelbondi.R;

// The directions Safe Args writes for HelpFragment in res/navigation/nav_graph.xml.
public class HelpFragmentDirections {
    /**
     * Private, because the class only hosts static factories.
     */
    private HelpFragmentDirections() {
    }

    /**
     * Navigating with any of these from a destination that does not declare the action makes
     * NavController throw IllegalArgumentException.
     */
    public static NavDirections actionHelpFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpFragment_to_homeFragment);
    }

    public static NavDirections actionHelpFragmentToHowToUseFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpFragment_to_howToUseFragment);
    }

    public static NavDirections actionHelpFragmentToContactFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpFragment_to_contactFragment);
    }

    public static NavDirections actionHelpFragmentToFavoriteFragment() {
        return new ActionOnlyNavDirections(R.id.action_helpFragment_to_favoriteFragment);
    }
}
