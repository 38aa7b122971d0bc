/*
 * Shows one recommendation list, chosen by type and gender from the launch intent, under its
 * title. start packs those three values as extras, initData reads them and asks the presenter to
 * load, and the presenter reports back through showBooks, showEmptyState or showErrorState, which
 * switch the QiDianLoading layout. Tapping a book opens its detail screen.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ads.AdManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BasePresenter;
import app.callback.PopularListener;
import app.contract.ItemLoader;
import app.contract.MoreListView;
import app.presenter.MoreListPresenter;
import app.view.ClickHandler;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.PopularAdapter;
import com.jaltelio.novelmax.netdata.MoreList;
import com.jaltelio.novelmax.netdata.popular.PopularBook;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import java.util.List;

/**
 * 更多推荐
 */
public class MoreActivity extends BaseActivity implements MoreListView, PopularListener {

    @BindView(R.id.moreRecycler)
    public RecyclerView moreRecycler;

    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    @BindView(R.id.tvMoreName)
    public TextView tvMoreName;

    /**
     * Created in initView; showBooks writes its book list, so initView must run before any results
     * arrive.
     */
    public PopularAdapter adapter;

    @OnClick(R.id.ivBack)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 当前的更多列表
     */
    public int moreType;

    /**
     * 当前的性别
     */
    public int moreGender;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        AdManager.getInstance().attach(this);
        // 获取更多列表
        moreType = getIntent().getIntExtra("MORE_TYPE", 0);
        moreGender = getIntent().getIntExtra("MORE_GENDER", 0);
        String moreName = getIntent().getStringExtra("MORE_NAME");
        // 加载更多
        ((ItemLoader) presenter).loadMore(moreType, moreGender);
        qidianLoading.externalClickListener = new ClickHandler(this);
        qidianLoading.setNullText(getString(R.string.no_re_bks));
        tvMoreName.setText(moreName);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        adapter = new PopularAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        moreRecycler.setLayoutManager(layoutManager);
        moreRecycler.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return new MoreListPresenter();
    }

    /**
     * 展示数据
     */
    @Override
    public void showBooks(MoreList moreList) {
        // Null data, a null list and an empty list all lead to the empty layout; only a non-empty
        // list shows the content.
        if (null == moreList) {
            showEmptyState();
            return;
        }
        List<PopularBook> books = moreList.data;
        if (null == books || books.isEmpty()) {
            showEmptyState();
            return;
        }
        qidianLoading.showLayout(qidianLoading.contentViewId);
        // The adapter takes the same list object, replacing any earlier one.
        adapter.books = moreList.data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        qidianLoading.showLayout(qidianLoading.nullLayoutId);
    }

    @Override
    public void showErrorState() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    /**
     * 跳转到更多界面
     *
     * @param context   上下文关系(如果当前与相关context不相关，可以是getApplicationContext)
     * @param moreType  当前的类型
     * @param moreGdr   当前的性别
     * @param moreTitle 当前的标题
     */
    public static void start(Context context, int moreType, int moreGdr, String moreTitle) {
        // These extra keys must match the ones read in initData.
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("MORE_TYPE", moreType);
        intent.putExtra("MORE_GENDER", moreGdr);
        intent.putExtra("MORE_NAME", moreTitle);
        context.startActivity(intent);
    }

    @Override
    public void onPopularLoaded(PopularBook book) {
        // Only the book's _id is passed on to the detail screen.
        QiDianInfoActivity.start(this, book._id);
    }

    /**
     * 获取视图资源
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }
}
