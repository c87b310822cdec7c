/*
 * Delays a function by delayMillis on a one-shot java.util.Timer, then hands it to an executor
 * from CameraInstance.createExecutor to run. scheduleTask replaces any pending timer under lock.
 * The timer task cancels its own Timer once it fires, so each scheduled call ends its timer
 * thread.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.utils.CameraInstance
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService

class TimerScheduler(private val delayMillis: Long) {

    private var timer: Timer? = null
    private val lock = Object()
    /**
     * Each instance builds its own executor, and the name string passed to createExecutor is put
     * together one character at a time by XOR steps at runtime.
     */
    private val executor: ExecutorService = run {
        val nameChars = CharArray(16)
        nameChars[8] = (0x6193 xor 0x61e1).toChar()
        nameChars[10] = (nameChars[8].code xor 0x11).toChar()
        nameChars[13] = (nameChars[8].code xor 1).toChar()
        nameChars[14] = (nameChars[10].code xor 0xc).toChar()
        nameChars[3] = (nameChars[14].code xor 0xa).toChar()
        nameChars[1] = (nameChars[13].code xor 0x1a).toChar()
        nameChars[5] = (nameChars[3].code xor 0x10).toChar()
        nameChars[6] = (nameChars[1].code xor 0x1d).toChar()
        nameChars[9] = (nameChars[10].code xor 0xc).toChar()
        nameChars[4] = (nameChars[1].code xor 6).toChar()
        nameChars[7] = (nameChars[5].code xor 0x25).toChar()
        nameChars[11] = (nameChars[4].code xor 0xa).toChar()
        nameChars[2] = (nameChars[11].code xor 8).toChar()
        nameChars[0] = (nameChars[3].code xor 0x31).toChar()
        nameChars[12] = (nameChars[14].code xor 0x1c).toChar()
        nameChars[15] = (nameChars[0].code xor 0x26).toChar()
        CameraInstance.createExecutor(
            String(nameChars).intern(),
            CameraInstance.Priority.MEDIUM,
            CameraInstance.TaskPolicy.RUN_TASK_ONLY_IF_IDLE
        )
    }

    fun cancel() {
        synchronized(lock) {
            timer?.cancel()
            timer = null
        }
    }

    fun scheduleTask(function: () -> Unit) {
        synchronized(lock) {
            // Java monitors are reentrant, so this nested lock on the same object is allowed, and
            // any pending timer is stopped before the new one is stored.
            cancel()
            Timer().apply{
                timer = this
                // owner is set before scheduling so that run can cancel this Timer after handing
                // off the function.
                schedule(ScheduledTimerTask(this@TimerScheduler, function).also { it.owner = this }, delayMillis)
            }
        }
    }

    class ScheduledTimerTask(private val scheduler: TimerScheduler, private val function: () -> Unit): TimerTask() {

        internal var owner: Timer? = null

        override fun run() {
            // The function runs on the executor rather than on the Timer thread.
            scheduler.executor.execute(RunFunctionTask(function))
            // The single task has been handed off, so its Timer thread is ended here.
            owner?.cancel()
        }

        private class RunFunctionTask(private val function: () -> Unit): Runnable {
            override fun run() {
                function()
            }
        }
    }

}
