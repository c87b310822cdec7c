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

    /** Approves the consent the server showed. */
    fun consentApprove(callback: (Result<Success>) -> Unit) = fail(callback)

    /** Reads the state of the verification. */
    fun status(callback: (Result<Success>) -> Unit) = fail(callback)

    /** Starts the verification again from its first step. */
    fun restart(callback: (Result<Success>) -> Unit) = fail(callback)

    /** The document types the user chose to scan. */
    fun documentsSetSelectedTypes(types: List<DocumentType>, callback: (Result<Success>) -> Unit) = fail(callback)

    /** Answers the document-scan SDK's challenge token with the server's init response. */
    fun documentsInitSDK(challengeToken: String, callback: (Result<String>) -> Unit) = fail(callback)

    /** Uploads the scanned document sides, reporting progress from 0 to 1. */
    fun documentsSubmit(files: List<DocumentFile>, progress: (Double) -> Unit, callback: (Result<Success>) -> Unit) = fail(callback)

    private fun <T> fail(callback: (Result<T>) -> Unit) {
        callback(Result.failure(IllegalStateException(NO_SERVER)))
    }

    companion object {
        const val NO_SERVER = "the onboarding server is not reachable"
    }
}
