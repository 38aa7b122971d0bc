/*
 * host() starts the server once per JVM and rewrites the remote config file with its port on every
 * call. The rule's before() and after() wrap each test, and the static helpers lay out and drive
 * lists and loading views.
 */
package app.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.customwidget.QiDianLoading;

import app.util.AppPrefs;
import bookserver.BookServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Properties;

/**
 * The catalogue tests' setting: the book server stand-in on a free port, trusted by this JVM, whose
 * address reaches the app through the remote config at its start (host(), from each test class's
 * @BeforeClass); the app past its first days, and its background work run in place.
 */
public class LocalBookSite extends ExternalResource {
    public static BookServer server;

    public static void host() throws Exception {
        // The server is static, so later test classes reuse the running one and its trust store.
        if (server == null) {
            // Port 0 lets the system choose a free port; port() gives the one chosen.
            server = BookServer.start(0);
            System.setProperty("javax.net.ssl.trustStore", server.trustStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", BookServer.PASSWORD);
            // The app's HTTPS client is built again, now trusting the server.
            RetrofitFactory.sharedClient = null;
        }
        // Written on every call, so each class's app start reads the current port.
        File config = new File("target/book-site/remote-config.properties");
        config.getParentFile().mkdirs();
        Properties values = new Properties();
        values.setProperty("qd_real_dest1", "localhost:" + server.port());
        try (Writer out = new FileWriter(config)) {
            values.store(out, null);
        }
        System.setProperty("novelmax.remoteConfig", config.getAbsolutePath());
    }

    /**
     * The first-start time is moved 9 × 86400000 = 777600000 ms back from the present.
     */
    @Override
    protected void before() throws Exception {
        // The start's remote config reaches the preferences.
        shadowOf(Looper.getMainLooper()).idle();
        // The splash's first start was nine days ago, so the gates of the app's first days are past.
        AppPrefs.getInstance().editor.putLong("QIDIAN_GOIN_FST", System.currentTimeMillis() - 9 * 86400000L).commit();
        // The trampoline runs io work on the calling thread at once, so its results are in place
        // when the test's next line runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        // Runs what the test left queued, such as a click debouncer's reset.
        shadowOf(Looper.getMainLooper()).idle();
        // A null handler restores RxJava's default io scheduler for the next test.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** Lays a list out at phone width and gives its row at position. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The width is fixed at 1080 pixels and the height is at most 4000. Rows below that are
        // not laid out, and findViewHolderForAdapterPosition then gives null, which clickRow would
        // dereference.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps a list's row at position, laid out as row() does. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
    }

    /** Whether loading shows the layout with this id (its content, empty, fail or loading view). */
    public static boolean shows(QiDianLoading loading, int layoutId) {
        // A layout missing from viewCache counts as not showing.
        View view = loading.viewCache.get(layoutId);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Lays a list out one pixel high and drags it down to its end, as a reader scrolling on does. */
    public static void scrollDown(RecyclerView list) {
        // A height of one pixel leaves the rest of the list below the view, so the 100000-pixel
        // scroll has room to move and reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        list.scrollBy(0, 100000);
    }
}
