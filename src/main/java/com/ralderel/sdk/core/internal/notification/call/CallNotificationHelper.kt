/*
 * Builds the Android notification shown for an incoming call, reads the stored UI configuration
 * that labels its buttons, and reports whether the current call action is an answer.
 * createNotification copies fields of an IncomingCallNotification into an IncomingCallDataModel
 * and serializes it to JSON with Gson. It puts that JSON under one shared extra key on three
 * pending intents: an app launch, a broadcast to NotificationActionReceiver and a full-screen
 * activity. Private decoder helpers rebuild, from integer arguments, the strings used for that
 * key, the category, the fallback token, the preferences name and the log text.
 */
package com.ralderel.sdk.core.internal.notification.call

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import com.ralderel.sdk.core.internal.notification.NotificationHelper
import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper
import com.ralderel.sdk.core.internal.notification.call.activity.RalderelIncomingCallActivity
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage

/**
 * Holds no fields, so each call builds fresh Gson instances, intents and decoded strings, and
 * nothing is shared between calls.
 */
internal object CallNotificationHelper {

    /**
     * Always returns a Notification: if any step inside the try throws, the exception is logged
     * and a bare notification with only a small icon on the same channel is returned.
     * loadUiConfiguration runs before the try, so a failure there reaches the caller instead.
     */
    fun createNotification(
        context: Context,
        callNotification: IncomingCallNotification
    ): Notification {
        // One key is used for the JSON extra on all three intents, so every receiver must read the
        // same key.
        val notificationKey: String = String(decodeTenth(
            778026587 - -488080949 - 77
        )).intern()

        val notificationStub = loadUiConfiguration(context)

        return try {
            val callUrl = callNotification.callerUrl
            val callId = callNotification.callerRole

            val notificationId = callNotification.notificationId
            val callTitle = callNotification.callerTitle
            // When callerEmail is null, a fixed decoded string is used instead, so callerToken is
            // never null.
            val callerToken =
                callNotification.callerEmail ?: String(decodeSixth((91 - 13810554) xor 0x8d86fb46.toInt())).intern()

            val callerName = callNotification.callerName
            val callerNumber = callNotification.callerGroup
            val callerEmail = callNotification.callerDisplayName
            val callerAvatar = callNotification.callerLocale
            val tokenId = callNotification.sessionToken

            val callConversationName = callNotification.conversationId

            val callConversationDescription = callNotification.visitorId

            // Arguments are positional, so their order must match the IncomingCallDataModel
            // constructor; each local holds the property read above it, for example callerEmail
            // carries callerDisplayName.
            val callData = IncomingCallDataModel(
                callUrl,
                callId,
                notificationId,
                callTitle,
                callerToken,
                callerName,
                callerNumber,
                callerEmail,
                callerAvatar,
                tokenId,
                callConversationName,
                callConversationDescription
            )
            // Gson serializes the model's fields, so a change to IncomingCallDataModel changes the
            // payload that every receiver parses.
            val callDataString = Gson().toJson(callData)

            val appIntent =
                NotificationHelper.getLaunchIntent(context)
            // The marker extra and the action both carry CallConstants.tag, and the receiver of
            // this intent can check either one.
            appIntent.putExtra(CallConstants.prefix, CallConstants.tag)
            appIntent.putExtra(notificationKey, callDataString)
            appIntent.setAction(CallConstants.tag)

            // Request codes 1200, 1202, 1203 and 1999 differ. With FLAG_UPDATE_CURRENT, a later
            // call that yields an equal intent under the same code replaces the extras of the
            // existing PendingIntent, so only the newest call data is delivered. FLAG_IMMUTABLE
            // stops the sender from filling in the intent.
            val appPendingIntent: PendingIntent = PendingIntent
                .getActivity(
                    context,
                    1200,
                    appIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

            // The mute action is delivered as a broadcast, with CallConstants.suffix as both
            // marker extra and action, so the receiver can tell it apart from the launch intent.
            val mutedIntent = Intent(context, NotificationActionReceiver::class.java)
            mutedIntent.putExtra(CallConstants.prefix, CallConstants.suffix)
            mutedIntent.putExtra(notificationKey, callDataString)
            mutedIntent.setAction(CallConstants.suffix)

            val mutedPendingIntent = PendingIntent.getBroadcast(
                context,
                1202,
                mutedIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )


            val deleteIntent = Intent(context, CallNotificationHelper::class.java)
            val deletePendingIntent = PendingIntent.getService(
                context,
                1203,
                deleteIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Unlike the other two, this intent carries only the JSON extra, with no marker or
            // action.
            val fullScreenIntent = Intent(context, RalderelIncomingCallActivity::class.java)
            fullScreenIntent.putExtra(notificationKey, callDataString)
            val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            // The application context is used here, while the other pending intents use the
            // context that was passed in.
            val fullScreenPendingIntent =
                PendingIntent.getActivity(
                    context.applicationContext,
                    1999,
                    fullScreenIntent,
                    flags
                )

            // The channel comes from the notification itself. On Android O and later its
            // importance, rather than setPriority, decides whether a heads-up is shown.
            val builder = NotificationCompat.Builder(
                context,
                callNotification.channelId
            )
                .setContentTitle(callData.callUrl)
                .setContentText(callData.hostUrl)
                .setSmallIcon(RalderelNotificationHelper.getNotificationIcon(context))
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_SOUND)
                .setCategory(String(decodeFourth(1400275067 - 584195214 + 3)).intern())
                .setVibrate(longArrayOf(0, 250, 250, 250))
                .setDeleteIntent(deletePendingIntent)
                .setOngoing(true)
                .addAction(10, notificationStub.callerName, appPendingIntent)
                .addAction(10, notificationStub.statusText, mutedPendingIntent)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            builder.build()
        } catch (e: Exception) {
            // The message is a decoded prefix, then the full stack trace, then a single decoded
            // character.
            Logger.logErrorMessage(
                String(decodeSeventeenth((0x651d0392 xor 0x412af3f2) + 92)).intern(),
                String(decodeNinth((-1 - 1737590618) xor 0xd862c82b.toInt())).intern() + e.stackTraceToString() + String(decodeTwelfth(1227312237 - 1046526035 - 2)).intern()
            )
            // The fallback has no title, actions or intents, only the icon that posting a
            // notification requires.
            NotificationCompat.Builder(context, callNotification.channelId)
                .setSmallIcon(RalderelNotificationHelper.getNotificationIcon(context))
                .build()
        }
    }

    /**
     * Reads JSON from the preferences file named by decodePreferencesName, under
     * incomingCallUiConfigurationKey. Gson returns null for null or empty input, and in that case
     * a default-built configuration is used. Malformed JSON throws from fromJson and is not caught
     * here.
     */
    fun loadUiConfiguration(context: Context): RalderelIncomingCallUiConfigurationStub =
        (Gson().fromJson(
            SharedPreferencesStorage(
                context,
                String(decodePreferencesName()).intern()
            ).get(
                SharedPreferencesStorage.incomingCallUiConfigurationKey
            ), RalderelIncomingCallUiConfigurationStub::class.java
        ))
            ?: RalderelIncomingCallUiConfigurationStub.Builder()
                .build()


    /**
     * Gives true only when the current action is a CallActionAnswer; any other action, or null,
     * gives false.
     */
    fun isCallAnswered(): Boolean {
        val action = ApiObservable.getCurrentCallAction()
        return action is CallAction.CallActionAnswer
    }

    // The decoders below rebuild encoded strings character by character from a key.
    private fun decodePreferencesName() : CharArray {
        val charArrayOf = CharArray(24)
        charArrayOf[20] = (22892 xor 22786).toChar()
        charArrayOf[16] = (charArrayOf[20].code xor 8).toChar()
        charArrayOf[11] = (charArrayOf[20].code xor 15).toChar()
        charArrayOf[19] = (charArrayOf[16].code xor 3).toChar()
        charArrayOf[2] = (charArrayOf[11].code xor 3).toChar()
        charArrayOf[13] = (charArrayOf[20].code xor 62).toChar()
        charArrayOf[5] = (charArrayOf[13].code xor 25).toChar()
        charArrayOf[10] = (charArrayOf[11].code xor 15).toChar()
        charArrayOf[3] = (charArrayOf[16].code xor 10).toChar()
        charArrayOf[0] = (charArrayOf[16].code xor 51).toChar()
        charArrayOf[12] = (charArrayOf[11].code xor 13).toChar()
        charArrayOf[9] = (charArrayOf[10].code xor 28).toChar()
        charArrayOf[8] = (charArrayOf[9].code xor 23).toChar()
        charArrayOf[1] = (charArrayOf[20].code xor 0).toChar()
        charArrayOf[6] = (charArrayOf[0].code xor 59).toChar()
        charArrayOf[17] = (charArrayOf[6].code xor 11).toChar()
        charArrayOf[18] = (charArrayOf[0].code xor 39).toChar()
        charArrayOf[7] = (charArrayOf[13].code xor 36).toChar()
        charArrayOf[15] = (charArrayOf[17].code xor 0).toChar()
        charArrayOf[4] = (charArrayOf[13].code xor 37).toChar()
        charArrayOf[14] = (charArrayOf[4].code xor 7).toChar()
        charArrayOf[22] = (charArrayOf[9].code xor 23).toChar()
        charArrayOf[23] = (charArrayOf[18].code xor 1).toChar()
        charArrayOf[21] = (charArrayOf[1].code xor 13).toChar()
        return charArrayOf
    }

    /**
     * Four characters. Slot 2 depends on the key and each other slot chains from it, so any change
     * to the caller's key expression changes every character. The result is used as the
     * notification category.
     */
    private fun decodeFourth(key: Int) : CharArray {
        val charArrayOf = CharArray(4)
        charArrayOf[2] = (25500 xor key).toChar()
        charArrayOf[1] = (charArrayOf[2].code xor 13).toChar()
        charArrayOf[0] = (charArrayOf[1].code xor 2).toChar()
        charArrayOf[3] = (charArrayOf[0].code xor 15).toChar()
        return charArrayOf
    }

    /**
     * Four characters, used as the fallback caller token. XOR with 0 makes slot 3 a copy of slot
     * 2.
     */
    private fun decodeSixth(key: Int) : CharArray {
        val charArrayOf = CharArray(4)
        charArrayOf[2] = (49099 xor key).toChar()
        charArrayOf[3] = (charArrayOf[2].code xor 0).toChar()
        charArrayOf[0] = (charArrayOf[2].code xor 2).toChar()
        charArrayOf[1] = (charArrayOf[0].code xor 27).toChar()
        return charArrayOf
    }

    /**
     * Nine characters, used as the log message prefix. XOR with 0 makes slot 3 a copy of slot 2.
     */
    private fun decodeNinth(key: Int) : CharArray {
        val charArrayOf = CharArray(9)
        charArrayOf[5] = (45308 xor key).toChar()
        charArrayOf[1] = (charArrayOf[5].code xor 23).toChar()
        charArrayOf[4] = (charArrayOf[1].code xor 10).toChar()
        charArrayOf[2] = (charArrayOf[1].code xor 23).toChar()
        charArrayOf[7] = (charArrayOf[4].code xor 79).toChar()
        charArrayOf[3] = (charArrayOf[2].code xor 0).toChar()
        charArrayOf[6] = (charArrayOf[2].code xor 72).toChar()
        charArrayOf[8] = (charArrayOf[4].code xor 20).toChar()
        charArrayOf[0] = (charArrayOf[6].code xor 26).toChar()
        return charArrayOf
    }

    /**
     * Sixteen characters, used as the extra key for the call JSON. XOR with 0 makes slot 6 a copy
     * of slot 1.
     */
    private fun decodeTenth(key: Int) : CharArray {
        val charArrayOf  = CharArray(16)
        charArrayOf[4] = (17454 xor key).toChar()
        charArrayOf[8] = (charArrayOf[4].code xor 46).toChar()
        charArrayOf[15] = (charArrayOf[4].code xor 12).toChar()
        charArrayOf[1] = (charArrayOf[15].code xor 15).toChar()
        charArrayOf[11] = (charArrayOf[15].code xor 13).toChar()
        charArrayOf[9] = (charArrayOf[11].code xor 13).toChar()
        charArrayOf[14] = (charArrayOf[15].code xor 21).toChar()
        charArrayOf[3] = (charArrayOf[14].code xor 27).toChar()
        charArrayOf[13] = (charArrayOf[11].code xor 13).toChar()
        charArrayOf[6] = (charArrayOf[1].code xor 0).toChar()
        charArrayOf[2] = (charArrayOf[15].code xor 2).toChar()
        charArrayOf[5] = (charArrayOf[11].code xor 5).toChar()
        charArrayOf[0] = (charArrayOf[3].code xor 6).toChar()
        charArrayOf[7] = (charArrayOf[0].code xor 14).toChar()
        charArrayOf[12] = (charArrayOf[3].code xor 43).toChar()
        charArrayOf[10] = (charArrayOf[6].code xor 2).toChar()
        return charArrayOf
    }

    /**
     * A single character: toChar keeps only the low 16 bits of the XOR result.
     */
    private fun decodeTwelfth(key: Int) : CharArray {
        val charArrayOf = CharArray(1)
        charArrayOf[0] = (37989 xor key).toChar()
        return charArrayOf
    }

    /**
     * Nine characters, used as the log tag. XOR with 0 makes slot 3 a copy of slot 6.
     */
    private fun decodeSeventeenth(key: Int) : CharArray {
        val charArrayOf = CharArray(9)
        charArrayOf[8] = (61647 xor key).toChar()
        charArrayOf[4] = (charArrayOf[8].code xor 48).toChar()
        charArrayOf[5] = (charArrayOf[4].code xor 47).toChar()
        charArrayOf[0] = (charArrayOf[4].code xor 41).toChar()
        charArrayOf[7] = (charArrayOf[5].code xor 31).toChar()
        charArrayOf[2] = (charArrayOf[0].code xor 28).toChar()
        charArrayOf[1] = (charArrayOf[8].code xor 18).toChar()
        charArrayOf[6] = (charArrayOf[2].code xor 23).toChar()
        charArrayOf[3] = (charArrayOf[6].code xor 0).toChar()
        return charArrayOf
    }
}
