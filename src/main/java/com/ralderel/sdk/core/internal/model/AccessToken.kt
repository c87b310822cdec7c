/*
 * Wraps a token string behind getToken, with JsonWebToken as a concrete nested subclass.
 */
package com.ralderel.sdk.core.internal.model

internal abstract class AccessToken (private var token: String) {
    fun getToken(): String {
        return this.token
    }

    class JsonWebToken(token: String) : AccessToken(token)
}
