/*
 * Two fixed instances, one for each direction, are shared. forLocale chooses between them, convert
 * passes the text to opencc4j's ZhConverterUtil, and getInstance returns the traditional one.
 */
package i18n;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Converts text between simplified and traditional Chinese: forLocale("zh_tw") converts to
 * traditional, any other locale to simplified.
 */
public class ChineseConverter {
    private static final ChineseConverter TRADITIONAL = new ChineseConverter(true);
    private static final ChineseConverter SIMPLIFIED = new ChineseConverter(false);

    private final boolean traditional;

    private ChineseConverter(boolean traditional) {
        this.traditional = traditional;
    }

    public static ChineseConverter getInstance() {
        return TRADITIONAL;
    }

    public ChineseConverter forLocale(String locale) {
        return "zh_tw".equals(locale) ? TRADITIONAL : SIMPLIFIED;
    }

    public String convert(String text) {
        // Null is returned as null without reaching the library.
        if (text == null) {
            return null;
        }
        return traditional ? ZhConverterUtil.toTraditional(text) : ZhConverterUtil.toSimple(text);
    }
}
