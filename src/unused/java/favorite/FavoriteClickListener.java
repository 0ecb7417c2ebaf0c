/*
 * A single click listener type serves two FavoriteFragment actions, chosen by kind: 0 goes to
 * onBackClick, and any other value goes to onHideSearchClick.
 */
package favorite;

import android.view.View;

import studio.tortator.vieneelbondi.ui.about.favorite.FavoriteFragment;

public final class FavoriteClickListener implements View.OnClickListener {

    /**
     * This selects the action and is fixed at construction.
     */
    public final int kind;

    public final FavoriteFragment fragment;

    public FavoriteClickListener(FavoriteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteFragment.onBackClick(this.fragment, view);
                return;
            // Every kind other than 0 lands here.
            default:
                FavoriteFragment.onHideSearchClick(this.fragment, view);
                return;
        }
    }
}
