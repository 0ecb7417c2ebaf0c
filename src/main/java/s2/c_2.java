package s2;

import android.graphics.Bitmap;

import androidx.room.util.StringUtil;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import t2.b_2;

// One minified name for two libraries: d and g forward to com.google.android.gms.maps.model.BitmapDescriptorFactory
// (stand-in in stubs/java), as the t2.b_2 the callers hold; a forwards to androidx.room.util.StringUtil (room-runtime).
public class c_2 {
    public static b_2 d(float hue) {
        return new b_2(BitmapDescriptorFactory.defaultMarker(hue));
    }

    public static b_2 g(Bitmap image) {
        return new b_2(BitmapDescriptorFactory.fromBitmap(image));
    }

    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
