/*
 * Handles only the IME search action; any other action returns false so the editor's default
 * handling goes on.
 */
package listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaltelio.novelmax.ui.activity.QDSearActivity;

import app.util.UiUtils;

/**
 * The keyboard's search key searches as the search button does; an empty query is refused.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final QDSearActivity activity;

    public SearchEditorActionListener(QDSearActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // Trimmed, so a query of only spaces counts as empty.
        String searchText = v.getText().toString().trim();
        if (!TextUtils.isEmpty(searchText)) {
            // The keyboard is hidden and the loading layout shown before the search starts.
            UiUtils.hideKeyboard(v);
            activity.qidianLoading.showLayout(activity.qidianLoading.loadingLayoutId);
            activity.search(searchText);
        }
        // Returns true even for an empty query, so the key press is consumed and no other handling
        // runs.
        return true;
    }
}
