/*
 * host() starts a server on a free port, trusts its store and writes a remote config naming it
 * before the app starts. start() follows the launch intent through the splash to the main screen.
 * After each step, settle() runs queued work and print() writes the visible texts to standard
 * output. stop() shuts the server down and clears the config property when the class is done.
 */
package com.jaltelio.novelmax;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.time.Duration;
import java.util.Properties;

import bookserver.BookServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a person would and prints what each screen shows: the book server stand-in
 * runs on this machine and the remote config points the app at it, the manifest's launcher
 * activity opens, "go home" leads on to the main screen, and its four tabs are opened in turn.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {
    static BookServer server;

    @BeforeClass
    public static void host() throws Exception {
        // Unlike LocalBookSite, each run of this class starts its own server and stops it in
        // stop().
        server = BookServer.start(0);
        System.setProperty("javax.net.ssl.trustStore", server.trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", BookServer.PASSWORD);
        File config = new File("target/start/remote-config.properties");
        config.getParentFile().mkdirs();
        Properties values = new Properties();
        values.setProperty("qd_real_dest1", "localhost:" + server.port());
        try (Writer out = new FileWriter(config)) {
            values.store(out, "Remote config for the start");
        }
        System.setProperty("novelmax.remoteConfig", config.getAbsolutePath());
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("novelmax.remoteConfig");
    }

    @Test
    public void start() throws Exception {
        // The launcher activity comes from the manifest through the package manager, not from a
        // class named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launch);
        print(splash, null);
        splash.findViewById(R.id.tvGoHome).performClick();
        // The splash's click only records the next activity; that activity is built here from the
        // recorded intent.
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        ViewGroup tabs = main.findViewById(R.id.mainNavigation);
        // Each tab is clicked, given time to load, and its texts are printed under the tab's
        // label.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            settle();
            print(main, "tab " + ((TextView) tabs.getChildAt(i)).getText());
        }
    }

    static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and settle() then runs what
        // it posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what the main thread has due over two seconds, giving background work time to post. */
    static void settle() throws InterruptedException {
        // Twenty rounds advance the main looper by 100 ms each, 2 s in all. The 20 ms real sleeps,
        // 400 ms in all, let real threads such as network calls finish and post.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void print(Activity activity, String part) {
        System.out.println("== " + activity.getClass().getSimpleName() + (part != null ? ", " + part : ""));
        texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and only if it is showing and belongs to this
        // activity.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            System.out.println("   [dialog]");
            texts(dialog.getWindow().getDecorView());
        }
    }

    static void texts(View view) {
        // A hidden view, or one wholly clipped out of sight, is skipped together with everything
        // it contains.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each text prints on one line.
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
