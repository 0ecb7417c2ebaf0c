/*
 * Holds the how-to-use screen's single action back to home as directions with only an id; navigate
 * throws if the current destination does not declare it.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import studio.tortator.vieneelbondi.R;

// The directions Safe Args writes for HowToUseFragment in res/navigation/nav_graph.xml.
public class HowToUseFragmentDirections {
    private HowToUseFragmentDirections() {
    }

    public static NavDirections actionHowToUseFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_howToUseFragment_to_homeFragment);
    }
}
