package studio.tortator.vieneelbondi.data.extension;

import W4.i;

import app.favorites.FavoriteLine;

import studio.tortator.vieneelbondi.data.Bondi;

public final class BondiKt {
    /**
     * Copies linea, destinoDesc and variante in that order, which must match FavoriteLine's
     * constructor parameter order.
     */
    public static final FavoriteLine toFavoriteLine(Bondi bondi) {
        i.f("<this>", bondi);
        return new FavoriteLine(bondi.getProperties().getLinea(), bondi.getProperties().getDestinoDesc(), bondi.getProperties().getVariante());
    }
}
