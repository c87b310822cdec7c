package com.ralderel.sdk.core.links;

import android.net.Uri;

/**
 * Implementations decide for each pressed link URI; the pattern-matching implementation never
 * returns NONE.
 */
public interface RalderelExternalLinkHandler {

    /**
     * Decide, for a given uri, whether an external link should be opened, blocked or the decision should not be influenced.
     *
     * @param uri the URI of the pressed link
     * @return the policy to apply
     */
    RalderelExternalLinkHandlingPolicy resolvePolicy(Uri uri);
}
