/*
 * A panel that inflates the auto-scroll layout and sets its seek bar from the stored auto-scroll
 * speed. Seek changes go to AutoScrollSeekListener and the exit label to ClickHandler, both given
 * this view. Every constructor runs initView, and setQdPageAutoListener stores the listener in the
 * public listener field.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.view.ClickHandler;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;

public class QdPageAuto extends FrameLayout {
    public AutoListener listener;

    /**
     * Final and run from every constructor, so the child views exist before any listener is
     * attached.
     */
    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.qd_page_auto,this,true);
        AppCompatSeekBar seekBar = rootView.findViewById(R.id.qdPageAutoSb);
        seekBar.setMax(100);
        // A shorter time per page maps to a higher progress value, on AutoScrollSeekListener's 60 s
        // scale.
        seekBar.setProgress(100 - (int) (QiDianConfig.getInstance().getAutoScrollSpeed() / 60000F * 100F));
        seekBar.setOnSeekBarChangeListener(new AutoScrollSeekListener(this));
        TextView tvExit = rootView.findViewById(R.id.tvExitAuto);
        tvExit.setOnClickListener(new ClickHandler(this));
    }

    public QdPageAuto(Context context) {
        super(context);
        initView(context);
    }

    public QdPageAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QdPageAuto(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Declares no methods here. It is only held in the listener field.
     */
    public interface AutoListener {
    }

    public void setQdPageAutoListener(AutoListener listener) {
        this.listener = listener;
    }

}
