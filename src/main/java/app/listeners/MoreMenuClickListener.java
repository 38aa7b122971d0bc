/*
 * One listener class serves three popup rows, chosen by kind. onClick always dismisses the popup
 * first, then needs the reader presenter's current book and stops there if there is none. Kind 1
 * builds a Mark from the book's current chapter and the page text, saves it through the presenter
 * and refreshes the activity's marks; any kind other than 0 or 1 takes the mail branch.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.lanrennovel.sparing.R;

import contract.ReaderBasePresenter;

/**
 * The rows of the reader's "more" popup: 0 opens the book's details, 1 bookmarks the page shown
 * and 2 writes a feedback mail. Each closes the popup.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
    public final QiDianActivity activity;
    public final PopupWindow window;
    public final int kind;

    public MoreMenuClickListener(QiDianActivity activity, PopupWindow window, int kind) {
        this.activity = activity;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the book check, so the popup closes even when no book is loaded.
        window.dismiss();
        QdBook book = ((ReaderBasePresenter) activity.presenter).getBook();
        if (book == null) {
            return;
        }
        switch (kind) {
            case 0:
                QiDianInfoActivity.start(activity, book._id);
                break;
            // Without a page loader the text is empty; Math.min caps the excerpt at 50 characters,
            // so a 12-character page is kept whole.
            case 1:
                // The mark keeps the start of the page's text; its id is the time it was made.
                String text = activity.pageLoader == null ? "" : activity.pageLoader.getAllContentCurrent();
                ((ReaderBasePresenter) activity.presenter).saveMark(new Mark(System.currentTimeMillis(), book._id,
                        book.getCurrChar(), book.getCurrChaName(), text.substring(0, Math.min(50, text.length()))));
                // Refreshed after saving, so the mark list includes the new mark.
                activity.refreshMarks(book);
                break;
            default:
                // ACTION_SENDTO with a mailto URI built from the address resource, so only apps
                // that handle mailto links are offered.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.qd_emial)));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_name));
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.fk_error));
                try {
                    // Any exception from starting the chooser is swallowed, leaving the tap with
                    // no effect beyond closing the popup.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.check_the_mail)));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
