package com.ralderel.sdk.core.internal.notification.call

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Keeps the incoming-call notification in the foreground while the call rings. A stop signal with
 * the call's notification id, conversation id or call id ends it.
 */
internal class IncomingCallService : Service() {
    private var stopSubscription: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val call = intent?.getStringExtra(notificationExtraKey)
            ?.let { Gson().fromJson(it, IncomingCallNotification::class.java) }
        if (call == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        startForeground(CALL_NOTIFICATION_ID, CallNotificationHelper.createNotification(this, call))
        val callIds = setOfNotNull(call.notificationId, call.conversationId, call.callId)
        stopSubscription?.dispose()
        stopSubscription = stopSignal.filter { it in callIds }.firstElement().subscribe { stopRinging() }
        return START_NOT_STICKY
    }

    private fun stopRinging() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        stopSubscription?.dispose()
        super.onDestroy()
    }

    companion object {
        const val CALL_NOTIFICATION_ID = 1201

        /** The extra under which showIncomingCall hands over the call as JSON. */
        const val notificationExtraKey = "incomingCallNotification"

        /** Ids of calls that stopped ringing (answered, declined, revoked or missed). */
        val stopSignal: PublishSubject<String> = PublishSubject.create()

        /** Conversation ids of calls acted on from the notification. */
        val callSubject: PublishSubject<String> = PublishSubject.create()
    }
}
