/*
 * Callback interface delivering a loaded FlDetailBook to its implementer.
 */
package app.callback;

import com.jaltelio.novelmax.netdata.fl.FlDetailBook;

public interface FlDetailListener {
    void onFlDetailLoaded(FlDetailBook bean);
}
