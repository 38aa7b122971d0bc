package android.support.v4.media;

/**
 * An outlined StringBuilder start that many call sites share.
 */
public class c_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
