/*
 * Reads a scanner character at base plus offset plus index; the int sum wraps on overflow.
 */
package json.chars;

import com.tradplus.ads.common.serialization.parser.JSONScanner;

public final class ScannerChars {

   public static char charAt(int base, int offset, int index, JSONScanner scanner) {
      return scanner.charAt(base + offset + index);
   }

}
