/*
 * Confirmation callback that deletes the checked files of the current local file fragment. It
 * clears them from the adapter's check state, removes them from the adapter's list and refreshes
 * the list. It then deletes each file from storage and resets the screen's check controls.
 */
package app.listeners;

import app.ui.dialog.ActionDialog;
import com.jaltelio.novelmax.lists.adapter.LocalTxtAdapter;
import com.jaltelio.novelmax.ui.activity.TxtBookActivity;
import com.jaltelio.novelmax.ui.fragment.ITxtFragment;

import java.io.File;
import java.util.List;

public class TxtBookDeleteListener implements ActionDialog.ActionCallback {
    public final TxtBookActivity activity;

    public TxtBookDeleteListener(TxtBookActivity activity) {
        this.activity = activity;
    }

    @Override public void confirmed() {
        ITxtFragment fragment = activity.currentFragment;
        List<File> list = fragment.getCheckedFiles();
        LocalTxtAdapter mAdapter = fragment.fileAdapter;
        for (File file : list) {
            mAdapter.checkedMap.remove(file);
            // The selected count drops by one for each checked file, matching the entries just
            // removed from checkedMap.
            mAdapter.selectedCount -= 1;
        }
        synchronized (mAdapter) {
            // The adapter is notified only when removeAll actually changed the list.
            if (mAdapter.items.removeAll(list)) {
                mAdapter.notifyDataSetChanged();
            }
        }
        for (File file : list) {
            if (file.exists()) {
                file.delete();
            }
        }
        activity.currentFragment.setAllChecked(false);
        activity.updateCheckState();
        activity.updateAllCheckEnabled();
    }

    @Override public void onCancel() {
    }
}
