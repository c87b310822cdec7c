/*
 * Wraps a chunk of synthesized audio, held as an okio ByteString, in a client event that, unlike
 * its sibling, is not annotated @Serializable. Equality and hashCode delegate to the ByteString,
 * which compares content, so two events holding the same bytes are equal. toString assembles a
 * 27-character prefix and a one-character suffix from XOR'd character codes and places the audio's
 * own string form between them.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client

import okio.ByteString

class SynthesizedAudioEvent(
    val audio: ByteString,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SynthesizedAudioEvent) return false
        if (audio != other.audio) return false
        return true
    }

    /**
     * The hash is content-based, so it stays consistent with equals for equal byte sequences.
     */
    override fun hashCode(): Int = audio.hashCode()

    override fun toString(): String {
        val value = audio
        val chars = CharArray(27)
        // chars[26] is seeded first and every other slot chains off slots already written, so the
        // assignment order must be kept; an unset slot would contribute code 0.
        chars[26] = (0x25a5 xor 0x2598).toChar()
        chars[0] = (chars[26].code xor 0x6e).toChar()
        chars[7] = (chars[0].code xor 0x3a).toChar()
        chars[25] = (chars[7].code xor 8).toChar()
        chars[9] = (chars[25].code xor 4).toChar()
        chars[12] = (chars[7].code xor 0x1c).toChar()
        chars[21] = (chars[25].code xor 0x49).toChar()
        chars[4] = (chars[25].code xor 9).toChar()
        chars[17] = (chars[25].code xor 0x17).toChar()
        chars[10] = (chars[9].code xor 1).toChar()
        chars[8] = (chars[26].code xor 0x47).toChar()
        chars[24] = (chars[9].code xor 0x11).toChar()
        chars[16] = (chars[10].code xor 0x21).toChar()
        chars[20] = (chars[25].code xor 0x15).toChar()
        chars[18] = (chars[25].code xor 4).toChar()
        chars[19] = (chars[8].code xor 0x14).toChar()
        chars[22] = (chars[17].code xor 0x12).toChar()
        chars[5] = (chars[25].code xor 4).toChar()
        chars[6] = (chars[12].code xor 6).toChar()
        chars[1] = (chars[20].code xor 0xd).toChar()
        chars[11] = (chars[6].code xor 0x32).toChar()
        chars[15] = (chars[16].code xor 0x2a).toChar()
        chars[2] = (chars[18].code xor 0xb).toChar()
        chars[13] = (chars[18].code xor 1).toChar()
        chars[3] = (chars[11].code xor 0x35).toChar()
        chars[14] = (chars[0].code xor 0x3a).toChar()
        chars[23] = (chars[25].code xor 0).toChar()
        val prefix = String(chars).intern()
        val suffixChars = charArrayOf((0x3ff4 xor 0x3fdd).toChar())
        return prefix + value + String(suffixChars).intern()
    }
}
