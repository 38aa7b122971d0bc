package androidx.concurrent.futures;

/**
 * An outlined StringBuilder end: appends two strings and returns the text.
 */
public class a_2 {
    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
