/*
 * When the user releases the chapter seek bar, jumps the reader to that chapter and updates the
 * bottom bar's chapter title; moving or touching the bar does nothing.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.widget.SeekBar;

import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

import java.util.List;

import contract.ReaderBasePresenter;

public class ChapterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final QdPageHome home;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress value is used directly as a zero-based chapter index.
        int target = seekBar.getProgress();
        QiDianActivity act = (QiDianActivity) home.homeListener;
        PageLoader loader = act.pageLoader;
        // Without a page loader the release is ignored entirely, including the title update.
        if (loader != null) {
            loader.skipToChapter(target,0);
            List<CharDetail> data = ((ReaderBasePresenter) act.presenter).getChapters();
            // Falls back to the book's current chapter name when the chapter list is null or the
            // index lies past its end.
            String title = ((ReaderBasePresenter) act.presenter).getBook().getCurrChaName();
            if (data != null && target < data.size()) {
                title = data.get(target).getTitle();
            }
            act.qidianBottom.setCurrChar(title);
        }
    }

    public ChapterSeekListener(QdPageHome home) {
        this.home = home;
    }
}
