// Stand-in for TradPlus's exchange native ad manager: whether it shows, and its container.
package com.tp.adx.sdk;

import android.view.ViewGroup;

public class InnerNativeMgr extends InnerBaseMgr {
    public boolean isShowing;
    public ViewGroup adContainer;
}
