package com.evnorix.rbcz.utils

import android.app.Application
import android.content.res.Configuration
import com.google.firebase.messaging.RemoteMessage

/**
 * Marketing messaging (SAS). The marketing SDK is not part of this build, so the helper keeps the
 * identifiers it is given and recognises the SDK's push messages by their marker; nothing is sent.
 */
class SasHelper private constructor() {
    private val counters = HashMap<String, Int>()

    fun trackCounter(name: String) {
        counters[name] = (counters[name] ?: 0) + 1
    }

    companion object {
        private const val SAS_MESSAGE_KEY = "_sas"

        @JvmStatic
        val instance: SasHelper = SasHelper()

        private var identifiedId: String? = null
        private var contact: String? = null
        private var pageIdentifier: String? = null

        private var application: Application? = null

        @JvmStatic
        fun initialize(application: Application) {
            this.application = application
        }

        @JvmStatic
        fun onConfigurationChanged(newConfig: Configuration) {
        }

        @JvmStatic
        fun identify(id: String?) {
            identifiedId = id
        }

        @JvmStatic
        fun setContactId(id: String?) {
            contact = id
        }

        @JvmStatic
        fun setIdentifier(pageId: String?) {
            pageIdentifier = pageId
        }

        @JvmStatic
        fun isSasMessage(remoteMessage: RemoteMessage): Boolean = remoteMessage.data.containsKey(SAS_MESSAGE_KEY)
    }
}
