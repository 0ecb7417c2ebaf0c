/*
 * Checks that RemoteConfigHelper.initialize, when the fetch cannot reach the network, logs the
 * failure and keeps the bundled defaults: 8 buses to show and the backend off. A Timber tree
 * collects each logged message, so the test can wait for the failure line before reading the
 * values.
 */
package app.remoteconfig;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigHelperTest {
    /**
     * Copy-on-write, so the log tree can add from another thread while the test calls contains.
     */
    private final List<String> logged = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        Timber.uprootAll();
        // Clears planted trees and Firebase apps, so the next test can plant and initialise again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void offlineInitializeKeepsTheXmlDefaultsAndLogsTheFailedFetch() throws Exception {
        FirebaseApp.initializeApp(ApplicationProvider.<Application>getApplicationContext());
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });

        RemoteConfigHelper.INSTANCE.initialize();
        // The fetch fails offline; its listener runs on the main looper.
        for (int i = 0; i < 100 && !logged.contains("Failed to fetch config"); i++) {
            Thread.sleep(100);
            // Idling runs the queued fetch listener that logs the failure; the loop gives up after
            // 100 rounds of 100 ms, and the assert below then fails.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(logged.contains("Failed to fetch config"));
        assertEquals(8, RemoteConfigHelper.INSTANCE.getBondisToShow());
        assertFalse(RemoteConfigHelper.INSTANCE.isBackendEnabled());
    }
}
