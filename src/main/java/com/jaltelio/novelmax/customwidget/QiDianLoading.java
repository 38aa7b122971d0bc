/*
 * Frame that switches between its content and its loading, empty-data and failure layouts, showing
 * one at a time. onFinishInflate keeps the first XML child as content and opens on the loading
 * layout. showLayout later hides every cached view and shows the requested one, inflating and
 * styling a layout the first time it is used. All views share viewCache: layouts are keyed by
 * layout resource id and the content view by its view id, so showLayout(contentViewId) brings the
 * content back.
 */
package com.jaltelio.novelmax.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrennovel.sparing.R;

import java.util.HashMap;
import java.util.Map;

public class QiDianLoading extends FrameLayout {

    public LayoutInflater inflater;
    /**
     * 数据为空的默认图片
     */
    public int nullImageId;
    /**
     * 数据为空时显示的字符串
     */
    public CharSequence nullText;
    /**
     * 数据为空时的默认布局
     */
    public int nullLayoutId;
    /**
     * 加载失败时默认显示的图片
     */
    public int failImageId;
    /**
     * 加载失败时的默认布局
     */
    public int failLayoutId;
    /**
     * 加载失败时显示的字符串
     */
    public CharSequence failText;
    /**
     * 文字颜色，数据为空和加载失败时都使用这个颜色
     */
    public int textColor;
    /**
     * 文字大小(px)
     */
    public int textSize;
    /**
     * 重试按钮文字大小(px)
     */
    public int retryTextSize;
    /**
     * 加载失败时，点击按钮显示的字符串
     */
    public CharSequence retryText;
    /**
     * 加载失败时，点击按钮显示的字符串颜色
     */
    public int retryTextColor;
    /**
     * 加载失败时，点击按钮显示的背景
     */
    public Drawable retryBackground;
    /**
     * 正在加载时默认的布局
     */
    public int loadingLayoutId;
    /**
     * 内容布局
     */
    public int contentViewId;

    /**
     * Holds every child this frame manages; a key already present is never inflated again, so a
     * layout's first setup is its only one.
     */
    public Map<Integer, View> viewCache = new HashMap<Integer, View>();

