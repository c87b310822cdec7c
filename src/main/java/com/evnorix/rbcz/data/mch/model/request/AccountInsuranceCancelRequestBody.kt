/*
 * Holds the single client id for the cancel request and overrides toString, which builds a fixed
 * text prefix one char at a time from XOR steps and then appends the id and a closing parenthesis.
 * Overriding toString replaces the data class's generated version, while equals, hashCode and copy
 * are still generated from clientId alone.
 */
package com.evnorix.rbcz.data.mch.model.request

data class AccountInsuranceCancelRequestBody (
    val clientId: Long
) {
    override fun toString(): String {
        val chars = CharArray(43)
        chars[20] = (10455 xor 0x28b2).toChar()
        chars[0] = (chars[20].code xor 0x24).toChar()
        chars[36] = (chars[20].code xor 12).toChar()
        chars[13] = (chars[36].code xor 7).toChar()
        chars[1] = (chars[13].code xor 13).toChar()
        chars[12] = (chars[20].code xor 4).toChar()
        chars[37] = (chars[1].code xor 6).toChar()
        // XOR with 0 copies the char, so slot 23 always equals slot 37.
        chars[23] = (chars[37].code xor 0).toChar()
        chars[2] = (chars[36].code xor 10).toChar()
        chars[26] = (chars[2].code xor 6).toChar()
        chars[15] = (chars[26].code xor 0).toChar()
        chars[17] = (chars[37].code xor 4).toChar()
        chars[39] = (chars[37].code xor 17).toChar()
        chars[21] = (chars[17].code xor 13).toChar()
        chars[19] = (chars[36].code xor 10).toChar()
        chars[35] = (chars[39].code xor 24).toChar()
        chars[31] = (chars[13].code xor 10).toChar()
        chars[4] = (chars[1].code xor 22).toChar()
        chars[22] = (chars[15].code xor 55).toChar()
        chars[32] = (chars[4].code xor 12).toChar()
        chars[41] = (chars[4].code xor 17).toChar()
        chars[9] = (chars[26].code xor 22).toChar()
        chars[8] = (chars[37].code xor 11).toChar()
        chars[28] = (chars[20].code xor 17).toChar()
        chars[18] = (chars[36].code xor 7).toChar()
        chars[10] = (chars[17].code xor 20).toChar()
        chars[27] = (chars[23].code xor 22).toChar()
        chars[42] = (chars[31].code xor 89).toChar()
        chars[34] = (chars[18].code xor 13).toChar()
        chars[25] = (chars[31].code xor 17).toChar()
        chars[38] = (chars[18].code xor 0).toChar()
        chars[29] = (chars[42].code xor 127).toChar()
        chars[40] = (chars[13].code xor 39).toChar()
        chars[24] = (chars[10].code xor 4).toChar()
        chars[16] = (chars[18].code xor 45).toChar()
        chars[5] = (chars[0].code xor 47).toChar()
        chars[7] = (chars[28].code xor 61).toChar()
        chars[11] = (chars[37].code xor 23).toChar()
        chars[3] = (chars[29].code xor 45).toChar()
        chars[30] = (chars[29].code xor 45).toChar()
        chars[14] = (chars[30].code xor 12).toChar()
        chars[33] = (chars[16].code xor 107).toChar()
        chars[6] = (chars[4].code xor 1).toChar()
        // intern() returns the pooled instance of the prefix, and the Long clientId is appended in
        // decimal form.
        return String(chars).intern() + clientId + ")"
    }
}
