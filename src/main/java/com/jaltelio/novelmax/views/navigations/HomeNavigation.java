/*
 * Keeps one child tab marked selected and reports taps on the tabs to listener. After inflation,
 * each child gets a click handler that selects it and then notifies listener, and the first child
 * starts selected. setCurrentItem changes only the selected flags, so code that moves pages can
 * call it without the listener firing.
 */
package com.jaltelio.novelmax.views.navigations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom navigation of the main screen: its children are the tabs, in page order. Tapping a
 * tab selects it and reports its position; setCurrentItem only shows which tab is current.
 */
public class HomeNavigation extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public OnItemSelectedListener listener;

    public HomeNavigation(Context context) {
        super(context);
    }

    public HomeNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once, on the children from XML; a child added later gets no click handler.
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each lambda keeps its own index, as Java requires for
            // captured variables.
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                setCurrentItem(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            });
        }
        // Marks the first tab current without notifying listener.
        setCurrentItem(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // For a position in range exactly one child ends up selected; a position out of range,
            // such as -1, clears every tab.
            getChildAt(i).setSelected(i == position);
        }
    }
}
