/*
 * Lets one object stand in for a dozen listener and RxJava source interfaces on behalf of a single
 * screen, dialog or loader. Only onLoadMore and subscribe(ObservableEmitter) branch on kind. Every
 * other callback casts target straight to the one type it serves, so an instance must be
 * registered only for the callback that matches its constructor, or the cast throws
 * ClassCastException. Both fields are final, so a registered instance keeps forwarding to the same
 * target for as long as it is held.
 */
package com.jaltelio.novelmax.fontgetter;

import android.text.TextUtils;
import android.view.View;

import app.book.BookCacheManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

import app.callback.TabSelectListener;

import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtStack;
import com.jaltelio.novelmax.lists.adapter.BaseLocalTxtAdapter;
import com.jaltelio.novelmax.lists.adapter.QiDianCharAdapter;
import com.jaltelio.novelmax.netdata.popular.SuperBanner;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.activity.TxtBookActivity;
import com.jaltelio.novelmax.ui.fragment.FLDetailFragment;
import com.jaltelio.novelmax.ui.fragment.FileTxtFragment;
import com.jaltelio.novelmax.ui.fragment.FlMainMiniFragment;
import com.jaltelio.novelmax.ui.fragment.QdSuperMiniFragment;
import com.jaltelio.novelmax.ui.fragment.QdTagFragment;
import com.jaltelio.novelmax.views.QdTsLayout;
import com.jaltelio.novelmax.views.pullrefresh.SmartRefreshLayout;
import com.jaltelio.novelmax.views.rateviews.BaseRateView;
import com.youth.banner.listener.OnBannerListener;

import contract.FeedLoader;
import contract.FlDetailContract;

import app.ui.dialog.FontDownloadDialog;
import app.ui.dialog.GuideDialog;
import app.ui.dialog.TtsSelectDialog;

import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.presenter.ReaderPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import model.SoundItem;

import app.util.AppPrefs;

import app.view.MiniTagScrollListener;

/**
 * =========================================================================
 * 类的用途（Purpose）
 * =========================================================================
 *
 * ViewEventDispatcher：统一的事件分发器（Dispatcher）。
 *
 * - 它本身实现了多个回调接口
 * - 通过构造函数保存真正处理事件的目标对象 target 以及对应的 kind
 * - 每个回调把事件转发到 target 的对应方法
 *
 * =========================================================================
 */

