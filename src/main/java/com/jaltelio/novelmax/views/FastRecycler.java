package com.jaltelio.novelmax.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list used for chapter catalogues and file lists.
 */
public class FastRecycler extends RecyclerView {

    public FastRecycler(Context context) {
        super(context);
    }

    public FastRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
