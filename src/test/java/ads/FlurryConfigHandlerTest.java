/*
 * Writes remote values to a temp properties file, points novelmax.remoteConfig at it and runs
 * SdkManager.init. It then checks the preference keys and version strings that come out.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

import app.player.SdkManager;
import app.util.AppPrefs;

/** At start the remote config is copied into the preference keys that its readers use. */
@RunWith(RobolectricTestRunner.class)
public class FlurryConfigHandlerTest {

    @After
    public void tearDown() {
        // Cleared so that later tests in this JVM do not read this file.
        System.clearProperty("novelmax.remoteConfig");
    }

    @Test
    public void remoteValuesReachTheReadersKeys() throws Exception {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("qd_local_i_inetrval=7\nqd_placed_dest=localhost:4430\n");
        }
        System.setProperty("novelmax.remoteConfig", file.getPath());
        SdkManager.getInstance().init();
        // Runs the work that init posted to the main looper before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = AppPrefs.getInstance().prefs;
        // The value 7 from qd_local_i_inetrval is read back through getLaunchCount.
        assertEquals(7, AppPrefs.getLaunchCount());
        assertEquals("localhost:4430", prefs.getString("QD_PLACED_DEST", ""));
        // The version the request headers send as vc and vn.
        assertEquals("50115", prefs.getString("QD_APPVN", null));
        assertEquals("1.1.5", prefs.getString("QD_APPVC", null));
        // No entry was stored under an empty key.
        assertFalse(prefs.contains(""));
    }
}
