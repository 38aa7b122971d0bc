/*
 * The bar is built hidden, in the horizontal style, with a maximum of 100. show reveals it, and
 * onProgress hides it again once progress reaches 100 or more.
 */
package browser;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * A thin progress bar across the top of a web page while it loads.
 */
public class LoadingIndicator extends ProgressBar {

    public LoadingIndicator(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void onProgress(int progress) {
        setProgress(progress);
        setVisibility(progress < 100 ? VISIBLE : GONE);
    }
}
