/*
 * Handles the listen panel's quit prompt: only confirming does anything, and cancelling leaves
 * playback as it is.
 */
package com.jaltelio.novelmax.views;

import com.jaltelio.novelmax.service.QdTsService;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.TtsQuitDialog;

/**
 * Confirms leaving the listen panel while it plays: playback stops and the panel closes.
 */
public final class ExitConfirmListener implements ActionDialog.ActionCallback {
    public final QdTsLayout layout;

    public ExitConfirmListener(QdTsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void confirmed() {
        // bookFinished is set first, so it is already true when the timer reset is sent and the
        // dialog handles the back press.
        layout.bookFinished = true;
        QdTsService.sendResetTime(layout.getContext());
        ((TtsQuitDialog) layout.tsListener).onBackPressed();
    }

    /**
     * There is nothing to undo on cancel.
     */
    @Override
    public void onCancel() {
    }
}
