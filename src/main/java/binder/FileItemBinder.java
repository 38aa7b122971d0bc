/*
 * The checked map is passed in rather than created here, so the binder and its adapter share the
 * same ticks. The view fields stay null until something assigns them, so code reading them must
 * run after that.
 */
package binder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;

/**
 * The views of a file row and the list's checked state, shared with its adapter.
 */
public class FileItemBinder extends ItemCreator implements ItemBinder<File> {
    public final HashMap<File, Boolean> checkedMap;
    public ImageView statusIcon;
    public ImageView checkBox;
    public ImageView typeIcon;
    public TextView nameText;
    public LinearLayout infoLayout;
    public TextView sizeText;
    public TextView dateText;
    public TextView countText;

    public FileItemBinder(HashMap<File, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }
}
