package parser.html;

import parser.core.CharReader;
import org.jsoup.parser.Parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.jsoup.nodes.Document;

public class HtmlParser {
    public static Document parse(String src) {
        org.jsoup.parser.a_2 parser = new org.jsoup.parser.a_2();
        parser.t(new StringReader(src), "", new Parser(parser));
        parser.e();
        CharReader charReader = parser.b;
        Reader reader = charReader.reader;
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
                // a failed close is ignored
            } finally {
                // The reader's fields are cleared even when close fails, so the reader cannot be
                // reused.
                charReader.reader = null;
                charReader.buffer = null;
                charReader.stringCache = null;
            }
        }
        // Parser state is released, and only the document d outlives this call.
        parser.b = null;
        parser.c = null;
        parser.e = null;
        return parser.d;
    }
}
