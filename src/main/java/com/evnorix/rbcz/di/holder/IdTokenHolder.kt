/*
 * Keeps a mutable, nullable IdToken and renders it as a fixed 22-character prefix, the token's own
 * toString, and a one-character suffix.
 */
package com.evnorix.rbcz.di.holder

import com.evnorix.rbcz.utils.IdToken

/**
 * The generated equals and hashCode compare idToken, so equality follows its current value rather
 * than the value it had at construction.
 */
data class IdTokenHolder (
    var idToken: IdToken? = null,
) {
    override fun toString(): String {
        // Only the first slot is built from constants alone, and every later slot depends on one
        // assigned earlier, so the line order must be kept.
        val cs = CharArray(22)
        cs[17] = (0xffffd0eaL xor 0xffffd085L).toInt().toChar()
        cs[20] = (cs[17].code xor 1).toChar()
        cs[19] = (cs[20].code xor 0xb).toChar()
        cs[2] = (cs[19].code xor 0x31).toChar()
        cs[16] = (cs[20].code xor 0x3a).toChar()
        cs[3] = (cs[19].code xor 0xa).toChar()
        cs[8] = (cs[2].code xor 0x3b).toChar()
        cs[13] = (cs[3].code xor 0x47).toChar()
        cs[12] = (cs[3].code xor 0x1d).toChar()
        cs[9] = (cs[19].code xor 9).toChar()
        cs[14] = (cs[17].code xor 6).toChar()
        cs[18] = (cs[3].code xor 4).toChar()
        cs[15] = (cs[17].code xor 0xb).toChar()
        cs[7] = (cs[16].code xor 0x1c).toChar()
        cs[5] = (cs[9].code xor 9).toChar()
        cs[11] = (cs[15].code xor 1).toChar()
        cs[1] = (cs[20].code xor 0xa).toChar()
        cs[6] = (cs[12].code xor 0x1c).toChar()
        cs[4] = (cs[17].code xor 4).toChar()
        cs[21] = (cs[3].code xor 0x52).toChar()
        cs[0] = (cs[4].code xor 0x22).toChar()
        // XOR with 0 copies cs[15] unchanged into slot 10.
        cs[10] = (cs[15].code xor 0).toChar()
        val s = String(cs).intern()
        // When idToken is null this yields "null", not an exception.
        val s0 = idToken.toString()
        val cs1 = charArrayOf((0x2e67 xor 0x2e4e).toChar())
        val s1 = String(cs1).intern()
        return "$s$s0$s1"
    }
}
