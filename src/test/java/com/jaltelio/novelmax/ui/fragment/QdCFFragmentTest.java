/*
 * Exercises the settings tab QdCFFragment, which is main tab 3 of MainActivity, under Robolectric.
 * It covers the dialogs that save a preference and recreate the activity, the night cover
 * QiDianApp keeps per activity in activityViewCache, the settings rows, and the history and shelf
 * strips. click performs a click and drains the main looper so posted work runs before assertions,
 * and pick taps a row of a SettingRadioDialog the same way. One test swaps the RxJava io
 * scheduler, and ioBack restores it after each test.
 */
package com.jaltelio.novelmax.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.QdCFHolder;
import com.jaltelio.novelmax.lists.viewholders.SwitchHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;
import com.jaltelio.novelmax.ui.activity.JiLuActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.activity.WebViewActivity;
import com.lanrennovel.sparing.R;

import app.book.BookCacheManager;
import app.book.BookTask;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.SettingRadioDialog;
import app.util.AppPrefs;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QdCFFragmentTest {

    /**
     * Click followed by idle, so dialogs, toasts and started activities exist by the time the
     * caller checks them.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the dialog's row as a tap on it does. */
    static void pick(SettingRadioDialog dialog, int row) {
        // Needs the dialog's list to be laid out so a holder exists at row; otherwise the lookup
        // returns null.
        click(((SwitchHolder) dialog.recyclerView.findViewHolderForAdapterPosition(row)).item);
    }

    /**
     * Casts fragment 3 of the given activity. A recreated activity has new fragments, so call this
     * again after recreation rather than keeping the old result.
     */
    static QdCFFragment settings(MainActivity main) {
        return (QdCFFragment) main.fragments.get(3);
    }

    static String started(ShadowActivity screen) {
        // Consumes the next started intent, so repeated calls return activities in the order they
        // were started.
        return screen.getNextStartedActivity().getComponent().getClassName();
    }

    @After
    public void ioBack() {
        // Passing null to setIoSchedulerHandler resets the io hook, so the trampoline set in one
        // test does not reach the others.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void genderAndLanguageDialogsSaveAndRecreate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(settings(main).qdCfSex);
        // Row 1 of the gender dialog stores the non-default gender and destroys the main activity
        // so it is recreated with that gender. A new activity is then built for the language
        // dialog.
        pick(settings(main).sexDialog, 1);
        assertFalse(AppPrefs.isGender());
        assertTrue(main.isDestroyed());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(settings(main).qdYy);
        pick(settings(main).ylanDialog, 1);
        // Row 1 of the language dialog stores zh_cn under QIDIAN_LAN and likewise destroys the
        // activity.
        assertEquals("zh_cn", AppPrefs.getInstance().prefs.getString("QIDIAN_LAN", null));
        assertTrue(main.isDestroyed());
    }

    @Test
    public void nightToggleCoversEveryScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Turning night on adds a cover view to the main activity's window, kept in
        // activityViewCache under that activity.
        click(main.get().findViewById(R.id.fcLayoutNight));
        View mainCover = QiDianApp.instance.activityViewCache.get(main.get());
        assertTrue(mainCover.isAttachedToWindow());

        // An activity started while night is on gets its own cover during setup.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class).setup();
        View webCover = QiDianApp.instance.activityViewCache.get(web.get());
        assertTrue(webCover.isAttachedToWindow());

        // The web screen is stopped before night is turned off from main. Its cover is removed
        // only once it resumes, so the check comes after the restart.
        web.pause().stop();
        main.restart().start().resume();
        click(main.get().findViewById(R.id.fcLayoutNight));
        assertFalse(mainCover.isAttachedToWindow());
        web.restart().start().resume();
        assertFalse(webCover.isAttachedToWindow());
        assertFalse(AppPrefs.isNight());
    }

    @Test
    public void rowsClearCacheShowVersionAndOpenTheirPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QdCFFragment settings = settings(main);
        ShadowActivity screen = shadowOf(main);
        // The version row shows 1.0, and tapping it toasts now_is_late.
        assertEquals("1.0", settings.qdCfVer.rightText.getText().toString());
        click(settings.qdCfVer);
        assertEquals(main.getString(R.string.now_is_late), ShadowToast.getTextOfLatestToast());

        // Places an empty file under the chapter cache folder; clearing after confirm deletes it
        // and resets the size text to 0.
        File cached = new File(QdLocalSv.CACHE_DEST, "chapter.txt");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        click(settings.qdCfCleanCache);
        ((ActionDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        assertFalse(cached.exists());
        assertEquals("0", settings.qdCfCleanCache.rightText.getText().toString());

        click(main.findViewById(R.id.qdCfShare));
        assertEquals(JiLuActivity.class.getName(), started(screen));
        click(main.findViewById(R.id.qdweb));
        assertEquals(WebViewActivity.class.getName(), started(screen));
        click(main.findViewById(R.id.qdFeedback));
        // Feedback starts a chooser whose EXTRA_INTENT is a mailto intent addressed to qd_emial.
        Intent mail = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals(main.getString(R.string.qd_emial), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // From tab 3, qdISave switches the pager back to tab 0 and selects the first navigation
        // item.
        main.mainPager.setCurrentItem(3);
        click(settings.qdISave);
        assertEquals(0, main.mainPager.getCurrentItem());
        assertTrue(main.mainNavigation.getChildAt(0).isSelected());
    }

    @Test
    public void stripsShowHistoryAndShelfAndOpenTheBook() {
        // The trampoline runs io-scheduled work on the calling thread, so the history and shelf
        // loads finish during setup.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        QdBook read = new QdBook();
        read._id = "read";
        // Running a BookTask puts read into the history strip (adapter), while saveBook puts kept
        // on the shelf strip (adapterOne); each strip holds exactly that one book.
        new BookTask(read, 0).run();
        QdBook kept = new QdBook();
        kept._id = "kept";
        BookCacheManager.saveBook(kept);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QdCFFragment settings = settings(main);
        assertEquals("read", settings.adapter.books.get(0)._id);
        assertEquals(1, settings.adapter.books.size());
        assertEquals("kept", settings.adapterOne.books.get(0)._id);
        assertEquals(1, settings.adapterOne.books.size());

        // Tapping the shelf strip's item opens the book's detail screen.
        click(((QdCFHolder) settings.recyclerOne.findViewHolderForAdapterPosition(0)).item);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QiDianInfoActivity.class.getName(), detail.getComponent().getClassName());
    }
}
