/*
 * Stand-in for SessionRecord of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models.internal;

import java.io.Serializable;

/**
 * What AppScanner keeps of one installed package.
 */
public class SessionRecord implements Serializable {
    public String id;
    public String label;
    public String category;
    public String title;
    public long startTime;
    public long endTime;
    public long timestamp;
    public String[] tags;
    public String[] keywords;
    public String[] attributes;
}
