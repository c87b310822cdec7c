/*
 * Gets log entries for a payload from a provider chosen by assurance type. of picks the
 * ComputeException provider, and observe passes each collected entry to block.
 */
package com.jallelor.sdk.dispatch

import com.jallelor.sdk.device.AssuranceType
import com.jallelor.sdk.for_.Payload
import com.jallelor.sdk.logging.LogRecord

class StreamObserver(private val mode: ComputeException) {
    /**
     * Read once at construction, so later changes in mode are not seen here.
     */
    val isEnabled: Boolean = mode.isEnabled

    fun observe(payload: Payload, block: (LogRecord) -> Unit) {
        val log = mode.collectLogEntries(payload)
        log.forEach(block)
    }

    companion object {
        fun of(type: AssuranceType): StreamObserver {
            // This when has no else, so a new AssuranceType value must be mapped here before the
            // code compiles.
            val mode: ComputeException = when (type) {
                AssuranceType.LIVENESS -> ComputeException.CharSourceLogProvider
                AssuranceType.GENUINE_PRESENCE_ASSURANCE -> ComputeException.ForSourceLogProvider
            }
            return StreamObserver(mode)
        }
    }
}
