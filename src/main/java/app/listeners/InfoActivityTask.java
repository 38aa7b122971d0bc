/*
 * Runnable for the book info screen whose work depends on the action code. Action 0 writes the
 * activity's chapter list through the DAO with insertOrReplaceInTx. Any other code saves the
 * current book to the cache and posts a ReaderClosedEvent on the default EventBus.
 */
package app.listeners;

import app.book.BookCacheManager;
import db.BookStore;
import event.ReaderClosedEvent;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;

import org.greenrobot.eventbus.EventBus;

public final class InfoActivityTask implements Runnable {
    public final int action;
    public final QiDianInfoActivity activity;

    public InfoActivityTask(QiDianInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BookStore.getInstance().dao.insertOrReplaceInTx(activity.chapters);
                return;
            default:
                BookCacheManager.saveBook(activity.qdBook);
                EventBus.getDefault().post(new ReaderClosedEvent());
                return;
        }
    }
}
