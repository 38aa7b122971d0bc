package com.jaltelio.novelmax.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.SwitchHolder;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.WebViewActivity;
import com.lanrennovel.sparing.R;

import app.ui.dialog.SettingRadioDialog;
import app.util.AppPrefs;
import app.util.AppPrefs2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QdCFFragmentTest {

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the dialog's row as a tap on it does. */
    static void pick(SettingRadioDialog dialog, int row) {
        click(((SwitchHolder) dialog.recyclerView.findViewHolderForAdapterPosition(row)).item);
    }

    static QdCFFragment settings(MainActivity main) {
        return (QdCFFragment) main.fragments.get(3);
    }

    @Test
    public void genderAndLanguageDialogsSaveAndRecreate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(settings(main).qdCfSex);
        pick(settings(main).sexDialog, 1);
        assertFalse(AppPrefs.isGender());
        assertTrue(main.isDestroyed());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(settings(main).qdYy);
        pick(settings(main).ylanDialog, 1);
        assertEquals("zh_cn", AppPrefs2.getInstance().prefs.getString("QIDIAN_LAN", null));
        assertTrue(main.isDestroyed());
    }

    @Test
    public void nightToggleCoversEveryScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.fcLayoutNight));
        View mainCover = QiDianApp.instance.activityViewCache.get(main.get());
        assertTrue(mainCover.isAttachedToWindow());

        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class).setup();
        View webCover = QiDianApp.instance.activityViewCache.get(web.get());
        assertTrue(webCover.isAttachedToWindow());

        web.pause().stop();
        main.restart().start().resume();
        click(main.get().findViewById(R.id.fcLayoutNight));
        assertFalse(mainCover.isAttachedToWindow());
        web.restart().start().resume();
        assertFalse(webCover.isAttachedToWindow());
        assertFalse(AppPrefs.isNight());
    }
}
