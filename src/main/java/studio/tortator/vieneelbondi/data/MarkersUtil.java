/*
 * Builds Google Maps marker icons. A fixed set of default pins tinted by hue is keyed in markerMap
 * by a short string code, and getMarkerIcon renders a line label into a bitmap. All state is
 * static and is created when the class initialises, so the first use of the class runs every
 * BitmapDescriptorFactory call below. The single Companion instance exposes that state through
 * getters, and the static getMarkerIcon forwards to it.
 */
package studio.tortator.vieneelbondi.data;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import studio.tortator.vieneelbondi.R;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class MarkersUtil {
    public static final Companion Companion = new Companion();
    /**
     * Each argument is a hue in degrees on the colour wheel, 0 to 360. Several icons share a hue:
     * Cutcsa and Coetc at 0, Ucot and CitaPosible at 60, and CasanovaSauce and TalaPando at 210.
     */
    private static final BitmapDescriptor Cutcsa = BitmapDescriptorFactory.defaultMarker(0.0f);
    private static final BitmapDescriptor Coetc = BitmapDescriptorFactory.defaultMarker(0.0f);
    private static final BitmapDescriptor Come = BitmapDescriptorFactory.defaultMarker(120.0f);
    private static final BitmapDescriptor Ucot = BitmapDescriptorFactory.defaultMarker(60.0f);
    private static final BitmapDescriptor Copsa = BitmapDescriptorFactory.defaultMarker(30.0f);
    private static final BitmapDescriptor CitaPosible = BitmapDescriptorFactory.defaultMarker(60.0f);
    private static final BitmapDescriptor SATT = BitmapDescriptorFactory.defaultMarker(180.0f);
    private static final BitmapDescriptor Desconocido33 = BitmapDescriptorFactory.defaultMarker(330.0f);
    private static final BitmapDescriptor CasanovaSauce = BitmapDescriptorFactory.defaultMarker(210.0f);
    private static final BitmapDescriptor TalaPando = BitmapDescriptorFactory.defaultMarker(210.0f);
    private static final BitmapDescriptor ZeballosHermanos = BitmapDescriptorFactory.defaultMarker(300.0f);
    private static final BitmapDescriptor RutasDelNorte = BitmapDescriptorFactory.defaultMarker(270.0f);
    /**
     * Eleven codes are mapped, and CasanovaSauce is not among them, so it is reachable only
     * through its getter. Key "35" holds TalaPando. Lookups are exact string matches, so "050"
     * would not find "50" and gets null from get.
     */
    private static final Map<String, BitmapDescriptor> markerMap = MapsKt.mapOf(new Pair<>("50", Cutcsa), new Pair<>("10", Coetc), new Pair<>("20", Come), new Pair<>("70", Ucot), new Pair<>("18", Copsa), new Pair<>("29", CitaPosible), new Pair<>("32", SATT), new Pair<>("33", Desconocido33), new Pair<>("35", TalaPando), new Pair<>("39", ZeballosHermanos), new Pair<>("41", RutasDelNorte));

    // Kotlin cannot reach the Companion field's methods; this hands on to them.
    public static BitmapDescriptor getMarkerIcon(String codigoEmpresa, String linea, Context context) {
        return Companion.getMarkerIcon(codigoEmpresa, linea, context);
    }

    /**
     * The private constructor leaves the Companion field as the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * codigoEmpresa is only null-checked and does not affect the result. linea is the text
         * drawn. Each call inflates a new view and allocates a new bitmap, so icons are never
         * shared between calls.
         */
        public final BitmapDescriptor getMarkerIcon(String codigoEmpresa, String linea, Context context) {
            Intrinsics.checkNotNullParameter(codigoEmpresa, "codigoEmpresa");
            Intrinsics.checkNotNullParameter(linea, "linea");
            Intrinsics.checkNotNullParameter(context, "context");
            // With a null parent, the root of marker_layout gets no layout params from a
            // container, so its size comes only from the measure call below.
            View view = LayoutInflater.from(context).inflate(R.layout.marker_layout, null);
            ((TextView) view.findViewById(R.id.markerText)).setText(linea);
            // A spec of 0 is MeasureSpec.UNSPECIFIED, so the view takes whatever size its text
            // needs, for example wider for a longer linea.
            view.measure(0, 0);
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            // createBitmap throws IllegalArgumentException if either measured size is 0, as it
            // would be for a view that measures to nothing.
            Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            // layout must come before draw so the view and its children have bounds. Without it
            // they would draw at zero size on the canvas.
            view.layout(0, 0, measuredWidth, measuredHeight);
            view.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }

        public final BitmapDescriptor getCutcsa() {
            return MarkersUtil.Cutcsa;
        }

        public final BitmapDescriptor getCoetc() {
            return MarkersUtil.Coetc;
        }

        public final BitmapDescriptor getCome() {
            return MarkersUtil.Come;
        }

        public final BitmapDescriptor getUcot() {
            return MarkersUtil.Ucot;
        }

        public final BitmapDescriptor getCopsa() {
            return MarkersUtil.Copsa;
        }

        public final BitmapDescriptor getCitaPosible() {
            return MarkersUtil.CitaPosible;
        }

        public final BitmapDescriptor getSATT() {
            return MarkersUtil.SATT;
        }

        public final BitmapDescriptor getDesconocido33() {
            return MarkersUtil.Desconocido33;
        }

        public final BitmapDescriptor getCasanovaSauce() {
            return MarkersUtil.CasanovaSauce;
        }

        public final BitmapDescriptor getTalaPando() {
            return MarkersUtil.TalaPando;
        }

        public final BitmapDescriptor getZeballosHermanos() {
            return MarkersUtil.ZeballosHermanos;
        }

        public final BitmapDescriptor getRutasDelNorte() {
            return MarkersUtil.RutasDelNorte;
        }

        /**
         * Returns the shared map itself, not a copy.
         */
        public final Map<String, BitmapDescriptor> getMarkerMap() {
            return MarkersUtil.markerMap;
        }
    }
}
