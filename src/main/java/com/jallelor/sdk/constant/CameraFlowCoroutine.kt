/*
 * Reports the readiness of a camera frame to a shared session. When no frame is present, run emits
 * a failure outcome on the session's camera events and stops. Otherwise it has the session's size
 * calculator produce a value, hands it to the renderer, and then publishes the frame on the size
 * events.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.outcome.Outcome

internal class CameraFlowCoroutine(
    private val frame: CameraFrame?,
    private val session: CameraSessionScope,
) {
    suspend fun run() {
        // With a null frame, the emit's result is returned at once, so no sizing or rendering
        // happens; the error text comes from decodeMessage and is interned.
        val frame = frame ?: return session.cameraEvents.emit(Outcome.Failure(CameraException(session.appContext, String(decodeMessage(32668572 + 549970658 - 101)).intern())))
        // Stop, then sample, then dispatch must run in this order, because dispatch is read only
        // after sampling.
        session.sizeCalculator.stop()
        session.sizeCalculator.sample()
        session.renderer.onCameraReady(session.sizeCalculator.dispatch())
        // The frame is emitted only after the renderer has received the dispatched value.
        session.sizeEvents.emit(frame)
    }

    // Rebuilds the obfuscated message for the missing-frame camera error.
    private fun decodeMessage(seed: Int): CharArray {
        val cs = CharArray(36)
        // Every character is an XOR of the seed or of an entry already filled, so the assignment
        // order matters. Only the low 16 bits of the seed reach cs[5], and every other entry
        // descends from it.
        cs[5] = (0x5e39 xor seed).toChar()
        cs[9] = (cs[5].code xor 0).toChar()
        cs[17] = (cs[9].code xor 0x4c).toChar()
        cs[20] = (cs[17].code xor 0x4c).toChar()
        cs[4] = (cs[17].code xor 9).toChar()
        cs[15] = (cs[5].code xor 0x41).toChar()
        cs[33] = (cs[17].code xor 0x19).toChar()
        cs[16] = (cs[33].code xor 0x17).toChar()
        cs[2] = (cs[15].code xor 0).toChar()
        cs[31] = (cs[15].code xor 0x13).toChar()
        cs[12] = (cs[9].code xor 0x41).toChar()
        cs[21] = (cs[15].code xor 0x11).toChar()
        cs[22] = (cs[16].code xor 7).toChar()
        cs[35] = (cs[16].code xor 0x16).toChar()
        cs[3] = (cs[5].code xor 0x4d).toChar()
        cs[29] = (cs[9].code xor 0x43).toChar()
        cs[34] = (cs[4].code xor 0x15).toChar()
        cs[26] = (cs[12].code xor 0x11).toChar()
        cs[13] = (cs[15].code xor 8).toChar()
        cs[23] = (cs[31].code xor 0).toChar()
        cs[10] = (cs[12].code xor 0).toChar()
        cs[28] = (cs[23].code xor 0x52).toChar()
        cs[1] = (cs[22].code xor 0x17).toChar()
        cs[32] = (cs[3].code xor 0x1f).toChar()
        cs[11] = (cs[13].code xor 0x1f).toChar()
        cs[8] = (cs[28].code xor 0x54).toChar()
        cs[25] = (cs[5].code xor 0x41).toChar()
        cs[30] = (cs[25].code xor 0xe).toChar()
        cs[18] = (cs[3].code xor 8).toChar()
        cs[7] = (cs[8].code xor 0x1b).toChar()
        cs[6] = (cs[23].code xor 0x1c).toChar()
        cs[19] = (cs[26].code xor 0x5c).toChar()
        cs[27] = (cs[13].code xor 0x1a).toChar()
        cs[0] = (cs[16].code xor 0x24).toChar()
        cs[14] = (cs[31].code xor 0x1e).toChar()
        cs[24] = (cs[14].code xor 4).toChar()
        return cs
    }
}
