/*
 * Reads a lexer character at the sum of three ints, e.g. 5, 2 and 1 read index 8.
 */
package json.chars;

import com.tradplus.ads.common.serialization.parser.JSONLexerBase;

public final class BaseLexerChars {

   public static char charAt(int n, int offset, int index, JSONLexerBase lexer) {
      return lexer.charAt(n + offset + index);
   }
}
