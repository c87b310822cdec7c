/*
 * Stand-in for TagProcessResult of the bundled in-app ads SDK (ralnoro ia): the class is missing
 * from the source; written from its callers.
 */
package com.ralnoro.ia.android.sdk;

/**
 * What processing an ad tag found.
 */
public enum TagProcessResult {
    success,
    noHtmlContent,
    noExpectedTags
}
