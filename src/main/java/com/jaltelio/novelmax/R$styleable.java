package com.jaltelio.novelmax;

import com.lanrennovel.sparing.R;

/**
 * The attribute arrays of the app's custom widgets, as generated from res/values/attrs.xml. The
 * widgets read them by index, which follows the attribute names' order there.
 */
public final class R$styleable {
    public static final int[] QidianConfig = R.styleable.QidianConfig;
    public static final int[] QiDianLoading = R.styleable.QiDianLoading;
}
