// Stand-in for iFlytek's SDK setup: it keeps the "key=value,key=value" parameters it is given.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    public final Map<String, String> params = new HashMap<>();

    public static SpeechUtility createUtility(Context context, String params) {
        SpeechUtility utility = new SpeechUtility();
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                utility.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return utility;
    }
}
