/*
 * Builds a single-line, centred chip in code, with 6dp vertical and 12dp horizontal padding and a
 * grey rounded background. Position and text are captured when the tag is built, so a tag reports
 * the index it had when TagOfQiDian created it.
 */
package com.jaltelio.novelmax.views.qdtags;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

/**
 * One tag of a TagOfQiDian: its text in a rounded chip. Taps and long taps go to the listener with
 * the tag's position.
 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position);

        void onTagDelete(int position, String text);
    }

    public TagView(Context context, int position, String text, OnTagClickListener listener) {
        super(context);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setText(text);
        setTextColor(getResources().getColor(R.color.qd_col_333333));
        setBackgroundResource(R.drawable.bg_round_grey);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(position, text);
            }
        });
        // The long tap counts as consumed only when a listener exists; without one the callback
        // returns false and the press is left to the view's usual handling.
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTagLongClick(position);
            }
            return listener != null;
        });
    }
}
