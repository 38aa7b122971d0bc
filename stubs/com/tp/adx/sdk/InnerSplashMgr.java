// Stand-in for TradPlus's exchange splash ad manager: whether it shows, and its container.
package com.tp.adx.sdk;

import android.view.ViewGroup;

public class InnerSplashMgr extends InnerBaseMgr {
    public boolean isShowing;
    public ViewGroup adContainer;
}
