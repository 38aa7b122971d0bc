/*
 * Click listener for the book info screen whose behaviour is set by the action code given at
 * construction. Each branch first shows a loading layout, then asks the presenter to load data.
 */
package app.listeners;

import android.view.View;

import contract.InfoPresenter;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;

public final class InfoActivityClickListener implements View.OnClickListener {
    public final int action;
    public final QiDianInfoActivity activity;

    public InfoActivityClickListener(QiDianInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 shows the chapter area's loading layout and reloads the book info by the
            // activity's book id.
            case 0: {
                QiDianLoading loading = activity.chapterLoading;
                loading.showLayout(loading.loadingLayoutId);
                ((InfoPresenter) activity.presenter).loadBookInfo(activity.bookId);
                return;
            }
            // Any other action code shows the related-books loading layout and loads books by the
            // current book's author.
            default: {
                QiDianLoading loading = activity.relateLoading;
                loading.showLayout(loading.loadingLayoutId);
                ((InfoPresenter) activity.presenter).loadRelatedBooks(activity.qdBook.author);
                return;
            }
        }
    }
}
