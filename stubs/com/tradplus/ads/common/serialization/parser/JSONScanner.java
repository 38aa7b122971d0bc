// Stand-in for TradPlus's JSON scanner over a string.
package com.tradplus.ads.common.serialization.parser;

public class JSONScanner extends JSONLexerBase {
    public JSONScanner(String text) {
        super(text);
    }
}
