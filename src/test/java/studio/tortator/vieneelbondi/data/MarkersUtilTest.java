package studio.tortator.vieneelbondi.data;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkersUtilTest {
    @Test
    public void markerIconDrawsTheLineLabel() {
        Bitmap icon = MarkersUtil.getMarkerIcon("50", "181", ApplicationProvider.getApplicationContext()).getBitmap();
        assertTrue(icon.getWidth() > icon.getHeight());
        // A transparent centre pixel would mean that drawing left the middle of the bitmap blank.
        assertNotEquals(Color.TRANSPARENT, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }
}
