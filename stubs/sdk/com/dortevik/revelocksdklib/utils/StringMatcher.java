/*
 * Stand-in for StringMatcher of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import java.io.File;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Checks used by the root detector: a configured entry containing a key, and a file path present.
 */
@Injectable
public class StringMatcher {
    public boolean matchesEntry(String entry, String key) {
        return entry != null && key != null && entry.contains(key);
    }

    public boolean matchesPath(String path) {
        return path != null && new File(path).exists();
    }
}
