/*
 * Hosts the home screen: four fragments in a ViewPager kept in step with a bottom navigation bar,
 * plus a floating speech-playback strip. initData prepares the speech synthesizer and, when a
 * storage directory is missing, runs a background task for it. initView builds the pages, records
 * the screen size once, may show a rating or an upgrade dialog, and registers MainReceiver.
 * MainReceiver shows, hides and refreshes the strip from playback broadcasts, reading the book
 * from CurrentBookHolder, the same holder click uses to open the reader dialog. onDestroy
 * unregisters the receiver that initView registered, so the two stay paired.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AppUtils;
import mvp.BasePresenter;
import app.book.ReaderHelper;
import app.book.TtsController;
import app.click.AdapterItemClickListener;
import io.reactivex.disposables.Disposable;
import app.listeners.ActionListener;
import app.presenter.UiTaskRunnable;
import app.ui.dialog.GuideDialog;
import app.ui.dialog.UpgradeDialog;
import app.util.AppPrefs;
import app.util.ConfigManager;
import app.util.CurrentBookHolder;
import app.util.MainHandler;
import app.util.ScreenSize;
import app.util.StoragePaths;
import app.view.ClickHandler;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.SpeechSynthesizer;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.FragmentsAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.ui.base.BaseActivity;
import com.jaltelio.novelmax.ui.fragment.FlMainFragment;
import com.jaltelio.novelmax.ui.fragment.QdCFFragment;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;
import com.jaltelio.novelmax.ui.fragment.QdSuperFragment;
import com.jaltelio.novelmax.views.HomeTsView;
import com.jaltelio.novelmax.views.navigations.HomeNavigation;

import core.scheduler.MainSchedulers;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements GuideDialog.GuideCallback, UpgradeDialog.ReviewHost {

    public static final int ZERO = 0X0;

    @BindView(R.id.mainPager)
    public ViewPager mainPager;

    @BindView(R.id.mainNavigation)
    public HomeNavigation mainNavigation;

    @BindView(R.id.mainAniImg)
    public ImageView mainAniImg;

    @BindView(R.id.mainAniName)
    public TextView mainAniName;

    @BindView(R.id.mainAniPause)
    public ImageView mainAniPause;

    /**
     * Container of the floating player strip; MainReceiver and the close button switch it between
     * VISIBLE and GONE.
     */
    @BindView(R.id.mainAniPlayer)
    public HomeTsView mainAniPlayer;

    /**
     * 动画资源
     */
    public Animation aniAnimation;

    /**
     * 请求更新的弹窗
     */
    public UpgradeDialog updateDialog;

    /**
     * 广播
     */
    public MainReceiver receiver;

    /**
     * Set to true when the launching intent or a later one carries FROM_WHERE=true; nothing here
     * sets it back to false.
     */
    public boolean fromWhere;

    /**
     * 展示帖评分框使用
     */
    public GuideDialog ratingDialog;

    /**
     * Handles the three strip controls: close only hides the strip, pause sends the service a
     * flag, and the cover opens the reader dialog for the current book.
     */
    @OnClick({R.id.ivMainAniClose, R.id.mainAniPause, R.id.mainAniImg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivMainAniClose:
                mainAniPlayer.setVisibility(View.GONE);
                break;
            case R.id.mainAniPause:
                // Passes true when no session is active and false when one is; QdTsService decides
                // what the flag does.
                QdTsService.sendPause(this, !TtsController.sessionActive);
                break;
            case R.id.mainAniImg:
                // The cast assumes the holder stores a QdBook; with no current book the tap is
                // ignored.
                QdBook book = (QdBook) CurrentBookHolder.getInstance().current;
                if (null == book) {
                    return;
                }
                ReaderHelper.getInstance().showDialog(book, MainActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化语音合成
     */
    @Override
    public void initData() {
        //初始化语音合成
        TtsController tts = TtsController.getInstance(this);
        // The synthesizer is stored on the controller before the null check. configureEngine runs only
        // when creation returned a synthesizer; otherwise the field stays null.
        if ((tts.speechSynthesizer = SpeechSynthesizer.createSynthesizer(tts.context, tts.initListener)) != null) {
            tts.configureEngine();
        }
        // 检查文件夹是否存在
        String rvDirs = StoragePaths.rvDirs;
        File file = new File(rvDirs);
        // The background task runs only when the directory is missing; an existing directory skips
        // it entirely.
        if (!file.exists()) {
            // 在后台线程执行，结果回调到主线程
            Single<Boolean> single = new SingleCreate<Boolean>(new ActionListener(this, 1))
                    .subscribeOn(Schedulers.io());
            // Results are delivered on this scheduler, so the callbacks run on the main thread;
            // all three callbacks are empty, so the task's outcome is not acted on here.
            Scheduler mainScheduler = MainSchedulers.getMainScheduler();
            SingleObserver<Boolean> observer = new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {

                }
            };
            Objects.requireNonNull(observer, "observer is null");
            // A NullPointerException is rethrown unchanged; any other Throwable goes first to
            // AppUtils.rethrowFatal and, if that returns, becomes the cause of a new
            // NullPointerException.
            try {
                single.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                AppUtils.rethrowFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // The order of these adds sets each page's position, and the titles from qd_tab_home and
        // the navigation bar positions are matched to the pages by that index.
        QdSaveFragment savePkg = new QdSaveFragment();
        fragments.add(savePkg);

        QdSuperFragment superPkg = new QdSuperFragment();
        fragments.add(superPkg);

        FlMainFragment find = new FlMainFragment();
        fragments.add(find);

        QdCFFragment catePkg = new QdCFFragment();
        fragments.add(catePkg);

        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.qd_tab_home));
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments, titles);
        mainPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every page's fragment alive instead of
        // destroying off-screen ones.
        mainPager.setOffscreenPageLimit(fragments.size());
        // Passing false jumps straight to the page without a smooth scroll.
        mainNavigation.setOnItemSelectedListener(position ->
                mainPager.setCurrentItem(position, false));
        // A swipe to another page marks its tab too.
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainNavigation.setCurrentItem(position);
            }
        });

        //获取屏幕大小
        if (ScreenSize.width == -1) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            ScreenSize.width = displayMetrics.widthPixels;
            ScreenSize.height = displayMetrics.heightPixels;

            // Refills the same DisplayMetrics from the default display, overwriting the values
            // just read from resources, so the stored size is the display's.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ScreenSize.width = displayMetrics.widthPixels;
            ScreenSize.height = displayMetrics.heightPixels;
        }

        Objects.requireNonNull(ConfigManager.getInstance());
        Intent marketIntent = new Intent();
        marketIntent.setData(Uri.parse("market://details?id=android.browser"));
        boolean launch = false;
        // The rating dialog needs all four: some app resolves the market intent, REMOTE_VER_MODE
        // is unset (-1, so it never shows together with the upgrade dialog below), GP_PAST is
        // false, and at least 86,400,000 ms (24 hours) have passed since
        // AppPrefs.getGoInFirstTime().
        if (getPackageManager().queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0
                && AppPrefs.getInstance().prefs.getInt("REMOTE_VER_MODE", -1) == -1
                && !AppPrefs.getInstance().prefs.getBoolean("GP_PAST", false)
                && System.currentTimeMillis() - AppPrefs.getGoInFirstTime() >= 86400000L) {
            long lastShown = AppPrefs.getInstance().prefs.getLong("GP_TIME", 0L);
            // It must also never have been shown, or last shown at least 259,200,000 ms (3 days)
            // ago; shown 2 days ago gives 172,800,000, which is smaller, so no dialog.
            if (lastShown == 0L || System.currentTimeMillis() - lastShown >= 259200000L) {
                AppPrefs prefs = AppPrefs.getInstance();
                // The show time is committed before the dialog appears, so even a dialog closed at
                // once restarts the 3-day wait.
                prefs.editor.putLong("GP_TIME", System.currentTimeMillis());
                prefs.editor.commit();
                launch = true;
            }
        }

        //弹出评価对话框
        if (launch) {
            GuideDialog dialog = new GuideDialog(MainActivity.this);
            // Each control gets its own listener built around the dialog; the guide view's
            // listener also receives this activity, which implements GuideCallback.
            dialog.guideView.setOnClickListener(new AdapterItemClickListener(dialog, this));
            dialog.ratingBar.setOnRatingChangeListener(new ViewEventDispatcher(dialog));
            dialog.closeView.setOnClickListener(new ClickHandler(dialog));
            ratingDialog = dialog;
            dialog.show();
        }

        aniAnimation = AnimationUtils.loadAnimation(this, R.anim.home_ts_anima);
        // A linear interpolator gives the cover animation a constant speed instead of easing in
        // and out.
        aniAnimation.setInterpolator(new LinearInterpolator());

        Intent intent = getIntent();
        // A missing extra reads as false and leaves fromWhere unchanged.
        if (intent.getBooleanExtra("FROM_WHERE", false)) {
            fromWhere = true;
        }

        //广播监听
        receiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("qd_ts_exit");
        filter.addAction("qd_ts_begin");
        filter.addAction("qd_ts_no_update");
        // Registers for the three playback actions handled in MainReceiver, from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        // 版本升级状态
        int remoteModified = AppPrefs.getInstance().prefs.getInt("REMOTE_VER_MODE", -1);
        if (remoteModified != -1) {
            updateDialog = new UpgradeDialog(MainActivity.this);
            updateDialog.destView.setOnClickListener(new ClickHandler(this));
            updateDialog.closeView.setOnClickListener(new ClickHandler(updateDialog));
            updateDialog.setCancelable(false);
            if (remoteModified == 1) {
                updateDialog.closeView.setVisibility(View.GONE);
            }
            updateDialog.show();
        }
    }

    /**
     * 当activity已经存在但是由于点击返回等一系列操作返回
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Needed because a reused activity gets the new intent here, and initView's reading of the
        // extra does not run again.
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("FROM_WHERE", false)) {
            fromWhere = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; receiver must be non-null, so initView must
        // have run.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        // Each resume posts a new UiTaskRunnable to the shared main-thread handler, running 250 ms
        // later.
        super.onResume();
        UiTaskRunnable task = new UiTaskRunnable(this);
        MainHandler.handler.postDelayed(task, 250L);
    }

    /************************************** ui views  *************************************/
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 首页加载时的点击返回功能
     */
    @Override
    public void onBackPressed() {
        // Starts the launcher's home screen instead of calling super, so back sends the app to the
        // background without finishing this activity.
        Intent i = new Intent("android.intent.action.MAIN");
        i.addCategory("android.intent.category.HOME");
        startActivity(i);
    }

    /**
     * 播放控制
     */
    public class MainReceiver extends BroadcastReceiver {

        /**
         * Null intents and null actions are ignored; any action other than the three registered
         * matches no case and does nothing.
         */
        @Override
        public void onReceive(Context context, Intent data) {
            if (data == null)
                return;

            String action = data.getAction();
            if (action == null)
                return;

            switch (action) {
                case "qd_ts_exit":
                    mainAniPlayer.setVisibility(View.GONE);
                    break;
                case "qd_ts_begin":
                    mainAniPlayer.setVisibility(View.VISIBLE);
                    // 继续刷新播放信息
                case "qd_ts_no_update":
                    QdBook book = (QdBook) CurrentBookHolder.getInstance().current;
                    if (null != book) {
                        // 加载封面
                        String cover = book.cover;
                        ImageView bookImg = mainAniImg;
                        // The cover is loaded only if one of the two AppPrefs switches is on;
                        // otherwise the image keeps what it showed before, while the name below is
                        // still updated.
                        if (AppPrefs.isAlbumEnabled() || AppPrefs.isOverTime()) {
                            if (Build.VERSION.SDK_INT < 21) {
                                cover = cover.replace("https", "http");
                            }
                            // The request is tied to the application context rather than this
                            // activity; it shows a colour placeholder while loading, crops to a
                            // circle and falls back to a default image on error.
                            Glide.with(QiDianApp.instance).load(cover)
                                    .placeholder(R.color.qd_col_D8D8D8)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .error(R.mipmap.ic_def_placer_c)
                                    .into(bookImg);
                        }
                        mainAniName.setText(AppUtils.localize(book.bookName));
                    }
                    // A missing extra counts as playing: the cover spins and the button shows the
                    // pause icon; true stops the spin and shows the play icon.
                    boolean paused = data.getBooleanExtra("qd_action_data_pause", false);
                    if (!paused) {
                        mainAniImg.startAnimation(aniAnimation);
                    } else {
                        mainAniImg.clearAnimation();
                    }
                    mainAniPause.setImageResource(paused ?
                            R.mipmap.ic_super_play : R.mipmap.ic_super_pause);
                    break;
            }

        }
    }

    @Override
    public void recreate() {
        // Resets to the first page and tab, then queues removal of every adapter fragment while
        // allowing state loss; any exception there is swallowed and super.recreate() still runs.
        mainPager.setCurrentItem(0);
        mainNavigation.setCurrentItem(0);
        try {
            FragmentManager fragManager = getSupportFragmentManager();
            FragmentTransaction trx = fragManager.beginTransaction();
            for (Fragment frag : pagerAdapter.fragments) {
                trx.remove(frag);
            }
            trx.commitAllowingStateLoss();
        } catch (Exception e) {
            // ignore
        }
        super.recreate();
    }

    /**
     * fragment数据适配器
     */
    public FragmentsAdapter pagerAdapter;

    /**
     * 当前所有的fragment
     */
    public List<Fragment> fragments = new ArrayList<>();
}
