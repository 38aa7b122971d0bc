/*
 * Holds reader-screen helpers behind one process-wide instance: showing the text-to-speech quit
 * dialog, with its daily counters and an interstitial ad, and reducing a URL to its scheme and
 * authority. The payload field changes role with type. Type 1 starts it as an ArrayMap that
 * toString prints in a header-map form. showDialog replaces it with the dialog it builds.
 */
package app.book;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;

import ads.AdManager;
import app.ui.dialog.TtsQuitDialog;
import app.util.AppPrefs;

public class ReaderHelper {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile ReaderHelper instance;
    public Object payload;
    public final int type;

    public ReaderHelper(int type) {
        this.type = type;
        if (type != 1) {
            return;
        }
        this.payload = new ArrayMap<>();
    }

    public static ReaderHelper getInstance() {
        if (instance == null) {
            synchronized (ReaderHelper.class) {
                if (instance == null) {
                    // The shared instance uses type 0, so payload stays null until showDialog sets
                    // it.
                    instance = new ReaderHelper(0);
                }
            }
        }
        return instance;
    }

    public void showDialog(QdBook qdBook, final Activity activity) {
        // Any exception while building or showing the dialog is swallowed, and the dialog just
        // does not appear.
        try {
            this.payload = new TtsQuitDialog(activity);
            ((TtsQuitDialog) this.payload).layout.setIsInitTs(true);
            TtsQuitDialog quitDialog = (TtsQuitDialog) this.payload;
            quitDialog.activity = activity;
            quitDialog.book = qdBook;
            quitDialog.layout.bindBook(qdBook, activity);
            // When the stored date is not today, the daily counters restart: hole time grows by
            // one, today's time and show count go to zero, and today's date is stored.
            if (!AppPrefs.isToday()) {
                AppPrefs.setHoleTime(AppPrefs.getHoleTime() + 1);
                AppPrefs.setTimeToday(0L);
                AppPrefs.setShowOneDay(0);
                AppPrefs.setNowDate(DateController.getTimeDate());
            }
            AdManager.getInstance().showInterstitialAlways(activity);
            quitDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                StringBuilder sb = new StringBuilder("HttpHeaders{mHeaders=");
                sb.append(this.payload);
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public String extractOrigin(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Uri parse;
        try {
            parse = Uri.parse(str);
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
        if (!TextUtils.isEmpty(parse.getScheme()) && !TextUtils.isEmpty(parse.getAuthority())) {
            return parse.getScheme() + "://" + parse.getAuthority();
        }
        return "";
    }

}
