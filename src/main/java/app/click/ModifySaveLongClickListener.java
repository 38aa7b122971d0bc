/*
 * A long press on a saved-book row opens ModifySaveActivity using the context of the holder's
 * title view, and returning true consumes the long press.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltelio.novelmax.lists.viewholders.QdSaveHolder;
import com.jaltelio.novelmax.ui.activity.ModifySaveActivity;

public final class ModifySaveLongClickListener implements View.OnLongClickListener {
    public final QdSaveHolder holder;

    public ModifySaveLongClickListener(QdSaveHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        Context context = holder.title.getContext();
        context.startActivity(new Intent(context, ModifySaveActivity.class));
        return true;
    }
}
