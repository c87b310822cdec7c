/*
 * Stand-in for ActivationService of the outside digital-onboarding SDK (braladex
 * digitalonboarding), which no registry serves: re-activation of the mobile token by the client's
 * identity. A process is started on the onboarding server with the client's credentials (the bank
 * then sends an SMS code), the code from the SMS gives an activation code, and the mobile-token
 * activation is created with it. With the system property bank.server.url set, the server is its
 * "onboarding/" path (the bank stand-in); the running process is kept on the phone.
 */
package com.braladex.android.digitalonboarding

import android.content.Context
import android.os.Build
import io.getlime.security.powerauth.networking.response.CreateActivationResult
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class ActivationService(
    private val serverUrl: String,
    private val context: Context,
    private val client: OkHttpClient,
    private val powerAuthSdk: Any?,
) {
    private var language: String = ""
    private val store = context.getSharedPreferences("digitalonboarding.activation", Context.MODE_PRIVATE)
    private val base: String =
        System.getProperty("bank.server.url")?.let { "${it}onboarding/" } ?: if (serverUrl.endsWith("/")) serverUrl else "$serverUrl/"

    /** The language of the server's texts. */
    fun setAcceptLanguage(language: String?) {
        this.language = language.orEmpty()
    }

    /** Activates with a code: the server gives the activation code of the process, the mobile token is activated with it. */
    fun activate(code: String, callback: (Result<CreateActivationResult>) -> Unit) {
        val process = store.getString(K_PROCESS, null)
            ?: return callback(Result.failure(IllegalStateException("No re-activation process is running")))
        post("activation/code", JSONObject().put("processId", process).put("code", code)) { result ->
            callback(result.mapCatching { body ->
                val sdk = powerAuthSdk as PowerAuthSDK
                val id = sdk.createActivation(Build.MANUFACTURER + " " + Build.MODEL, body.getString("activationCode"))
                store.edit().remove(K_PROCESS).apply()
                CreateActivationResult(id)
            })
        }
    }

    /** Starts a process for the client the credentials name. */
    fun start(credentials: Map<String, String>, callback: (Result<Unit>) -> Unit) {
        post("activation/start", JSONObject(credentials)) { result ->
            callback(result.mapCatching { body -> store.edit().putString(K_PROCESS, body.getString("processId")).apply() })
        }
    }

    /** Whether a started process is running. */
    fun hasActiveProcess(): Boolean = store.contains(K_PROCESS)

    /** Cancels the activation, also on the server when asked. */
    fun cancel(onServer: Boolean, callback: (Result<Unit>) -> Unit) {
        val process = store.getString(K_PROCESS, null)
        store.edit().remove(K_PROCESS).apply()
        if (!onServer || process == null) return callback(Result.success(Unit))
        post("activation/cancel", JSONObject().put("processId", process)) { result -> callback(result.map { }) }
    }

    private fun post(path: String, body: JSONObject, done: (Result<JSONObject>) -> Unit) {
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

    private companion object {
        const val K_PROCESS = "processId"
    }
}
