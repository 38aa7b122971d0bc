// Stand-in for what jsoup's CharacterReader holds while it reads: the input, its buffer and its
// string cache.
package parser.core;

import java.io.Reader;

public class CharReader {
    public Reader reader;
    public char[] buffer;
    public String[] stringCache;

    /**
     * This only stores the reader; buffer and stringCache stay null.
     */
    public CharReader(Reader reader) {
        this.reader = reader;
    }
}
