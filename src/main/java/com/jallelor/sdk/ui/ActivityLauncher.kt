/*
 * Starts the full-screen capture activity that matches the configured orientation, launching it
 * from the supplied context as a new task.
 */
package com.jallelor.sdk.ui

import android.content.Context
import android.content.Intent
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.events.Launcher
import com.jallelor.sdk.utils.BaseCoroutineScope

class ActivityLauncher(
    private val appContext: Context,
    private val targetOrientation: Orientation,
) : BaseCoroutineScope(), Launcher {

    override fun start() {
        // The `when` expression picks one activity class per orientation value.
        val c = when (targetOrientation) {
            Orientation.PORTRAIT -> CaptureActivityFullPortrait::class.java
            Orientation.LANDSCAPE -> CaptureActivityFullLandscape::class.java
            Orientation.REVERSE_PORTRAIT -> CaptureActivityFullReversePortrait::class.java
            Orientation.REVERSE_LANDSCAPE -> CaptureActivityFullReverseLandscape::class.java
        }
        val intent = Intent(appContext, c)
        // Android requires this flag when an activity is started from a non-Activity context such
        // as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }
}
