// Stand-in for TradPlus's interstitial ad: it loads at once and shows a plain placeholder screen;
// after it is closed the next one loads, as the SDK's automatic loading does.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;

import com.tradplus.ads.open.FullScreenAd;

public class TPInterstitial extends FullScreenAd<InterstitialAdListener> {

    public TPInterstitial(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void closed() {
        super.closed();
        loadAd();
    }
}
