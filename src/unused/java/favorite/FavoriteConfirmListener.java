/*
 * A dialog button listener passes the dialog and the clicked button's value straight to
 * FavoriteLineFragment.onCancelButtonClick.
 */
package favorite;

import android.content.DialogInterface;

import studio.tortator.vieneelbondi.ui.about.favorite.FavoriteLineFragment;

public final class FavoriteConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FavoriteLineFragment.onCancelButtonClick(dialogInterface, i);
    }
}
