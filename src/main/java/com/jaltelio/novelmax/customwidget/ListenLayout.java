/*
 * Compound row that inflates layout_listen. Its right text comes from the qdRightText string
 * attribute and its bottom text from the qdSrc string resource. setBottomContent changes the
 * bottom text afterwards, and setToContent shows or hides the icon.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

public class ListenLayout extends RelativeLayout {

    public TextView configText;
    public TextView sizeText;
    public ImageView sizeIcon;

    public ListenLayout(Context context) {
        this(context, null);
    }

    public ListenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_listen, this);

        sizeText = findViewById(R.id.tvListenSize);
        sizeIcon = findViewById(R.id.ivListenSize);
        configText = findViewById(R.id.tvListenConfig);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QidianConfig, 0, 0);
        try {
            int descSrc = attributes.getResourceId(R.styleable.QidianConfig_qdSrc, 0);
            String configSrc = attributes.getString(R.styleable.QidianConfig_qdRightText);
            // Set before the bottom text so it survives a failure below: with qdSrc absent,
            // descSrc is 0, getString throws Resources.NotFoundException, and the catch block only
            // logs it.
            configText.setText(configSrc);
            // 设置底部文字
            setBottomContent(context.getString(descSrc));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attributes.recycle();
        }
    }

    public void setBottomContent(String size) {
       sizeText.setText(size);
    }

    public void setToContent(int sizeResource) {
        // Zero or a negative id hides the icon with GONE so it takes no space; a positive id makes
        // it visible again before loading the image.
        if(sizeResource <= 0) {
           sizeIcon.setVisibility(View.GONE);
            return;
        }
        sizeIcon.setVisibility(View.VISIBLE);
        sizeIcon.setImageResource(sizeResource);
    }
}
