/*
 * Request body pairing a SpokAccount with a rule-type string. If the caller gives no rule type, a
 * default is built at construction from a character array. toString puts together a run-time
 * prefix, the account's own toString, a separator built the same way, the rule type and a closing
 * parenthesis. Both character arrays follow one pattern: a seed slot comes from XORing two
 * literals, and every other slot is derived from a slot filled earlier.
 */
package com.evnorix.rbcz.data.awsproxy.model.request

import com.evnorix.rbcz.data.awsproxy.model.response.SpokAccount

data class EstimatedMonthlyAmountRequestBody(
    val account: SpokAccount,
    val ruleType: String = CharArray(17).let { cs ->
        cs[8] = (0x772f xor 0x7746).toChar()
        cs[9] = (cs[8].code xor 0x11).toChar()
        cs[14] = (cs[8].code xor 0x1c).toChar()
        cs[2] = (cs[8].code xor 4).toChar()
        cs[16] = (cs[2].code xor 0x19).toChar()
        cs[4] = (cs[2].code xor 1).toChar()
        cs[7] = (cs[14].code xor 0x13).toChar()
        cs[11] = (cs[14].code xor 0x14).toChar()
        cs[3] = (cs[14].code xor 5).toChar()
        cs[10] = (cs[8].code xor 0x36).toChar()
        cs[6] = (cs[8].code xor 0x36).toChar()
        cs[1] = (cs[11].code xor 8).toChar()
        cs[15] = (cs[2].code xor 3).toChar()
        cs[0] = (cs[15].code xor 0x1d).toChar()
        cs[12] = (cs[1].code xor 4).toChar()
        cs[5] = (cs[2].code xor 8).toChar()
        cs[13] = (cs[0].code xor 0x1c).toChar()
        String(cs).intern()
    }
) {
    // Builds its result from five pieces: the prefix, the account text, the separator, ruleType
    // and ")".
    override fun toString(): String {
        val cs = CharArray(42)
        // Both hex literals are larger than Int's range, so toInt() keeps their low 32 bits. Their
        // top 20 bits match, so the XOR cancels them and leaves a value small enough to fit in a
        // Char.
        cs[1] = (0xfffff2e8.toInt() xor 0xfffff29b.toInt()).toChar()
        cs[14] = (cs[1].code xor 0x1f).toChar()
        cs[4] = (cs[1].code xor 0x1e).toChar()
        cs[36] = (cs[1].code xor 0x10).toChar()
        cs[7] = (cs[1].code xor 0x16).toChar()
        cs[18] = (cs[14].code xor 3).toChar()
        // XOR with 0 leaves a code unchanged, so slot 17 is an exact copy of slot 4.
        cs[17] = (cs[4].code xor 0).toChar()
        cs[20] = (cs[1].code xor 0x1d).toChar()
        cs[33] = (cs[14].code xor 0x44).toChar()
        cs[12] = (cs[7].code xor 0x11).toChar()
        cs[16] = (cs[20].code xor 0x2f).toChar()
        cs[19] = (cs[17].code xor 0x18).toChar()
        cs[34] = (cs[17].code xor 0xc).toChar()
        cs[39] = (cs[7].code xor 0xb).toChar()
        cs[5] = (cs[36].code xor 2).toChar()
        cs[21] = (cs[16].code xor 0x35).toChar()
        cs[38] = (cs[36].code xor 0x16).toChar()
        cs[35] = (cs[21].code xor 0x17).toChar()
        cs[28] = (cs[7].code xor 0x11).toChar()
        cs[29] = (cs[33].code xor 0x6a).toChar()
        cs[2] = (cs[33].code xor 0x5c).toChar()
        cs[13] = (cs[21].code xor 0x1c).toChar()
        cs[25] = (cs[7].code xor 0x10).toChar()
        cs[24] = (cs[2].code xor 5).toChar()
        // Same case as slot 17: slot 37 simply copies slot 18.
        cs[37] = (cs[18].code xor 0).toChar()
        cs[15] = (cs[4].code xor 0x14).toChar()
        cs[11] = (cs[38].code xor 0x1b).toChar()
        cs[8] = (cs[2].code xor 0x10).toChar()
        cs[41] = (cs[16].code xor 0x7c).toChar()
        cs[26] = (cs[35].code xor 6).toChar()
        cs[22] = (cs[21].code xor 0x26).toChar()
        cs[0] = (cs[22].code xor 0x17).toChar()
        cs[30] = (cs[36].code xor 0xc).toChar()
        cs[27] = (cs[29].code xor 0x31).toChar()
        cs[10] = (cs[33].code xor 0x47).toChar()
        cs[32] = (cs[25].code xor 0xc).toChar()
        cs[23] = (cs[0].code xor 0x20).toChar()
        cs[6] = (cs[26].code xor 0x11).toChar()
        cs[40] = (cs[17].code xor 0x19).toChar()
        cs[3] = (cs[17].code xor 4).toChar()
        cs[31] = (cs[41].code xor 0x59).toChar()
        cs[9] = (cs[40].code xor 0x39).toChar()
        // The 42 filled slots make up the text placed before the account.
        val prefix = String(cs).intern()
        // The account's own text is embedded as-is, so any change to SpokAccount's toString
        // changes this output.
        val accountText = account.toString()
        // An 11-character separator placed between the account text and ruleType, seeded at slot 1
        // and then derived in order like the prefix.
        val cs1 = CharArray(11)
        cs1[1] = (0x735a xor 0x737a).toChar()
        cs1[8] = (cs1[1].code xor 0x50).toChar()
        cs1[10] = (cs1[8].code xor 0x4d).toChar()
        cs1[0] = (cs1[10].code xor 0x11).toChar()
        cs1[7] = (cs1[1].code xor 0x59).toChar()
        cs1[2] = (cs1[8].code xor 2).toChar()
        cs1[4] = (cs1[8].code xor 0x1c).toChar()
        cs1[5] = (cs1[8].code xor 0x15).toChar()
        cs1[6] = (cs1[7].code xor 0x2d).toChar()
        cs1[9] = (cs1[0].code xor 0x49).toChar()
        cs1[3] = (cs1[2].code xor 7).toChar()
        // ruleType is a non-null String, so unlike CertData no "null" text can appear for it here.
        return prefix + accountText + String(cs1).intern() + ruleType + ")"
    }
}
