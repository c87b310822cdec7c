package com.braladex.android.rasp

/**
 * Information about the current debugger state.
 *
 * @property isDebuggerAttached `true` if a debugger is attached to the application.
 * @property isWaitingForDebugger `true` if the application is currently waiting for a debugger to attach.
 * @property debbuggerType Types of the detected debugger.
 */
data class DebuggerDetection(
    val isDebuggerAttached: Boolean,
    val isWaitingForDebugger: Boolean,
    val debbuggerType: List<DebuggerType>
) : RaspDetection()
