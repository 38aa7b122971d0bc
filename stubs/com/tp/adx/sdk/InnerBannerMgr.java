// Stand-in for TradPlus's exchange banner manager: the banner's views and event message.
package com.tp.adx.sdk;

import android.view.View;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public class InnerBannerMgr extends InnerBaseMgr {
    public final InnerSendEventMessage innerSendEventMessage = new InnerSendEventMessage();
    public View bannerView;
    public View creativeView;
    public boolean isShowing;
}
