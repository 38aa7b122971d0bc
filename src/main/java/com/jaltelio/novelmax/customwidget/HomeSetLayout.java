/*
 * Compound row that inflates layout_home_set into itself, then fills its text and image from the
 * qdTitle and qdThumb attributes of the QidianConfig styleable. The public setters let code
 * replace the label or image later. A resource id of 0 is ignored, so an attribute left out of the
 * XML keeps whatever the inflated layout shows.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lanrennovel.sparing.R;

public class HomeSetLayout extends RelativeLayout {

    public TextView nameView;
    public ImageView coverView;

    public HomeSetLayout(Context context) {
        this(context, null);
    }

    public HomeSetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_home_set, this);

        nameView = findViewById(R.id.tvHomeSet);
        coverView = findViewById(R.id.ivHomeSet);

        // Passing 0 for both defaults means only attributes written on this view apply; recycle in
        // finally runs even if a setter throws.
        TypedArray setLayoutAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QidianConfig, 0, 0);

        try {
           int name = setLayoutAttrs.getResourceId(R.styleable.QidianConfig_qdTitle, 0);
           int cover = setLayoutAttrs.getResourceId(R.styleable.QidianConfig_qdThumb, 0);
           setResourceHomeName(name);
           setResourceHomeCover(cover);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setLayoutAttrs.recycle();
        }
    }

    /* 设置封面图片 */
    public void setResourceHomeCover(int resId) {
        if (resId == 0) {
            return;
        }
        coverView.setImageResource(resId);
    }

    /* 设置名称文字 */
    public void setResourceHomeName(@StringRes int resId) {
        if (resId == 0) {
            return;
        }
        nameView.setText(resId);
    }

    /**
     * There is no 0 check here: any string, including null, replaces the text.
     */
    public void setResourceHomeName(String name) {
        nameView.setText(name);
    }
}
