/*
 * Defines a serializable client event whose only state is a private type string, defaulted to a
 * value assembled at runtime from XOR'd character codes and then interned. Equality and hashing
 * depend solely on that string, so two instances with the same type compare equal and hash alike.
 * toString places the type between a 25-character prefix and a one-character suffix, both
 * assembled the same way.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client

import kotlinx.serialization.Serializable

@Serializable
class KeepAliveEvent(
    private val type: String = run {
        /**
         * Slots are filled in a fixed order because each character is derived by XOR from a slot
         * already set (out[1] first, then out[9] and out[0]); reordering would read an unset slot,
         * whose code is 0.
         */
        val out = CharArray(10)
        out[1] = (0xffffa4c8.toInt() xor 0xffffa4ad.toInt()).toChar()
        out[4] = (out[1].code xor 0x3a).toChar()
        out[8] = (out[1].code xor 0x13).toChar()
        out[3] = (out[1].code xor 0x15).toChar()
        out[0] = (out[1].code xor 0xe).toChar()
        out[9] = (out[1].code xor 0).toChar()
        out[7] = (out[9].code xor 0xc).toChar()
        out[2] = (out[9].code xor 0).toChar()
        out[5] = (out[0].code xor 0xa).toChar()
        out[6] = (out[0].code xor 7).toChar()
        /**
         * Interning makes every defaulted event share one canonical String instance.
         */
        String(out).intern()
    }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeepAliveEvent) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String {
        val value = type
        val chars = CharArray(25)
        // The same ordering rule applies here: chars[10] is seeded first, and every other slot
        // depends on a slot written above it.
        chars[10] = (0xfffff874.toInt() xor 0xfffff802.toInt()).toChar()
        chars[2] = (chars[10].code xor 0x13).toChar()
        chars[16] = (chars[10].code xor 0).toChar()
        chars[4] = (chars[16].code xor 0x37).toChar()
        chars[3] = (chars[2].code xor 0x15).toChar()
        chars[20] = (chars[10].code xor 0x22).toChar()
        chars[12] = (chars[3].code xor 0x1e).toChar()
        chars[14] = (chars[3].code xor 0x58).toChar()
        chars[17] = (chars[4].code xor 0x24).toChar()
        chars[0] = (chars[4].code xor 0xa).toChar()
        chars[13] = (chars[10].code xor 2).toChar()
        chars[24] = (chars[2].code xor 0x58).toChar()
        chars[19] = (chars[17].code xor 0x11).toChar()
        chars[11] = (chars[10].code xor 0x13).toChar()
        chars[15] = (chars[11].code xor 0).toChar()
        chars[7] = (chars[12].code xor 0x18).toChar()
        chars[6] = (chars[17].code xor 0xc).toChar()
        chars[5] = (chars[10].code xor 0x1a).toChar()
        chars[8] = (chars[20].code xor 0x31).toChar()
        chars[18] = (chars[16].code xor 0x18).toChar()
        chars[9] = (chars[24].code xor 0x78).toChar()
        chars[21] = (chars[3].code xor 9).toChar()
        chars[23] = (chars[12].code xor 0xb).toChar()
        chars[1] = (chars[9].code xor 0x20).toChar()
        chars[22] = (chars[16].code xor 6).toChar()
        val prefix = String(chars).intern()
        val suffixChars = charArrayOf((0x7694 xor 0x76bd).toChar())
        return prefix + value + String(suffixChars).intern()
    }
}
