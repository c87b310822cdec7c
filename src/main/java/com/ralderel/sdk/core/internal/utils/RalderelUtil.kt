/*
 * Groups stateless helpers: a one-shot vibration that returns silently when no vibrator is
 * present, and conversions between BackButtonPressTriggerEvent and an integer code.
 */
package com.ralderel.sdk.core.internal.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.ralderel.sdk.core.model.BackButtonPressTriggerEvent

object RalderelUtil {

    fun vibrate(context: Context, duration: Long = 50, amplitude: Int = 80) {
        val v = context.getSystemService(Vibrator::class.java)
        if (v == null || !v.hasVibrator()) {
            return
        } else {
            v.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    amplitude
                )
            )
        }
    }

    /**
     * Only code 1 yields UP; every other value, such as 0 or 7, yields DOWN, so converting back
     * with triggerEventCode gives 1 or 0.
     */
    @JvmStatic
    fun toTriggerEvent(triggerEventCode: Int) =
        if (triggerEventCode == 1) BackButtonPressTriggerEvent.UP else BackButtonPressTriggerEvent.DOWN

    @JvmStatic
    fun triggerEventCode(triggerEvent: BackButtonPressTriggerEvent) =
        if (triggerEvent == BackButtonPressTriggerEvent.UP) 1 else 0
}
