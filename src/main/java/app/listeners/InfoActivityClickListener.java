package app.listeners;

import android.view.View;

import presenter.BookInfoPresenter;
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
        // Action 0 reloads the book info; any other value reloads the author's book list.
        switch (this.action) {
            case 0: {
                QiDianLoading loading = activity.infoLoading;
                // The loading layout is shown before the request is made.
                loading.showLayout(loading.loadingLayoutId);
                ((BookInfoPresenter) activity.presenter).loadBookInfo(activity.bookId);
                return;
            }
            default: {
                QiDianLoading loading = activity.authorLoading;
                loading.showLayout(loading.loadingLayoutId);
                ((BookInfoPresenter) activity.presenter).loadAuthorBooks(activity.book.author);
                return;
            }
        }
    }
}
