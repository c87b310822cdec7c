/*
 * Shows or stops the ringing UI for incoming calls and turns the user's answer into SDK events.
 * showIncomingCall starts IncomingCallService in the foreground with the notification serialized
 * to JSON while the state is CALLING. For any other state it emits the notification id on the
 * service's stopSignal. processCallIntent reads a JSON IncomingCallDataModel from a Bundle,
 * answers through answerCall, then emits the conversation id on the same stopSignal.
 * resolveCallerUrl sends an HTTP request built from the call data and publishes a decline action
 * whenever that data is incomplete, the request fails or the status is not successful.
 */
package com.ralderel.sdk.core.internal.notification.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.notification.ENotificationCallState
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import com.ralderel.sdk.core.internal.notification.NotificationHelper
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage
import com.ralderel.sdk.core.internal.utils.executeRequest
import com.ralderel.sdk.core.internal.utils.isSuccessfulStatus
import com.ralderel.sdk.core.model.UiVisibilityRequestModel
import com.ralderel.sdk.core.ui.RalderelUiRequestReason
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Uses the one session token for four steps in a fixed order: conversation id, pending text on the
 * notification-clicked handler, the answer action, then a request to show the UI with reason
 * INCOMING_CALL. An Exception from any step skips the remaining steps and is only logged, so this
 * function does not throw an Exception to its caller.
 */
internal fun answerCall(sessionToken: String, callType: ECallType) {
    try {
        ApiObservable.setConversationId(sessionToken)
        ApplicationProviderUtil.getNotificationClickedHandler()
            .setPendingText(sessionToken)
        ApiObservable.publishCallAction(
            CallAction.CallActionAnswer(
                sessionToken,
                callType
            )
        )
        ApiObservable.requestUiVisibility(
            UiVisibilityRequestModel(
                RalderelUiRequestReason.INCOMING_CALL,
                sessionToken,
                true
            )
        )
    } catch (e: Exception) {
        // Log tag is assembled from char codes at runtime
        val tagChars = CharArray(31)
        // Every character after this first one is an XOR of a character set earlier, so these
        // assignments depend on each other and cannot be reordered. All 31 slots are filled before
        // the String is built.
        tagChars[11] = (0x37f5 xor 0x3799).toChar()
        tagChars[10] = (tagChars[11].code xor 0).toChar()
        tagChars[20] = (tagChars[11].code xor 0x18).toChar()
        tagChars[13] = (tagChars[20].code xor 0x1b).toChar()
        tagChars[24] = (tagChars[13].code xor 0x27).toChar()
        tagChars[4] = (tagChars[11].code xor 1).toChar()
        tagChars[2] = (tagChars[24].code xor 0x2b).toChar()
        tagChars[9] = (tagChars[13].code xor 0xe).toChar()
        tagChars[14] = (tagChars[4].code xor 0x19).toChar()
        tagChars[25] = (tagChars[14].code xor 0x15).toChar()
        tagChars[6] = (tagChars[4].code xor 3).toChar()
        tagChars[1] = (tagChars[9].code xor 0xf).toChar()
        tagChars[27] = (tagChars[10].code xor 8).toChar()
        tagChars[8] = (tagChars[24].code xor 0xb).toChar()
        tagChars[0] = (tagChars[10].code xor 0x25).toChar()
        tagChars[7] = (tagChars[25].code xor 6).toChar()
        tagChars[21] = (tagChars[11].code xor 5).toChar()
        tagChars[28] = (tagChars[7].code xor 0xb).toChar()
        tagChars[22] = (tagChars[13].code xor 0).toChar()
        tagChars[19] = (tagChars[11].code xor 0xd).toChar()
        tagChars[3] = (tagChars[19].code xor 0xe).toChar()
        tagChars[12] = (tagChars[19].code xor 0x2f).toChar()
        tagChars[23] = (tagChars[12].code xor 0x20).toChar()
        tagChars[17] = (tagChars[7].code xor 0xe).toChar()
        tagChars[26] = (tagChars[24].code xor 0x26).toChar()
        tagChars[18] = (tagChars[9].code xor 2).toChar()
        tagChars[29] = (tagChars[3].code xor 0xa).toChar()
        tagChars[16] = (tagChars[23].code xor 8).toChar()
        tagChars[15] = (tagChars[26].code xor 7).toChar()
        tagChars[30] = (tagChars[22].code xor 0x1d).toChar()
        tagChars[5] = (tagChars[28].code xor 5).toChar()
        // intern() returns the pooled instance, so repeated failures reuse one tag string.
        Logger.logError(String(tagChars).intern(), e.message, e)
    }
}

/** Removes the ringing call's notification. */
internal fun cancelCallNotification(context: Context) {
    // Only the notification under IncomingCallService.CALL_NOTIFICATION_ID is cancelled; other
    // notifications of the app are left in place.
    NotificationManagerCompat.from(context).cancel(IncomingCallService.CALL_NOTIFICATION_ID)
}

