package com.ralderel.sdk.core.internal.notification.targeted

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ralderel.sdk.core.internal.notification.NotificationHelper
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.executeRequest
import com.ralderel.sdk.core.internal.utils.isSuccessfulStatus
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

// The SDK's keys for a targeted action's fields are hidden strings that are not in the
// repository: the fields are read and sent under their property names, and the action kind is
// the name of the pressed action (accept, decline or ignore, in any case).

/** A JSON object as a map; nested objects become maps and arrays lists. */
fun parseJsonToMap(json: String): Map<String, Any> = toMap(JSONObject(json))

private fun toMap(json: JSONObject): Map<String, Any> =
    json.keys().asSequence().associateWith { toValue(json.get(it)) }

private fun toValue(value: Any): Any = when (value) {
    is JSONObject -> toMap(value)
    is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
    else -> value
}

/** The action the pressed action name stands for, with the texts of its data; null for another name. */
fun buildTargetedAction(type: String, data: Map<String, String>): TargetedAction? {
    val primaryText = data["primaryText"]
    val secondaryText = data["secondaryText"]
    val tertiaryText = data["tertiaryText"]
    val label = data["label"]
    val id = data["id"]
    return when (type.lowercase()) {
        "accept" -> TargetedAction.AcceptAction(primaryText, secondaryText, tertiaryText, label, id)
        "decline" -> TargetedAction.DeclineAction(primaryText, secondaryText, tertiaryText, label, id)
        "ignore" -> TargetedAction.IgnoreAction(primaryText, secondaryText, tertiaryText, label, id)
        else -> null
    }
}

/** Hands the pressed action to the app, which observes the targeted actions. */
fun dispatchAction(type: String, data: Map<String, String>) {
    buildTargetedAction(type, data)?.let { ApiObservable.publishTargetedAction(it) }
}

/** A click on a targeted notification accepts the request the payload names. */
fun processPayload(payload: String, payloadToken: String) {
    val data = parseJsonToMap(payload).mapValues { it.value.toString() }
    ApiObservable.publishTargetedAction(
        TargetedAction.AcceptAction(data["primaryText"], data["secondaryText"], data["tertiaryText"], data["label"], data["id"])
    )
}

/** A direct action is not posted as a notification: it opens the app at once. */
fun handleTargetedAction(navigationTarget: String, context: Context) {
    val intent = NotificationHelper.getLaunchIntent(context)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    context.startActivity(intent)
}

/**
 * Sends the answer to a targeted request to the address in primaryText, authorised by the token
 * in secondaryText; when it fails, failedMessage is shown.
 */
fun postTargetedRequest(
    tag: String,
    context: Context,
    primaryText: String?,
    secondaryText: String?,
    tertiaryText: String?,
    actionName: String,
    label: String?,
    id: String?,
    failedMessage: String,
) {
    val body = JSONObject().put("action", actionName).put("label", label).put("id", id).put("text", tertiaryText)
    val appContext = context.applicationContext
    val showFailure = { Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, failedMessage, Toast.LENGTH_LONG).show() } }
    if (primaryText == null) {
        showFailure()
        return
    }
    executeRequest(appContext, primaryText, body.toString(), secondaryText ?: "", object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.logError(tag, e.message, e)
            showFailure()
        }

        override fun onResponse(call: Call, response: Response) {
            response.use { if (!isSuccessfulStatus(it.code)) showFailure() }
        }
    })
}
