/*
 * Each button gets its own instance, and onClick switches on the kind it was built with; every
 * kind other than 0, 1 and 2 takes the shelf branch.
 */
package tts;

import android.view.View;

import com.jaltelio.novelmax.views.QdTsLayout;

import reader.listeners.TtsClickListener;

/**
 * The listen panel's top bar: 0 shows the player, 1 shows the page for reading, 2 opens the voice
 * choice and 3 puts the book on the shelf.
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final QdTsLayout layout;
    public final int kind;

    public LayoutClickListener(QdTsLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                boolean reading = kind == 1;
                layout.playView.setSelected(!reading);
                layout.readView.setSelected(reading);
                // INVISIBLE rather than GONE keeps both views' space in the layout, so swapping
                // them does not shift the views around them.
                layout.ttsView.setVisibility(reading ? View.INVISIBLE : View.VISIBLE);
                layout.contentPage.setVisibility(reading ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2:
                // Reuses TtsClickListener's handling by building one on ttsView with 9 and handing
                // it this click.
                new TtsClickListener(layout.ttsView, 9).onClick(view);
                break;
            default:
                // Skips when there is no book or the save button is already selected; the callback
                // given to addToShelf then calls onSubscribeChange(true).
                if (layout.chapterState.book != null && !layout.saveButton.isSelected()) {
                    layout.chapterState.addToShelf(() -> layout.onSubscribeChange(true));
                }
                break;
        }
    }
}
