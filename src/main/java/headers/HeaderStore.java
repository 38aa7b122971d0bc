/*
 * Maps an origin string from keyFor to a header map; a lookup by keyFor(url) gives every path on
 * one host the same headers.
 */
package headers;

import android.net.Uri;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * HTTP headers kept for each origin (scheme://authority).
 */
public class HeaderStore {
    public final Map<String, Map<String, String>> headerMap = new ArrayMap<>();

    public String keyFor(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
