// Part of the TradPlus stand-ins (not in the SDK): the screen a full-screen ad shows in, over the
// screen that opened it, as the SDK's own ad screen does; the ad closes with it.
package com.tradplus.ads.open;

import android.app.Activity;
import android.os.Bundle;

public class AdActivity extends Activity {
    static Runnable pendingClick;
    static Runnable pendingClose;

    private Runnable onClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runnable onClick = pendingClick;
        onClose = pendingClose;
        pendingClick = null;
        pendingClose = null;
        setContentView(AdPlaceholder.create(this, onClick, this::finish));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onClose != null) {
            onClose.run();
        }
    }
}
