// Stand-in for TradPlus's rewarded ad listener.
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.FullScreenAdListener;

public interface RewardAdListener extends FullScreenAdListener {
    void onAdReward(TPAdInfo tpAdInfo);
}