/**
 * Opens the launch activity from any Context, including a receiver or service, which is why a new
 * task is requested.
 */
internal fun openLaunchActivity(context: Context) {
    val intent = NotificationHelper.getLaunchIntent(context)
    // CLEAR_TASK only takes effect together with NEW_TASK; together they drop the existing task so
    // the launch activity starts as its root.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    context.startActivity(intent)
}

/**
 * Publishes a decline right away unless both callerAvatarUrl and callerLocation are non-null;
 * otherwise it sends one request and declines only when that request fails or returns an
 * unsuccessful status.
 */
internal fun resolveCallerUrl(
    incomingCallDataModel: IncomingCallDataModel,
    context: Context
) {
    if (incomingCallDataModel.callerAvatarUrl != null &&
            incomingCallDataModel.callerLocation != null
    ) {
        // Preferences name is assembled from char codes at runtime
        val prefsChars = CharArray(24)
        // As in answerCall, each later slot is derived from one set before it, so the assignment
        // order must stay as it is.
        prefsChars[7] = (0x43ec xor 0x4398).toChar()
        prefsChars[13] = (prefsChars[7].code xor 0x24).toChar()
        prefsChars[23] = (prefsChars[7].code xor 7).toChar()
        prefsChars[9] = (prefsChars[7].code xor 6).toChar()
        prefsChars[6] = (prefsChars[7].code xor 0x1a).toChar()
        prefsChars[5] = (prefsChars[9].code xor 0x3b).toChar()
        prefsChars[0] = (prefsChars[13].code xor 5).toChar()
        prefsChars[8] = (prefsChars[5].code xor 0x2c).toChar()
        prefsChars[4] = (prefsChars[7].code xor 1).toChar()
        prefsChars[22] = (prefsChars[5].code xor 0x2c).toChar()
        prefsChars[1] = (prefsChars[0].code xor 0x3b).toChar()
        prefsChars[20] = (prefsChars[4].code xor 0x1b).toChar()
        prefsChars[11] = (prefsChars[23].code xor 0x12).toChar()
        prefsChars[17] = (prefsChars[6].code xor 0xb).toChar()
        prefsChars[12] = (prefsChars[9].code xor 0x1e).toChar()
        prefsChars[2] = (prefsChars[12].code xor 0xe).toChar()
        prefsChars[18] = (prefsChars[13].code xor 0x22).toChar()
        prefsChars[14] = (prefsChars[7].code xor 6).toChar()
        prefsChars[15] = (prefsChars[5].code xor 0x2c).toChar()
        prefsChars[16] = (prefsChars[22].code xor 3).toChar()
        prefsChars[10] = (prefsChars[2].code xor 0xc).toChar()
        prefsChars[3] = (prefsChars[12].code xor 0).toChar()
        prefsChars[19] = (prefsChars[12].code xor 9).toChar()
        prefsChars[21] = (prefsChars[12].code xor 0xf).toChar()
        // A new storage wrapper is created on every call; the base URL is read from it only when
        // callerPhone is not already a full URL.
        val sp = SharedPreferencesStorage(context, String(prefsChars).intern())
        // The URL comes from callerPhone. When it is a valid URL it is used unchanged. Otherwise
        // the stored base URL is prepended with no separator added, so a base B and a path P give
        // exactly B followed by P.
        val url = when (
            URLUtil.isValidUrl(incomingCallDataModel.callerPhone)
        ) {
            true -> incomingCallDataModel.callerPhone
            false ->
                sp.get(SharedPreferencesStorage.baseUrlKey) +
                    incomingCallDataModel.callerPhone
        }
        // The callback runs later, outside this function, so resolveCallerUrl returns before the
        // outcome is known and reports only through published actions.
        executeRequest(
            context,
            url!!,
            incomingCallDataModel.callerAvatarUrl,
            incomingCallDataModel.callerLocation,
            object : Callback {
                // Covers any IOException from the request, such as a lost connection or a timeout.
                // The error is logged under NotificationActionReceiver's simple name and the call
                // is declined.
                override fun onFailure(call: Call, e: IOException) {
                    // Log message is assembled from char codes at runtime
                    val messageChars = CharArray(24)
                    // Both literals exceed the Int range and are therefore Long; the XOR result is
                    // narrowed with toInt before toChar.
                    messageChars[1] = (0xffffac9e xor 0xffffacfb).toInt().toChar()
                    messageChars[19] = (messageChars[1].code xor 9).toChar()
                    messageChars[12] = (messageChars[19].code xor 9).toChar()
                    messageChars[5] = (messageChars[19].code xor 2).toChar()
                    messageChars[6] = (messageChars[5].code xor 0xb).toChar()
                    messageChars[18] = (messageChars[1].code xor 0xc).toChar()
                    messageChars[2] = (messageChars[19].code xor 0xf).toChar()
                    messageChars[13] = (messageChars[5].code xor 0x1d).toChar()
                    messageChars[15] = (messageChars[12].code xor 0x45).toChar()
                    messageChars[22] = (messageChars[15].code xor 0xc).toChar()
                    messageChars[17] = (messageChars[13].code xor 0x12).toChar()
                    messageChars[16] = (messageChars[22].code xor 0x6a).toChar()
                    messageChars[4] = (messageChars[1].code xor 0xc).toChar()
                    messageChars[9] = (messageChars[22].code xor 0x49).toChar()
                    messageChars[0] = (messageChars[5].code xor 0x2a).toChar()
                    messageChars[20] = (messageChars[15].code xor 0x45).toChar()
                    messageChars[14] = (messageChars[2].code xor 0x17).toChar()
                    messageChars[23] = (messageChars[2].code xor 0x43).toChar()
                    messageChars[11] = (messageChars[2].code xor 0x16).toChar()
                    messageChars[21] = (messageChars[23].code xor 0x44).toChar()
                    messageChars[7] = (messageChars[19].code xor 0x4c).toChar()
                    messageChars[10] = (messageChars[2].code xor 0x12).toChar()
                    messageChars[3] = (messageChars[22].code xor 0x40).toChar()
                    messageChars[8] = (messageChars[19].code xor 0x3e).toChar()
                    Logger.logError(
                        NotificationActionReceiver::class.java.simpleName,
                        String(messageChars).intern(),
                        e
                    )
                    // Declines with the session token from the captured call data, the same token
                    // that answerCall uses.
                    ApiObservable.publishCallAction(
                        CallAction.CallActionDecline(
                            incomingCallDataModel.sessionToken
                        )
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response even when the status is rejected, so the connection
                    // is released on every path.
                    response.use {
                        // A successful status publishes nothing; only a failed status turns into a
                        // decline.
                        if (!isSuccessfulStatus(it.code)) {
                            ApiObservable.publishCallAction(
                                CallAction.CallActionDecline(incomingCallDataModel.sessionToken)
                            )
                        }
                    }
                }
            }
        )
    } else {
        ApiObservable.publishCallAction(
            CallAction.CallActionDecline(incomingCallDataModel.sessionToken)
        )
    }
}

/**
 * Answers a call from the notification's extras. When the extra is missing, Gson returns null and
 * nothing happens.
 */
internal fun processCallIntent(intent: Bundle) {
    // Extra key is assembled from char codes at runtime
    val keyChars = CharArray(16)
    keyChars[8] = (0x619e xor 0x61dd).toChar()
    keyChars[1] = (keyChars[8].code xor 0x2d).toChar()
    keyChars[12] = (keyChars[8].code xor 7).toChar()
    keyChars[6] = (keyChars[8].code xor 0x2d).toChar()
    keyChars[14] = (keyChars[8].code xor 0x37).toChar()
    keyChars[15] = (keyChars[14].code xor 0x15).toChar()
    keyChars[9] = (keyChars[8].code xor 0x22).toChar()
    keyChars[0] = (keyChars[9].code xor 8).toChar()
    keyChars[10] = (keyChars[12].code xor 0x28).toChar()
    keyChars[5] = (keyChars[0].code xor 0).toChar()
    keyChars[7] = (keyChars[6].code xor 9).toChar()
    keyChars[13] = (keyChars[6].code xor 0xf).toChar()
    keyChars[4] = (keyChars[7].code xor 0xa).toChar()
    keyChars[3] = (keyChars[9].code xor 0xe).toChar()
    keyChars[2] = (keyChars[0].code xor 0xa).toChar()
    keyChars[11] = (keyChars[15].code xor 0xd).toChar()
    // The extra key is built the same way, with each slot derived from an earlier one.
    val incomingCallModel: IncomingCallDataModel? = Gson().fromJson(
        intent.getString(String(keyChars).intern()),
        IncomingCallDataModel::class.java
    )

    // ECallType.valueOf runs before answerCall's try block, so a queueName that matches no
    // constant throws IllegalArgumentException here and stopSignal is not emitted.
    incomingCallModel?.let { call ->
        answerCall(call.sessionToken, ECallType.valueOf(call.queueName))
        // Emitted only after answerCall returns, so the service is told to stop once the answer
        // steps have run.
        IncomingCallService.stopSignal.onNext(call.conversationId)
    }
}

fun showIncomingCall(
    incomingCallNotification: IncomingCallNotification,
    context: Context
) {
    // Only CALLING starts the service; every other state is treated as a request to stop it.
    if (incomingCallNotification.callState == ENotificationCallState.CALLING) {
        val intent = Intent(context, IncomingCallService::class.java)
        intent.putExtra(
            IncomingCallService.notificationExtraKey,
            Gson().toJson(incomingCallNotification)
        )

        // startForegroundService requires the started service to call startForeground soon after
        // it starts. Starting from applicationContext keeps this independent of the caller's
        // context.
        context.applicationContext.startForegroundService(intent)
    } else {
        // The notification id is sent on the same stopSignal to which processCallIntent sends
        // conversation ids.
        IncomingCallService.stopSignal.onNext(incomingCallNotification.notificationId)
    }
}
