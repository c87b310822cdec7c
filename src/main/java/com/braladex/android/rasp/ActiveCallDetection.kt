package com.braladex.android.rasp

/**
 * Active call detection.
 */
data class ActiveCallDetection(
    val callState: CallState
) : RaspDetection() {

    /**
     * Whether the call state is one of the active call states.
     */
    val isActiveCall: Boolean
        get() {
            // A call counts as active only if its state is in CallState.activeCallStates. Any
            // other state gives false.
            return CallState.activeCallStates.contains(callState)
        }
}
