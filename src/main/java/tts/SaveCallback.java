/*
 * Holds the layout and the last index given at creation; confirming starts chapterState's download
 * from index 0 to lastIndex, and cancelling does nothing.
 */
package tts;

import com.jaltelio.novelmax.views.QdTsLayout;

import app.ui.dialog.ActionDialog;

/**
 * Confirms the listen panel's offline download: chapters from the first to lastIndex.
 */
public final class SaveCallback implements ActionDialog.ActionCallback {
    public final QdTsLayout layout;
    public final int lastIndex;

    public SaveCallback(QdTsLayout layout, int lastIndex) {
        this.layout = layout;
        this.lastIndex = lastIndex;
    }

    @Override
    public void confirmed() {
        layout.chapterState.downloadChapters(0, lastIndex);
    }

    @Override
    public void onCancel() {
    }
}
