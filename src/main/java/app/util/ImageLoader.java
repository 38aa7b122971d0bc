/*
 * Glide is bound to the application object and not to a screen, so loads are not tied to an
 * activity. The same image covers both loading and failure.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaltelio.novelmax.application.QiDianApp;
import com.lanrennovel.sparing.R;

/**
 * Loads a cover into an image view, with the placeholder while loading and on failure.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        Glide.with(QiDianApp.instance).load(url)
                .placeholder(R.mipmap.ic_def_placer)
                .error(R.mipmap.ic_def_placer)
                .into(view);
    }
}
