/*
 * Stand-in for VerificationService of the outside digital-onboarding SDK (braladex
 * digitalonboarding), which no registry serves: identity verification against the vendor's
 * onboarding server. That server is not reachable from here, so each request ends with a failure.
 */
package com.braladex.android.digitalonboarding

import android.content.Context
import okhttp3.OkHttpClient

class VerificationService(
    private val serverUrl: String,
    private val client: OkHttpClient,
    private val context: Context,
    private val powerAuthSdk: Any?,
) {
    /** A request that was accepted. */
    object Success

    private var language: String = ""

    /** The language of the server's texts. */
    fun z(language: String) {
        this.language = language
    }

    /** Cancels the whole verification. */
    fun i(callback: (Result<Unit>) -> Unit) {
        callback(Result.failure(IllegalStateException(NO_SERVER)))
    }

    companion object {
        const val NO_SERVER = "the onboarding server is not reachable"
    }
}
