/*
 * Converts a Bondi into a FavoriteLine from its properties' linea, destinoDesc and variante, in
 * that argument order; a null Bondi fails the check.
 */
package studio.tortator.vieneelbondi.data.extension;

import kotlin.jvm.internal.Intrinsics;

import app.favorites.FavoriteLine;

import studio.tortator.vieneelbondi.data.Bondi;

public final class BondiKt {
    public static final FavoriteLine toFavoriteLine(Bondi bondi) {
        Intrinsics.checkNotNullParameter(bondi, "<this>");
        return new FavoriteLine(bondi.getProperties().getLinea(), bondi.getProperties().getDestinoDesc(), bondi.getProperties().getVariante());
    }
}
