/*
 * Holds the outcome of an access-token authentication: an authentication flag and the cookies
 * returned.
 */
package com.ralderel.sdk.core.internal.visitor

import com.ralderel.sdk.core.configuration.RalderelCookie

internal data class AccessTokenAuthResponseData(
    private val authenticated: Boolean,
    val cookies: Set<RalderelCookie>
)
