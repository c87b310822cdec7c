/*
 * Keeps a mutable, nullable SessionKey. Its toString joins a 28-character prefix built from
 * chained XORs, the key's own toString, and a single closing character.
 */
package com.evnorix.rbcz.di.holder

import com.evnorix.rbcz.crypto.SessionKey

/**
 * Equality and hashing come from sessionKey, so two holders compare equal exactly when their keys
 * do.
 */
data class SessionKeyHolder (var sessionKey: SessionKey? = null) {

    override fun toString(): String {
        // All 28 slots are written. Each one after slot 6 reads a slot set on a previous line, so
        // the sequence of assignments is significant.
        val cs = CharArray(28)
        // Unlike the Long-based seeds in the sibling holders, this seed XORs two Int constants
        // directly.
        cs[6] = (0x5ab2 xor 0x5adc).toChar()
        cs[11] = (cs[6].code xor 1).toChar()
        cs[13] = (cs[11].code xor 0xb).toChar()
        cs[17] = (cs[6].code xor 0x1d).toChar()
        cs[22] = (cs[17].code xor 0x1c).toChar()
        cs[2] = (cs[13].code xor 0x17).toChar()
        cs[1] = (cs[22].code xor 0xa).toChar()
        cs[19] = (cs[13].code xor 0x17).toChar()
        cs[14] = (cs[2].code xor 0x16).toChar()
        cs[5] = (cs[14].code xor 0xa).toChar()
        cs[9] = (cs[22].code xor 0x16).toChar()
        cs[26] = (cs[22].code xor 0x16).toChar()
        cs[7] = (cs[11].code xor 0x24).toChar()
        cs[0] = (cs[2].code xor 0x20).toChar()
        cs[12] = (cs[14].code xor 9).toChar()
        cs[18] = (cs[9].code xor 0x1c).toChar()
        cs[24] = (cs[19].code xor 0x38).toChar()
        cs[10] = (cs[18].code xor 0x2d).toChar()
        cs[4] = (cs[13].code xor 0xd).toChar()
        cs[23] = (cs[14].code xor 0xb).toChar()
        cs[27] = (cs[1].code xor 0x58).toChar()
        cs[16] = (cs[24].code xor 0x63).toChar()
        cs[21] = (cs[10].code xor 0x21).toChar()
        cs[25] = (cs[27].code xor 0x58).toChar()
        cs[20] = (cs[18].code xor 0x16).toChar()
        cs[8] = (cs[17].code xor 0x16).toChar()
        cs[3] = (cs[23].code xor 0x1d).toChar()
        cs[15] = (cs[13].code xor 0x16).toChar()
        val s = String(cs).intern()
        // The key's own toString supplies this text, and a null key renders as "null".
        val s0 = sessionKey.toString()
        // The suffix is one character, produced from two Long constants narrowed to Int.
        val cs1 = charArrayOf((0xffffc2d1L xor 0xffffc2f8L).toInt().toChar())
        val s1 = String(cs1).intern()
        return "$s$s0$s1"
    }
}
