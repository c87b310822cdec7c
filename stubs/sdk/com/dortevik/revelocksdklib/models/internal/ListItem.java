/*
 * Stand-in for ListItem of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models.internal;

/**
 * A timed text change: when, and the hash of what was inserted or pasted.
 */
public class ListItem {
    public final long time;
    public final String value;

    public ListItem(long time, String value) {
        this.time = time;
        this.value = value;
    }
}
