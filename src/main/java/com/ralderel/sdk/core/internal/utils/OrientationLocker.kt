/*
 * Keeps one saved orientation for the whole process. Locking records the activity's requested
 * orientation and then stops rotation, and unlocking restores that value, so lock must come before
 * unlock.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Activity
import android.content.pm.ActivityInfo

internal object OrientationLocker {

    @JvmField
    var savedOrientation: Int = 0

    @JvmField
    var orientationLocked = false

    @JvmStatic
    fun lockOrientation(activity: Activity) {
        savedOrientation = activity.getRequestedOrientation()
        // NOSENSOR makes the activity ignore the physical sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
        orientationLocked = true
    }

    @JvmStatic
    fun unlockOrientation(activity: Activity) {
        activity.setRequestedOrientation(savedOrientation)
        orientationLocked = false
    }
}
