/*
 * A Single source that runs on subscribe: it lists assets/catalogue, copies each file through one
 * 8 KB buffer into a side folder beside the target, then renames the side folder into place and
 * emits whether the rename worked.
 */
package app.listeners;

import android.content.res.AssetManager;

import com.jaltelio.novelmax.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.StoragePaths;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Puts the bundled catalogue files (assets/catalogue) into StoragePaths.root, where
 * UiUtils.readJson reads them. They are written to a side folder first, so the folder only
 * appears once it is complete.
 */
public final class ActionListener implements SingleOnSubscribe<Boolean> {
    public final MainActivity activity;
    public final int kind;

    public ActionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
        AssetManager assets = activity.getAssets();
        File dir = new File(StoragePaths.root);
        // The side folder sits in the same parent as root with .part added to its name, e.g. a
        // root named data gets data.part beside it.
        File temp = new File(dir.getParentFile(), dir.getName() + ".part");
        // The mkdirs result is ignored; if the folder is left over from an earlier run, its files
        // are overwritten one by one.
        temp.mkdirs();
        byte[] buffer = new byte[8192];
        // assets.list gives names one level deep, so each entry is opened as a file directly under
        // catalogue.
        for (String name : assets.list("catalogue")) {
            try (InputStream in = assets.open("catalogue/" + name);
                 OutputStream out = new FileOutputStream(new File(temp, name))) {
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // renameTo reports failure as false instead of throwing, so a failed move is emitted as
        // false, while an exception during copying reaches the subscriber as an error.
        emitter.onSuccess(temp.renameTo(dir));
    }
}
