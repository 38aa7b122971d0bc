/*
 * Writes a remote config with a server address and a look value before the app starts. It then
 * checks that starting the app copies them into preferences, creates both notification channels
 * and installs an RxJava error handler.
 */
package com.jaltelio.novelmax.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Properties;

import app.util.AppPrefs;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QiDianAppTest {

    @BeforeClass
    public static void remoteConfig() throws Exception {
        File file = File.createTempFile("remote-config", ".properties");
        Properties values = new Properties();
        values.setProperty("qd_real_dest1", "localhost:8443");
        values.setProperty("qd_local_look", "3");
        try (Writer out = new FileWriter(file)) {
            values.store(out, null);
        }
        // Set in @BeforeClass, so it is in place before Robolectric creates the application for
        // the test.
        System.setProperty("novelmax.remoteConfig", file.getPath());
    }

    @AfterClass
    public static void noRemoteConfig() {
        // Cleared so that other test classes start without this config.
        System.clearProperty("novelmax.remoteConfig");
    }

    @Test
    public void startCopiesRemoteConfigAndSetsUpChannels() {
        // Runs the start work posted to the main looper before any check.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = AppPrefs.getInstance().prefs;
        // qd_real_dest1 lands under QD_REAL_DEST, and qd_local_look lands under QIDNA_LOOK as an
        // int.
        assertEquals("localhost:8443", prefs.getString("QD_REAL_DEST", null));
        assertEquals(3, prefs.getInt("QIDNA_LOOK", 0));
        NotificationManager manager = (NotificationManager) QiDianApp.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("QD_FT_GOT"));
        assertNotNull(manager.getNotificationChannel("qd_chann_ts"));
        assertNotNull(RxJavaPlugins.getErrorHandler());
    }
}
