package navigation;

import studio.tortator.vieneelbondi.R;

import v0.B_2;

// The directions Safe Args writes for HowToUseFragment in res/navigation/nav_graph.xml, returned as the B_2
// (NavDirections) the code takes.
public class HowToUseFragmentDirections {
    private HowToUseFragmentDirections() {
    }

    public static B_2 actionHowToUseFragmentToHomeFragment() {
        return new v0.a_2(R.id.action_howToUseFragment_to_homeFragment);
    }
}
