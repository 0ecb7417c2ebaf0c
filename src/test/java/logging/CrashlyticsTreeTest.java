/*
 * Checks that an error logged through Logger reaches Crashlytics as a non-fatal event carrying
 * both the throwable and the message. The test plants a CrashlyticsTree on Timber, logs once, then
 * scans the app's files folder until an event file holds both. Polling is needed because the SDK
 * writes events on its own threads.
 */
package logging;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashlyticsTreeTest {
    @After
    public void tearDown() {
        Timber.uprootAll();
        // Clears the planted trees and Firebase apps, so the next test's plant and initializeApp
        // start from nothing.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void errorLogIsRecordedByCrashlyticsWithItsThrowable() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FirebaseApp.initializeApp(app);
        Timber.plant(new CrashlyticsTree(FirebaseCrashlytics.getInstance()));

        Logger.INSTANCE.error(new IllegalStateException("route missing"), "Failed to fetch the route");

        // The SDK writes the non-fatal event into the session folder on its own threads.
        for (int i = 0; i < 300 && !recordedEvent(app.getFilesDir()); i++) {
            Thread.sleep(100);
        }
        assertTrue(recordedEvent(app.getFilesDir()));
    }

    private static boolean recordedEvent(File dir) throws Exception {
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            // Only files whose name starts with "event" are read. A match needs the exception's
            // type and reason as the SDK serialises them, plus the log message.
            return files.filter(p -> p.getFileName().toString().startsWith("event")).anyMatch(p -> {
                try {
                    String event = new String(Files.readAllBytes(p));
                    return event.contains("\"type\":\"java.lang.IllegalStateException\",\"reason\":\"route missing\"")
                            && event.contains("Failed to fetch the route");
                } catch (Exception e) {
                    // A file that cannot be read counts as no match, so polling goes on.
                    return false;
                }
            });
        }
    }
}
