/*
 * Holds a bank account number as three nullable strings: prefix, number and bank code. Because
 * this is a data class, equals, hashCode, copy and the component functions cover exactly these
 * three fields, so two instances with the same parts are equal. formattedAccount has no backing
 * field and calls FormattingUtils.joinThreeParts on every read, so it always reflects the current
 * values. toString is overridden and replaces the generated form.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.util.FormattingUtils

@StabilityInferred(parameters = 1)
data class BankAccountNumber(
    val accountNumberPrefix: String?,
    val accountNumber: String?,
    val bankCode: String?
) {

    // Account number formatted from prefix, number and bank code
    val formattedAccount: String
        get() = FormattingUtils.joinThreeParts(accountNumberPrefix, accountNumber, bankCode)

    // The label parts are assembled at runtime from xor-masked characters.
    override fun toString(): String {
        // First label of 38 chars, seeded at slot 16. Each later slot is derived from one already
        // set, so the assignments must stay in this order. Otherwise a read would see the zero
        // char of a fresh array and spoil every slot that follows from it.
        val cs = CharArray(38)
        cs[16] = (0x2cd5 xor 0x2ca7).toChar()
        cs[34] = (cs[16].code xor 0x14).toChar()
        cs[14] = (cs[34].code xor 4).toChar()
        cs[8] = (cs[14].code xor 0x17).toChar()
        cs[1] = (cs[34].code xor 7).toChar()
        cs[0] = (cs[14].code xor 0x20).toChar()
        cs[32] = (cs[14].code xor 0x10).toChar()
        cs[29] = (cs[0].code xor 0x27).toChar()
        cs[6] = (cs[34].code xor 5).toChar()
        cs[9] = (cs[8].code xor 0x1b).toChar()
        cs[12] = (cs[9].code xor 0x1b).toChar()
        cs[3] = (cs[34].code xor 0xd).toChar()
        cs[31] = (cs[3].code xor 0x3b).toChar()
        cs[22] = (cs[34].code xor 0x13).toChar()
        cs[18] = (cs[22].code xor 0x14).toChar()
        cs[23] = (cs[6].code xor 0xd).toChar()
        cs[36] = (cs[12].code xor 0xd).toChar()
        cs[21] = (cs[3].code xor 4).toChar()
        cs[37] = (cs[18].code xor 0x5c).toChar()
        cs[7] = (cs[3].code xor 4).toChar()
        cs[13] = (cs[36].code xor 0x15).toChar()
        cs[24] = (cs[36].code xor 0xc).toChar()
        cs[15] = (cs[12].code xor 0x10).toChar()
        cs[11] = (cs[7].code xor 0x21).toChar()
        cs[4] = (cs[6].code xor 0x22).toChar()
        cs[35] = (cs[0].code xor 0x2b).toChar()
        cs[20] = (cs[24].code xor 0x17).toChar()
        cs[10] = (cs[18].code xor 0x15).toChar()
        cs[26] = (cs[15].code xor 0x10).toChar()
        cs[30] = (cs[34].code xor 0x14).toChar()
        // XOR with 0 makes slot 33 a copy of slot 15.
        cs[33] = (cs[15].code xor 0).toChar()
        cs[2] = (cs[31].code xor 0x3e).toChar()
        cs[25] = (cs[12].code xor 0x3b).toChar()
        cs[17] = (cs[32].code xor 0x5a).toChar()
        // Slots 5 and 19 use the same source slot and mask, so they always hold the same char.
        cs[5] = (cs[0].code xor 0x21).toChar()
        cs[19] = (cs[0].code xor 0x21).toChar()
        cs[27] = (cs[34].code xor 0xb).toChar()
        cs[28] = (cs[17].code xor 0x4a).toChar()
        val s = String(cs).intern()
        val cs1 = CharArray(16)
        cs1[0] = (0x4477 xor 0x445b).toChar()
        cs1[9] = (cs1[0].code xor 0x62).toChar()
        cs1[8] = (cs1[9].code xor 0x3a).toChar()
        cs1[7] = (cs1[8].code xor 0x1a).toChar()
        cs1[11] = (cs1[9].code xor 0x23).toChar()
        cs1[13] = (cs1[8].code xor 0x11).toChar()
        cs1[10] = (cs1[0].code xor 0x59).toChar()
        cs1[14] = (cs1[13].code xor 0x17).toChar()
        cs1[5] = (cs1[11].code xor 2).toChar()
        cs1[3] = (cs1[14].code xor 0x11).toChar()
        cs1[2] = (cs1[0].code xor 0x4d).toChar()
        cs1[12] = (cs1[2].code xor 3).toChar()
        cs1[4] = (cs1[5].code xor 0xc).toChar()
        cs1[1] = (cs1[4].code xor 0x43).toChar()
        cs1[15] = (cs1[0].code xor 0x11).toChar()
        cs1[6] = (cs1[9].code xor 0x3b).toChar()
        val s1 = String(cs1).intern()
        val cs2 = CharArray(11)
        // Seed for the third label; the shared upper bits cancel, leaving a value that fits in one
        // char.
        cs2[8] = (0x618 xor 0x67c).toChar()
        cs2[2] = (cs2[8].code xor 6).toChar()
        cs2[5] = (cs2[2].code xor 9).toChar()
        cs2[10] = (cs2[5].code xor 0x56).toChar()
        cs2[9] = (cs2[10].code xor 0x58).toChar()
        cs2[0] = (cs2[8].code xor 0x48).toChar()
        cs2[3] = (cs2[8].code xor 5).toChar()
        cs2[1] = (cs2[9].code xor 0x45).toChar()
        cs2[6] = (cs2[1].code xor 0x63).toChar()
        cs2[4] = (cs2[10].code xor 0x53).toChar()
        cs2[7] = (cs2[2].code xor 0xd).toChar()
        // Output runs label, prefix, label, number, label, bankCode, then a closing parenthesis.
        // Null parts print as the word null. formattedAccount is not included, so the text shows
        // the raw parts rather than the joined form.
        return s + accountNumberPrefix + s1 + accountNumber + String(cs2).intern() + bankCode + ")"
    }
}
