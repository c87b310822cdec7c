/*
 * Records an incoming lighting-detector value on the owning CameraDevice2, then sets the owner's
 * lighting state to fixed text built on each call.
 */
package com.jallelor.sdk.constant

internal class DetectorStateLambda(private val owner: CameraDevice2) {
    suspend operator fun invoke(value: String) {
        // Writes the value into the owner's state array at the LIGHTING_DETECTOR ordinal, before
        // the lighting state changes below.
        CameraDevice2.stateArray(owner)[CameraDevice2.CameraLambda.LIGHTING_DETECTOR.ordinal] = value
        // The state text is assembled character by character from xor'd values
        val chars = CharArray(21)
        chars[2] = (0x3d0f xor 0x3d68).toChar()
        // Every later character derives from one already set, so the assignment order must stay;
        // only chars[2] comes from two constants.
        chars[18] = (chars[2].code xor 5).toChar()
        chars[16] = (chars[2].code xor 0x23).toChar()
        chars[8] = (chars[18].code xor 0x26).toChar()
        chars[3] = (chars[18].code xor 0xa).toChar()
        chars[19] = (chars[16].code xor 0x31).toChar()
        chars[6] = (chars[16].code xor 0x2a).toChar()
        chars[15] = (chars[6].code xor 0x1c).toChar()
        chars[5] = (chars[18].code xor 0xb).toChar()
        chars[1] = (chars[5].code xor 0).toChar()
        chars[9] = (chars[8].code xor 0x21).toChar()
        chars[14] = (chars[8].code xor 0x2b).toChar()
        chars[0] = (chars[16].code xor 0x28).toChar()
        chars[7] = (chars[1].code xor 0xe).toChar()
        chars[20] = (chars[8].code xor 0x23).toChar()
        chars[11] = (chars[15].code xor 0x17).toChar()
        chars[13] = (chars[16].code xor 0x30).toChar()
        chars[10] = (chars[16].code xor 0x30).toChar()
        chars[17] = (chars[14].code xor 0xa).toChar()
        chars[12] = (chars[20].code xor 4).toChar()
        chars[4] = (chars[15].code xor 6).toChar()
        // Interning makes repeated calls pass the same pooled string instance.
        CameraDevice2.setLightingState(
            owner,
            String(chars).intern()
        )
    }
}
