/*
 * Progress listener for one font row of a FontDownloadDialog. Progress updates the row's percent
 * and refreshes the list. Completion marks the font downloaded, stores its path as the reading
 * font, selects the row and tells the page theme the style changed. inFailure leaves all state as
 * it was.
 */
package app.ui.dialog;

import com.jaltelio.novelmax.fontgetter.LoadFont;
import com.jaltelio.novelmax.fontgetter.RemoteFont;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;

public class FontProgressListener implements RemoteFont.FtListener {
    public final FontDownloadDialog dialog;
    public final LoadFont font;
    public final int position;

    public FontProgressListener(FontDownloadDialog dialog,
                                LoadFont loadFont,
                                int index) {
        this.dialog = dialog;
        this.font = loadFont;
        this.position = index;
    }

    @Override
    public void inFailure(String msg) {
    }

    @Override
    public void inEnd() {
        font.isDownload = true;
        QiDianConfig.getInstance().setReadBookFont(font.desPath);
        // After this, dialog.callback is cast to ViewEventDispatcher and its target to
        // QdPageTheme, so any other callback type throws ClassCastException.
        dialog.adapter.selectPosition(position);
        ((QdPageTheme) ((ViewEventDispatcher) this.dialog.callback).target).listener.onPageStyleChanged();
    }

    @Override
    public void inPeding(int progress) {
        // A value of 10 or less is not stored, so progress 5 keeps the old percent, though the
        // list still refreshes.
        if (progress > 10) {
            font.percent = progress;
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
