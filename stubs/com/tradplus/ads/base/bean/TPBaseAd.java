// Stand-in for TradPlus's loaded native ad handle.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
