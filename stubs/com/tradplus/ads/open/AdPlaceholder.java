// Part of the TradPlus stand-ins (not in the SDK): the plain placeholder an ad shows, the word "Ad"
// (a tap is a click) and a close control.
package com.tradplus.ads.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdPlaceholder {

    public static LinearLayout create(Context context, Runnable onClick, Runnable onClose) {
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.LTGRAY);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.BLACK);
        ad.setTextSize(20);
        ad.setPadding(32, 24, 32, 24);
        ad.setOnClickListener(v -> onClick.run());
        row.addView(ad, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(closeView(context, onClose));
        return row;
    }

    public static TextView closeView(Context context, Runnable onClose) {
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> onClose.run());
        return close;
    }

    /** Shows the placeholder on its own screen over activity; leaving that screen runs onClose once. */
    public static void show(Activity activity, Runnable onClick, Runnable onClose) {
        AdActivity.pendingClick = onClick;
        AdActivity.pendingClose = onClose;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    public static void post(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }
}
