/*
 * The adapter's listener is cast to the reader activity, so the adapter must belong to one or the
 * click throws. The mark is fixed for each row, and kind picks between jump and delete.
 */
package click;

import android.view.View;

import com.jaltelio.novelmax.lists.adapter.BookSQAdapter;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

import contract.ReaderBasePresenter;

/**
 * A bookmark row in the reader's drawer: kind 0 opens the marked chapter, kind 1 deletes the mark.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BookSQAdapter adapter;
    public final Mark mark;
    public final int kind;

    public ActionClickListener(BookSQAdapter adapter, Mark mark, int kind) {
        this.adapter = adapter;
        this.mark = mark;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        QiDianActivity activity = (QiDianActivity) adapter.listener;
        if (kind == 0) {
            // Jumps to the start of the marked chapter only when a page loader exists. The drawer
            // closes either way.
            if (activity.pageLoader != null) {
                activity.pageLoader.skipToChapter(mark.getChapterIndex(), 0);
            }
            activity.drawer.closeMenu();
        } else {
            ((ReaderBasePresenter) activity.presenter).deleteMark(mark);
            activity.refreshMarks(((ReaderBasePresenter) activity.presenter).getBook());
        }
    }
}
