/*
 * Implements FrameProcessor by routing each callback to objects fetched from eventHub's
 * componentHolder(): emit pushes both capture states into two flows, onCollect increments the
 * ratio tracker, onReset dispatches the timestamped flag, and onStop dispatches the toggle state
 * and then finishes the ratio tracker.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.abstract_.RatioTracker
import com.jallelor.sdk.abstract_.TimestampedFlag
import com.jallelor.sdk.abstract_.ToggleState
import com.jallelor.sdk.processing.FrameProcessor
import com.jallelor.sdk.utils.CaptureState

class FlowEventEmitter(private val eventHub: EventHub) : FrameProcessor {
    /**
     * The emits run in sequence, so the second flow gets its state only after the first flow's
     * suspending emit returns.
     */
    private suspend fun emitStates(firstState: CaptureState, secondState: CaptureState) {
        eventHub.featureRegistry.componentHolder().firstStateFlow.emit(firstState)
        eventHub.featureRegistry.componentHolder().secondStateFlow.emit(secondState)
    }

    private fun resetFlag() {
        TimestampedFlag.dispatch(eventHub.featureRegistry.componentHolder().timestampedFlag)
    }

    override suspend fun emit(first: CaptureState, second: CaptureState) {
        emitStates(first, second)
    }

    override fun onCollect() {
        RatioTracker.increment(eventHub.featureRegistry.componentHolder().ratioTracker)
    }

    override fun onReset() {
        resetFlag()
    }

    override fun onStop() {
        ToggleState.dispatch(eventHub.featureRegistry.componentHolder().toggleState)
        RatioTracker.finish(eventHub.featureRegistry.componentHolder().ratioTracker)
    }
}
