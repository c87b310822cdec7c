package com.ralderel.sdk.module.firebase_notification.internal.util

import android.app.Activity

/** Lets a call screen show over the lock screen and wake the display. */
internal fun setupActivity(activity: Activity) {
    activity.setShowWhenLocked(true)
    activity.setTurnScreenOn(true)
}

/** Undoes setupActivity before the call screen closes. */
internal fun closeActivity(activity: Activity) {
    activity.setShowWhenLocked(false)
    activity.setTurnScreenOn(false)
}
