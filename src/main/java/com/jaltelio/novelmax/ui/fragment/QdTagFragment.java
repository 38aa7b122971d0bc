/*
 * Shows a list of books for one tag, sort order and gender. setFilter must run before initData for
 * its values to reach the first request. The presenter then replies through showDetailList,
 * showEmpty or showError. Results accumulate in books, which the adapter shares, and tapping a
 * book opens its detail screen.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.view.ClickHandler;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.QdTagAdapter;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;
import com.jaltelio.novelmax.views.pullrefresh.SmartRefreshLayout;

import app.callback.FlDetailListener;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import contract.FlDetailContract;
import contract.FlDetailView;

import app.presenter.FlDetailPresenter;

import scroll.BookScrollListener;

public class QdTagFragment extends BaseFragment implements FlDetailView, FlDetailListener {

    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;
    @BindView(R.id.refreshItem)
    public SmartRefreshLayout refreshItem;
    @BindView(R.id.qidianBooks)
    public RecyclerView qidianBooks;
    /**
     * Becomes the same list as adapter.books after the first non-empty result, so clearing one
     * clears the other.
     */
    public List<FlDetailBook> books = new ArrayList<>();

    public QdTagAdapter adapter;
    /**
     * 类型
     */
    public String tagName;


    @Override
    public void initView(Bundle savedInstanceState) {
        qidianLoading.externalClickListener = new ClickHandler(this);

        // The adapter is created only while it is still null; each new view of the list gets it,
        // a layout manager and a scroll listener.
        if (adapter == null) {
            adapter = new QdTagAdapter(this);
        }
        qidianBooks.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        qidianBooks.setLayoutManager(layoutManager);
        qidianBooks.addOnScrollListener(new BookScrollListener(this));
        refreshItem.setNestedScrollingEnabled(true);
        refreshItem.setEnableLoadMore(false);
        refreshItem.setOnLoadMoreListener(new ViewEventDispatcher(this));
    }

    @Override
    public BasePresenter createPresenter() {
        // initData casts this presenter to FlDetailContract, so FlDetailPresenter must implement
        // that interface.
        return new FlDetailPresenter();
    }

    /**
     * isMale true sends 0, false sends 1. The first request starts at 0 with pageSize 20 and
     * sortType "hot" unless setFilter changed it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((FlDetailContract) presenter).loadFlDetail(isMale ? 0 : 1, sortType, tagName, 0, pageSize, false);
    }

    public LinearLayoutManager layoutManager;
    public boolean isMale;
    public static final int DEFAULT_FLAG = 0;
    public int pageSize = 20;
    /**
     * Starts at 1 and grows by the number of books received; an init result resets it to 1 first.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tagbook;
    }

    @Override
    public void showError() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    @Override
    public void showEmpty() {
        refreshItem.finishRefresh();
        qidianLoading.showLayout(qidianLoading.nullLayoutId);
    }

    public String sortType = "hot";

    /**
     * Only stores the values; they take effect on the next initData.
     */
    public void setFilter(String tagName, String sortType, boolean isMale) {
        this.tagName = tagName;
        this.sortType = sortType;
        this.isMale = isMale;
    }

    @Override
    public void showDetailList(FlDetailList list, boolean isInit) {
        // The content layout is shown and the refresh finished before the empty check, so a null
        // or empty result keeps the books already listed.
        qidianLoading.showLayout(qidianLoading.contentViewId);
        refreshItem.finishRefresh();
        if (list == null || list.books == null || list.books.isEmpty()) {
            return;
        }
        if (isInit) {
            pageIndex = 1;
            books.clear();
            if (adapter.books != null) {
                adapter.books.clear();
            }
        }
        // Example: an init result of 20 books sets pageIndex to 1, then to 21; a later result of
        // 20 raises it to 41.
        pageIndex += list.books.size();
        books.addAll(list.books);

        if (books.isEmpty()) {
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
        } else {
            qidianLoading.showLayout(qidianLoading.contentViewId);
            adapter.books = books;
            adapter.notifyDataSetChanged();
            // Only a fresh result scrolls back to the top; appended results keep the scroll
            // position.
            if (isInit) {
                qidianBooks.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onFlDetailLoaded(FlDetailBook bean) {
        // Opens the detail screen for the tapped book by its _id.
        QiDianInfoActivity.start(getContext(), bean._id);
    }
}
