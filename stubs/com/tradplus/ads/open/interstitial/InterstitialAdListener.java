// Stand-in for TradPlus's interstitial ad listener.
package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.open.FullScreenAdListener;

public interface InterstitialAdListener extends FullScreenAdListener {
}
