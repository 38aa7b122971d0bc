/*
 * Frame that inflates qd_video_see and keeps references to its button, label, item and guide
 * views. Every constructor ends in initView, which is final so subclasses cannot replace it during
 * construction. The button's clicks go to a ClickHandler built around this view.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.view.ClickHandler;

import com.lanrennovel.sparing.R;

public class QdVideoSee extends FrameLayout {

    public View seeVideoButton;
    public TextView videoSeeText;
    public View seeVideoItem;
    public View guideView;
    /**
     * Only stored by setVideoListener; VideoSeeListener declares no methods, so nothing here calls
     * it.
     */
    public VideoSeeListener videoListener;

    public QdVideoSee(Context context) {
        super(context);
        initView(context);
    }

    public QdVideoSee(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QdVideoSee(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout and returns this frame, so the lookups
        // below search its children.
        View inflateView = inflate.inflate(R.layout.qd_video_see, this);

        seeVideoButton = inflateView.findViewById(R.id.toSeeVideo);
        seeVideoButton.setOnClickListener(new ClickHandler(this));
        videoSeeText = inflateView.findViewById(R.id.tvVideoSee);
        seeVideoItem = inflateView.findViewById(R.id.itemSeeVideo);
        guideView = inflateView.findViewById(R.id.viewPaperguide);
    }


    public void setVideoListener(VideoSeeListener listener) {
        videoListener = listener;
    }

    public interface VideoSeeListener {
    }
}
