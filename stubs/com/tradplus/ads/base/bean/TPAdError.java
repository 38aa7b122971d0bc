// Stand-in for TradPlus's ad error.
package com.tradplus.ads.base.bean;

public class TPAdError {
}
