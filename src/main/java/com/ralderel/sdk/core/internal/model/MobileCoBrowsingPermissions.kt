/*
 * Pairs the canView and canControl flags in a holder set only through its constructor.
 */
package com.ralderel.sdk.core.internal.model

class MobileCoBrowsingPermissions(private var canView: Boolean, private var canControl: Boolean)
