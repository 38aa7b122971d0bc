/*
 * Settings row that inflates layout_qidian_setting and fills its title, right-hand text and
 * trailing image from QidianConfig attributes. Title and right text default to 0, which the
 * setters skip. The trailing image defaults to ic_qd_arrow, so the row shows that arrow unless
 * qdSrc names another image.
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

public class QiDianSetting extends RelativeLayout {

    public TextView titleView;
    public TextView rightText;
    public ImageView endImage;

    public QiDianSetting(Context context) {
        this(context, null);
    }

    public QiDianSetting(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QiDianSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // inflater 布局
        LayoutInflater.from(context).inflate(R.layout.layout_qidian_setting, this);

        titleView = findViewById(R.id.title);

        rightText = findViewById(R.id.tvSettingRight);

        endImage = findViewById(R.id.ivSettingRight);

        // 自定义属性
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QidianConfig, 0 ,0);

       try {
           int title = attributes.getResourceId(R.styleable.QidianConfig_qdTitle, 0);

           // getResourceId returns the 0 default when qdRightText is absent or is a literal string
           // rather than a resource reference, so only a referenced string reaches setQdRight.
           int right = attributes.getResourceId(R.styleable.QidianConfig_qdRightText, 0);
           // This local int shadows the endImage field inside the try block; setQdEndImage still
           // sets the ImageView field.
           int endImage = attributes.getResourceId(R.styleable.QidianConfig_qdSrc, R.mipmap.ic_qd_arrow);

           setQdTitle(title);
           setQdRight(right);
           setQdEndImage(endImage);

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           attributes.recycle();
       }
    }

    /* 右侧尾箭头 */
    public void setQdEndImage(int resId) {
        if (resId == 0) {
            return;
        }
        endImage.setImageResource(resId);
    }

    /* 右侧说明文字 */
    public void setQdRight(@StringRes int resId) {
       if (resId == 0) {
           return;
       }
        rightText.setText(resId);
    }

    /**
     * There is no 0 check here; the string, even null, replaces the right text.
     */
    public void setQdRight(String string) {

        rightText.setText(string);
    }

    /* 设置标题文字 */
    public void setQdTitle(@StringRes int resId) {
       if (resId == 0) {
           return;
       }
        titleView.setText(resId);
    }
}
