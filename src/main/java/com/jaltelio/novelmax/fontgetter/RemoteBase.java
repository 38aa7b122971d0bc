/*
 * Holds a list of remote fonts, each as a LoadFont.
 */
package com.jaltelio.novelmax.fontgetter;

import java.util.List;

public class RemoteBase {

    public List<LoadFont> qdFontData;
}
