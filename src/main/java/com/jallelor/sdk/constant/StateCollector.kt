/*
 * Three flow collectors that pass values on to session and frame-gate state. StateCollector routes
 * each session event to the owner's current session by its subtype. FaceFrameCollector updates the
 * gate's frame index and pending counter for every frame. It then either starts processing,
 * submits a snapshot or only repeats dispatch calls. SessionStateCollector republishes each state,
 * paired with its session, to SessionStore and tears the session down once a final state arrives.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.event.SessionEvent
import kotlinx.coroutines.flow.FlowCollector
import com.jallelor.sdk.JalleLorSessionState
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.SessionStore
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope

// Forwards each event to the current session, if there is one.
class StateCollector(private val owner: FaceSessionScope) : FlowCollector<SessionEvent?> {
    override suspend fun emit(value: SessionEvent?) {
        // A null value or any other subtype matches no branch and is dropped, and a missing
        // session turns each branch into a no-op.
        when (value) {
            is SessionEvent.ObjectValue -> owner.getSession()?.onFrame(value.frame)
            is SessionEvent.BooleanValue -> owner.getSession()?.onFlag(value.value)
            is SessionEvent.FloatValue -> owner.getSession()?.onScore(value.value)
        }
    }
}

class FaceFrameCollector(private val gate: FrameProcessor, private val active: Boolean) : FlowCollector<FaceFrame> {

    override suspend fun emit(value: FaceFrame) {
        // The frame index is overwritten on every frame by the dispatch result, and the cast
        // throws if that result is not an Int.
        gate.frameIndex = FaceFrame.dispatch(
            arrayOf<Any?>(value),
            -237158220,
            237158225,
            System.identityHashCode(value)
        ) as Int
        val counter = gate.counter.get()
        val frameIndex = gate.frameIndex
        // This depends on the frame index just set: a counter of 10 and a frame index of 4 store
        // 6.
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
        // A dispatch result of exactly 1 always goes to startProcessing, whatever skipSnapshot is,
        // so only other results reach the snapshot choice.
        if (FaceFrame.dispatch(arrayOf<Any?>(value), -1769061559, 1769061561, System.identityHashCode(value)) as Int != 1) {
            if (processed) {
                // For a skipped frame, both dispatch calls are repeated with their results
                // discarded, and no snapshot is submitted.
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
                // This is reached when the frame limit differs from the state, or when all three
                // conditions in the check hold.
                gate.submitSnapshot(value)
            }
        } else {
            gate.startProcessing(value, this.active)
        }
    }

}

class SessionStateCollector(private val scope: CoroutineScope, private val session: Slots) : FlowCollector<JalleLorState> {
    override suspend fun emit(value: JalleLorState) {
        // builds a tag and a message whose results are not used
        val k = System.currentTimeMillis().toInt(); TextUtils2.dispatch(arrayOf(scope), 24511552, -24511552, k); messageChars(364856693 - 337250092 + 36).concatToString() + value
        // The state is published before any teardown, so the final state still reaches
        // SessionStore.
        SessionStore.sessionState.emit(JalleLorSessionState(session, value))
        if (value.isFinal()) {
            // The connection is stopped if present, then reset, and only then is the session
            // itself stopped.
            Slots.stoppableConnection(session)?.stop()
            Slots.resetConnection(session)
            session.stop()
        }
    }
    private fun messageChars(i: Int): CharArray = CharArray(24).apply { this[19] = (0x3e19 xor i).toChar(); this[21] = (this[19].code xor 0).toChar(); this[13] = (this[21].code xor 7).toChar(); this[11] = (this[19].code xor 17).toChar(); this[8] = (this[11].code xor 95).toChar(); this[3] = (this[8].code xor 95).toChar(); this[12] = (this[3].code xor 22).toChar(); this[14] = (this[3].code xor 12).toChar(); this[0] = (this[19].code xor 38).toChar(); this[17] = (this[11].code xor 69).toChar(); this[5] = (this[17].code xor 86).toChar(); this[16] = (this[17].code xor 78).toChar(); this[10] = (this[11].code xor 22).toChar(); this[9] = (this[17].code xor 0).toChar(); this[22] = (this[3].code xor 0).toChar(); this[6] = (this[13].code xor 22).toChar(); this[4] = (this[16].code xor 7).toChar(); this[18] = (this[0].code xor 33).toChar(); this[23] = (this[11].code xor 69).toChar(); this[1] = (this[6].code xor 0).toChar(); this[15] = (this[8].code xor 85).toChar(); this[20] = (this[1].code xor 4).toChar(); this[2] = (this[9].code xor 67).toChar(); this[7] = (this[12].code xor 23).toChar() }
}
