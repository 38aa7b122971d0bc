/*
 * Runs the book reader screen. The presenter loads the book from the launch intent, and
 * onBookLoaded then builds the PageLoader on the content view. The loader's page and chapter
 * callbacks keep the bottom panel's seek bar, saved progress, page count and ad prompts up to
 * date. Several fields tie these paths together: readCount, readStarted, countingPages,
 * lastChapter, currentChapter and the static autoScrolling. The top and bottom bars slide in and
 * out with animations, and auto-scroll moves qidianAuto with an ObjectAnimator whose end turns the
 * page. pageLoader stays null until onBookLoaded, so most callbacks check it first.
 */
package com.jaltelio.novelmax.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import statusbar.NavBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import app.view.ClickHandler;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.bars.QiDianTbMode;
import com.jaltelio.novelmax.customwidget.QdVideoSee;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.gen.MarkDao;
import com.jaltelio.novelmax.lists.adapter.BookSQAdapter;
import com.jaltelio.novelmax.lists.adapter.MiniViewPagerAdapter;
import com.jaltelio.novelmax.lists.adapter.QiDianCharAdapter;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.QdPafers;
import com.jaltelio.novelmax.pagecore.pagemode.QdPageBaseAnima;
import com.jaltelio.novelmax.pagecore.pagercontent.ContentPage;
import com.jaltelio.novelmax.pagecore.pagercontent.PageActionRunnable;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.pagecore.pagercontent.TxtChapter;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.pagecore.pagetoole.PageTarget;
import com.jaltelio.novelmax.pagecore.pagetoole.QdBKPg;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.qdpageconfig.QdPageAuto;
import com.jaltelio.novelmax.qdpageconfig.QdPageBright;
import com.jaltelio.novelmax.qdpageconfig.QdPageGuide;
import com.jaltelio.novelmax.qdpageconfig.QdPageHome;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.views.FastRecycler;
import com.jaltelio.novelmax.views.StartPlace;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.click.PassThroughTouchListener;

import app.book.ReaderHelper;
import app.book.BookCacheManager;
import app.book.TtsController;

import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.List;

import contract.ReaderBasePresenter;
import contract.ReaderView;

import app.presenter.BookDataTask;
import app.presenter.ReaderPresenter;

import event.ReaderClosedEvent;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listeners.MoreMenuClickListener;
import app.listeners.TabTitleAdapter;
import app.listeners.BackButtonAnimationListener;
import app.listeners.BarsHideAnimationListener;
import app.listeners.BackButtonShowAnimationListener;
import app.listeners.ActivityDialogConfirmListener;
import app.listeners.ContentPageTouchListener;
import app.listeners.ReadGuideListener;
import app.listeners.QiDianBannerListener;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.TtsQuitDialog;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import ads.AdEvent;
import ads.AdManager;

import app.util.UiUtils;
import app.util.AppPrefs;
import app.util.MainHandler;
import app.util.ScreenSize;

/**
 * Implements the loader callback and the listener interfaces of the bottom panel views, adapters
 * and video panel, so each of them reports back to this one activity; initView passes it to
 * setQdPage five times.
 */
