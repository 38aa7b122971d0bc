// Stand-in for a jsoup HTML tree builder that opens its state to parser.html.HtmlParser: the
// real HtmlTreeBuilder, where start() starts a parse of the input and runParse() runs it;
// charReader keeps the input, jsoupParser the parser, document the document and openElements the
// stack of open elements.
package parser.core;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

import java.io.Reader;
import java.util.ArrayList;

public class HtmlTreeParser extends HtmlTreeBuilder {
    public CharReader charReader;
    public Parser jsoupParser;
    public Document document;
    public ArrayList<Element> openElements;

    public void start(Reader input, String baseUri, Parser parser) {
        initialiseParse(input, baseUri, parser);
        // This object holds the input but is not jsoup's own reader, so its buffer and stringCache
        // stay null after start.
        charReader = new CharReader(input);
        jsoupParser = parser;
        openElements = stack;
    }

    public void runParse() {
        runParser();
        document = doc;
    }
}
