/*
 * Adds no behaviour of its own. The three constructors pass straight to RecyclerView, so the view
 * can be built in code or from XML, with or without a default style.
 */
package com.jaltelio.novelmax.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for long lists, such as a book's chapters.
 */
public class FastRecycler extends RecyclerView {

    public FastRecycler(Context context) {
        super(context);
    }

    public FastRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
