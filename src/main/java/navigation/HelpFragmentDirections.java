package navigation;

import studio.tortator.vieneelbondi.R;

import v0.B_2;

// The directions Safe Args writes for HelpFragment in res/navigation/nav_graph.xml, returned as the B_2
// (NavDirections) the code takes.
public class HelpFragmentDirections {
    private HelpFragmentDirections() {
    }

    public static B_2 actionHelpFragmentToHomeFragment() {
        return new v0.a_2(R.id.action_helpFragment_to_homeFragment);
    }

    public static B_2 actionHelpFragmentToHowToUseFragment() {
        return new v0.a_2(R.id.action_helpFragment_to_howToUseFragment);
    }

    public static B_2 actionHelpFragmentToContactFragment() {
        return new v0.a_2(R.id.action_helpFragment_to_contactFragment);
    }

    public static B_2 actionHelpFragmentToFavoriteFragment() {
        return new v0.a_2(R.id.action_helpFragment_to_favoriteFragment);
    }
}
