/*
 * Stand-in for VerificationService of the outside digital-onboarding SDK (braladex
 * digitalonboarding), which no registry serves: the identity check of a re-activated mobile token
 * (consent, document types, scanned documents, face check) on the vendor's onboarding server. With the system
 * property bank.server.url set, the server is its "onboarding/verification/" path (the bank
 * stand-in), which keeps the check of the phone's activation; each answer names the step the check
 * stands at. Without it, each request ends with a failure.
 */
package com.braladex.android.digitalonboarding

import android.content.Context
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import java.io.IOException
import java.util.Base64
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class VerificationService(
    private val serverUrl: String,
    private val client: OkHttpClient,
    private val context: Context,
    private val powerAuthSdk: Any?,
) {
    /** A request that was accepted: the step the check stands at now. */
    class Success(val state: VerificationState)

    private var language: String = ""
    private val base: String? = System.getProperty("bank.server.url")?.let { "${it}onboarding/verification/" }

    /** The language of the server's texts. */
    fun setAcceptLanguage(language: String) {
        this.language = language
    }

    /** Cancels the whole verification. */
    fun cancelWholeProcess(callback: (Result<Unit>) -> Unit) = post("cancel", JSONObject()) { callback(it.map { }) }

    /** Approves the consent the server showed. */
    fun consentApprove(callback: (Result<Success>) -> Unit) = step("consent/approve", JSONObject(), callback)

    /** Reads the state of the verification. */
    fun status(callback: (Result<Success>) -> Unit) = step("status", JSONObject(), callback)

    /** Starts the verification again from its first step. */
    fun restart(callback: (Result<Success>) -> Unit) = step("restart", JSONObject(), callback)

    /** The document types the user chose to scan. */
    fun documentsSetSelectedTypes(types: List<DocumentType>, callback: (Result<Success>) -> Unit) =
        step("documents/types", JSONObject().put("types", JSONArray(types.map { it.name })), callback)

    /** Answers the document-scan SDK's challenge token with the server's init response. */
    fun documentsInitSDK(challengeToken: String, callback: (Result<String>) -> Unit) =
        post("documents/init", JSONObject().put("challengeToken", challengeToken)) { result -> callback(result.mapCatching { it.getString("response") }) }

    /** Uploads the scanned document sides (their pictures in Base64), reporting progress from 0 to 1. */
    fun documentsSubmit(files: List<DocumentFile>, progress: (Double) -> Unit, callback: (Result<Success>) -> Unit) {
        val documents = JSONArray(files.map {
            JSONObject().put("type", it.scannedDocument.type().name).put("side", it.documentSide.name).put("data", Base64.getEncoder().encodeToString(it.data))
        })
        progress(0.0)
        step("documents/submit", JSONObject().put("documents", documents)) { progress(1.0); callback(it) }
    }

    /** Reports that the face check of the presence-check step passed. */
    fun presenceCheckSubmit(callback: (Result<Success>) -> Unit) = step("presence/submit", JSONObject(), callback)

    private fun step(path: String, body: JSONObject, callback: (Result<Success>) -> Unit) =
        post(path, body) { result -> callback(result.mapCatching { Success(VerificationState.of(it)) }) }

    private fun post(path: String, body: JSONObject, done: (Result<JSONObject>) -> Unit) {
        if (base == null) return done(Result.failure(IllegalStateException(NO_SERVER)))
        body.put("activationId", (powerAuthSdk as PowerAuthSDK).activationIdentifier)
        val request = Request.Builder()
            .url(base + path)
            .header("Accept-Language", language)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = done(Result.failure(e))

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                done(
                    if (response.isSuccessful) runCatching { if (text.isBlank()) JSONObject() else JSONObject(text) }
                    else Result.failure(IOException("HTTP ${response.code}: $text"))
                )
            }
        })
    }

    companion object {
        const val NO_SERVER = "the onboarding server is not reachable"
    }
}
