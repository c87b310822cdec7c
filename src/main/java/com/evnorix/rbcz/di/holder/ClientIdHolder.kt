/*
 * Keeps a mutable, nullable client id. Its toString builds a fixed prefix one character at a time,
 * appends the id's text, then adds a one-character suffix.
 */
package com.evnorix.rbcz.di.holder

/**
 * equals and hashCode are generated from clientId, so they follow whatever value it holds at the
 * moment of the call.
 */
data class ClientIdHolder (
    var clientId: Long? = null,
) {
    override fun toString(): String {
        // Every slot after the first XORs a constant into a slot filled on an earlier line, so
        // reordering these assignments changes the prefix.
        val cs = CharArray(24)
        // The seed character comes from XORing two Long constants, then narrowing to Int before
        // toChar.
        cs[3] = (0xffffb739L xor 0xffffb75cL).toInt().toChar()
        cs[10] = (cs[3].code xor 9).toChar()
        cs[23] = (cs[10].code xor 0x51).toChar()
        cs[20] = (cs[23].code xor 0x49).toChar()
        cs[0] = (cs[10].code xor 0x2f).toChar()
        cs[6] = (cs[23].code xor 0x74).toChar()
        cs[11] = (cs[23].code xor 0x59).toChar()
        cs[22] = (cs[23].code xor 0x59).toChar()
        cs[4] = (cs[0].code xor 0x2d).toChar()
        cs[7] = (cs[11].code xor 0).toChar()
        cs[21] = (cs[10].code xor 0x25).toChar()
        cs[5] = (cs[0].code xor 0x37).toChar()
        cs[17] = (cs[20].code xor 0x1d).toChar()
        cs[16] = (cs[17].code xor 5).toChar()
        cs[1] = (cs[22].code xor 8).toChar()
        cs[2] = (cs[5].code xor 0x1d).toChar()
        cs[18] = (cs[4].code xor 0xb).toChar()
        cs[12] = (cs[4].code xor 0xb).toChar()
        cs[15] = (cs[3].code xor 6).toChar()
        cs[13] = (cs[12].code xor 0x17).toChar()
        cs[8] = (cs[15].code xor 0x2b).toChar()
        cs[19] = (cs[5].code xor 0x1a).toChar()
        cs[14] = (cs[18].code xor 0x4d).toChar()
        cs[9] = (cs[16].code xor 3).toChar()
        val s = String(cs).intern()
        // A null id still produces text, because toString on a nullable receiver returns "null".
        val s0 = clientId.toString()
        val cs1 = charArrayOf((0xffffcd29L xor 0xffffcd00L).toInt().toChar())
        val s1 = String(cs1).intern()
        return "$s$s0$s1"
    }

}
