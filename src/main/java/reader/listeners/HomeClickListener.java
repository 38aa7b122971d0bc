/*
 * Dispatches clicks from the reader's home menu by a fixed mode: night/day toggle, previous and
 * next chapter, opening the chapter drawer, a ReaderHelper dialog for the current book, and
 * toggling the settings or brightness panels. Most actions reach the reader activity by casting
 * home.homeListener, while the drawer action uses home.activity directly. Opening the settings or
 * the brightness panel hides the other panels and shows the bottom bar; closing it brings back
 * tsView.
 */
package reader.listeners;

import android.view.View;

import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.qdpageconfig.QdPageHome;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.jaltelio.novelmax.ui.base.BaseActivity;

import app.book.ReaderHelper;
import app.util.AppPrefs;
import contract.ReaderBasePresenter;

public final class HomeClickListener implements View.OnClickListener {

    public final int mode;
    public final QdPageHome home;

    public HomeClickListener(final QdPageHome _home, int _mode) {
        this.mode = _mode;
        // The switch has only a default branch, so the menu is stored for every mode.
        switch (mode) {
            default:
                // 主页
                this.home = _home;
        }
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // 夜、日切换
                final boolean night = !AppPrefs.isNight();
                final AppPrefs nightPrefs = AppPrefs.getInstance();
                nightPrefs.editor.putBoolean("QIDIAN_NIGHT", night);
                nightPrefs.editor.commit();
                home.updateNightMode();
                // 切换完成
                final QiDianActivity activity = (QiDianActivity) home.homeListener;
                activity.toggleBars();
                AppPrefs.isGender();
                AppPrefs.isNight();
                QiDianApp.instance.applyViewState(activity);
                break;
            case 1:
                final QiDianActivity preAct = (QiDianActivity) home.homeListener;
                // With no book loaded the click does nothing; the chapter label is read after the
                // skip, so it reflects wherever the loader moved.
                if (((ReaderBasePresenter) preAct.presenter).getBook() != null) {
                    preAct.pageLoader.skipPreChapter();
                    preAct.qidianBottom.setCurrChar(((ReaderBasePresenter) preAct.presenter).getBook().getCurrChaName());
                }
                break;
            case 2:
                final QiDianActivity nextAct = (QiDianActivity) home.homeListener;
                if (((ReaderBasePresenter) nextAct.presenter).getBook() != null) {
                    nextAct.pageLoader.skipNextChapter();
                    nextAct.qidianBottom.setCurrChar(((ReaderBasePresenter) nextAct.presenter).getBook().getCurrChaName());
                }
                break;
            case 3:
                // 打开目录
                final QiDianActivity cat = home.activity;
                cat.toggleBars();
                // The condition holds whenever the presenter is non-null, so the drawer can open
                // without a book, and refreshMarks then receives null.
                if (cat.presenter != null && (((ReaderBasePresenter) cat.presenter).getBook() != null || cat.presenter != null)) {
                    final QdBook book = ((ReaderBasePresenter) cat.presenter).getBook();
                    if (book != null && cat.charAdapter != null) {
                        // Highlights the current chapter and scrolls it to the top of the list
                        // (offset 0) before the adapter is refreshed.
                        int idx = book.getCurrChar();
                        cat.charAdapter.setCurrentIndex(idx);
                        cat.chapterLayoutManager.scrollToPositionWithOffset(idx, 0);
                        cat.charAdapter.notifyDataSetChanged();
                    }
                    cat.refreshMarks(((ReaderBasePresenter) cat.presenter).getBook());
                    // Opens the drawer unless it is already fully open; a drag in progress counts
                    // as not open.
                    if (!cat.drawer.opened || cat.drawer.dragging) {
                        // LEFT and RIGHT pass menuWidth and its negation in opposite order; any
                        // other position skips the scroll, but the menu is still shown and marked
                        // open.
                        switch (cat.drawer.position) {
                            case LEFT:
                                cat.drawer.smoothScroll(cat.drawer.menuWidth, -cat.drawer.menuWidth, cat.drawer.duration);
                                break;
                            case RIGHT:
                                cat.drawer.smoothScroll(-cat.drawer.menuWidth, cat.drawer.menuWidth, cat.drawer.duration);
                        }
                        cat.drawer.showMenu(true);
                        cat.drawer.opened = true;
                    }
                }
                break;
            case 4:
                // Nothing is shown when the presenter has no current book.
                final BaseActivity delAct = (QiDianActivity) home.homeListener;
                final QdBook delBook = ((ReaderBasePresenter) delAct.presenter).getBook();
                if (delBook != null) {
                    ReaderHelper.getInstance().showDialog(delBook, delAct);
                }
                break;
            case 5:
                // 设置
                home.redDot.setVisibility(View.GONE);
                final AppPrefs redPrefs = AppPrefs.getInstance();
                redPrefs.editor.putBoolean("SETTING_RED", true);
                redPrefs.editor.commit();
                // If settings is open, closing it brings back tsView; otherwise it opens alone
                // with the bottom bar and resyncs the paper background.
                if (home.themeView.getVisibility() == View.VISIBLE) {
                    home.themeView.setVisibility(View.GONE);
                    home.tsView.setVisibility(View.VISIBLE);
                } else {
                    home.themeView.setVisibility(View.VISIBLE);
                    home.tsView.setVisibility(View.GONE);
                    home.autoView.setVisibility(View.GONE);
                    home.brightView.setVisibility(View.GONE);
                    home.bottomBar.setVisibility(View.VISIBLE);
                    home.themeView.syncPaperBackground();
                }
                break;
            default:
                // 亮度
                if (home.brightView.getVisibility() == View.VISIBLE) {
                    home.brightView.setVisibility(View.GONE);
                    home.tsView.setVisibility(View.VISIBLE);
                } else {
                    home.themeView.setVisibility(View.GONE);
                    home.tsView.setVisibility(View.GONE);
                    home.autoView.setVisibility(View.GONE);
                    home.brightView.setVisibility(View.VISIBLE);
                    home.bottomBar.setVisibility(View.VISIBLE);
                    home.themeView.syncPaperBackground();
                }
        }
    }

}
