/*
 * The permission library calls onGranted with the granted list and with whether every permission
 * asked for was given. The screen opens only when all were given and the fragment still has a
 * context; a denial does nothing here.
 */
package callback;

import android.content.Context;
import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.jaltelio.novelmax.ui.activity.TxtBookActivity;
import com.jaltelio.novelmax.ui.fragment.QdSaveFragment;

import java.util.List;

/**
 * Opens the file import screen once the storage permissions are granted.
 */
public class PermissionCallback implements OnPermissionCallback {
    public final QdSaveFragment fragment;

    public PermissionCallback(QdSaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        Context context = fragment.getContext();
        if (all && context != null) {
            context.startActivity(new Intent(context, TxtBookActivity.class));
        }
    }
}
