// Stand-in for the shrunk jsoup's name of its HTML tree builder: the real HtmlTreeBuilder, where
// t() starts a parse of the input and e() runs it; b keeps the input, c the parser, d the document
// and e the stack of open elements.
package org.jsoup.parser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.Reader;
import java.util.ArrayList;

import parser.core.CharReader;

public class a_2 extends HtmlTreeBuilder {
    public CharReader b;
    public Parser c;
    public Document d;
    public ArrayList<Element> e;

    public void t(Reader input, String baseUri, Parser parser) {
        initialiseParse(input, baseUri, parser);
        b = new CharReader(input);
        c = parser;
        e = stack;
    }

    public void e() {
        runParser();
        d = doc;
    }
}
