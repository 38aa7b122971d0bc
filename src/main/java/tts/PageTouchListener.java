/*
 * Every callback is empty, so centre taps, plain touches, long presses and cursor clears on the
 * panel's page have no effect here; page turns are handled without this listener.
 */
package tts;

import com.jaltelio.novelmax.pagecore.pagercontent.ContentPage;
import com.jaltelio.novelmax.views.QdTsLayout;

/**
 * Touches on the listen panel's page: it only turns pages, so the other touches do nothing.
 */
public final class PageTouchListener implements ContentPage.TouchListener {
    public final QdTsLayout layout;

    public PageTouchListener(QdTsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void center() {
    }

    @Override
    public void onTouch() {
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onTouchClearCursor() {
    }
}
