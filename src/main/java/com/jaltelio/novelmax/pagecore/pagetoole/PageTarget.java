/*
 * Process-wide key-value store for arbitrary objects, reached through a lazily created singleton;
 * KEY_OF_BGK and KEY_ON_BG are plain string constants for use as keys.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import java.util.HashMap;
import java.util.Map;

public class PageTarget {

    public static final String KEY_OF_BGK = "KEY_OF_BGK";
    public static final String KEY_ON_BG = "KEY_ON_BG";


    private PageTarget() {
        mExtras = new HashMap<>();
    }

    private static PageTarget pageTarget;


    public static PageTarget getInstance() {
        if (pageTarget == null) {
            synchronized (PageTarget.class) {
                if (pageTarget == null) {
                    pageTarget = new PageTarget();
                }
            }
        }
        return pageTarget;
    }

    public Object getExtras(String key) {
        return mExtras.get(key);
    }

    public void putExtras(String key, Object value) {
        mExtras.put(key, value);
    }


    /**
     * This map is static, yet it is assigned in the private constructor, which getInstance calls
     * only when no instance exists yet.
     */
    private static Map<String, Object> mExtras;

}
