/*
 * A guide overlay that inflates its layout and sends taps on the dismiss view to a ClickHandler
 * given this view. Each constructor runs initView. The guide listener is only stored through its
 * setter.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.view.ClickHandler;

import com.lanrennovel.sparing.R;

public class QdPageGuide extends FrameLayout {
    public GuideListener guideListener;
    public View dismissView;

    public final void initView(Context context) {

        View rootView;

        rootView = LayoutInflater.from(context).inflate(R.layout.qd_page_guide,this,true);

        dismissView = rootView.findViewById(R.id.dismissGuide);

        dismissView.setOnClickListener(new ClickHandler(this));
    }

    public QdPageGuide(Context context) {
        super(context);
        initView(context);
    }

    public QdPageGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QdPageGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Declares no methods here. It is only held in guideListener.
     */
    public interface GuideListener { }

    public void setQdPageGuideListener(GuideListener guideListener){
        this.guideListener = guideListener;
    }

}
