package com.ralderel.sdk.core.links;

/**
 * Result of resolvePolicy; NONE leaves the decision untouched.
 */
public enum RalderelExternalLinkHandlingPolicy {
    /**
     * Indicates that an external link should be opened.
     */
    OPEN,

    /**
     * Indicates that an external link should not be opened at all.
     */
    BLOCK,

    /**
     * Indicates that the decision on an external link is not influenced.
     */
    NONE

}
