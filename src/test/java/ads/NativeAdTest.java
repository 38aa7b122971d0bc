/*
 * Opens the listen dialog for a minimal book on a bare activity and reads the native ad title
 * inside the dialog's TTS view. It then dismisses the dialog and checks that the ad panel has been
 * emptied.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltelio.novelmax.netdata.QdBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.book.ReaderHelper;
import app.ui.dialog.TtsQuitDialog;

/** The listen panel shows a native ad, which goes with the dialog. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void nativeAdFillsTheListenPanelUntilTheDialogCloses() {
        // A fresh AdManager keeps another test's ad state out of this one.
        AdManager.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QdBook book = new QdBook();
        book._id = "b1";
        book.bookName = "Book";
        ReaderHelper.getInstance().showDialog(book, activity);
        // Runs posted work so that the dialog and its ad are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        TtsQuitDialog dialog = (TtsQuitDialog) ReaderHelper.getInstance().payload;
        FrameLayout panel = dialog.layout.ttsView.getQdTtsNative();
        TextView title = panel.findViewById(com.tradplus.ads.open.R.id.tp_native_title);
        assertEquals("Ad", title.getText().toString());

        dialog.dismiss();
        // The dismissal's posted work must run before the panel is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, panel.getChildCount());
    }
}
