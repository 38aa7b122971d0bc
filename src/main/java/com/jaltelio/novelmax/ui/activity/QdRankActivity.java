/*
 * Shows one ranking list. start puts the sex, rank key and title into the intent; initData reads
 * them, shows the title and asks the presenter for the list; showRankList then fills the screen.
 * The first three books of topThird go into the header slots with title, formatted fan count and
 * cover, and data fills a non-scrolling list below. The three header items open the detail page of
 * a stored top book once the data has arrived.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.QdRankAdapter;
import com.jaltelio.novelmax.netdata.minirank.MiniRankList;
import com.jaltelio.novelmax.netdata.minirank.QdRankBook;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import app.callback.QdRankListener;

import app.analytics.AppUtils;

import mvp.BasePresenter;

import java.util.List;

import contract.MiniRankView;
import contract.MiniRankContract;

import app.presenter.MiniRankPresenter;

import app.util.UiUtils;
import app.util.ImageLoader;

public class QdRankActivity extends BaseActivity implements MiniRankView, QdRankListener {
    @BindView(R.id.miniRankRecycler)
    public RecyclerView listofRank;
    @BindView(R.id.tvBkOfRankTitle1)
    public TextView tvBkOfRankTitle1;
    @BindView(R.id.tvBkOfScore)
    public TextView tvBkOfScore;
    @BindView(R.id.tvTitleRank1)
    public TextView tvTitleRank1;
    @BindView(R.id.tvTitleRank2)
    public TextView tvTitleRank2;
    @BindView(R.id.ivRankTopImg2)
    public ImageView ivRankTopImg2;
    @BindView(R.id.tvBkOfRankTitle2)
    public TextView tvBkOfRankTitle2;
    @BindView(R.id.tvTitleRank3)
    public TextView tvTitleRank3;
    @BindView(R.id.tvBkOfRankTitle3)
    public TextView tvBkOfRankTitle3;
    @BindView(R.id.ivRankTopImm3)
    public ImageView ivRankTopImm3;
    @BindView(R.id.ivRankTopImg)
    public ImageView ivRankTopImg;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    //榜单id
    public int rankKey;
    //榜单性别
    public int sex;

    //第一名
    public QdRankBook topOneBook;

    //第二名
    public QdRankBook topTwoBook;

    //第三名
    public QdRankBook topThreeBook;

    @Override
    public BasePresenter createPresenter() {
        return new MiniRankPresenter();
    }


    /**
     * miniRankList must not be null, and topThird must hold at least three books, or get(0) to
     * get(2) throws.
     */
    @Override
    public void showRankList(MiniRankList miniRankList) {
        qidianLoading.showLayout(qidianLoading.contentViewId);
        // Turns off vertical scrolling for this list so that it does not scroll on its own.
        listofRank.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is built on every call, so a later response replaces the whole list.
        QdRankAdapter rankAdapter = new QdRankAdapter(this);
        listofRank.setAdapter(rankAdapter);
        rankAdapter.books = miniRankList.data;
        rankAdapter.notifyDataSetChanged();

        List<QdRankBook> rankTopThrees = miniRankList.topThird;
        topOneBook = rankTopThrees.get(0);
        // Titles pass through AppUtils.localize and fan counts through UiUtils.formatFansCount
        // before display; the top book's count has its own view, tvBkOfScore.
        tvBkOfRankTitle1.setText(AppUtils.localize(topOneBook.qdBookTitle));
        tvBkOfScore.setText(UiUtils.formatFansCount(topOneBook.qdBookPer));
        ImageLoader.load(topOneBook.qdBookCover, ivRankTopImg);

        topTwoBook = rankTopThrees.get(1);
        // For the second and third books the title goes to tvTitleRank2 or tvTitleRank3 and the
        // count goes to tvBkOfRankTitle2 or tvBkOfRankTitle3.
        tvTitleRank2.setText(AppUtils.localize(topTwoBook.qdBookTitle));
        tvBkOfRankTitle2.setText(UiUtils.formatFansCount(topTwoBook.qdBookPer));
        ImageLoader.load(topTwoBook.qdBookCover, ivRankTopImg2);

        topThreeBook = rankTopThrees.get(2);
        tvTitleRank3.setText(AppUtils.localize(topThreeBook.qdBookTitle));
        tvBkOfRankTitle3.setText(UiUtils.formatFansCount(topThreeBook.qdBookPer));
        ImageLoader.load(topThreeBook.qdBookCover, ivRankTopImm3);
    }


    /**
     * The extra keys must match the ones initData reads; a missing sex or rank key falls back to 0
     * there.
     */
    public static void start(Context context, int sex, int keyOfRank, String str) {
        Intent intent = new Intent(context, QdRankActivity.class);
        intent.putExtra("FROM_SEX", sex);
        intent.putExtra("KEY_OF_RANK", keyOfRank);
        intent.putExtra("TITLE_OF_RANK", str);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        //排行榜性别
        sex = getIntent().getIntExtra("FROM_SEX",
                0);
        //排行榜id
        rankKey = getIntent().getIntExtra("KEY_OF_RANK",
                0);
        //排行榜标题
        String title = getIntent().getStringExtra("TITLE_OF_RANK"
        );
        // tvTitleRank1 holds the list title passed by the caller, not a book title.
        tvTitleRank1.setText(title);
        ((MiniRankContract) presenter).loadMiniRank(sex, rankKey);
    }


    @Override
    public void initView() {
        ads.AdManager.getInstance().showInterstitialIfDue(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qd_rank;
    }

    /**
     * Taps made before showRankList runs find the top-book fields null and do nothing.
     */
    @OnClick({R.id.itemOneRank, R.id.itemTwoRank, R.id.itemThreeRank})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.itemOneRank: {

                if (topTwoBook != null) {
                    QiDianInfoActivity.start(this, topTwoBook._id);
                    return;
                } else {
                    return;
                }
            }
            case R.id.itemThreeRank: {

                if (topThreeBook != null) {
                    QiDianInfoActivity.start(this, topThreeBook._id);
                    return;
                } else {
                    return;
                }
            }

            case R.id.itemTwoRank: {

                if (topOneBook != null) {
                    QiDianInfoActivity.start(this, topOneBook._id);
                    return;
                } else {
                    return;
                }
            }

        }
    }

    /**
     * Only ivBack is bound here, so this always finishes the activity.
     */
    @OnClick(R.id.ivBack)
    public void clickItem(View view) {

        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
                return;
            }
        }
    }
}
