// Stand-in for the mobile-token operations SDK (com.braladex.android.mtokensdk, not in the repository): the operations waiting in the mobile token.
// They wait at the bank's mobile-token server (the bank stand-in's powerauth/operations paths, under the system property
// bank.server.url): the list is read from there, and an approval (with the request's signature) or a rejection is sent there.
package com.braladex.android.mtokensdk.operation

import android.content.Context
import com.braladex.android.mtokensdk.api.operation.model.UserOperation
import com.braladex.android.powerauth.networking.error.ApiError
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class OperationsService(context: Context, private val sdk: PowerAuthSDK, validationStrategy: Any?) {

    @Synchronized
    fun getOperations(language: String?, listener: IOperationsServiceListener) {
        if (!sdk.hasValidActivation()) {
            listener.b(true)
            return
        }
        val answer = try {
            post("list", JSONObject().put("activationId", sdk.activationIdentifier).put("language", language))
        } catch (e: ServerError) {
            listener.operationsFailed(ApiError(e.code, e))
            return
        }
        val list = answer.optJSONArray("operations")
        val operations = (0 until (list?.length() ?: 0)).map { i ->
            val item = list!!.getJSONObject(i)
            UserOperation(
                id = item.getString("id"),
                data = item.optString("data"),
                name = item.optString("name"),
                formData = UserOperation.FormData(item.optString("title"), item.optString("message")),
            )
        }
        listener.operationsLoaded(operations)
    }

    @Synchronized
    fun authorizeOperation(operation: UserOperation, signature: String, listener: IRejectOperationListener) {
        send("authorize", JSONObject().put("id", operation.id).put("data", operation.data).put("signature", signature), listener)
    }

    @Synchronized
    fun rejectOperation(operation: UserOperation, reason: RejectionReason, listener: IRejectOperationListener) {
        send("reject", JSONObject().put("id", operation.id).put("reason", reason.name), listener)
    }

    private fun send(path: String, body: JSONObject, listener: IRejectOperationListener) {
        try {
            post(path, body.put("activationId", sdk.activationIdentifier))
        } catch (e: ServerError) {
            listener.onError(ApiError(e.code, e))
            return
        }
        listener.onSuccess()
    }

    private class ServerError(val code: Int, message: String) : Exception(message)

    /** Posts to bank.server.url + "powerauth/operations/" + path; a refusal or no server throws with its HTTP code. */
    private fun post(path: String, body: JSONObject): JSONObject {
        val base = System.getProperty("bank.server.url") ?: throw ServerError(ERROR_NOT_FOUND, "No mobile-token server")
        try {
            val connection = URL(base + "powerauth/operations/" + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = connection.responseCode
            val text = (if (code < 400) connection.inputStream else connection.errorStream)?.use { String(it.readBytes()) }.orEmpty()
            if (code >= 400) throw ServerError(code, "Server refused operations/$path: $text")
            return if (text.isEmpty()) JSONObject() else JSONObject(text)
        } catch (e: IOException) {
            throw ServerError(0, "Server unreachable: $e")
        }
    }

    companion object {
        const val ERROR_NOT_FOUND = 404
    }
}
