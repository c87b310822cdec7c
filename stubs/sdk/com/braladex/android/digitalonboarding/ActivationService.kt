/*
 * Stand-in for ActivationService of the outside digital-onboarding SDK (braladex
 * digitalonboarding), which no registry serves: activation by a code from the vendor's onboarding
 * server. That server is not reachable from here, so each request ends with a failure.
 */
package com.braladex.android.digitalonboarding

import android.content.Context
import okhttp3.OkHttpClient

class ActivationService(
    private val serverUrl: String,
    private val context: Context,
    private val client: OkHttpClient,
    private val powerAuthSdk: Any?,
) {
    private var language: String = ""

    /** The language of the server's texts. */
    fun j(language: String) {
        this.language = language
    }

    /** Activates with a code. */
    fun <T> c(code: String, callback: (Result<T>) -> Unit) {
        callback(Result.failure(IllegalStateException(VerificationService.NO_SERVER)))
    }

    /** Starts a process for the client the credentials name. */
    fun start(credentials: Map<String, String>, callback: (Result<Unit>) -> Unit) {
        callback(Result.failure(IllegalStateException(VerificationService.NO_SERVER)))
    }

    /** Whether a started process is running; none starts without the server. */
    fun hasActiveProcess(): Boolean = false

    /** Cancels the activation, also on the server when asked. */
    fun d(onServer: Boolean, callback: (Result<Unit>) -> Unit) {
        callback(Result.failure(IllegalStateException(VerificationService.NO_SERVER)))
    }
}
