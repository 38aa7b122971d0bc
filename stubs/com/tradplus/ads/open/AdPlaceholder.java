// Part of the TradPlus stand-ins (not in the SDK): the plain placeholder an ad shows, the word "Ad"
// (a tap is a click) and a close control.
package com.tradplus.ads.open;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

    /** Shows the placeholder as a dialog; dismissing it in any way runs onClose once. */
    public static Dialog showDialog(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(create(activity, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    public static void post(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }
}
