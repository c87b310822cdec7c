package com.evnorix.rbcz.data.mch.model.request

data class AccountNumber(
    val accountNumber: String?,
    val accountNumberPrefix: String?,
    val bankCode: String?
) {
    override fun toString(): String {
        var headChars = CharArray(28)
        // 57621 is positive and 0xffffe13d.toInt() is negative, so the XOR result has its upper
        // bits set. toChar() keeps only the low 16 bits.
        headChars[13] = (57621 xor 0xffffe13d.toInt()).toChar()
        headChars[25] = (headChars[13].code xor 77).toChar()
        headChars[9] = (headChars[25].code xor 8).toChar()
        headChars[2] = (headChars[9].code xor 14).toChar()
        headChars[12] = (headChars[13].code xor 90).toChar()
        headChars[18] = (headChars[2].code xor 22).toChar()
        headChars[14] = (headChars[18].code xor 20).toChar()
        // XOR with 0 copies the char: slot 1 equals slot 2, and slot 11 later copies slot 25.
        headChars[1] = (headChars[2].code xor 0).toChar()
        headChars[16] = (headChars[25].code xor 6).toChar()
        headChars[15] = (headChars[9].code xor 14).toChar()
        headChars[22] = (headChars[9].code xor 24).toChar()
        headChars[7] = (headChars[2].code xor 45).toChar()
        headChars[4] = (headChars[9].code xor 24).toChar()
        headChars[3] = (headChars[13].code xor 71).toChar()
        headChars[23] = (headChars[18].code xor 24).toChar()
        headChars[10] = (headChars[22].code xor 23).toChar()
        headChars[26] = (headChars[22].code xor 7).toChar()
        headChars[27] = (headChars[3].code xor 82).toChar()
        headChars[5] = (headChars[1].code xor 13).toChar()
        headChars[0] = (headChars[15].code xor 34).toChar()
        headChars[19] = (headChars[4].code xor 27).toChar()
        headChars[6] = (headChars[2].code xor 23).toChar()
        headChars[8] = (headChars[14].code xor 20).toChar()
        headChars[24] = (headChars[1].code xor 1).toChar()
        headChars[20] = (headChars[14].code xor 21).toChar()
        headChars[17] = (headChars[25].code xor 10).toChar()
        headChars[11] = (headChars[25].code xor 0).toChar()
        headChars[21] = (headChars[27].code xor 115).toChar()
        var head = String(headChars).intern()
        // String.plus(Any?) turns a null accountNumber into "null" instead of throwing.
        var accountNumberText = "" + accountNumber
        // The lazy block runs once, at its first read when firstHalf is built, and its result
        // lives only for this call. Each toString call creates a new delegate and rebuilds the
        // array.
        val secondPart by lazy {
            var temp = CharArray(22)
            // Same seed-then-chain scheme as the head. Both seed constants are positive, and every
            // later slot reads one set earlier in the block.
            temp[18] = (15944 xor 0x3e2e).toChar()
            temp[0] = (temp[18].code xor 74).toChar()
            temp[10] = (temp[0].code xor 89).toChar()
            temp[11] = (temp[18].code xor 11).toChar()
            temp[15] = (temp[10].code xor 37).toChar()
            temp[19] = (temp[11].code xor 4).toChar()
            temp[13] = (temp[11].code xor 8).toChar()
            temp[17] = (temp[0].code xor 73).toChar()
            temp[5] = (temp[10].code xor 26).toChar()
            temp[4] = (temp[19].code xor 10).toChar()
            temp[9] = (temp[4].code xor 45).toChar()
            temp[1] = (temp[18].code xor 70).toChar()
            temp[7] = (temp[19].code xor 7).toChar()
            temp[12] = (temp[19].code xor 11).toChar()
            temp[14] = (temp[18].code xor 20).toChar()
            temp[2] = (temp[9].code xor 47).toChar()
            temp[3] = (temp[15].code xor 51).toChar()
            temp[16] = (temp[10].code xor 7).toChar()
            temp[8] = (temp[9].code xor 58).toChar()
            temp[21] = (temp[7].code xor 83).toChar()
            temp[6] = (temp[1].code xor 85).toChar()
            temp[20] = (temp[18].code xor 30).toChar()
            String(temp).intern()
        }
        // The middle piece separates the account number from the prefix.
        var firstHalf = head + accountNumberText + secondPart
        var prefixText = "" + accountNumberPrefix
        var tailChars = CharArray(11)
        // The tail piece has 11 slots and goes between the prefix and the bank code. Its seed
        // again relies on toChar() dropping the upper 16 bits of the XOR.
        tailChars[3] = (60423 xor 0xffffec66.toInt()).toChar()
        tailChars[0] = (tailChars[3].code xor 77).toChar()
        tailChars[10] = (tailChars[3].code xor 92).toChar()
        tailChars[9] = (tailChars[10].code xor 88).toChar()
        tailChars[2] = (tailChars[3].code xor 3).toChar()
        tailChars[5] = (tailChars[10].code xor 86).toChar()
        tailChars[6] = (tailChars[5].code xor 40).toChar()
        tailChars[8] = (tailChars[3].code xor 5).toChar()
        tailChars[1] = (tailChars[9].code xor 69).toChar()
        tailChars[7] = (tailChars[5].code xor 4).toChar()
        tailChars[4] = (tailChars[6].code xor 45).toChar()
        // The tail string is interned inline rather than kept in a local.
        var withPrefix = firstHalf + prefixText + String(
                tailChars).intern()
        var bankCodeText = "" + bankCode
        // The final order is head, account number, middle piece, prefix, tail piece, bank code,
        // then ")".
        return withPrefix + bankCodeText + ")"
    }
}
