// Stand-in for TradPlus's exchange ad listener.
package com.tp.adx.open;

public interface TPInnerAdListener {
    void onAdLoadFailed(AdError error);
}
