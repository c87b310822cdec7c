package com.jallelor.sdk.constant

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val gate: FrameProcessor, private val active: Boolean) : FlowCollector<FaceFrame> {

    override suspend fun emit(value: FaceFrame) {
        // The frame index is stored on the gate before line 17 reads it back, so the pending count
        // always uses this frame's index.
        gate.frameIndex = FaceFrame.dispatch(
            arrayOf<Any?>(value),
            -237158220,
            237158225,
            System.identityHashCode(value)
        ) as Int
        val counter = gate.counter.get()
        val frameIndex = gate.frameIndex
        // For example, a counter of 10 and a frame index of 7 set pendingCounter to 3.
        gate.pendingCounter.set(counter - frameIndex)
        var skipSnapshot = false
        // Skipped unless the frame is past the limit, the deadline has not yet passed and the collector is active
        if (gate.frameLimit == gate.state && !(FaceFrame.dispatch(
                arrayOf<Any?>(value),
                1278983984,
                -1278983977,
                System.identityHashCode(value)
            ) as Int >= gate.state && gate.lastTimestamp >= System.nanoTime() && this.active)
        ) {
            skipSnapshot = true
        }
        val processed = skipSnapshot
        // A result of 1 sends the frame to startProcessing whatever skipSnapshot is. Otherwise
        // skipped frames only re-run the two dispatch calls, with results discarded, and are never
        // submitted.
        if (FaceFrame.dispatch(arrayOf<Any?>(value), -1769061559, 1769061561, System.identityHashCode(value)) as Int != 1) {
            if (processed) {
                FaceFrame.dispatch(
                    arrayOf<Any?>(value),
                    1278983984,
                    -1278983977,
                    System.identityHashCode(value)
                )
                FaceFrame.dispatch(
                    arrayOf<Any?>(value),
                    -1769061559,
                    1769061561,
                    System.identityHashCode(value)
                )
            } else {
                gate.submitSnapshot(value)
            }
        } else {
            gate.startProcessing(value, this.active)
        }
    }

}
