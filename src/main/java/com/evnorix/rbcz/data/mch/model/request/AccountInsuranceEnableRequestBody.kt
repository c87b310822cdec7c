package com.evnorix.rbcz.data.mch.model.request

data class AccountInsuranceEnableRequestBody (
    val clientId: Long,
    val typeId: Int,
    val variantId: Int,
    val validFrom: String,
    val opportunityId: Long?
) {
    override fun toString(): String {
        // Holds the 43-char head piece. The variable is declared var but is never reassigned.
        var headChars = CharArray(43)
        // Both constants share the 0xffff upper half, so the XOR cancels it and leaves a value
        // that fits a Char. In any case, toChar() keeps only the low 16 bits.
        headChars[1] = (0xffffb4a6.toInt() xor 0xffffb4c5.toInt()).toChar()
        headChars[33] = (headChars[1].code xor 75).toChar()
        headChars[31] = (headChars[1].code xor 7).toChar()
        headChars[7] = (headChars[31].code xor 45).toChar()
        headChars[6] = (headChars[33].code xor 92).toChar()
        headChars[15] = (headChars[6].code xor 17).toChar()
        headChars[5] = (headChars[1].code xor 13).toChar()
        headChars[11] = (headChars[5].code xor 28).toChar()
        headChars[41] = (headChars[1].code xor 7).toChar()
        headChars[40] = (headChars[11].code xor 59).toChar()
        headChars[35] = (headChars[11].code xor 30).toChar()
        headChars[4] = (headChars[5].code xor 27).toChar()
        headChars[37] = (headChars[35].code xor 9).toChar()
        headChars[12] = (headChars[6].code xor 21).toChar()
        headChars[10] = (headChars[40].code xor 60).toChar()
        headChars[25] = (headChars[1].code xor 22).toChar()
        headChars[34] = (headChars[41].code xor 7).toChar()
        headChars[39] = (headChars[4].code xor 1).toChar()
        headChars[30] = (headChars[7].code xor 38).toChar()
        headChars[23] = (headChars[5].code xor 11).toChar()
        headChars[18] = (headChars[40].code xor 40).toChar()
        headChars[22] = (headChars[7].code xor 27).toChar()
        headChars[2] = (headChars[7].code xor 42).toChar()
        headChars[3] = (headChars[1].code xor 12).toChar()
        headChars[32] = (headChars[25].code xor 12).toChar()
        headChars[20] = (headChars[34].code xor 15).toChar()
        headChars[29] = (headChars[7].code xor 11).toChar()
        headChars[13] = (headChars[18].code xor 15).toChar()
        headChars[38] = (headChars[22].code xor 60).toChar()
        headChars[24] = (headChars[25].code xor 4).toChar()
        headChars[42] = (headChars[10].code xor 72).toChar()
        headChars[0] = (headChars[2].code xor 34).toChar()
        headChars[26] = (headChars[22].code xor 55).toChar()
        headChars[21] = (headChars[1].code xor 6).toChar()
        headChars[19] = (headChars[30].code xor 13).toChar()
        headChars[14] = (headChars[0].code xor 34).toChar()
        // XOR with 0 copies the char: slot 8 equals slot 38, and slot 17 later copies slot 8.
        headChars[8] = (headChars[38].code xor 0).toChar()
        headChars[27] = (headChars[10].code xor 6).toChar()
        headChars[9] = (headChars[29].code xor 49).toChar()
        headChars[28] = (headChars[12].code xor 21).toChar()
        headChars[17] = (headChars[8].code xor 0).toChar()
        headChars[16] = (headChars[12].code xor 36).toChar()
        headChars[36] = (headChars[0].code xor 40).toChar()
        // The head piece is complete and goes before clientId in the output.
        val head = String(headChars).intern()

        val secondChars = CharArray(9)
        // The second piece uses the same seed-then-chain scheme with its own constants and nine
        // slots. It sits between clientId and typeId.
        secondChars[1] = (0xffff8adc.toInt() xor 0xffff8afc.toInt()).toChar()
        secondChars[3] = (secondChars[1].code xor 89).toChar()
        secondChars[2] = (secondChars[1].code xor 84).toChar()
        secondChars[7] = (secondChars[1].code xor 68).toChar()
        secondChars[6] = (secondChars[2].code xor 61).toChar()
        secondChars[4] = (secondChars[3].code xor 9).toChar()
        secondChars[5] = (secondChars[7].code xor 1).toChar()
        secondChars[8] = (secondChars[3].code xor 68).toChar()
        secondChars[0] = (secondChars[7].code xor 72).toChar()
        val second = String(secondChars).intern()

        val thirdChars = CharArray(12)
        // The third piece has twelve slots and sits between typeId and variantId. Its seed again
        // relies on the shared 0xffff upper halves cancelling.
        thirdChars[4] = (0xffffe703.toInt() xor 0xffffe771.toInt()).toChar()
        thirdChars[11] = (thirdChars[4].code xor 79).toChar()
        thirdChars[9] = (thirdChars[11].code xor 116).toChar()
        thirdChars[10] = (thirdChars[4].code xor 22).toChar()
        thirdChars[1] = (thirdChars[4].code xor 82).toChar()
        thirdChars[5] = (thirdChars[10].code xor 13).toChar()
        thirdChars[0] = (thirdChars[10].code xor 72).toChar()
        thirdChars[2] = (thirdChars[4].code xor 4).toChar()
        thirdChars[3] = (thirdChars[5].code xor 8).toChar()
        thirdChars[6] = (thirdChars[2].code xor 23).toChar()
        thirdChars[7] = (thirdChars[6].code xor 15).toChar()
        thirdChars[8] = (thirdChars[3].code xor 21).toChar()
        val third = String(thirdChars).intern()

        val fourthChars = CharArray(12)
        // Unlike the other seeds, both constants here are positive Ints, so there are no upper
        // bits to cancel. This fourth piece goes between variantId and validFrom.
        fourthChars[4] = (0x7a73 xor 0x7a1f).toChar()
        fourthChars[10] = (fourthChars[4].code xor 1).toChar()
        fourthChars[11] = (fourthChars[10].code xor 80).toChar()
        fourthChars[6] = (fourthChars[4].code xor 8).toChar()
        fourthChars[5] = (fourthChars[11].code xor 84).toChar()
        fourthChars[8] = (fourthChars[6].code xor 22).toChar()
        fourthChars[7] = (fourthChars[4].code xor 42).toChar()
        fourthChars[3] = (fourthChars[8].code xor 19).toChar()
        fourthChars[1] = (fourthChars[4].code xor 76).toChar()
        fourthChars[2] = (fourthChars[7].code xor 48).toChar()
        fourthChars[9] = (fourthChars[7].code xor 41).toChar()
        fourthChars[0] = (fourthChars[11].code xor 17).toChar()
        val fourth = String(fourthChars).intern()

        val fifthChars = CharArray(16)
        // The fifth piece is never stored in a local. It is converted and interned inline in the
        // return expression.
        fifthChars[0] = (0xffffd6ad.toInt() xor 0xffffd681.toInt()).toChar()
        fifthChars[9] = (fifthChars[0].code xor 66).toChar()
        fifthChars[14] = (fifthChars[9].code xor 10).toChar()
        fifthChars[13] = (fifthChars[9].code xor 39).toChar()
        fifthChars[12] = (fifthChars[14].code xor 29).toChar()
        fifthChars[15] = (fifthChars[0].code xor 17).toChar()
        fifthChars[5] = (fifthChars[14].code xor 11).toChar()
        fifthChars[8] = (fifthChars[14].code xor 17).toChar()
        fifthChars[1] = (fifthChars[8].code xor 85).toChar()
        fifthChars[7] = (fifthChars[1].code xor 84).toChar()
        // XOR with 0 again copies: slot 11 equals slot 7, and slot 4 equals slot 3.
        fifthChars[11] = (fifthChars[7].code xor 0).toChar()
        fifthChars[6] = (fifthChars[13].code xor 59).toChar()
        fifthChars[2] = (fifthChars[13].code xor 38).toChar()
        fifthChars[3] = (fifthChars[2].code xor 31).toChar()
        fifthChars[4] = (fifthChars[3].code xor 0).toChar()
        fifthChars[10] = (fifthChars[11].code xor 29).toChar()

        // The Int and Long fields are appended in decimal form. validFrom is inserted exactly as
        // given, with no formatting or checking here.
        return head + clientId + second + typeId + third + variantId + fourth + validFrom +
                String(fifthChars).intern() + opportunityId + ")"
    }
}