    public OnClickListener externalClickListener;
    /**
     * Reads externalClickListener at click time, so assigning it after the failure layout exists
     * still works; when it is null the retry click does nothing.
     */
    public OnClickListener retryClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (externalClickListener != null) {
                externalClickListener.onClick(v);
            }
        }
    };

    public QiDianLoading(Context context) {
        this(context, null, 0);
    }

    public QiDianLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QiDianLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);

        // -1 marks a value as unset. The three layout ids are overwritten below by the typed array
        // or its defaults, while contentViewId stays -1 until onFinishInflate.
        nullLayoutId = -1;
        loadingLayoutId = -1;
        failLayoutId = -1;
        contentViewId = -1;

        // 设置定义的一些参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QiDianLoading, defStyleAttr, R.style.QdLoading_Style);

        nullImageId = typedArray.getResourceId(R.styleable.QiDianLoading_loadEmptyImage, R.mipmap.ic_load_null);
        nullText = typedArray.getString(R.styleable.QiDianLoading_loadEmptyText);
        failImageId = typedArray.getResourceId(R.styleable.QiDianLoading_loadErrorImage, R.mipmap.ic_load_err);
        failText = typedArray.getString(R.styleable.QiDianLoading_loadErrorText);
        retryText = typedArray.getString(R.styleable.QiDianLoading_loadRetryText);
        textColor = typedArray.getColor(R.styleable.QiDianLoading_loadTextColor, 0xff999999);
        // The default is 16 dp in pixels, e.g. density 2.0 gives 32 px; it is later applied with
        // COMPLEX_UNIT_PX, so it is not scaled a second time.
        textSize = typedArray.getDimensionPixelSize(R.styleable.QiDianLoading_loadTextSize, (int) (getResources().getDisplayMetrics().density * 16));
        retryTextColor = typedArray.getColor(R.styleable.QiDianLoading_loadButtonTextColor, 0xff999999);
        retryTextSize = typedArray.getDimensionPixelSize(R.styleable.QiDianLoading_loadButtonTextSize, (int) (getResources().getDisplayMetrics().density * 16));
        retryBackground = typedArray.getDrawable(R.styleable.QiDianLoading_loadButtonBackground);

        nullLayoutId = typedArray.getResourceId(R.styleable.QiDianLoading_loadEmptyLayout, R.layout.load_null);
        loadingLayoutId = typedArray.getResourceId(R.styleable.QiDianLoading_loadLoadingLayout, R.layout.load_loading);
        failLayoutId = typedArray.getResourceId(R.styleable.QiDianLoading_loadErrorLayout, R.layout.load_fail);
        typedArray.recycle();
    }

    /**
     * 设置空数据时显示的文字
     */
    public QiDianLoading setNullText(String text) {
        // Storing the text first means a layout inflated later uses it; an empty layout that is
        // already inflated is updated in place.
        nullText = text;
        int id = nullLayoutId;
        if (viewCache.containsKey(id)) {
            View v = viewCache.get(id);
            TextView textView = v.findViewById(R.id.tvLoadNull);
            if (textView != null) {
                textView.setText(text);
            }
        }
        return this;
    }

    /**
     * 显示某个布局
     *
     */
    public final void showLayout(int layoutId) {

        View layoutView = null;
        // Everything is hidden, the content view included, before one view is made visible.
        for (View view : viewCache.values()) {
            view.setVisibility(GONE);
        }

        if (viewCache.containsKey(layoutId)) {
            layoutView = viewCache.get(layoutId);
        } else {
            // With attachToRoot false, inflate returns the layout itself with LayoutParams from
            // this frame; addView then attaches it, hidden until the end of the method.
            layoutView = inflater.inflate(layoutId, this, false);
            layoutView.setVisibility(GONE);
            addView(layoutView);
            viewCache.put(layoutId, layoutView);

            // 对不同的布局做处理
            if (layoutId == nullLayoutId) {
                ImageView nullImage = layoutView.findViewById(R.id.ivLoadNull);
                if (nullImage != null) {
                    nullImage.setImageResource(nullImageId);
                }
                TextView nullTextView = layoutView.findViewById(R.id.tvLoadNull);
                if (nullTextView != null) {
                    nullTextView.setText(nullText);
                    nullTextView.setTextColor(textColor);
                    nullTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            } else if (layoutId == failLayoutId) {
                ImageView failureImage = layoutView.findViewById(R.id.ivFailMes);
                if (failureImage != null) {
                    failureImage.setImageResource(failImageId);
                }
                TextView failureText = layoutView.findViewById(R.id.tvFailre);
                if (failureText != null) {
                    failureText.setText(failText);
                    failureText.setTextColor(textColor);
                    failureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                TextView retryView = layoutView.findViewById(R.id.tvFailureRetyr);
                if (retryView != null) {
                    retryView.setText(retryText);
                    retryView.setTextColor(retryTextColor);
                    retryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, retryTextSize);
                    retryView.setBackground(retryBackground);
                    retryView.setOnClickListener(retryClickListener);
                }
            } else {
                ImageView loadingImg = layoutView.findViewById(R.id.ivLoadImg);
                if (loadingImg != null) {
                    // A missing drawable or one that is not an AnimationDrawable makes the cast or
                    // call throw. The animation starts only on this first inflation.
                    try {
                        ((AnimationDrawable) loadingImg.getDrawable()).start();
                    } catch (Exception e) {
                        // 图片不是帧动画时忽略
                    }
                }
            }
        }
        layoutView.setVisibility(VISIBLE);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // With no XML children there is no content view, and nothing is shown until showLayout is
        // called.
        if (getChildCount() == 0) {
            return;
        }

        if (getChildCount() > 1) {
            // Only the first child is kept as content; every later child is removed from the
            // frame.
            removeViews(1, getChildCount() - 1);
        }
        // 设置内容布局
        setContentView(getChildAt(0));


        // 设置显示正在加载布局
        showLayout(loadingLayoutId);
    }

    /**
     * 设置内容View
     * @param contentView
     */
    private void setContentView(View contentView) {
        // A content view without an id is stored under View.NO_ID, which is -1.
        contentViewId = contentView.getId();
        viewCache.put(contentViewId, contentView);
    }
}
