/*
 * Inflates layout_splash and applies the QidianConfig attributes in this order: title colour,
 * cover image, then title text. Without attributes the title is drawn in qd_col_333333, the cover
 * shows ic_sp_boy, and the title keeps the layout's own text. selectView is only looked up here;
 * nothing in this class changes it.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.lanrennovel.sparing.R;

/**
 * Splash choice with a title, a cover image and a check mark (selectView).
 */
public class SplashLayout extends RelativeLayout {

    public TextView titleView;
    public ImageView coverView;
    public ImageView selectView;

    public SplashLayout(Context context) {
        this(context, null);
    }

    public SplashLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_splash, this);

        titleView = findViewById(R.id.tvSplashTitle);
        coverView = findViewById(R.id.tvSplashCover);
        selectView = findViewById(R.id.ivSplashCb);

        TypedArray splashAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QidianConfig, 0, 0);

        try {
            // 默认采用Boy
            int title = splashAttrs.getResourceId(R.styleable.QidianConfig_qdTitle, 0);
            int cover = splashAttrs.getResourceId(R.styleable.QidianConfig_qdSrc, R.mipmap.ic_sp_boy);

            // 标题文字颜色
            @ColorInt int tintColor = splashAttrs.getColor(R.styleable.QidianConfig_qdTitleColor, getResources().getColor(R.color.qd_col_333333));
            titleView.setTextColor(tintColor);
            coverView.setImageResource(cover);
            setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            splashAttrs.recycle();
        }
    }

    // 设置标题文字
    public void setTitle(@StringRes int resId) {
        // 0, as left by a missing qdTitle, keeps the current text instead of clearing it.
        if (resId == 0) {
            return;
        }
        titleView.setText(resId);
    }
}
