/*
 * Each action carries only its id and no arguments. NavController.navigate follows it from the
 * contact screen and throws if the current destination lacks that action.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import studio.tortator.vieneelbondi.R;

// The directions Safe Args writes for ContactFragment in res/navigation/nav_graph.xml.
public class ContactFragmentDirections {
    private ContactFragmentDirections() {
    }

    public static NavDirections actionContactFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactFragment_to_homeFragment);
    }
}
