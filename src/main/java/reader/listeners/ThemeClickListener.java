/*
 * Dispatches clicks from the theme panel by a fixed mode: stepping the text size, opening the font
 * download dialog, choosing a page-turn style, or applying one of four themes through
 * QdPageTheme's static helpers. Size and page-style changes are written to the panel's config and
 * then reported to its listener. The font dialog is built from theme.fontList, which
 * FontLoadObserver fills, so that list must be loaded before mode 2 runs.
 */
package reader.listeners;

import android.content.Context;
import android.view.View;

import com.jaltelio.novelmax.fontgetter.LoadFont;
import com.jaltelio.novelmax.fontgetter.RemoteFont;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.LoadFontAdapter;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;

import java.io.File;
import java.util.List;

import app.ui.dialog.FontDownloadDialog;

public final class ThemeClickListener implements View.OnClickListener {

    public final int mode;
    public final QdPageTheme theme;

    public ThemeClickListener(final QdPageTheme _theme, int _mode) {
        this.mode = _mode;
        switch (mode) {
            default:
                this.theme = _theme;
        }
    }

    @Override
    public final void onClick(final View view) {
        int textSize;
        switch (mode) {
            case 0:
                // 设置字体大小
                textSize = theme.config.getTextSize();
                // Caps the size at 40: 39 becomes 40, while at 40 nothing changes and no
                // notification is sent.
                if (textSize < 40) {
                    ++textSize;
                    theme.config.setTextSize(textSize);
                    theme.fontSizeText.setText(String.valueOf(textSize));
                    theme.listener.onSettingsChanged();
                }
                break;
            case 1:
                textSize = theme.config.getTextSize();
                // Floors the size at 10: 11 becomes 10, and at 10 the click does nothing.
                if (textSize > 10) {
                    theme.config.setTextSize(--textSize);
                    theme.fontSizeText.setText(String.valueOf(textSize));
                    theme.listener.onSettingsChanged();
                }
                break;
            case 2:
                // Each font's path, download state and checked state are recomputed every time the
                // dialog opens, so files that have since appeared or vanished are reflected.
                for (int i = 0; i < theme.fontList.size(); i++) {
                    final LoadFont _font = theme.fontList.get(i);
                    if (i == 0) {
                        // 系统默认字体不需要下载
                        _font.desPath = "";
                        _font.isDownload = true;
                    } else {
                        // Every font after the first lives under RemoteFont.HOME_FT and counts as
                        // downloaded only if its file exists there.
                        _font.desPath = RemoteFont.HOME_FT + File.separator + _font.qdFontTarget;
                        File file = new File(_font.desPath);
                        _font.isDownload = file.exists();
                    }
                    // The first font's empty path makes it the checked one when the configured
                    // font path is empty.
                    _font.isChecked = _font.desPath.equals(theme.config.getFontPath());
                }
                // 弹框
                final Context context = theme.getContext();
                final FontDownloadDialog DLG = new FontDownloadDialog(context);
                DLG.callback = new ViewEventDispatcher(theme);
                final List<LoadFont> fonts = theme.fontList;
                final LoadFontAdapter fontAdapter = new LoadFontAdapter(DLG);
                fontAdapter.fonts = fonts;
                DLG.adapter = fontAdapter;
                DLG.recyclerView.setAdapter(fontAdapter);
                DLG.show();
                break;
            case 3:
                // The selected button and the stored page mode differ for two buttons: modes 4 and
                // 5 select buttons 1 and 2 but store page modes 2 and 1.
                theme.selectPageType(0);
                theme.config.setPageMode(0);
                theme.listener.onThemeClosed();
                break;
            case 4:
                theme.selectPageType(1);
                theme.config.setPageMode(2);
                theme.listener.onThemeClosed();
                break;
            case 5:
                theme.selectPageType(2);
                theme.config.setPageMode(1);
                theme.listener.onThemeClosed();
                break;
            case 6:
                theme.selectPageType(3);
                theme.config.setPageMode(3);
                theme.listener.onThemeClosed();
                break;
            case 7:
                QdPageTheme.applyTypeOne(theme, view);
                break;
            case 8:
                QdPageTheme.applyTypeTwo(theme, view);
                break;
            case 9:
                QdPageTheme.applyTypeThree(theme, view);
                break;
            // Any mode above 8 applies the fourth theme.
            default:
                QdPageTheme.applyTypeFour(theme, view);
        }
    }

}
