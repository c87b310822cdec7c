/*
 * Holds the ping and pong intervals, 10 each by default, as an immutable value. Its toString puts
 * each interval between fixed text pieces that are rebuilt at call time.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

/**
 * As a data class, two instances are equal when both intervals match, and copy() can change one
 * interval while keeping the other.
 */
data class PingPongInterval(

    /**
     * PING interval
     */
    val pingInterval: Int = 10,

    /**
     * PONG interval
     */
    val pongInterval: Int = 10

) {
    /**
     * The result is built in a fixed order: prefix, pingInterval, separator, pongInterval, suffix.
     */
    override fun toString(): String {
        // Text pieces are rebuilt from encoded characters at runtime
        val prefixChars = CharArray(28)
        prefixChars[25] = (0x347e xor 0x3411).toChar()
        prefixChars[22] = (prefixChars[25].code xor 0xa).toChar()
        prefixChars[3] = (prefixChars[25].code xor 8).toChar()
        prefixChars[23] = (prefixChars[22].code xor 0x17).toChar()
        prefixChars[17] = (prefixChars[22].code xor 0x15).toChar()
        prefixChars[6] = (prefixChars[23].code xor 0x1c).toChar()
        prefixChars[15] = (prefixChars[23].code xor 0x1e).toChar()
        prefixChars[9] = (prefixChars[15].code xor 2).toChar()
        prefixChars[19] = (prefixChars[23].code xor 0x1c).toChar()
        prefixChars[21] = (prefixChars[22].code xor 0x35).toChar()
        prefixChars[18] = (prefixChars[9].code xor 7).toChar()
        prefixChars[4] = (prefixChars[22].code xor 0x35).toChar()
        prefixChars[13] = (prefixChars[23].code xor 4).toChar()
        prefixChars[27] = (prefixChars[25].code xor 0x52).toChar()
        prefixChars[8] = (prefixChars[15].code xor 0x25).toChar()
        prefixChars[7] = (prefixChars[21].code xor 0x37).toChar()
        prefixChars[1] = (prefixChars[3].code xor 0xe).toChar()
        prefixChars[12] = (prefixChars[3].code xor 0x15).toChar()
        prefixChars[0] = (prefixChars[7].code xor 0x37).toChar()
        prefixChars[20] = (prefixChars[9].code xor 9).toChar()
        prefixChars[26] = (prefixChars[0].code xor 0x34).toChar()
        prefixChars[14] = (prefixChars[18].code xor 8).toChar()
        prefixChars[2] = (prefixChars[13].code xor 0x18).toChar()
        prefixChars[5] = (prefixChars[3].code xor 8).toChar()
        prefixChars[10] = (prefixChars[26].code xor 0x10).toChar()
        prefixChars[16] = (prefixChars[6].code xor 0x46).toChar()
        prefixChars[11] = (prefixChars[17].code xor 0x15).toChar()
        prefixChars[24] = (prefixChars[11].code xor 0xc).toChar()

        // The separator uses the same scheme with 14 slots, all set. Each line reads only slots
        // already filled.
        val separatorChars = CharArray(14)
        // Both negative constants have the same high bits, so their xor is a small code. toChar
        // keeps the low 16 bits.
        separatorChars[9] = (0xffffd1c5.toInt() xor 0xffffd1a0.toInt()).toChar()
        separatorChars[6] = (separatorChars[9].code xor 0x31).toChar()
        separatorChars[4] = (separatorChars[6].code xor 0x3a).toChar()
        separatorChars[3] = (separatorChars[6].code xor 0x3b).toChar()
        separatorChars[10] = (separatorChars[4].code xor 1).toChar()
        separatorChars[11] = (separatorChars[4].code xor 0x1b).toChar()
        separatorChars[13] = (separatorChars[11].code xor 0x48).toChar()
        separatorChars[7] = (separatorChars[4].code xor 7).toChar()
        separatorChars[1] = (separatorChars[6].code xor 0x74).toChar()
        separatorChars[0] = (separatorChars[1].code xor 0xc).toChar()
        separatorChars[2] = (separatorChars[0].code xor 0x5c).toChar()
        separatorChars[5] = (separatorChars[9].code xor 2).toChar()
        separatorChars[8] = (separatorChars[4].code xor 3).toChar()
        separatorChars[12] = (separatorChars[3].code xor 0x1b).toChar()

        // The suffix is a single character, made from one xor of two constants.
        val suffixChars = charArrayOf((0xffffbeb5.toInt() xor 0xffffbe9c.toInt()).toChar())

        // append(Int) writes each interval in decimal. intern() returns the pooled instance of
        // each piece.
        return StringBuilder()
            .append(String(prefixChars).intern())
            .append(pingInterval)
            .append(String(separatorChars).intern())
            .append(pongInterval)
            .append(String(suffixChars).intern())
            .toString()
    }
}
