/*
 * Shows the locally kept book history as a vertical list ordered by BookSorter, switching
 * qidianLoading to an empty-state layout when there is nothing to show. The fragment stays
 * registered on the default EventBus from onCreate until onDestroy, and each HistoryChangedEvent
 * rebuilds the list on the main thread. Tapping a book opens its info screen by id; there is no
 * presenter.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.JiLuAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;

import app.callback.QdBookListener;

import app.book.BookSorter;

import mvp.BasePresenter;

import event.HistoryChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiLuFragment extends BaseFragment implements QdBookListener {

    @BindView(R.id.listOfJiLu) 
    public RecyclerView listOfJiLu;
    
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    public JiLuAdapter jiLuAdapter;

    @Override
    public int getLayoutId() { 
        return R.layout.fragment_jilu; 
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts for the whole fragment lifetime, so an event can arrive before
        // initView has built the adapter, which refreshList guards against.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) { }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the message that the empty-state layout shows when refreshList finds no books.
        qidianLoading.setNullText(getString(R.string.curr_no_story));
        
        jiLuAdapter = new JiLuAdapter(this);
        listOfJiLu.setLayoutManager(
                new LinearLayoutManager(getContext()));
                
        listOfJiLu.setAdapter(jiLuAdapter);
        refreshList();
    }

    /**
     * Reloads the whole sorted list on each call, so a single event redraws everything.
     */
    public final void refreshList() {
        if (jiLuAdapter == null) {
            return;
        }
        
        List<QdBook> orderedBookBy = BookSorter.getSortedBooks();
        // With no books, only the empty layout is shown, and the adapter keeps whatever list it
        // had before.
        if (orderedBookBy == null || orderedBookBy.isEmpty()) {
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
            return;
        }

        qidianLoading.showLayout(qidianLoading.contentViewId);
        jiLuAdapter.books = orderedBookBy;
        jiLuAdapter.notifyDataSetChanged();
    }


    @Override
    public BasePresenter createPresenter() { 
        // No presenter is created because the list is read directly through BookSorter.
        return null; 
    }

    @Override
    public void onQdBookLoaded(QdBook qdBook) {
        // Only the book's _id is passed to the info screen.
        QiDianInfoActivity.start(getContext(), qdBook._id);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because refreshList changes views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJiLuClear(HistoryChangedEvent clear) {
        refreshList();
    }
}
