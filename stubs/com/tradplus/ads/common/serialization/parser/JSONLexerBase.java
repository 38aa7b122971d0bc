// Stand-in for TradPlus's JSON lexer: the text it reads, by position.
package com.tradplus.ads.common.serialization.parser;

public class JSONLexerBase {
    protected final String text;

    public JSONLexerBase(String text) {
        this.text = text;
    }

    public char charAt(int index) {
        return index < text.length() ? text.charAt(index) : (char) 26;
    }
}
