/*
 * Serializable holder of a keywords list of strings.
 */
package com.jaltelio.novelmax.netdata.sear;

import java.io.Serializable;
import java.util.List;

public class MatchBean implements Serializable {
    public List<String> keywords;
}
