// Stand-in for TradPlus's exchange event reporter: it keeps the last show-end code.
package com.tp.adx.sdk.event;

public class InnerSendEventMessage {
    public int showEndCode;

    public void sendShowEndAd(int code) {
        showEndCode = code;
    }
}
