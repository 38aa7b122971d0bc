/*
 * Lists the reading history that BookSorter returns and shows an empty layout when there is
 * nothing to show. The clear button opens a confirmation dialog. Confirming deletes every stored
 * book row, shows a toast and posts HistoryChangedEvent. Because the activity subscribes to that
 * event on the main thread, the post leads back to refreshHistory. A book reported through
 * onQdBookLoaded opens its info screen by id.
 */
package com.jaltelio.novelmax.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.JiLuAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import app.callback.QdBookListener;

import app.book.BookSorter;

import app.ui.dialog.ActionDialog;

import db.DbManager;

import event.HistoryChangedEvent;

import mvp.BasePresenter;

import app.util.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 阅读历史记录界面
 */
public class JiLuActivity extends BaseActivity implements QdBookListener {
    @BindView(R.id.listOfJiLu)
    public RecyclerView listOfJiLu;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    public static final int defaultIndex = 0;
    /**
     * Null until initView runs. refreshHistory checks it for that reason.
     */
    public JiLuAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes before super.onCreate. refreshHistory's null check covers an event
        // that arrives before initView has made the adapter.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Each registration in onCreate is undone here, so the bus no longer holds the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jilu;
    }

    @Override
    public void initView() {
        qidianLoading.setNullText(getString(R.string.curr_no_story));
        adapter = new JiLuAdapter(this);
        listOfJiLu.setLayoutManager(new LinearLayoutManager(this));
        listOfJiLu.setAdapter(adapter);
        // The first load runs once the adapter and layout manager are attached.
        refreshHistory();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void refreshHistory() {
        if (adapter == null) {
            return;
        }
        List<QdBook> books = BookSorter.getSortedBooks();
        // Null and empty are both treated as no history. The adapter's previous list stays in
        // place and is only hidden behind the empty layout.
        if (books == null || books.isEmpty()) {
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
        } else {
            qidianLoading.showLayout(qidianLoading.contentViewId);
            // The new list replaces the old one, and notifyDataSetChanged rebinds every row.
            adapter.books = books;
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.jiluClear, R.id.ivBack})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.jiluClear:
                // Nothing is deleted until the user confirms. Cancelling does nothing.
                ActionDialog dialog = new ActionDialog(this);
                dialog.setTitleRes(R.string.clean_history);
                dialog.contentView.setText(R.string.clean_historydesc);
                dialog.setConfirmListener(new ActionDialog.ActionCallback() {
                    @Override
                    public void confirmed() {
                        // Confirming only deletes and posts an event. The list refreshes through
                        // jiluclean, so any other subscriber to HistoryChangedEvent can update
                        // too.
                        DbManager.getInstance().bookDao.deleteAll();
                        UiUtils.showToastRes(R.string.toast_clean_history);
                        // The refresh comes from this post, not from a direct call.
                        EventBus.getDefault().post(new HistoryChangedEvent());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onQdBookLoaded(QdBook book) {
        // The history row's book id is enough to open its info screen.
        QiDianInfoActivity.start(this, book._id);
    }

    /**
     * Delivery on the main thread lets refreshHistory touch views even when the event is posted
     * from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiluclean(HistoryChangedEvent event) {
        refreshHistory();
    }
}
