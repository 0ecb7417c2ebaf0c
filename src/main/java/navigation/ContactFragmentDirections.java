package navigation;

import studio.tortator.vieneelbondi.R;

import v0.B_2;

// The directions Safe Args writes for ContactFragment in res/navigation/nav_graph.xml, returned as the B_2
// (NavDirections) the code takes.
public class ContactFragmentDirections {
    private ContactFragmentDirections() {
    }

    public static B_2 actionContactFragmentToHomeFragment() {
        return new v0.a_2(R.id.action_contactFragment_to_homeFragment);
    }
}