public final class ViewEventDispatcher implements ObservableOnSubscribe, io.reactivex.SingleOnSubscribe,
        FontDownloadDialog.FontDownloadCallback, ReaderPresenter.LoadCallback,
        BaseRateView.OnRateListener, TabSelectListener, OnLoadMoreListener,
        BaseLocalTxtAdapter.OnItemClickListener, MiniTagScrollListener,
        OnBannerListener, QiDianCharAdapter.CharClickListener {

    // 每个实例对应一个 kind
    public final int kind;

    // 目标对象
    public final Object target;

    // =========================================================================
    // Constructors
    // =========================================================================

    public ViewEventDispatcher(QiDianActivity.CloseHandler qiDianActivity) {
        // No switch here has a case for 4; this target is read only by onDone.
        kind = 4;
        target = qiDianActivity;
    }

    public ViewEventDispatcher(FontChapters fontChapters) {
        // Kind 1 reaches the default branch of subscribe(ObservableEmitter), which expects a
        // FontChapters.
        kind = 1;
        target = fontChapters;
    }

    public ViewEventDispatcher(PageLoader pageLoader) {
        // Serves subscribe(SingleEmitter), the only method that casts target to PageLoader.
        kind = 2;
        target = pageLoader;
    }

    public ViewEventDispatcher(QdPageTheme qdPageTheme) {
        kind = 3;
        target = qdPageTheme;
    }

    public ViewEventDispatcher(GuideDialog guideDialog) {
        // onRatingChange is the only method that casts target to GuideDialog.
        kind = 5;
        target = guideDialog;
    }

    public ViewEventDispatcher(TtsSelectDialog ttsSelectDialog) {
        // onTabSelected is the only method that reads this TtsSelectDialog.
        kind = 6;
        target = ttsSelectDialog;
    }

    public ViewEventDispatcher(FLDetailFragment flDetailFragment) {
        // Kind 7 is the only explicit case in onLoadMore.
        kind = 7;
        target = flDetailFragment;
    }

    public ViewEventDispatcher(FileTxtFragment fileTxtFragment) {
        // onItemClick is the only method that reads this FileTxtFragment.
        kind = 8;
        target = fileTxtFragment;
    }

    public ViewEventDispatcher(FlMainMiniFragment flMainMiniFragment) {
        kind = 9;
        target = flMainMiniFragment;
    }

    public ViewEventDispatcher(QdSuperMiniFragment qdSuperMiniFragment) {
        // OnBannerClick is the only method that reads this QdSuperMiniFragment.
        kind = 10;
        target = qdSuperMiniFragment;
    }

    public ViewEventDispatcher(QdTagFragment qdTagFragment) {
        // Kind 11 has no case of its own; it reaches onLoadMore through the default branch.
        kind = 11;
        target = qdTagFragment;
    }

    public ViewEventDispatcher(QdTsLayout qdTsLayout) {
        // onCharClick is the only method that reads this QdTsLayout.
        kind = 12;
        target = qdTsLayout;
    }

    public ViewEventDispatcher(FontLoad fontLoad) {
        // Kind 0 is the explicit case in subscribe(ObservableEmitter).
        kind = 0;
        target = fontLoad;
    }

    // =========================================================================
    // 回调方法
    // =========================================================================

    /**
     * BaseLocalTxtAdapter.OnItemClickListener：本地文件列表项点击
     */
    @Override
    public void onItemClick(View v, int position) {
        // Needs the FileTxtFragment constructor (kind 8). position indexes fileAdapter.items, so
        // it must be in 0..size-1, or get throws IndexOutOfBoundsException.
        FileTxtFragment fileTxtFragment = (FileTxtFragment) target;

        File file = fileTxtFragment.fileAdapter.items.get(position);

        if (file.isDirectory()) {
            // 保存当前目录的状态，便于返回
            LocalTxtStack.FileSnapshot snapshot = new LocalTxtStack.FileSnapshot();
            // The snapshot stores the title text as the path, the listed files and the scroll
            // offset. All three are captured before loadDirectory is called, so they describe the
            // list the user clicked in.
            snapshot.filePath = fileTxtFragment.tvQdLocalTitle.getText().toString();
            // The ArrayList constructor copies the elements, so the snapshot keeps its own list
            // even if fileAdapter.items is later changed or cleared.
            snapshot.files = new ArrayList<>(
                    Collections.unmodifiableList(fileTxtFragment.fileAdapter.items)
            );
            snapshot.scrollOffset =
                    fileTxtFragment.qdFileLists.computeVerticalScrollOffset();

            // Pushed before loading, so the top of pathStack describes the directory just left.
            fileTxtFragment.pathStack.push(snapshot);

            // 进入目录
            fileTxtFragment.loadDirectory(file);

        } else if (BookCacheManager.findImportedBook(
                fileTxtFragment.fileAdapter.items.get(position).getAbsolutePath()) == null) {
            // A file is selectable only when findImportedBook returns null for it; a click on an
            // already imported file does nothing.
            fileTxtFragment.fileAdapter.toggleSelection(position);

            // With no checkedListener the check state still flips, but the activity is not told.
            if (fileTxtFragment.checkedListener != null) {
                // Redraws just the clicked row so its check mark shows the flipped state.
                fileTxtFragment.fileAdapter.notifyItemChanged(position);

                // The listener is set by TxtBookActivity, which updates its bar for the new count.
                TxtBookActivity activity = (TxtBookActivity) fileTxtFragment.getActivity();

                activity.updateCheckState();
            }
        }
    }

    /**
     * QiDianCharAdapter.CharClickListener：点击章节项后关闭弹窗并跳转到该章节
     */
    @Override
    public void onCharClick(int index, int position) {
        QdTsLayout qdTsLayout = (QdTsLayout) target;
        // The menu is dismissed first, even when pageLoader is null, so the tap still closes the
        // dialog without jumping.
        qdTsLayout.menuDialog.dismiss();
        if (qdTsLayout.pageLoader != null) {
            qdTsLayout.pageLoader.skipToChapter(index, 0);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Valid only for the PageLoader constructor (kind 2); the emitter is passed unchanged to
        // emitChapterList.
        PageLoader.emitChapterList((PageLoader) target, emitter);
    }

    /**
     * OnBannerListener：Banner 点击，打开对应的详情页
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        // Needs the QdSuperMiniFragment constructor (kind 10).
        QdSuperMiniFragment qdSuperMiniFragment = (QdSuperMiniFragment) target;

        // The first argument must be a SuperBanner; its id selects the detail
        // page to open.
        SuperBanner bannerData = (SuperBanner) data;

        QiDianInfoActivity.start(qdSuperMiniFragment.getContext(), bannerData.id);
    }

    /**
     * The rating prompt's stars: keeps the picked score on the dialog for its submit button.
     */
    @Override
    public void onRatingChange(BaseRateView view, float rating) {
        // Valid only for the GuideDialog constructor (kind 5).
        GuideDialog guideDialog = (GuideDialog) target;
        // Any positive rating enables it: 0.5 gives true, 0 gives false.
        guideDialog.touchable = rating > 0;
        // Math.round rounds half up, so 2.5 stores 3 and 2.4 stores 2.
        guideDialog.state = Math.round(rating);
    }

    /**
     * 选中某个朗读声音项：保存设置并交给 QdTsLayout 处理
     */
    @Override
    public void onTabSelected(int pos, SoundItem item) {
        // ttsSelectDialog.listener must be a QdTsLayout. Both preferences are committed before
        // changeSpeaker is called.
        TtsSelectDialog ttsSelectDialog = (TtsSelectDialog) target;

        // 位置小于 3 时记为关闭声音
        boolean offSound = pos < 3;
        AppPrefs prefs = AppPrefs.getInstance();
        // Example: pos 2 stores true and pos 3 stores false. The value is committed before the
        // title is considered.
        prefs.editor.putBoolean("QIDIAN_IF_OFF_SOUND", offSound);
        prefs.editor.commit();

        // The item's type string is what gets stored as TXT_TITLE.
        String title = item.type;
        // A null or empty type leaves the previous TXT_TITLE value in place.
        if (!TextUtils.isEmpty(title)) {
            AppPrefs titlePrefs = AppPrefs.getInstance();
            titlePrefs.editor.putString("TXT_TITLE", title);
            titlePrefs.editor.commit();
        }
        ((QdTsLayout) ttsSelectDialog.listener).changeSpeaker(item);
    }

    /**
     * 关闭 QiDianActivity
     */
    @Override
    public void onDone() {
        // Needs the CloseHandler constructor (kind 4). Its activity field must be set, or the
        // finish call throws NullPointerException.
        QiDianActivity.CloseHandler closeHandler = (QiDianActivity.CloseHandler) target;
        QiDianActivity qiDianActivity = closeHandler.activity;
        qiDianActivity.finish();
    }

    /**
     * 加载更多请求：正在加载时直接结束刷新控件的状态
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kind 7 goes to FLDetailFragment; every other kind, whatever its constructor, falls into
        // the QdTagFragment branch.
        switch (kind) {
            case 7:
                FLDetailFragment flDetailFragment = (FLDetailFragment) target;
                // Only one load runs at a time. If the presenter is idle, a load is requested with
                // true as its last argument; the first argument is 0 when isMale is true and 1
                // when false. While a load is running, the refresh state is just ended, and
                // refreshLayout must then be a SmartRefreshLayout.
                if (!((FeedLoader) flDetailFragment.presenter).isLoading()) {
                    ((FeedLoader) flDetailFragment.presenter).loadBookList(
                            !flDetailFragment.isMale ? 1 : 0,
                            flDetailFragment.sortOrder,
                            flDetailFragment.category,
                            flDetailFragment.keyword,
                            flDetailFragment.page,
                            flDetailFragment.pageSize,
                            true
                    );
                } else {
                    ((SmartRefreshLayout) refreshLayout).finishRefresh();
                }
                // Returning here keeps the FLDetailFragment path from falling through into the
                // default branch.
                return;

            default:
                // If the instance was built with any constructor other than FLDetailFragment or
                // QdTagFragment, this cast throws ClassCastException.
                QdTagFragment fragment = (QdTagFragment) target;
                // The same rule applies for QdTagFragment: 0 when isMale is true, 1 when false.
                // While loading, refreshLayout must be a SmartRefreshLayout.
                if (!((FlDetailContract) fragment.presenter).isLoading()) {
                    ((FlDetailContract) fragment.presenter).loadFlDetail(
                            !fragment.isMale ? 1 : 0,
                            fragment.sortType,
                            fragment.tagName,
                            fragment.pageIndex,
                            fragment.pageSize,
                            true
                    );
                } else {
                    ((SmartRefreshLayout) refreshLayout).finishRefresh();
                }
                return;
        }
    }

    /**
     * FontLoad 内部发射的回调
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Kind 0 passes target on as a FontLoad; every other kind treats target as FontChapters.
        switch (kind) {
            case 0:
                FontLoad.emitFirstUncached((FontLoad) target, emitter);
                return;

            default:
                FontLoad.emitUncached((FontChapters) target, emitter);
                return;
        }
    }
}
