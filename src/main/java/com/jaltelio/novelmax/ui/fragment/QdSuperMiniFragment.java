/*
 * Shows one gender's home page: a banner, a short top list, a popular list and three ranking tabs,
 * all keyed by the sex field that QdSuperFragment sets right after creating the page. initData and
 * each pull-to-refresh call loadAllData, which asks the presenter for banners, book lists and
 * rankings; the presenter answers through the SuperMiniView callbacks here. Book lists arrive in
 * showSuperBooks, which fills both adapters with a random pick, and rankings arrive in
 * showMiniRank and are built after a delay. Header links open list, search or ranking screens, and
 * onPopularLoaded opens a book's detail screen.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.HomeSetLayout;
import com.jaltelio.novelmax.customwidget.KnowSizeScrollview;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.ManBookAdapter;
import com.jaltelio.novelmax.lists.adapter.MiniViewPagerAdapter;
import com.jaltelio.novelmax.lists.adapter.PopularAdapter;
import com.jaltelio.novelmax.lists.adapter.SuperBannerAdapter;
import com.jaltelio.novelmax.lists.adapter.SuperRankAdapter;
import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;
import com.jaltelio.novelmax.netdata.minirank.MiniItem;
import com.jaltelio.novelmax.netdata.popular.BannerList;
import com.jaltelio.novelmax.netdata.popular.PopularBook;
import com.jaltelio.novelmax.netdata.popular.SuperBookList;
import com.jaltelio.novelmax.ui.activity.ChildRankActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.MoreActivity;
import com.jaltelio.novelmax.ui.activity.QDSearActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.view.ClickHandler;

import app.callback.BannerCallback;
import app.callback.PopularListener;
import app.callback.SuperBookView;

import mvp.BasePresenter;

import contract.SuperMiniPresenter;
import contract.SuperMiniView;

import app.presenter.HomePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.ConfigManager;
import app.util.MainHandler;

import app.util.UiUtils;

public class QdSuperMiniFragment extends BaseFragment implements SuperMiniView, PopularListener,
        SwipeRefreshLayout.OnRefreshListener, SuperBookView, BannerCallback {

    @BindView(R.id.bannerPager)
    public Banner bannerPager;
    @BindView(R.id.topRecycler)
    public RecyclerView topRecycler;
    @BindView(R.id.bottomRecycler)
    public RecyclerView bottomRecycler;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;
    @BindView(R.id.qdRefresh)
    public SwipeRefreshLayout qdRefresh;

    /**
     * Counts calls to onOneDataLoaded, which in this class come only from the banner success and
     * failure callbacks.
     */
    public int refreshCount = 0;

    public ManBookAdapter bookAdapter;
    public PopularAdapter popularAdapter;
    @BindView(R.id.tvSuperMini1)
    public HomeSetLayout tvSuperMini1;
    @BindView(R.id.scrollView)
    public KnowSizeScrollview scrollView;
    @BindView(R.id.alphaBar)
    public View alphaBar;
    @BindView(R.id.topItemIv)
    public View topItemIv;

    /**
     * 0 or 1 as set by QdSuperFragment; it chooses the header hint and is sent with every load and
     * with most screens opened from click.
     */
    public int sex;

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager ms = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止纵向滚动
            }
        };
        topRecycler.setLayoutManager(ms);
        // Both adapters take this fragment, which implements PopularListener, and receive their
        // books later in showSuperBooks.
        bookAdapter = new ManBookAdapter(this);
        topRecycler.setAdapter(bookAdapter);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止纵向滚动
            }
        };
        ms = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止纵向滚动
            }
        };
        bottomRecycler.setLayoutManager(ms);
        popularAdapter = new PopularAdapter(this);
        bottomRecycler.setAdapter(popularAdapter);
        qidianLoading.externalClickListener = new ClickHandler(this);
        qdRefresh.setOnRefreshListener(this);
        // sex 0 takes super_top_4 and any other value super_top_3; click makes the same choice for
        // the hint it passes on.
        String homeSetHint = getString(sex == 0 ? R.string.super_top_4 : R.string.super_top_3);
        tvSuperMini1.setResourceHomeName(homeSetHint);

        scrollView.setOnScrollListener(new KnowSizeScrollview.ScrollChangeListener() {
            @Override
            public void onScrolled(KnowSizeScrollview scrollView, boolean isTouchEvent, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the bar in and the top image out over the first 62dp of scroll. Example:
                // if 62dp is 186px, scrollY 93 gives alpha 0.5 for the bar and 0.5 for the image;
                // a negative scrollY counts as 0, and beyond 62dp the value keeps growing past 1.
                int clampedY = scrollY < 0 ? 0 : scrollY;
                float alphaValue = (clampedY / (float) UiUtils.dipToPx(62));
                alphaBar.setAlpha(alphaValue);
                topItemIv.setAlpha(1 - alphaValue);
            }

            @Override
            public void onScrollStateChanged(KnowSizeScrollview scrollView, int newState) {
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // loadAllData casts this presenter to SuperMiniPresenter, so HomePresenter must implement
        // that interface.
        return new HomePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAllData();
    }

    /**
     * Starts three independent requests with the current sex; refreshCount is not reset here.
     */
    public final void loadAllData() {
        ((SuperMiniPresenter) presenter).loadBanners(sex);
        ((SuperMiniPresenter) presenter).loadSuperBooks(sex);
        ((SuperMiniPresenter) presenter).loadRankBooks(sex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_mini;
    }

    @Override
    public void showBanners(BannerList data) {
        // Counted first, so a null payload still counts toward the three reports.
        onOneDataLoaded();
        if (data.data == null) {
            return;
        }
        // Any exception while setting up the banner is caught and ignored, so a banner failure
        // does not stop this callback.
        try {
            bannerPager.addBannerLifecycleObserver(this);//添加生命周期观察者
            bannerPager.setAdapter(new SuperBannerAdapter(data.data))
                       .setOnBannerListener(new ViewEventDispatcher(this))
                       .setIndicator(new CircleIndicator(getContext()))
                       .addBannerLifecycleObserver(this)//添加生命周期观察者
                       .setIndicator(new CircleIndicator(getContext()));
        } catch (Exception exception) {
        }

    }

    @Override
    public void showBannersError() {
        onOneDataLoaded();
    }

    @Override
    public void showSuperBooks(SuperBookList data) {
        // This callback stops the refresh spinner on its own, without going through
        // onOneDataLoaded.
        qdRefresh.setRefreshing(false);
        if (data == null || data.data == null) {
            qidianLoading.showLayout(qidianLoading.failLayoutId);
            return;
        }
        // Eight random books from qdAllPers go to the bottom list and three from qdHomeBkNice to
        // the top list; a source that is null, empty or shorter than the count is passed through
        // whole, as pickRandomBooks returns it.
        popularAdapter.books = pickRandomBooks(data.data.qdAllPers, 8);
        popularAdapter.notifyDataSetChanged();
        bookAdapter.books = pickRandomBooks(data.data.qdHomeBkNice, 3);
        bookAdapter.notifyDataSetChanged();
        qidianLoading.showLayout(qidianLoading.contentViewId);
    }

    @Override
    public void showMiniRank(BookMiniRank data) {
        // builds the rank pages after a short delay, if the page is still on its screen by then
        Runnable rankRunnable = () -> {
            // getString and getContext in buildRankViews need the fragment still attached after
            // the 400ms wait.
            if (isAdded()) {
                buildRankViews(data);
            }
        };
        MainHandler.handler.postDelayed(rankRunnable, 400);
    }

    /**
     * Builds one page per rank name, taking the MiniItem at the same index, so qdMiniRaks needs at
     * least three entries and any extras are ignored. Each page gets its own non-scrolling list
     * and SuperRankAdapter, and the finished pages go to the superRankPager found in rootView.
     */
    public final void buildRankViews(BookMiniRank data) {
        List<String> typeNames = new ArrayList<>();
        typeNames.add(getString(R.string.mini_rank_1));
        typeNames.add(getString(R.string.mini_rank_2));
        typeNames.add(getString(R.string.mini_rank_3));
        List<View> views = new ArrayList<>();
        List<MiniItem> miniItems = data.qdMiniRaks;
        for (int i = 0; i < typeNames.size(); i++) {
            MiniItem miniItem = miniItems.get(i);
            // Inflated with no parent, so the layout root's own layout params are not applied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_super_rank, null);
            views.add(view);

            RecyclerView rankList = view.findViewById(R.id.rankerMajorList);
            LinearLayoutManager ms = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 禁止纵向滚动
                }
            };
            rankList.setLayoutManager(ms);
            SuperRankAdapter rankAdapter = new SuperRankAdapter(this);
            rankList.setAdapter(rankAdapter);
            // books is set after the adapter is attached, so notifyDataSetChanged is what makes
            // the rows appear.
            rankAdapter.books = miniItem.qdRankMiniS;
            rankAdapter.notifyDataSetChanged();

        }
        MiniViewPagerAdapter pagerAdapter = new MiniViewPagerAdapter(views, typeNames);
        ((ViewPager) rootView.findViewById(R.id.superRankPager)).setAdapter(pagerAdapter);
    }

    public final void onOneDataLoaded() {
        // stops the refresh indicator once three loads have reported back
        refreshCount++;
        // refreshCount is never reset in this class, so once it reaches 3 every later call also
        // stops the spinner and shows the content layout.
        if (refreshCount >= 3) {
            qdRefresh.setRefreshing(false);
            qidianLoading.showLayout(qidianLoading.contentViewId);
        }
    }


    @Override
    public void onRefresh() {
        // A swipe reruns all three loads with the same sex.
        loadAllData();
    }

    @Override
    public void onPopularLoaded(PopularBook bean) {
        // Opens the detail screen for the tapped book by its _id.
        QiDianInfoActivity.start(getContext(), bean._id);
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * One handler for seven ids, wired in the view binding. The case is chosen by the clicked view's
     * id.
     */
    @OnClick({R.id.tvSuperMini1, R.id.tvHotDateNow, R.id.tvTheFinish, R.id.tvTheHot,
            R.id.tvSuperSear, R.id.tvFl, R.id.rankIcon})
    public void click(View view) {
        // Each MoreActivity case passes its own mode number, this page's sex and a localized
        // title, while tvFl and rankIcon switch screens in their own ways.
        switch (view.getId()) {
            case R.id.tvSuperMini1:
                String hint = getString(sex == 0 ? R.string.super_top_4 : R.string.super_top_3);
                MoreActivity.start(getContext(), 3, sex, hint);
                break;
            case R.id.tvFl:
                // Posts a ConfigManager event, then moves both the main pager and the bottom
                // navigation to the same index so they stay in step; the cast needs this fragment
                // to be hosted by MainActivity.
                EventBus.getDefault().post(new ConfigManager(5));
                MainActivity activity = (MainActivity) getActivity();
                activity.mainPager.setCurrentItem(2);
                activity.mainNavigation.setCurrentItem(2);
                break;
            case R.id.tvHotDateNow:
                MoreActivity.start(getContext(), 4, sex,
                        getString(R.string.the_hot_days));
                break;
            case R.id.tvSuperSear:
                Context context = getContext();
                // sex travels as the QD_SEAR_SEX extra, so the search screen receives this page's
                // sex.
                Intent intent = new Intent(context, QDSearActivity.class);
                intent.putExtra("QD_SEAR_SEX", sex);
                context.startActivity(intent);
                break;
            case R.id.tvTheFinish:
                MoreActivity.start(getContext(), 1, sex,
                        getString(R.string.qd_info_end));
                break;
            case R.id.tvTheHot:
                MoreActivity.start(getContext(), 2, sex,
                        getString(R.string.super_top_2));
                break;
            case R.id.rankIcon:
                // The rankings open with this page's gender first.
                startActivity(new Intent(getContext(), ChildRankActivity.class).putExtra("QD_RANK_MODE", sex));
                break;
        }

    }

    @Override
    public void showSuperError() {
        // A book-list failure stops the spinner and shows the fail layout; banner failures go
        // through showBannersError instead.
        qdRefresh.setRefreshing(false);
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    /**
     * Returns n distinct books in random order, drawn without repeats. It returns originalList
     * itself, not a copy, when the list is null or empty, n is 0, or n exceeds the size; n of 1,
     * or any negative n, returns one random book. Example: with 10 books and n 3, indices are
     * drawn until three different ones appear, say 7, 2, 7, 5, giving books 7, 2 and 5.
     */
    public List<PopularBook> pickRandomBooks(List<PopularBook> originalList, int n) {
        if (originalList == null || originalList.isEmpty() || n == 0 || n > originalList.size()) {
            return originalList; // 边界检查
        }
        Random random = new Random();
        List<Integer> pickedIndices = new ArrayList<>();
        List<PopularBook> pickedBooks = new ArrayList<>();
        if (n <= 1) {
            int rand = random.nextInt(originalList.size());
            pickedBooks.add(originalList.get(rand));
            return pickedBooks;
        }
        // Math.ceil of an int is the int itself, so the loop runs until n distinct indices are
        // picked; because n is at most the size, enough distinct indices exist.
        for (int i = 0; i < Math.ceil(n); i++) {
            int randomIndex = random.nextInt(originalList.size());
            if (!pickedIndices.contains(randomIndex)) {
                pickedIndices.add(randomIndex);
                pickedBooks.add(originalList.get(randomIndex));
            } else {
                i--; // 如果重复，则重试
            }
        }

        return pickedBooks;
    }


}
