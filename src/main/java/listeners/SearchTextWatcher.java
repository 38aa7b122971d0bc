/*
 * Only afterTextChanged acts, reading the trimmed text once per edit. The other two callbacks are
 * required by TextWatcher and do nothing.
 */
package listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jaltelio.novelmax.ui.activity.QDSearActivity;

import contract.SearchContract;

/**
 * Asks for suggestions as the query is typed. Text the screen puts in itself (fromTag) asks for
 * none, and an empty query brings back the popular list and history.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final QDSearActivity activity;

    public SearchTextWatcher(QDSearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // fromTag is a one-shot flag: the first change after the screen sets it is skipped and the
        // flag is reset, so a filled-in tag does not ask for suggestions.
        if (activity.fromTag) {
            activity.fromTag = false;
        } else if (TextUtils.isEmpty(text)) {
            activity.listOfHis.setVisibility(View.GONE);
            activity.layoutSear.setVisibility(View.VISIBLE);
        } else {
            ((SearchContract) activity.presenter).matchBooks(text);
        }
    }
}
