/*
 * Handles the action buttons on incoming-call notifications. onReceive reads an action extra and a
 * JSON call payload, turns the payload into callData with Gson, runs handleAction, and then sends
 * the conversation id to IncomingCallService.callSubject. handleAction depends on onReceive having
 * set callData first.
 */
package com.ralderel.sdk.core.internal.notification.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.ralderel.sdk.core.internal.notification.NotificationHelper

internal class NotificationActionReceiver : BroadcastReceiver() {

  /**
   * lateinit: reading it before onReceive assigns it throws UninitializedPropertyAccessException.
   */
  private lateinit var callData: IncomingCallDataModel

  private fun handleAction(context: Context, action: String) {
    when (action) {
      CallConstants.tag -> {
        val sessionToken = callData.sessionToken
        // ECallType.valueOf throws IllegalArgumentException when queueName matches no enum
        // constant.
        answerCall(sessionToken, ECallType.valueOf(callData.queueName))
        // The launch activity is opened only when the app is not in the foreground.
        if (!NotificationHelper.isAppInForeground(context)) {
          openLaunchActivity(context)
        }
      }
      CallConstants.suffix -> {
        resolveCallerUrl(callData, context)
      }
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    // Intents with no extras are ignored, and nothing is sent to callSubject.
    if (intent.extras != null) {
      val callAction = intent.getStringExtra(CallConstants.prefix)
      // Extra key under which the serialized call data is passed
      val chars = CharArray(16)
      // Each character after this one is derived from earlier ones by XOR, so the order of these
      // assignments must be kept.
      chars[10] = (0x1477 xor 0x141b).toChar()
      chars[8] = (chars[10].code xor 0x2f).toChar()
      chars[4] = (chars[8].code xor 0x2e).toChar()
      chars[14] = (chars[4].code xor 0x19).toChar()
      chars[11] = (chars[4].code xor 1).toChar()
      chars[0] = (chars[8].code xor 0x2a).toChar()
      chars[2] = (chars[4].code xor 0xe).toChar()
      chars[12] = (chars[11].code xor 0x28).toChar()
      chars[3] = (chars[4].code xor 2).toChar()
      chars[1] = (chars[12].code xor 0x2a).toChar()
      chars[9] = (chars[14].code xor 0x15).toChar()
      chars[7] = (chars[9].code xor 6).toChar()
      chars[13] = (chars[1].code xor 0xf).toChar()
      chars[5] = (chars[14].code xor 0x1d).toChar()
      chars[6] = (chars[1].code xor 0).toChar()
      chars[15] = (chars[14].code xor 0x15).toChar()
      val callDataKey = String(chars).intern()
      callData = Gson().fromJson(
          intent.getStringExtra(callDataKey),
          IncomingCallDataModel::class.java)
      // A missing action is skipped, but the conversation id below is still sent.
      if (callAction != null) {
        handleAction(context, callAction)
      }
      IncomingCallService.callSubject.onNext(callData.conversationId)
    }
  }

}
