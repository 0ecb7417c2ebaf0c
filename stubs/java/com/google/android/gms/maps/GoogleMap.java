package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Stands for the Maps SDK's GoogleMap (play-services-maps, which needs Google Play services on a device): a plain map
// that keeps its markers, polylines, camera (target, zoom), UI settings, my-location flag and click listeners, and
// shows them in its view (SupportMapFragment's) by a flat projection around the camera: each polyline as a line, each
// marker as a child view with its icon, its bottom centre on the position. Tapping a marker's view calls the
// marker-click listener with the marker; tapping the map calls the map-click listener with the tapped position. Of a
// map style it applies the colour of the rule for all geometry as the map's ground.
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final FrameLayout view;
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Context context) {
        view = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                for (int index = 0; index < getChildCount(); index++) {
                    View child = getChildAt(index);
                    PointF point = toScreen(((Marker) child.getTag()).getPosition());
                    int x = (int) point.x - child.getMeasuredWidth() / 2;
                    int y = (int) point.y - child.getMeasuredHeight();
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                }
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                for (Polyline polyline : polylines) {
                    Path path = new Path();
                    for (LatLng point : polyline.getPoints()) {
                        PointF screen = toScreen(point);
                        if (path.isEmpty()) {
                            path.moveTo(screen.x, screen.y);
                        } else {
                            path.lineTo(screen.x, screen.y);
                        }
                    }
                    paint.setColor(polyline.getColor());
                    paint.setStrokeWidth(polyline.getWidth());
                    canvas.drawPath(path, paint);
                }
                super.dispatchDraw(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mapClickListener != null) {
                    mapClickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                }
                return true;
            }
        };
        view.setBackgroundColor(0xFFE8E6DF);
    }

    // Pixels per degree: the world is 256 dp wide at zoom 0 and twice as wide at each zoom level up.
    private float scale() {
        return 256 * (float) Math.pow(2, zoom) / 360 * view.getResources().getDisplayMetrics().density;
    }

    private PointF toScreen(LatLng point) {
        return new PointF(view.getWidth() / 2f + (float) (point.longitude - target.longitude) * scale(),
                view.getHeight() / 2f - (float) (point.latitude - target.latitude) * scale());
    }

    private LatLng toLatLng(float x, float y) {
        return new LatLng(target.latitude - (y - view.getHeight() / 2f) / scale(),
                target.longitude + (x - view.getWidth() / 2f) / scale());
    }

    // Bounds are fitted at the largest zoom (at most the SDK's 21) that keeps them inside the view less the padding on
    // each side; while the view has no room for them yet the zoom stays.
    public void moveCamera(CameraUpdate update) {
        target = update.target;
        float width = view.getWidth() - 2 * update.padding;
        float height = view.getHeight() - 2 * update.padding;
        if (update.bounds != null && width > 0 && height > 0) {
            double fit = Math.min(width / (update.bounds.northeast.longitude - update.bounds.southwest.longitude),
                    height / (update.bounds.northeast.latitude - update.bounds.southwest.latitude));
            zoom = (float) Math.min(21, zoom + Math.log(fit / scale()) / Math.log(2));
        } else if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        view.requestLayout();
        view.invalidate();
    }

    // The stand-in does not animate: the camera moves at once.
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        icon.setImageBitmap((options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker(0)).getBitmap());
        Marker marker = new Marker(options.getPosition(), removed -> view.removeView(icon));
        icon.setTag(marker);
        icon.setOnClickListener(clicked -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        view.addView(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, removed -> {
            polylines.remove(removed);
            view.invalidate();
        });
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    // False when the style is not a JSON array of rules, as the SDK answers a style it cannot parse.
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            JSONArray rules = new JSONArray(style.getJson());
            for (int index = 0; index < rules.length(); index++) {
                JSONObject rule = rules.getJSONObject(index);
                JSONArray stylers = rule.getJSONArray("stylers");
                for (int styler = 0; styler < stylers.length(); styler++) {
                    String color = stylers.getJSONObject(styler).optString("color", null);
                    if (!rule.has("featureType") && "geometry".equals(rule.optString("elementType")) && color != null) {
                        view.setBackgroundColor(Color.parseColor(color));
                    }
                }
            }
            return true;
        } catch (JSONException | IllegalArgumentException e) {
            return false;
        }
    }

    // Removes every marker and polyline.
    public void clear() {
        view.removeAllViews();
        polylines.clear();
        view.invalidate();
    }
}
