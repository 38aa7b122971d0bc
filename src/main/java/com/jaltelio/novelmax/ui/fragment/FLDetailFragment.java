/*
 * Lists books for a category filter. setFilter stores the category, sort order and gender choice,
 * and initData asks the presenter for the first load with them. showList merges each result into
 * books and the adapter. Loading, empty and error states go through qidianLoading, and a chosen
 * book opens QiDianInfoActivity with its id. Load more is switched off on refreshItem, while a
 * load-more listener is still set.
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
import com.jaltelio.novelmax.lists.adapter.FlDetailAdapter;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;
import com.jaltelio.novelmax.views.pullrefresh.SmartRefreshLayout;

import app.callback.FlDetailListener;
import app.presenter.BookDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

import contract.FeedLoader;
import app.contract.DetailView;

import scroll.BookScrollListener;

public class FLDetailFragment extends BaseFragment implements DetailView, FlDetailListener {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.qidianBooks)
    public RecyclerView qidianBooks;

    @BindView(R.id.refreshItem)
    public SmartRefreshLayout refreshItem;

    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    /**
     * initData reads these when the view is created; setFilter only stores values and starts no
     * load itself.
     */
    public String category;
    public List<FlDetailBook> books = new ArrayList<>();
    public String keyword = "";

    /**
     * Starts at 1, is reset to 1 on a filtered result, and is then raised by each result's book
     * count.
     */
    public int page = 1;
    public int pageSize = 20;
    public String sortOrder = "hot"; // 排序方式
    public boolean isMale;

    public FlDetailAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fl_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        qidianLoading.externalClickListener = new ClickHandler(this);
        // The adapter is created only while adapter is null; each new view of the list gets it,
        // a layout manager and a scroll listener.
        if (adapter == null) {
            adapter = new FlDetailAdapter(this);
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
    public void initData(Bundle savedInstanceState) {
        ((FeedLoader) presenter).loadBookList(!isMale ? 1 : 0, sortOrder, category, keyword, 1, pageSize, false);
    }

    @Override
    public void showError() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    @Override
    public void showEmpty() {
        qidianLoading.showLayout(qidianLoading.nullLayoutId);
    }

    @Override
    public void showList(FlDetailList flDetailList, boolean filter) {
        qidianLoading.showLayout(qidianLoading.contentViewId);

        refreshItem.finishRefresh();

        // On a null result, or an empty book list that is not a new query, nothing changes, and the
        // content layout shown above stays. A new query with no books clears the list and shows
        // the empty state.
        if (null != flDetailList) {
            if (null != flDetailList.books && (filter || !flDetailList.books.isEmpty())) {
                if (filter) {
                    page = 1;
                    books.clear();
                    // adapter.books is null before the first shown result; after that it is the
                    // same list as books, so this clear repeats the one above.
                    if (null != adapter.books) {
                        adapter.books.clear();
                    }
                }
                // Example: a filtered result with 20 books resets page to 1 and makes it 21; a
                // later unfiltered result with 20 more makes it 41.
                page += flDetailList.books.size();
                books.addAll(flDetailList.books);
                if (books.isEmpty()) {
                    showEmpty();
                } else {
                    qidianLoading.showLayout(qidianLoading.contentViewId);
                    // The adapter shares the books list itself rather than a copy, so later
                    // additions to books reach it and appear on the next notifyDataSetChanged.
                    adapter.books = books;
                    adapter.notifyDataSetChanged();
                    if (filter) {
                        // Only a filtered result jumps back to the top; appended results keep the
                        // current scroll position.
                        qidianBooks.scrollToPosition(0);
                    }
                }
            }
        }
    }

    public void setFilter(String category, String sortOrder, boolean isMale) {
        this.category = category;
        this.sortOrder = sortOrder;
        this.isMale = isMale;
    }

    @Override
    public void onFlDetailLoaded(FlDetailBook flDetailBook) {
        // Opens QiDianInfoActivity for the given book's _id.
        QiDianInfoActivity.start(getContext(), flDetailBook._id);
    }
}
