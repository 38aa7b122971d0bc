/*
 * Builds one TagView per string and places the tags left to right, starting a new row when the
 * next tag would pass the inner width. onMeasure and onLayout run the same wrapping walk and must
 * stay in step: measure fixes each child's size and the total height, and layout places the
 * children from those measured sizes. The click listener is handed to each tag when setTags builds
 * it.
 */
package com.jaltelio.novelmax.views.qdtags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A cloud of tags laid out in rows that wrap at the view's width.
 */
public class TagOfQiDian extends ViewGroup {
    public TagView.OnTagClickListener listener;
    /**
     * Gap in pixels, 8dp, used both between tags in a row and between rows.
     */
    public int spacing;

    public TagOfQiDian(Context context) {
        this(context, null);
    }

    public TagOfQiDian(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Tags already built keep the listener they were given, so set this before setTags.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<String> tags) {
        // Replaces every tag; the positions reported to the listener are indexes into this list.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(new TagView(getContext(), i, tags.get(i), listener));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be as wide as the row but no wider, and as tall as it needs.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The x > 0 test keeps a tag wider than the row on a row of its own instead of
            // wrapping before the first tag. Example: width 300, spacing 16, tags 120 and 150
            // wide: the second starts at x 136 and ends at 286, so it fits; a third tag 50 wide
            // would start at 302 and wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x carries the trailing spacing, so the wrap test counts the gap before the next tag.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // No spacing is added under the last row; with no tags the height is just the padding.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // The width is always the spec's size, even for wrap_content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same wrapping rule as onMeasure, but the width comes from the laid-out bounds.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
