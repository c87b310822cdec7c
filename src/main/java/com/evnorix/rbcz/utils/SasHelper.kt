package com.evnorix.rbcz.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.google.firebase.messaging.RemoteMessage
import com.ralnoro.mkt.mobile.sdk.SASCollector
import com.ralnoro.mkt.mobile.sdk.SASCollectorIntentService

/**
 * The app's one entry to the marketing SDK (SASCollector): start, configuration changes, the
 * client's identity and push contact, the screen shown, and the SDK's own pushes.
 */
class SasHelper private constructor(private val collector: SASCollector) {

    private var context: Context? = null

    /**
     * Records the client's choice on marketing pushes as an SDK event.
     */
    fun trackCounter(value: Int) {
        collector.trackEvent(MARKETING_PUSH_EVENT, mapOf(MARKETING_PUSH_STATUS to value.toString()))
    }

    companion object {
        private const val IDENTITY_TYPE = "customer_id"
        private const val SCREEN_EVENT = "load"
        private const val SCREEN_URI = "uri"
        private const val MARKETING_PUSH_EVENT = "marketing_push"
        private const val MARKETING_PUSH_STATUS = "status"

        @JvmStatic
        val instance: SasHelper by lazy { SasHelper(SASCollector.getInstance()) }

        @JvmStatic
        fun initialize(application: Application) {
            instance.context = application
            instance.collector.init(application)
        }

        @JvmStatic
        fun onConfigurationChanged(newConfig: Configuration) {
            instance.collector.onConfigChanged(newConfig)
        }

        /**
         * A null id (no client yet) identifies nobody.
         */
        @JvmStatic
        fun identify(clientId: String?) {
            if (clientId != null) {
                instance.collector.identify(IDENTITY_TYPE, clientId, null)
            }
        }

        /**
         * The push token is the contact the SDK sends its messages to.
         */
        @JvmStatic
        fun setContactId(contactId: String) {
            instance.collector.setPushToken(contactId)
        }

        /**
         * The screen shown, so the SDK can match in-app messages to it.
         */
        @JvmStatic
        fun setIdentifier(identifier: String) {
            instance.collector.trackEvent(SCREEN_EVENT, mapOf(SCREEN_URI to identifier))
        }

        /**
         * A push of the SDK carries its payload under the SDK's push-data key. Such a push is handed
         * to the SDK's intent service and the app shows nothing for it.
         */
        @JvmStatic
        fun isSasMessage(remoteMessage: RemoteMessage): Boolean {
            val payload = remoteMessage.data[SASCollectorIntentService.pushDataExtra] ?: return false
            instance.context?.let { context ->
                context.startService(
                    Intent(context, SASCollectorIntentService::class.java)
                        .setAction(SASCollectorIntentService.pushDataAction)
                        .putExtra(SASCollectorIntentService.pushDataExtra, payload)
                )
            }
            return true
        }
    }
}
