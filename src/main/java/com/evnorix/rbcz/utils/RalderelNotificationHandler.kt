/*
 * Notification handler for the Ralderel SDK that suppresses every notification: shouldShow always
 * returns false and showNotification does nothing. The core provider is still passed on to the
 * superclass.
 */
package com.evnorix.rbcz.utils

import android.content.Context
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.notification.AbstractNotification
import com.ralderel.sdk.core.internal.notification.NotificationApi
import com.ralderel.sdk.core.notification.RalderelNotification

class RalderelNotificationHandler : NotificationApi() {
    /**
     * False for any input, including null notification or context.
     */
    override fun shouldShow(notification: RalderelNotification?, context: Context?): Boolean {
        return false
    }

    override fun showNotification(notification: RalderelNotification?, abstractNotification: AbstractNotification?, context: Context?) {
        // no-op
    }

    override fun setCoreProvider(coreProvider: ICoreProvider?) {
        super.setCoreProvider(coreProvider)
    }
}
