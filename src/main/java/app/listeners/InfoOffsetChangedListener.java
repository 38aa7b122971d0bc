/*
 * Restyles the book info toolbar as the app bar collapses. It stays transparent with the title
 * hidden at full expansion, and turns dark with the book name shown past a threshold.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import app.util.UiUtils;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;

public final class InfoOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final QiDianInfoActivity activity;

    public InfoOffsetChangedListener(QiDianInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int marginTop = UiUtils.dpToPxInt(24);
        // This is the height that scrolls away before the toolbar and tab row; the switch happens
        // 24dp earlier. Example: app bar 600px, toolbar 150px, tabs 100px and 24dp as 72px give
        // 350px, so the dark style starts at offset 278px.
        int mTransparentHeight = (appBarLayout.getHeight() - activity.toolbars.getHeight()) - activity.infoTab.getHeight();
        int absOffset = Math.abs(offset);
        if (absOffset <= 0) {
            activity.toolbars.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            activity.tvNameOfBook.setVisibility(View.GONE);
        } else if (absOffset >= 0 && absOffset < mTransparentHeight - marginTop) {
            activity.tvNameOfBook.setVisibility(View.GONE);
        } else if (absOffset >= mTransparentHeight - marginTop) {
            activity.toolbars.setBackgroundColor(activity.getResources().getColor(R.color.qd_col_1F1F1F));
            activity.tvNameOfBook.setVisibility(View.VISIBLE);
        }
    }
}
