/*
 * A single click listener type serves two FavoriteLineFragment buttons, chosen by kind: 0 calls
 * onConfirmButtonClick, and any other value calls onDeleteButtonClick.
 */
package favorite;

import android.view.View;

import studio.tortator.vieneelbondi.ui.about.favorite.FavoriteLineFragment;

public final class FavoriteItemClickListener implements View.OnClickListener {

    /**
     * This selects the action and is fixed at construction.
     */
    public final int kind;

    public final FavoriteLineFragment owner;

    public FavoriteItemClickListener(FavoriteLineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteLineFragment.onConfirmButtonClick(this.owner, view);
                return;
            // Any kind other than 0 is treated as delete.
            default:
                FavoriteLineFragment.onDeleteButtonClick(this.owner, view);
                return;
        }
    }
}
