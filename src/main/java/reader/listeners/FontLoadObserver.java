/*
 * Receives a loaded font list and stores it on the theme panel, where the font dialog later reads
 * it; errors are ignored, leaving the previous list in place.
 */
package reader.listeners;

import com.jaltelio.novelmax.fontgetter.RemoteBase;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;

import app.net.ObserverBase;

public class FontLoadObserver extends ObserverBase {

    public final QdPageTheme theme;

    public FontLoadObserver(final QdPageTheme _theme) {
        this.theme = _theme;
    }

    @Override
    public void onError(final Throwable error) {
    }

    @Override
    public void onNext(final Object result) {
        final RemoteBase rb = (RemoteBase) result;
        theme.fontList = rb.qdFontData;
    }

}
