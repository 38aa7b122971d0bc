/*
 * Nested scroll view that keeps a row of five tags in step with the scroll position on a
 * FlMainMiniFragment. On each scroll change it reaches the fragment through the listener and
 * computes a threshold for each of the five recyclers in turn with
 * RecyclerMetrics.computeRowOffset. It then selects the tag of the first section whose threshold
 * is still above the new top offset.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.view.MiniTagScrollListener;
import app.view.RecyclerMetrics;

import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.ui.fragment.FlMainMiniFragment;

public class SpeedScroller extends NestedScrollView {

    public MiniTagScrollListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    /* 根据滚动位置选中对应的标签 */
        if(scrollListener != null) {
            // Requires the listener to be a ViewEventDispatcher whose target is a
            // FlMainMiniFragment; any other listener makes these casts throw.
            FlMainMiniFragment fragment = ((FlMainMiniFragment)((ViewEventDispatcher) scrollListener).target);

            int flMin = fragment.miniFlRecycler.getTop();
            // Thresholds are recomputed on every event from the current tops. For example, with
            // thresholds 400 and 900, t = 600 passes the first check and selects tvMiniTag2.
            int flScrollHeight = RecyclerMetrics.computeRowOffset(fragment.miniFlRecycler, 2, flMin);
            if (t < flScrollHeight) {
                fragment.updateTagSelection(fragment.tvMiniTag1);
                return;
            }

            int tagMin1 = fragment.miniTagRecyler1.getTop();
            int tagScrollHeight1 = RecyclerMetrics.computeRowOffset(fragment.miniTagRecyler1, 2, tagMin1);

            if (t < tagScrollHeight1) {
                fragment.updateTagSelection(fragment.tvMiniTag2);
                return;
            }

            int tagMin2 = fragment.miniTagRecyler2.getTop();
            int tagScrollHeight2 = RecyclerMetrics.computeRowOffset(fragment.miniTagRecyler2, 2, tagMin2);
            if (t < tagScrollHeight2) {
                fragment.updateTagSelection(fragment.tvMiniTag3);
                return;
            }

            int tagMin3 = fragment.miniTagRecyler3.getTop();
            int tagScrollHeight3 = RecyclerMetrics.computeRowOffset(fragment.miniTagRecyler3, 2, tagMin3);
            if (t < tagScrollHeight3) {
                fragment.updateTagSelection(fragment.tvMiniTag4);
                return;
            }

            int tagMin4 = fragment.miniTagRecyler4.getTop();
            int tagScrollHeight4 = RecyclerMetrics.computeRowOffset(fragment.miniTagRecyler4, 2, tagMin4);
           // Past the last threshold no branch matches, so the selection stays on whichever tag
           // was chosen last.
           if (t < tagScrollHeight4) {
                fragment.updateTagSelection(fragment.tvMiniTag5);
            }
        }
   }

    public SpeedScroller(Context context) {
        super(context);
    }

    public SpeedScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * null turns off tag syncing, since onScrollChanged then skips its body.
     */
    public void setSpeedScrollListener(MiniTagScrollListener listener) {
        scrollListener = listener;
    }
}
