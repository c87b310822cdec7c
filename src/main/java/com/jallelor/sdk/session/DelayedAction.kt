/*
 * Runs a stored action once, 2000 ms after start, and each restart replaces any pending run.
 */
package com.jallelor.sdk.session

class DelayedAction(private val action: () -> Unit) {

    private var scheduler: TimerScheduler? = null
    private val delayMillis = 2000L

    val isScheduled: Boolean
        get() = scheduler != null

    fun cancel() {
        scheduler?.cancel()
        scheduler = null
    }

    /**
     * Builds a fresh TimerScheduler on every call, and isScheduled stays true after the action
     * fires until cancel.
     */
    fun start() {
        scheduler?.cancel()
        val newScheduler = TimerScheduler(delayMillis)
        scheduler = newScheduler
        newScheduler.scheduleTask { action() }
    }

}
