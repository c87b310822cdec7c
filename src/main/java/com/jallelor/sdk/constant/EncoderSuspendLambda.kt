package com.jallelor.sdk.constant

/**
 * Suspend step run for [Camera2]: stores the encoder entry for the
 * [Camera2.CameraStage.ENCODER] stage, then hands a fixed value to the owner.
 */
internal class EncoderSuspendLambda(private val owner: Camera2) {

    /** Prefixes [suffix] into the encoder slot of the owner's name table and updates the owner's state. */
    suspend fun encodeSuspend(suffix: String?) {
        val encoderNames = owner.encoderNames
        // The slot is picked by enum ordinal, so reordering CameraStage moves where this entry
        // lands.
        val idx = Camera2.CameraStage.ENCODER.ordinal
        val left = CharArray(9)
        left[0] = (0x2c3f xor 0x2c7a).toChar()
        // Each character comes from one assigned earlier, so keep this order; moving a line reads
        // a slot still holding zero.
        left[1] = (left[0].code xor 0x2b).toChar()
        left[8] = (left[0].code xor 0x65).toChar()
        left[6] = (left[1].code xor 0x1c).toChar()
        left[7] = (left[0].code xor 0x7f).toChar()
        left[2] = (left[6].code xor 0x11).toChar()
        left[5] = (left[6].code xor 0x17).toChar()
        left[4] = (left[1].code xor 0xa).toChar()
        left[3] = (left[7].code xor 0x55).toChar()
        // Kotlin appends a null suffix as the text "null" rather than skipping it.
        var joined: String?
        joined = (String(left).intern() + suffix)
        encoderNames[idx] = joined
        val state = CharArray(11)
        // Built like the prefix: every later character depends on one assigned above it.
        state[0] = (0x10b7 xor 0x10d2).toChar()
        state[8] = (state[0].code xor 0x1c).toChar()
        state[6] = (state[8].code xor 0xb).toChar()
        state[7] = (state[0].code xor 0x31).toChar()
        state[4] = (state[7].code xor 0x30).toChar()
        state[3] = (state[4].code xor 0xb).toChar()
        state[5] = (state[4].code xor 1).toChar()
        state[2] = (state[7].code xor 0x37).toChar()
        state[9] = (state[2].code xor 0x13).toChar()
        state[10] = (state[4].code xor 1).toChar()
        state[1] = (state[2].code xor 0xd).toChar()
        owner.updateState(String(state).intern())
    }
}
