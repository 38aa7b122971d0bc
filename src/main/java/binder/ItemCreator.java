/*
 * findView searches only inside itemView, which must be set before it is called or the call
 * throws.
 */
package binder;

import android.content.Context;
import android.view.View;

/**
 * A row binder's view and context, set by the adapter before the row's holder is made.
 */
public abstract class ItemCreator {
    public View itemView;
    public Context context;

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
