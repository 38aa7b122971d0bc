/*
 * Parses an HTML string into a jsoup Document with HtmlTreeParser, then drops the parser's reader,
 * buffers and element stack so that only the resulting document is kept.
 */
package parser.html;

import parser.core.CharReader;
import parser.core.HtmlTreeParser;
import org.jsoup.parser.Parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.jsoup.nodes.Document;

public class HtmlParser {
    public static Document parse(String src) {
        HtmlTreeParser parser = new HtmlTreeParser();
        parser.start(new StringReader(src), "", new Parser(parser));
        // runParse must follow start, which supplies the input reader and the jsoup Parser.
        parser.runParse();
        CharReader charReader = parser.charReader;
        Reader reader = charReader.reader;
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
                // a failed close is ignored
            } finally {
                // The finally block clears the reader's fields whether close succeeded or threw.
                charReader.reader = null;
                charReader.buffer = null;
                charReader.stringCache = null;
            }
        }
        // Parser state is released, and only the document outlives this call.
        parser.charReader = null;
        parser.jsoupParser = null;
        parser.openElements = null;
        return parser.document;
    }
}
