/*
 * Click listener for the local book import screen, with three actions chosen at construction:
 * toggle select-all, import the checked files as native books, or ask for confirmation before
 * deleting them. After an import, each book is saved through the book cache, the checks are
 * cleared, the screen's check controls are refreshed and a ReaderClosedEvent is posted.
 */
package app.listeners;

import android.view.View;

import app.book.BookCacheManager;
import event.ReaderClosedEvent;
import app.util.UiUtils;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.apputils.nativebooks.IOUtils;
import com.jaltelio.novelmax.apputils.nativebooks.Md5Util;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.activity.TxtBookActivity;
import app.ui.dialog.ActionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class TxtBookClickListener implements View.OnClickListener {
    public final int action;
    public final TxtBookActivity activity;

    public TxtBookClickListener(TxtBookActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The new state is the opposite of the select-all box's current selection. It is
                // applied both to the box and to every file in the current fragment.
                boolean active = !activity.seleTxtAll.checkView.isSelected();
                activity.seleTxtAll.setTxtCheck(active);
                activity.currentFragment.setAllChecked(active);
                activity.updateCheckState();
                return;
            case 1:
                List<File> checked = activity.currentFragment.getCheckedFiles();
                ArrayList importedTxtBooks = new ArrayList(checked.size());
                for (File file : checked) {
                    // Files that no longer exist are skipped, so the toast count covers only books
                    // actually built.
                    if (file.exists()) {
                        QdBook book = new QdBook();
                        String path = file.getAbsolutePath();
                        String ver = IOUtils.getFileSuffix(path);
                        // Only a .txt suffix, in any letter case, sets the text flag; other files
                        // such as .epub keep it unset.
                        if (ver.equalsIgnoreCase(".txt")) {
                            book.setIsBookTxt(true);
                        }
                        // The id is computed by md5File16 from the file's content, so the same file
                        // gets the same id on every import.
                        book.set_id(Md5Util.INSTANCE.md5File16(path));
                        // The display name loses .epub and .txt wherever they appear, so
                        // "story.txt" becomes "story". The replace is case-sensitive, so
                        // "STORY.TXT" keeps its suffix.
                        book.setBookName(file.getName().replace(".epub", "").replace(".txt", ""));
                        book.setChapterUrl(path);
                        book.setIsBookNative(true);
                        importedTxtBooks.add(book);
                    }
                }
                Iterator it = importedTxtBooks.iterator();
                while (it.hasNext()) {
                    // Books are saved only after the whole list is built, one saveBook call per
                    // imported file.
                    BookCacheManager.saveBook((QdBook) it.next());
                }
                activity.currentFragment.setAllChecked(false);
                activity.updateCheckState();
                activity.updateAllCheckEnabled();
                // The toast shows the number of books actually imported, which can be lower than
                // the number of checked files.
                UiUtils.showToastText(activity.getResources().getString(R.string.txt_toast_add, importedTxtBooks.size()));
                EventBus.getDefault().post(new ReaderClosedEvent());
                return;
            default:
                // Deleting goes through a confirmation dialog. The files are removed only when
                // TxtBookDeleteListener receives the confirm.
                ActionDialog dialog = new ActionDialog(activity);
                dialog.setTitleRes(R.string.delete_bks);
                dialog.contentView.setText(R.string.delete_no_restore);
                dialog.setConfirmListener(new TxtBookDeleteListener(activity));
                dialog.show();
                return;
        }
    }
}