public class QiDianActivity extends BasebarActivity implements ReaderView,PageLoader.Callback,
        QdPageHome.HomeListener, View.OnClickListener, QdPageAuto.AutoListener,
        QdPageTheme.ThemeListener, QiDianCharAdapter.CharClickListener,
        BookSQAdapter.OnBookSQListener, QdPageBright.BrightListener, QdVideoSee.VideoSeeListener {

    @BindView(R.id.itemQiDianBar)
    public View itemQiDianBar;
    @BindView(R.id.tvQdSave)
    public TextView tvQidianSave;
    @BindView(R.id.ivQiDianSave)
    public ImageView ivQiDianSave;
    @BindView(R.id.itemMore)
    public View itemMore;
    @BindView(R.id.qidianBack)
    public View qidianBack;

    /**
     * Strip whose translationY runs from above the screen down to 0 while auto-scroll is on; each
     * finished run turns one page.
     */
    @BindView(R.id.qidianAuto)
    public View qidianAuto;

    @BindView(R.id.qidianToolbar)
    public Toolbar qidianToolbar;
    @BindView(R.id.qidianTopBar)
    public RelativeLayout qidianTopBar;
    @BindView(R.id.qdBanner)
    public FrameLayout qdBanner;

    /**
     * Bottom panel holding the chapter seek bar and the theme, brightness, auto-scroll and speech
     * views; its visibility also decides the status and navigation bar styling and how the back
     * and volume keys behave.
     */
    @BindView(R.id.qidianBottom)
    public QdPageHome qidianBottom;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;
    /**
     * Content view that hands out the PageLoader in onBookLoaded and receives the paper
     * background.
     */
    @BindView(R.id.qidianReadRes)
    public ContentPage qidianReadRes;
    @BindView(R.id.qdVideoSee)
    public QdVideoSee qdVideoSee;
    @BindView(R.id.qidianGuide)
    public QdPageGuide qidianGuide;

    @BindView(R.id.topPlace)
    public View topPlace;

    public TextView  zjTitle,titleText;
    public PageLoader pageLoader;

    /**
     * Left side menu built in initView, with a chapter list tab and a bookmark tab.
     */
    public StartPlace drawer;

    public ViewPager charPager;
    public MagicIndicator chapterIndicator;
    public FastRecycler chapterList;
    public LinearLayoutManager chapterLayoutManager;
    public FastRecycler sqList;
    public View sqEmptyView;
    public View deleteSqView;

    public Animation topOutAnim,btnInAnim,topInAnim,btnOutAnim;

    public QiDianCharAdapter charAdapter;
    public BookSQAdapter sqAdapter;

    /**
     * Set in onResume; onPause subtracts it from the current time to get the milliseconds read.
     */
    public long resumeTime;
    /**
     * Pages turned since the last reset; it is compared with seeChapterLimit for ads and reset by
     * onNewIntent or a granted reward.
     */
    public int readCount;

    public TimeBatteryReceiver timeReceiver;
    /**
     * Chapter index from the previous onChapterChange, so the ad check runs only when the chapter
     * actually differs.
     */
    public int lastChapter;
    public TPBanner adBanner;
    /**
     * Chapter of the last onPageChange; together with a page of 0 it marks a repeated callback for
     * the same chapter start, which is not counted.
     */
    public int currentChapter = 0;
    public QiDianConfig config = QiDianConfig.getInstance();
    /**
     * Cleared by onNewIntent so the jump back to chapter 0 is not counted; the next page change
     * that is not a repeat is also left uncounted but turns counting back on.
     */
    public boolean countingPages = true;
    /**
     * Static, so its value is shared by every instance of the reader; onCreate sets it back to
     * false.
     */
    public static boolean autoScrolling = false;
    /**
     * Whether the book is on the shelf; it drives the save button and whether leaving asks to add
     * the book.
     */
    public boolean subscribed = false;
    public ObjectAnimator autoAnimator;
    /**
     * Position of qidianAuto when showBottomBar paused auto-scroll; toggleBars resumes from it.
     */
    public float savedTranslationY;
    /**
     * Becomes true at the first counted page; ads and the exit prompt wait for it.
     */
    public boolean readStarted = false;
    /**
     * Page count that triggers ad prompts; onCreate replaces it from preferences, and a value of 0
     * or less turns the checks off.
     */
    public int seeChapterLimit = 25;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qd_page;
    }

    @Override
    public mvp.BasePresenter createPresenter() {
        return new ReaderPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Stored threshold, 32 when unset. For example, with 32 a reward ad is preloaded once
        // readCount reaches 31 on the matching page, and a prompt can show at a chapter change
        // once it reaches 32.
        seeChapterLimit = AppPrefs.getInstance().prefs.getInt("QD_SEE_SIZE", 32);
        config.initTextDrawableIndex();
        // A reader opened earlier may have left the shared flag set.
        autoScrolling = false;
        super.onCreate(bundle);

        // 新的一天，重置当日阅读统计
        if (!AppPrefs.isToday()) {
            // On the first open of a new day, one more day is added to the usage total, today's
            // time and show count go back to 0, and today's date is stored so the check passes for
            // the rest of the day.
            AppPrefs.setHoleTime(AppPrefs.getHoleTime() + 1);
            AppPrefs.setTimeToday(0L);
            AppPrefs.setShowOneDay(0);
            AppPrefs.setNowDate(DateController.getTimeDate());
        }

        // The speech service is stopped and started again with no session active in between,
        // so no speech state carries over from an earlier reader.
        stopService(new Intent(this, QdTsService.class));
        TtsController.sessionActive = false;
        startService(new Intent(this, QdTsService.class));

        // The layout may lack the banner slot, so the ad is set up only when it exists; the slot
        // starts hidden and QiDianBannerListener receives the load results.
        if (qdBanner != null) {
            String unitId = getString(R.string.qd_mobile_banner);
            adBanner = new TPBanner(this);
            qdBanner.removeAllViews();
            qdBanner.addView(adBanner);
            qdBanner.setVisibility(View.GONE);
            adBanner.setAdListener(new QiDianBannerListener(this));
            adBanner.loadAd(unitId);
        }
    }

    @Override
    public void initData() {
        // topOutAnim and btnInAnim play when the bars appear in showBottomBar, and topInAnim and
        // btnOutAnim play when toggleBars hides them; each listener receives the end of its
        // animation.
        topOutAnim = AnimationUtils.loadAnimation(this, R.anim.qd_read_tp_out);
        topOutAnim.setAnimationListener(new BackButtonShowAnimationListener(this));
        topInAnim = AnimationUtils.loadAnimation(this, R.anim.qd_read_tp_in);
        topInAnim.setAnimationListener(new app.listeners.ReaderBarsHideAnimationListener(this));
        btnInAnim = AnimationUtils.loadAnimation(this, R.anim.qd_read_btn_in);
        btnInAnim.setAnimationListener(new BackButtonAnimationListener(this));
        btnOutAnim = AnimationUtils.loadAnimation(this, R.anim.qd_read_btn_out);
        btnOutAnim.setAnimationListener(new BarsHideAnimationListener(this));
        // Needed for onAdEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void showLoading() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
        qidianToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChapterLoadFinished() {

    }

    /**
     * Requires a non-empty list that contains the book's current chapter index, since get throws
     * otherwise; realSize set here is what onChapterChange uses to enable the previous and next
     * buttons.
     */
    @Override
    public void onCategoryFinish(List<CharDetail> charters) {
        ((ReaderBasePresenter) presenter).setChapters(charters);
        ((ReaderBasePresenter) presenter).getBook().setRealSize(charters.size());
        ((ReaderBasePresenter) presenter).getBook().setCurrChaName(charters.get(((ReaderBasePresenter) presenter).getBook().getCurrChar()).getDurChapterName());
        ((ReaderBasePresenter) presenter).clearCache();


    }

    @Override
    public void onCharsLoaded(List<CharDetail> chars) {
        // 获取到书籍列表后干这些
        MainHandler.handler.post(new BookDataTask(this,chars));
    }

    @Override
    public void onSubscribeChange(boolean subscribed) {
        // The field is stored before the runnable is queued, so the UI thread reads the new value
        // when the runnable runs.
        this.subscribed = subscribed;
        runOnUiThread(new app.listeners.ReaderRunnable(this,2));
    }

    @Override
    public void onToast(String e) {
    }

    @Override
    public void initView() {
        // 章节目录侧边栏菜单
        drawer = new StartPlace(this);
        // Drawer opens from the left, 300 dp wide, and starts closed; its title and pager views
        // are looked up through it.
        drawer.position = StartPlace.Positon.LEFT;
        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_info_drawer, null);
        drawer.setMenuView(this, menuView);
        drawer.setMenuWidth(UiUtils.dpToPxInt(300));

        drawer.closeMenu();
        titleText = drawer.findViewById(R.id.tvQidianTitle);
        charPager = drawer.findViewById(R.id.pagerChars);
        chapterIndicator = drawer.findViewById(R.id.indicatorChapters);
        zjTitle = drawer.findViewById(R.id.tvQdzjTitle);

        // Parallel lists: index 0 is the chapter list and index 1 the bookmark list, and both the
        // pager adapter and the tab indicator read these titles.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<View> pages = new ArrayList<>();

        titles.add(getString(R.string.qd_infos_2));
        titles.add(getString(R.string.qd_sq));

        View zjView = LayoutInflater.from(this).inflate(R.layout.page_chapters, null);
        chapterList = zjView.findViewById(R.id.fastZjList);
        chapterLayoutManager = new LinearLayoutManager(this);
        chapterList.setLayoutManager(chapterLayoutManager);
        charAdapter = new QiDianCharAdapter(this, this);
        chapterList.setAdapter(charAdapter);
        pages.add(zjView);

        View sqView = LayoutInflater.from(this).inflate(R.layout.qd_sq, null);
        sqList = sqView.findViewById(R.id.sqRecycler);
        sqAdapter = new BookSQAdapter(this);
        sqList.setLayoutManager(new LinearLayoutManager(this));
        sqList.setAdapter(sqAdapter);
        sqEmptyView = sqView.findViewById(R.id.sqEmpty);
        deleteSqView = sqView.findViewById(R.id.deleSq);
        deleteSqView.setOnClickListener(new ClickHandler(this));
        pages.add(sqView);

        MiniViewPagerAdapter pagerAdapter = new MiniViewPagerAdapter(pages, titles);
        charPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 2, so both tab pages stay alive while switching.
        charPager.setOffscreenPageLimit(titles.size());


        chapterIndicator.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabTitleAdapter(this, titles));
        chapterIndicator.setNavigator(navigator);
        // Links the indicator to the pager so a tab tap and a swipe stay in step.
        ViewPagerHelper.bind(chapterIndicator, charPager);

        // Routes the retry button of the failure layout to onClick.
        qidianLoading.externalClickListener = this;
        // 竖屏时内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                config.getToLh() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }

        qidianToolbar.setVisibility(View.VISIBLE);
        // The loading layout stays until onBookLoaded shows either the content or the empty
        // layout.
        qidianLoading.showLayout(qidianLoading.loadingLayoutId);

        ((ReaderBasePresenter) presenter).loadBook(getIntent());//书籍信息加载

        // 设置阅读界面，与 View 的对应关系
        qidianBottom.setQdPage(
                this,
                this,
                this,
                this,
                this
        );

        // 未跟随系统时使用保存的亮度
        QdPageBright bright = qidianBottom.brightView;
        // With brightness following the system, nothing is set here; otherwise the saved level is
        // applied at once.
        if (!bright.config.getLightFollowSys()) {
            bright.setBrightness(bright.config.getLight());
        }

        // Same background steps as onPaperSelected: content, top placeholder and video panel use
        // the chosen paper, and the panel text uses the current text color.
        int index = config.getTextDrawableIndex();

        QdPafers paper = config.getPaperBgs(index, this);

        qidianReadRes.setBackground(config.getTextBackground(this, paper.isBackCover, paper.backResource));
        topPlace.setBackgroundColor(getResources().getColor(paper.backResource));
        qdVideoSee.seeVideoItem.setBackgroundColor(getResources().getColor(paper.backResource));
        qdVideoSee.videoSeeText.setTextColor(config.getTextColor());
        qdVideoSee.setVideoListener(this);

    }

    /**
     * Chooses the bar mode from state. With the bottom panel visible, every bar shows, with dark
     * icons except at night. With the panel hidden, the hide-status and hide-navigation settings
     * decide. statusBarHelper.init applies the result, and both onWindowFocusChanged and
     * onPaperSelected call this again.
     */
    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();

        boolean showNavs = true;
        
        if (config.getHideNavigationBar()) {
            statusBarHelper.barParams.hideNavigationBar = true;

            // The panel's navigation spacer is sized to the bar height, and only when the device
            // has a navigation bar.
            if (new NavBarHelper(this).hasNavBar) {
                int navBarHeight = new NavBarHelper(this).navBarHeight;
                qidianBottom.navigationView.getLayoutParams().height = navBarHeight;
            }
        } else {
            statusBarHelper.barParams.hideNavigationBar = false;
        }

        if (qidianBottom.getVisibility() == View.VISIBLE) {
            showNavs = !AppPrefs.isNight();

            if (showNavs) {
                statusBarHelper.statusBarDarkFont(true,0.2f);
            } else {
                statusBarHelper.statusBarDarkFont(false, 0);
            }

            statusBarHelper.hideBar(QiDianTbMode.SHOW_ALL);

            applyNavBarColor(false);
        } else {
            if (config.getDarkStatusIcon()) {
                statusBarHelper.statusBarDarkFont(true,0.2f);
            } else {
                statusBarHelper.statusBarDarkFont(false, 0);
            }

            // Both settings on gives GONE_ALL; status only gives GONE_STATUS_BAR with a colored
            // nav bar; navigation only gives GONE_BTM_AND_STATUS; neither gives SHOW_ALL with a
            // colored nav bar.
            if (config.getHideStatusBar() && config.getHideNavigationBar()) {
                statusBarHelper.hideBar(QiDianTbMode.GONE_ALL);
            }else if (config.getHideStatusBar()) {
                statusBarHelper.hideBar(QiDianTbMode.GONE_STATUS_BAR);
                applyNavBarColor(true);
            } else if (config.getHideNavigationBar()) {
                statusBarHelper.hideBar(QiDianTbMode.GONE_BTM_AND_STATUS);

            } else {
                statusBarHelper.hideBar(QiDianTbMode.SHOW_ALL);
                applyNavBarColor(true);
            }
        }

        statusBarHelper.init();
    }

    // 根据设置调整导航栏颜色
    public final void applyNavBarColor(boolean showWhenNormal) {

        if (showWhenNormal) {
            statusBarHelper.barParams.navigationBarEnable = true;
        } else {
            statusBarHelper.barParams.navigationBarEnable = false;
        }



        int statusBarColor = config.getNavBarColor();

        if (qidianBottom.getVisibility() == View.VISIBLE) {
            statusBarColor = 0;
        }

        switch (statusBarColor) {
            case 0:
                break;
            case 1:
                statusBarHelper.navigationBarDarkIcon(false, 0.2f);
                statusBarHelper.navigationBarColorInt(ContextCompat.getColor(statusBarHelper.activity, R.color.qd_col_333333));
                return;
            case 2:
                statusBarHelper.navigationBarDarkIcon(true, 0.2f);
                statusBarHelper.navigationBarColorInt(ContextCompat.getColor(statusBarHelper.activity, R.color.white));
                return;
            case 3:
                statusBarHelper.navigationBarDarkIcon(config.getDarkStatusIcon(), 0.2f);
                statusBarHelper.navigationBarColorInt(config.getBgColor());
                return;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent with FROM_WHERE true keeps the current reading; any other intent restarts with
        // the newly passed book.
        boolean isVoice = intent != null && intent.getBooleanExtra("FROM_WHERE", false);


        if (!isVoice && qidianLoading != null && presenter != null) {
            readCount = 0;
            this.currentChapter = 0;
            readStarted = false;

            if (pageLoader != null) {
                pageLoader.reSetPage();
            }
            // Counting is turned off before the jump to chapter 0, so the page callbacks it causes
            // do not add to readCount.
            countingPages = false;

            if (pageLoader != null) {
                pageLoader.skipToChapter(0, 0);

            }

            qidianLoading.showLayout(qidianLoading.loadingLayoutId);

            ((ReaderBasePresenter) presenter).loadBook(intent);

        }
    }




     // 所有按键点击事件的接口，初始化它们的点击接口
    @OnClick({R.id.ivBack, R.id.ivBackRoot, R.id.itemSaveBk, R.id.itemLoadBk, R.id.itemMore})
    public void click(View view) {
        // Both back buttons lead to the same exit flow, which may ask to add the book to the shelf
        // first.
        switch (view.getId()) {
            case R.id.ivBackRoot:
            case R.id.ivBack:
                // 退出阅读界面
                confirmExit();
                break;

            case R.id.itemLoadBk:
                // 离线下载
                toggleBars();
                // Offline saving is refused for books marked native; otherwise the last chapter
                // index is passed on, for example 119 for a book of 120 chapters.
                QdBook book = ((ReaderBasePresenter) presenter).getBook();
                if (book != null && book.isBookNative) {
                    UiUtils.showToastRes(R.string.txt_toast_cant);
                    break;
                }
                int lastIndex = ((ReaderBasePresenter) presenter).getChapterCount() - 1;
                final ActionDialog dialog = new ActionDialog(this);
                dialog.setTitleRes(R.string.qd_save_read_bk);
                dialog.contentView.setText(R.string.qd_fdialog_save_desc);
                dialog.setConfirmListener(new ActivityDialogConfirmListener(this, lastIndex));
                dialog.show();
                break;

            case R.id.itemMore:
                // 更多选项
                View v = LayoutInflater.from(this).inflate(R.layout.pop_qd_more, null);
                // Focusable popup anchored at the top end of the more button; each
                // MoreMenuClickListener gets the window and its entry index 0, 1 or 2.
                PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                int[] pos = ScreenSize.calculatePopPos(itemMore, v);
                window.setTouchable(true);
                window.setTouchInterceptor(PassThroughTouchListener.flagListener);
                window.showAtLocation(itemMore, Gravity.END | Gravity.TOP, pos[0], pos[1]);

                TextView tvPaperIntro = v.findViewById(R.id.tvPaperIntro);

                tvPaperIntro.setOnClickListener(new MoreMenuClickListener(this, window, 0));

                TextView tvPaperMark = v.findViewById(R.id.tvPaperMark);

                tvPaperMark.setOnClickListener(new MoreMenuClickListener(this, window, 1));

                View tvPaperContact = v.findViewById(R.id.tvPaperContact);
                tvPaperContact.setOnClickListener(new MoreMenuClickListener(this, window, 2));

                break;

            case R.id.itemSaveBk:
                // 收藏
                if (!subscribed) {
                    ((ReaderBasePresenter) presenter).addToShelf(new ReadGuideListener(this, 0));
                }
                break;
        }
    }

    @Override
    public void onBookLoaded(QdBook book,List<CharDetail> chars) {
        // QD_APP_USE_TIME is a number of days. For example, 3 requires more than 259,200,000 ms
        // since the first launch, and 0 is met by any time difference other than exactly zero.
        int timeNow = AppPrefs.getInstance().prefs.getInt("QD_APP_USE_TIME", 0);
        long timeFirst = AppPrefs.getGoInFirstTime();
        boolean isTimeNow = Math.abs(System.currentTimeMillis() - timeFirst) > (timeNow * 86400000L);

        // 本地配置、本机小说或已超过预定义时间时才打开，且书籍不在屏蔽列表中
        if (AppPrefs.isNativeConfig() || book.isBookNative || isTimeNow) {
            String bookId = book._id;
            // The book id must be non-empty and must not appear anywhere in the QIDIAN_CONFUSE
            // preference text, which is a plain substring check with a built-in default list.
            if (!TextUtils.isEmpty(bookId) && !AppPrefs.getInstance().prefs
                    .getString("QIDIAN_CONFUSE",
                    "[5950d3008984527e4ca221c4],[5e27ab8b30eca17fb25f234e],[5e23b9c182bd0f3097501e2d], [58f8261b5107d64342feb933]")
                    .contains(bookId)) {
                // 初始化页面加载器，传入之前请求到的书籍信息
                pageLoader = qidianReadRes.getPageLoader(this, ((ReaderBasePresenter) this.presenter).getBook(), this);
                pageLoader.updateBattery(UiUtils.getBatteryLevel(this));
                qidianReadRes.setTouchListener(new ContentPageTouchListener(this));

                pageLoader.refreshChapterList();

                charAdapter.book = book;
                charAdapter.chars = chars;
                charAdapter.notifyDataSetChanged();



                // The guide shows only on the first opened book, because the flag is committed as
                // false right away.
                boolean isFirstOpen = AppPrefs.getInstance().prefs.getBoolean("HAS_BEGIN_GUIDE", true);

                if (isFirstOpen) {
                    qidianGuide.setQdPageGuideListener(new ReadGuideListener(this, 1));

                    qidianGuide.setVisibility(View.VISIBLE);
                    AppPrefs prefs = AppPrefs.getInstance();
                    prefs.editor.putBoolean("HAS_BEGIN_GUIDE", false);
                    prefs.editor.commit();
                }

                qidianLoading.showLayout(qidianLoading.contentViewId);

                qidianToolbar.setVisibility(View.GONE);

                qidianBottom.setCurrChar(((ReaderBasePresenter) presenter).getBook().getCurrChaName());
                zjTitle.setText(book.bookName);
                // The stored chapter index starts at 0, so index 0 displays as 1.
                titleText.setText(String.format(getString(R.string.curr_is_char), book.getCurrChar() + 1));
                return;
            }
        }
        // Any failed check above ends here with the server error text on the empty layout.
        qidianLoading.setNullText(getString(R.string.ser_error));
        qidianLoading.showLayout(qidianLoading.nullLayoutId);
    }

    @Override
    public void onChapterChange(int pos) {

        // 先判断列表是否为空
        if (((ReaderBasePresenter) presenter).getChapters().isEmpty() || pos >= ((ReaderBasePresenter) presenter).getChapters().size()) return;
        QdBook book = ((ReaderBasePresenter) presenter).getBook();
        if (book == null) return;

        // 仅有一章
        if (book.realSize == 1) {
            qidianBottom.prePageText.setEnabled(false);
            qidianBottom.nextPageText.setEnabled(false);
        } else if (pos == 0) {
            // 第一章
            qidianBottom.prePageText.setEnabled(false);
            qidianBottom.nextPageText.setEnabled(true);
        } else if (pos == book.realSize - 1) {
            // 最后一章
            qidianBottom.prePageText.setEnabled(true);
            qidianBottom.nextPageText.setEnabled(false);
        } else {
            // 中间章节
            qidianBottom.prePageText.setEnabled(true);
            qidianBottom.nextPageText.setEnabled(true);
        }

        pageLoader.getAllContentCurrent();

        // 换章时阅读页数达到上限，插页广告就绪则展示
        if (lastChapter != pos && !autoScrolling && readStarted) {
            int limit = seeChapterLimit;
            if (limit > 0 && readCount >= limit) {
                TPInterstitial interstitial = AdManager.getInstance().interstitial;
                if (interstitial != null && interstitial.isReady()
                        && AppPrefs.getInstance().prefs.getBoolean("QD_EYE_PRO", false)) {
                    MainHandler.handler.post(new app.listeners.ReaderRunnable(this, 0));
                } else if (AdManager.getInstance().rewardAd != null && AdManager.getInstance().rewardAd.isReady()) {
                    // Otherwise a ready rewarded ad is offered on the video panel.
                    qdVideoSee.setVisibility(View.VISIBLE);
                }
            }
        }
        // Updated even when no ad step ran, so the next comparison is against this chapter.
        lastChapter = pos;

        book.setCurrChaName(((ReaderBasePresenter) presenter).getChapters().get(pos).getDurChapterName());
    }

    @Override
    public void onPageChange(int pos,int size,boolean isRank,List<String> content,int index) {
        // True for a repeat callback at page 0 of the same chapter; such a callback neither counts
        // nor restarts auto-scroll.
        boolean isSamePos = pos == currentChapter && size == 0;

        if (countingPages && !isSamePos) {
            readStarted = true;
            readCount += 1;
        }

        // 翻到了新的页面
        if (!isSamePos) {
            if (autoScrolling) {
                int height = UiUtils.getScreenHeight(getWindowManager());
                // Puts the strip one screen plus 20 dp above the top. With the panel hidden, the
                // old animator is dropped and a new full run starts; 1 asks startAutoScroll to
                // begin at minus the screen height, for example -2000 to 0 px over the configured
                // speed in ms.
                qidianAuto.setTranslationY(-height - UiUtils.dpToPxInt(20));
                if (autoAnimator != null) {
                    if (!qidianBottom.isPanelVisible()) {
                        autoAnimator.cancel();
                        autoAnimator = null;
                        startAutoScroll(1,QiDianConfig.getInstance().getAutoScrollSpeed());
                    }
                }
            }

            countingPages = true;
        }

        currentChapter = pos;

        ((ReaderBasePresenter) presenter).getBook().setCurrChar(pos);
        ((ReaderBasePresenter) presenter).getBook().setCurrPage(size);

        // Preload point: when size equals index minus 3 (page 7 when index is 10) and readCount is
        // within one of the limit, a reward ad is loaded ahead of the chapter-change prompt.
        boolean isLAd = (size == index - 3);

        int limit = seeChapterLimit;
        boolean isAd = (limit > 0 && readStarted && readCount >= (limit - 1) && isLAd);

        if (isAd) {

            AdManager.getInstance().loadReward(this);
        }

        // Posting to the seek bar queues the page action on that view's UI thread.
        qidianBottom.getSbCharBg().post(new PageActionRunnable(this,pos));
        QdBook book = ((ReaderBasePresenter) presenter).getBook();


        if (book != null) {
            int chapterIndex = book.currChar;

            // Progress is saved and the book marked read only when the book is in the local cache.
            if (BookCacheManager.isSaved(book._id)) {
                QdBKPg.setProgress(book._id, chapterIndex);
                book.readed = true;
                BookCacheManager.updateBook(book);
            }

            qidianBottom.setCurrChar(book.getCurrChaName());
        }




        ((ReaderBasePresenter) presenter).clearCache();
    }

    // page加载状态的回调函数，判断是否加载完毕，可以拖动seekbar
    @Override
    public void onPageCountChange(int count) {
        // The bar holds a chapter index, so its maximum is the last chapter's. It is clamped at
        // 0, so a book of 0 or 1 chapters gives a bar with a single position.
        qidianBottom.getSbCharBg().setMax(Math.max(0, ((ReaderBasePresenter) presenter).getChapterCount() - 1));
        // Progress is the current chapter index; the bar is disabled while the chapter is loading
        // or failed and enabled otherwise.
        qidianBottom.getSbCharBg().setProgress(((ReaderBasePresenter) presenter).getBook().getCurrChar());

        boolean isLoad = (pageLoader.getPageStatus() == TxtChapter.Status.LOADING) ||
                (pageLoader.getPageStatus() == TxtChapter.Status.ERROR);

        if (isLoad) {
            qidianBottom.getSbCharBg().setEnabled(false);
        } else {
            qidianBottom.getSbCharBg().setEnabled(true);
        }
    }

    @Override
    public List<CharDetail> getChapterList() {
        return ((ReaderBasePresenter) presenter).getChapters();
    }

    @Override
    public Context getQiDianContext() {
        return this;
    }

    /**
     * Loads this book's bookmarks, matched by comparing the BookName column with the book id,
     * sorted by chapter index ascending; the empty view and the delete button show opposite
     * states.
     */
    public final void refreshMarks(QdBook book) {
        if (book == null) return;

        String bookId = book._id;
        List<Mark> list = db.BookStore.getInstance().markDao.queryBuilder().where(
                MarkDao.Properties.BookName.eq(bookId)
        ).orderAsc(MarkDao.Properties.ChapterIndex).build().list();

        if (list.isEmpty()) {
            sqEmptyView.setVisibility(View.VISIBLE);
            deleteSqView.setVisibility(View.GONE);
        } else {
            deleteSqView.setVisibility(View.VISIBLE);
            sqEmptyView.setVisibility(View.GONE);
        }

        sqAdapter.marks = list;
        sqAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCharClick(int pos, int index) {
        // Scrolls the list to the chosen row, opens that chapter at page 0, then closes the
        // drawer.
        chapterLayoutManager.scrollToPositionWithOffset(pos, 0);
        if (pageLoader != null) {
            pageLoader.skipToChapter(pos, 0);
        }
        drawer.closeMenu();
    }

    @Override
    public void onBookChanged(QdBook book) {

        // Ignored until onBookLoaded has created the loader; the bookmark list is refreshed along
        // with it.
        if (book != null && pageLoader != null) {
            pageLoader.setBook(book);

            refreshMarks(book);
        }
    }

    @Override
    public void onThemeClosed() {

        if (pageLoader != null) {
            // Reapplies the page turn mode stored in config when the theme panel closes.
            QdPageBaseAnima.Mode mode = QdPageBaseAnima.Mode.getPageMode(config.getPageMode());
            pageLoader.setPageMode(mode);
        }

    }



    @Override
    public void onSettingsChanged() {
        if (pageLoader != null) {
            pageLoader.setTextSize();
        }
    }

    @Override
    public void onPageStyleChanged() {
        // Relies on onBookLoaded having created pageLoader.
        pageLoader.refreshUi();
    }

    @Override
    public void onPaperSelected(int pos, QdPafers paper) {

        config.initTextDrawableIndex();
        qidianReadRes.setBackground(config.getTextBackground(this, paper.isBackCover, paper.backResource));
        topPlace.setBackgroundColor(getResources().getColor(paper.backResource));
        qdVideoSee.seeVideoItem.setBackgroundColor(getResources().getColor(paper.backResource));
        qdVideoSee.videoSeeText.setTextColor(config.getTextColor());
        // Restyled because navigation color mode 3 follows the page background.
        applyStatusBarStyle();
        if (pageLoader != null) {
            pageLoader.refreshUi();
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads the book that onSaveInstanceState stored under the same key; initBook is called
        // only when both the book and the presenter exist.
        QdBook book = savedInstanceState.getParcelable("QD_BOOKID");

        if (book != null && presenter != null) {
            ((ReaderBasePresenter) presenter).setBook(book);
            ((ReaderBasePresenter) presenter).initBook();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (((ReaderBasePresenter) presenter).getBook() != null) {
            outState.putParcelable("QD_BOOKID", ((ReaderBasePresenter) presenter).getBook());
        }

    }

    // 静态启动函数，接收context和book
    public static void startReader(Context context, QdBook book) {
        Intent intent = new Intent(context, QiDianActivity.class);
        String key = "KEY_ON_BG" + String.valueOf(System.currentTimeMillis());
        intent.putExtra("KEY_OF_BGK", key);

        PageTarget.getInstance().putExtras(key, book);

        context.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bar styling is applied again every time the window regains focus.
        if (hasFocus) {
            applyStatusBarStyle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();



        resumeTime = System.currentTimeMillis();


        // Registered only once and kept across pauses; onDestroy unregisters it. The loader gets a
        // battery refresh, and time is refreshed only when updateBattery returns false.
        if (timeReceiver == null) {
            timeReceiver = new TimeBatteryReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(timeReceiver, intentFilter);
        }



        if (pageLoader != null) {
            if (!pageLoader.updateBattery(UiUtils.getBatteryLevel(this))) {
                pageLoader.updateTime();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Milliseconds since onResume are added to both today's and the overall read time; for
        // example, 90000 ms read adds 90000 to each total.
        long readTime = System.currentTimeMillis() - resumeTime;

        AppPrefs.setTimeToday(AppPrefs.getInstance().prefs.getLong("TIME_TODAY", 0L) + readTime);

        long totalRead = AppPrefs.getInstance().prefs.getLong("TOTAL_READ", 0L) + readTime;
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.editor.putLong("TOTAL_READ", totalRead);
        prefs.editor.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ReaderBasePresenter) presenter).detachView();
        EventBus.getDefault().unregister(this);
        try {

            if (pageLoader != null) {
                pageLoader.closeBook();
                pageLoader = null;
            }

            EventBus.getDefault().post(new ReaderClosedEvent());


            unregisterReceiver(timeReceiver);
            timeReceiver = null;

        } catch (Exception ignored) {}
    }

    /** Only a granted reward (status 0) starts the page count again; any outcome hides the panel. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdEvent(AdEvent event) {
        if (event.status == 0) readCount = 0;
        qdVideoSee.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // payload must be a TtsQuitDialog or null, or this cast throws. The back key is
            // checked in order: an open speech quit dialog finishes, an open drawer closes, an
            // open theme panel hides the bars, and anything else goes to confirmExit.
            Dialog dialog = (TtsQuitDialog) ReaderHelper.getInstance().payload;

            if (dialog != null && dialog.isShowing()) {
                finish();
                return true;
            }

            // 侧边目录
            if (drawer != null && drawer.opened) {
                drawer.closeMenu();
                return true;
            }

            // 关闭设置面板
            if (qidianBottom.getVisibility() == View.VISIBLE && qidianBottom.themeView.getVisibility() == View.VISIBLE) {
                toggleBars();
                return true;
            }

            qidianTopBar.getVisibility();
            // 退出阅读界面
            confirmExit();
            return true;
        }

        // The menu key hides the bars when the top bar shows and opens them otherwise.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (qidianTopBar.getVisibility() == View.VISIBLE) {
                toggleBars();
            } else {
                showBottomBar();
            }

            return true;
        }

        if (qidianTopBar.getVisibility() != View.VISIBLE) {

            // 阅读界面，根据当前设置，调节音量直接翻页
            // 调小音量下翻
            // 调大音量上翻

            boolean vDown = config.getCanKeyTurn() && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && !TtsController.longText;
            boolean vUp = config.getCanKeyTurn() && keyCode == KeyEvent.KEYCODE_VOLUME_UP && !TtsController.longText;

            if (vDown) {
                if (pageLoader != null) {
                    pageLoader.skipToNextPage();
                }
                return true;
            } else if (vUp) {
                if (pageLoader != null) {
                    pageLoader.skipToPrePage();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
                runOnUiThread(new app.listeners.ReaderRunnable(this,1));
                return true;
            }


        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 音量键翻页时拦截抬起事件，避免调节音量
        if (qidianTopBar.getVisibility() != View.VISIBLE && config.getCanKeyTurn()
                && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                && !TtsController.longText) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    // 隐藏两条栏
    public final void toggleBars() {
        // Hides whichever bars are visible. A paused auto-scroll resumes from savedTranslationY
        // with its time scaled by the distance left: at -1000 px on a 2000 px screen with speed
        // 10000 ms, it takes 5000 ms. At 20 dp or less from the end, the full speed is used.
        if (qidianTopBar.getVisibility() == View.VISIBLE || qidianBottom.isPanelVisible()) {

            if (itemQiDianBar.getVisibility() == View.VISIBLE) {
                itemQiDianBar.startAnimation(topInAnim);
            }

            if (qidianBottom.getVisibility() == View.VISIBLE) {
                qidianBottom.startAnimation(btnOutAnim);
            }

            if (autoScrolling && autoAnimator != null) {
                autoAnimator.cancel();
                long duration = QiDianConfig.getInstance().getAutoScrollSpeed();
                int screenHeight = UiUtils.getScreenHeight(getWindowManager());

                if (Math.abs(savedTranslationY) > UiUtils.dpToPxInt(20)) {
                    duration = Math.abs((long) (savedTranslationY / screenHeight * duration));
                }

                startAutoScroll(savedTranslationY, duration);
            }
        }
    }

    public final void showBottomBar() {

        // The seek bar shows the current chapter, or 0 before a book is loaded.
        int currChar = ((ReaderBasePresenter) presenter).getBook() != null ? ((ReaderBasePresenter) presenter).getBook().getCurrChar() : 0;
        qidianBottom.getSbCharBg().setProgress(currChar);

        if (autoScrolling) {
            qidianBottom.setVisibility(View.VISIBLE);

            if (autoScrolling && autoAnimator != null) {
                // Listeners are removed before pausing, so the cancel in toggleBars cannot reach
                // the end listener and turn a page. Only the auto-scroll view of the panel shows,
                // and the strip position is kept for the resume.
                autoAnimator.removeAllListeners();
                autoAnimator.pause();
                qidianBottom.themeView.setVisibility(View.GONE);
                qidianBottom.bottomBar.setVisibility(View.GONE);
                qidianBottom.tsView.setVisibility(View.GONE);
                qidianBottom.brightView.setVisibility(View.GONE);
                qidianBottom.autoView.setVisibility(View.VISIBLE);
                savedTranslationY = qidianAuto.getTranslationY();
            }

            qidianBottom.startAnimation(btnInAnim);
        } else {
            // Outside auto-scroll, both bars show, with the speech and main rows visible and the
            // theme, brightness and auto views hidden.
            qidianBottom.setVisibility(View.VISIBLE);
            qidianTopBar.setVisibility(View.VISIBLE);
            itemQiDianBar.setVisibility(View.VISIBLE);

            itemQiDianBar.startAnimation(topOutAnim);

            qidianBottom.tsView.setVisibility(View.VISIBLE);
            qidianBottom.bottomBar.setVisibility(View.VISIBLE);
            qidianBottom.themeView.setVisibility(View.GONE);
            qidianBottom.brightView.setVisibility(View.GONE);
            qidianBottom.autoView.setVisibility(View.GONE);

            qidianBottom.startAnimation(btnInAnim);
        }
    }

    @Override
    public void onClick(View view) {
        // Retry from the failure layout reloads using the original launch intent.
        if (view.getId() == R.id.tvFailureRetyr) {
            qidianToolbar.setVisibility(View.VISIBLE);
            qidianLoading.showLayout(qidianLoading.loadingLayoutId);

            ((ReaderBasePresenter) presenter).loadBook(getIntent());
        }
    }

    public final void updateSaveButton() {
        // Text color, label and icon all follow the subscribed flag.
        int color = subscribed ? R.color.qd_col_404040 : R.color.qd_col_6B6B6B;
        tvQidianSave.setTextColor(getResources().getColor(color));
        tvQidianSave.setText(subscribed ? R.string.qd_sub_bk_toast : R.string.qd_sub_bk);

        ivQiDianSave.setImageResource(subscribed ? R.mipmap.ic_qd_page_save : R.mipmap.ic_qd_save_un);
    }

    /**
     * distance is the start translationY, except that exactly 1 means one full screen height
     * above. The animator runs once, linearly, to 0. Its end turns the page, and the next
     * onPageChange starts a new run while the panel is hidden, which keeps the scroll going page
     * after page.
     */
    public final void startAutoScroll(float distance, long duration) {
        autoScrolling = true;

        int height = UiUtils.getScreenHeight(getWindowManager());

        qidianAuto.setVisibility(View.VISIBLE);

        float startY = distance;

        if (distance == 1) {
            startY = -height;
        }

        autoAnimator = ObjectAnimator.ofFloat(qidianAuto,
                "translationY",
                new float[]{startY, 0});
        autoAnimator.setRepeatMode(ObjectAnimator.RESTART);
        autoAnimator.setRepeatCount(0);
        autoAnimator.setInterpolator(new LinearInterpolator());

        autoAnimator.setDuration(duration);
        autoAnimator.start();
        autoAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (pageLoader != null) {
                    pageLoader.skipToNextPage();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

        });
    }

    public final void confirmExit() {

        // Only a book that is not saved yet, after at least one counted page, gets the prompt.
        // Cancel closes the reader, while confirm adds the book with a CloseHandler wrapped in
        // ViewEventDispatcher.
        if (!subscribed && readStarted) {
            // 未收藏
            QdBook book = ((ReaderBasePresenter) presenter).getBook();


            final ConfirmDialog confirm = new ConfirmDialog(this);
            String bookName = AppUtils.localize(book.bookName);

            confirm.titleView.setText(bookName);

            confirm.setConfirmListener(new ConfirmDialog.ConfirmCallback() {

                @Override
                public void onCanceled() {
                    finish();
                }

                @Override
                public void confirmed() {
                    ((ReaderBasePresenter) presenter).addToShelf(new ViewEventDispatcher(new CloseHandler(QiDianActivity.this)));

                }

            });
            confirm.show();
        } else {
            finish();
        }
    }

    /**
     * Closes the reader once the book is on the shelf.
     */
    public static class CloseHandler {
        /**
         * The only state: the reader that confirmExit hands over inside the dispatcher.
         */
        public final QiDianActivity activity;

        public CloseHandler(QiDianActivity activity) {
            this.activity = activity;
        }
    }

    // 继承BroadcastReceiver
    public class TimeBatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (config.getHideStatusBar()) {
                if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    // 如果activity设置隐藏顶栏，就设置page显示时间
                    if (pageLoader != null) {
                        pageLoader.updateTime();
                    }
                } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 0);
                    if (pageLoader != null) {
                        pageLoader.updateBattery(level);
                    }
                }
            }
        }
    }

}
