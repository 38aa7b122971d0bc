/*
 * Shows the loading layout first, then either reruns the search for activity.keyword or passes the
 * click on to the activity's own onClick.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;

import com.jaltelio.novelmax.ui.activity.QDSearActivity;

/**
 * The search screen's retry: kind 0 repeats the last search, any other kind reloads the popular
 * list.
 */
public final class LoadingRetryListener implements View.OnClickListener {
    public final QDSearActivity activity;
    public final int kind;

    public LoadingRetryListener(QDSearActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.qidianLoading.showLayout(activity.qidianLoading.loadingLayoutId);
        // Kind 0 with an empty keyword also falls through to onClick, since there is no search to
        // repeat.
        if (kind == 0 && !TextUtils.isEmpty(activity.keyword)) {
            activity.search(activity.keyword);
        } else {
            activity.onClick(view);
        }
    }
}
