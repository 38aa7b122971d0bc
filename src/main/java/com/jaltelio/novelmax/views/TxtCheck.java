/*
 * Builds a compound view in code: an ImageView with the sel_check selector and a TextView with the
 * sel_list_text colour list, switched together through their selected state. The label comes from
 * the qdTitle XML attribute or from setTxtCheckString.
 */
package com.jaltelio.novelmax.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

/**
 * A bottom-bar action of the TXT import screen: a check mark and its label (qdTitle), both shown
 * as active or not.
 */
public class TxtCheck extends LinearLayout {
    public ImageView checkView;
    public TextView textView;

    public TxtCheck(Context context) {
        // With null attrs no qdTitle is found, so the label starts empty.
        this(context, null);
    }

    public TxtCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        checkView = new ImageView(context);
        checkView.setImageResource(R.drawable.sel_check);
        addView(checkView);
        textView = new TextView(context);
        // Uses 6 dp of left padding, converted to pixels (18 at density 3), to keep the text away
        // from the check mark.
        textView.setPadding((int) (6 * getResources().getDisplayMetrics().density), 0, 0, 0);
        textView.setTextColor(getResources().getColorStateList(R.color.sel_list_text));
        addView(textView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QidianConfig);
        textView.setText(a.getText(R.styleable.QidianConfig_qdTitle));
        // The TypedArray is recycled right after reading, as the platform requires.
        a.recycle();
    }

    public void setTxtCheck(boolean active) {
        // Selected state drives both selectors, so the icon and the text colour change together.
        checkView.setSelected(active);
        textView.setSelected(active);
    }

    public void setTxtCheckString(String text) {
        textView.setText(text);
    }
}
