/*
 * Shows ranking lists for one gender: initData asks the presenter for rank data, and
 * onMiniRankLoaded puts the returned items into a vertical list. Tapping an item comes back
 * through onMiniItemLoaded and opens the rank screen for that item. Category data and empty
 * results are ignored here.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.adapter.MiniRankAdapter;
import com.jaltelio.novelmax.netdata.fl.BookMiniFl;
import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;
import com.jaltelio.novelmax.netdata.minirank.MiniItem;
import com.jaltelio.novelmax.ui.activity.QdRankActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;

import app.callback.MiniRankListener;

import mvp.BasePresenter;

import app.presenter.MiniBookPresenter;

import contract.IMiniBookPresenter;
import contract.MiniBookView;

public class MiniRankFragment extends BaseFragment implements MiniBookView, MiniRankListener {

    @BindView(R.id.miniRankRecycler)
    public RecyclerView miniRankRecycler;

    @Override
    public int getLayoutId() { return R.layout.fragment_mini_rank; }

    /**
     * Must be set before initData, since it is passed to the presenter and to every rank screen
     * this fragment opens.
     */
    public int gender;

    @Override
    public BasePresenter createPresenter() {
        return new MiniBookPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((IMiniBookPresenter) presenter).loadMiniRank(gender);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onDataEmpty() {


    }

    /**
     * Each call builds a new adapter and layout manager, replacing any earlier ones, so a repeated
     * result redraws the list from scratch; bookMiniRank is dereferenced without a null check.
     */
    @Override
    public void onMiniRankLoaded(BookMiniRank bookMiniRank) {
        MiniRankAdapter miniRankAdapter =
                new MiniRankAdapter(this);
        miniRankRecycler.setLayoutManager(
                new LinearLayoutManager(getContext()));
        
        miniRankRecycler.setAdapter(miniRankAdapter);
        miniRankAdapter.items = bookMiniRank.qdMiniRaks;
        miniRankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMiniFlLoaded(BookMiniFl bookMiniFl) {

    }

    @Override
    public void onMiniItemLoaded(MiniItem miniItem) {
        // Opens the rank screen with this fragment's gender and the tapped item's rankId and
        // qdRankMiniName.
        QdRankActivity.start(getContext(), gender, miniItem.rankId, miniItem.qdRankMiniName);
    }
}
