/*
 * Settings row that inflates layout_set and fills its name text and trailing image from the
 * qdTitle and qdSrc attributes of QidianConfig. Without qdSrc the trailing image becomes
 * ic_qd_arrow. Without qdTitle the name keeps whatever the inflated layout shows, because
 * setSelfName ignores 0.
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

public class SettingLayout extends RelativeLayout {
    public TextView nameView;
    public ImageView endImageView;

    public SettingLayout(Context context) {
        this(context, null);
    }

    public SettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_set, this);

        nameView = findViewById(R.id.tvCfName);
        endImageView = findViewById(R.id.ivSetImg);

        // Exceptions from the lookups or setters are logged and construction carries on, while
        // finally still recycles the TypedArray.
        TypedArray setLayoutAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QidianConfig, 0, 0);

        try {
            int name = setLayoutAttrs.getResourceId(R.styleable.QidianConfig_qdTitle, 0);
            int endImage = setLayoutAttrs.getResourceId(R.styleable.QidianConfig_qdSrc, R.mipmap.ic_qd_arrow);
            setSelfName(name);
            setEndImage(endImage);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setLayoutAttrs.recycle();
        }
    }

    /* 右侧尾箭头 */
    public void setEndImage(int resId) {
        // An id of 0 leaves the current image in place rather than clearing it.
        if (resId == 0) {
            return;
        }
        endImageView.setImageResource(resId);
    }

    /* 设置名称文字 */
    public void setSelfName(@StringRes int resId) {
        if (resId == 0) {
            return;
        }
        nameView.setText(resId);
    }
}
