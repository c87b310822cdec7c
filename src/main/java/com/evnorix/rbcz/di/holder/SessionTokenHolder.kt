/*
 * Keeps a mutable, nullable session token string. Its toString builds a 32-character prefix from
 * chained XORs, then puts the raw token between that prefix and a one-character suffix.
 */
package com.evnorix.rbcz.di.holder

/**
 * The generated equals and hashCode use sessionToken, so they change whenever the token is
 * reassigned.
 */
data class SessionTokenHolder (
    var sessionToken: String? = null,
) {
    override fun toString(): String {
        // Slot 30 is seeded first. Every other slot XORs a constant into a slot filled earlier, so
        // moving a line breaks the chain.
        val cs = CharArray(32)
        cs[30] = (0xffff911bL xor 0xffff9175L).toInt().toChar()
        cs[27] = (cs[30].code xor 1).toChar()
        cs[3] = (cs[27].code xor 0x1c).toChar()
        cs[0] = (cs[27].code xor 0x3c).toChar()
        cs[4] = (cs[3].code xor 0x1a).toChar()
        cs[7] = (cs[3].code xor 0x27).toChar()
        cs[15] = (cs[3].code xor 0x17).toChar()
        cs[31] = (cs[15].code xor 0x59).toChar()
        cs[13] = (cs[4].code xor 6).toChar()
        // XOR with 0 copies slot 27's character into slot 5. Slots 24 and 26 are copied from other
        // slots the same way.
        cs[5] = (cs[27].code xor 0).toChar()
        cs[19] = (cs[0].code xor 0x20).toChar()
        cs[26] = (cs[7].code xor 0).toChar()
        cs[24] = (cs[27].code xor 0).toChar()
        cs[6] = (cs[15].code xor 0xa).toChar()
        cs[8] = (cs[4].code xor 6).toChar()
        cs[23] = (cs[26].code xor 0x3d).toChar()
        cs[2] = (cs[30].code xor 0x1d).toChar()
        cs[11] = (cs[15].code xor 0xa).toChar()
        cs[10] = (cs[13].code xor 0xa).toChar()
        cs[14] = (cs[4].code xor 5).toChar()
        cs[25] = (cs[5].code xor 1).toChar()
        cs[12] = (cs[24].code xor 0x27).toChar()
        cs[21] = (cs[15].code xor 0x17).toChar()
        cs[28] = (cs[3].code xor 0x18).toChar()
        cs[20] = (cs[4].code xor 0xc).toChar()
        cs[1] = (cs[6].code xor 0xb).toChar()
        cs[17] = (cs[3].code xor 1).toChar()
        cs[18] = (cs[13].code xor 0x47).toChar()
        cs[9] = (cs[17].code xor 0x19).toChar()
        cs[16] = (cs[21].code xor 0x16).toChar()
        cs[29] = (cs[18].code xor 0x4d).toChar()
        cs[22] = (cs[5].code xor 0x1c).toChar()
        val s = String(cs).intern()
        val cs1 = charArrayOf((0x4bf0 xor 0x4bd9).toChar())
        val s1 = String(cs1).intern()
        // String templates render a null token as "null", so this never throws on an unset holder.
        return "$s$sessionToken$s1"
    }
}
