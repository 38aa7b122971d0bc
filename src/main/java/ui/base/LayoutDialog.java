/*
 * Base for layout-backed dialogs. The constructor inflates getLayoutId(), sets it as content, then
 * calls bindViews and initWindow, in that order. These overrides run before any subclass
 * constructor body or field initialiser, so they must not rely on them.
 */
package ui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutDialog extends Dialog {

    public abstract void bindViews(View view);

    public abstract int getLayoutId();

    public abstract void initWindow();

    public LayoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // With a null parent, layout params declared on the root element are not applied.
        final View content = LayoutInflater
                .from(context)
                .inflate(getLayoutId(), null);
        setContentView(content);
        bindViews(content);
        initWindow();
    }
}
