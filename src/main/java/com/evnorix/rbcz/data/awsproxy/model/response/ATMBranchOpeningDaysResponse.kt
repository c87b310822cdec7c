/*
 * Holds the opening-day data for a location as two nullable nested responses, one for the branch
 * and one for the cash desk, plus a nullable short closure message. The generated data-class
 * toString is replaced by one that rebuilds three constant text segments one character at a time
 * and places the three property values between them. Equality, hashCode, copy and componentN still
 * come from the data-class machinery and use all three constructor properties. The segment arrays
 * are local, so each toString call rebuilds them and calls share no state.
 */
package com.evnorix.rbcz.data.awsproxy.model.response

/**
 * All three properties are nullable, so a response with missing fields still constructs, and
 * callers must handle null for each one.
 */
data class ATMBranchOpeningDaysResponse(
    val openingDaysBranch: ATMBranchOpeningDaysBranchResponse?, val openingDaysCashDesk: ATMBranchOpeningDaysBranchResponse?, val temporarilyClosedShortMessage: String?
) {
    /**
     * Output order is prefix, branch text, middle, cash-desk text, tail, closure message and a
     * closing parenthesis. Nothing is cached, so every call repeats the character arithmetic for
     * all 101 segment characters (47 + 22 + 32).
     */
    override fun toString(): String {
        // Labels are assembled from XOR-encoded char arrays
        val prefixChars = CharArray(47)
        prefixChars[30] = (0x154a xor 0x153a).toChar()
        prefixChars[7] = (prefixChars[30].code xor 0x13).toChar()
        prefixChars[11] = (prefixChars[7].code xor 6).toChar()
        prefixChars[17] = (prefixChars[11].code xor 4).toChar()
        prefixChars[6] = (prefixChars[17].code xor 0xf).toChar()
        prefixChars[43] = (prefixChars[30].code xor 0x1e).toChar()
        prefixChars[28] = (prefixChars[43].code xor 0x46).toChar()
        prefixChars[45] = (prefixChars[11].code xor 0xd).toChar()
        prefixChars[5] = (prefixChars[43].code xor 0xf).toChar()
        prefixChars[3] = (prefixChars[30].code xor 0x32).toChar()
        prefixChars[39] = (prefixChars[45].code xor 0x1b).toChar()
        prefixChars[46] = (prefixChars[6].code xor 0x53).toChar()
        prefixChars[35] = (prefixChars[28].code xor 0x4f).toChar()
        prefixChars[33] = (prefixChars[39].code xor 0x1a).toChar()
        prefixChars[16] = (prefixChars[46].code xor 0x79).toChar()
        prefixChars[9] = (prefixChars[5].code xor 0x2e).toChar()
        prefixChars[10] = (prefixChars[46].code xor 0x4d).toChar()
        prefixChars[4] = (prefixChars[6].code xor 0x1c).toChar()
        prefixChars[1] = (prefixChars[35].code xor 0x33).toChar()
        prefixChars[40] = (prefixChars[1].code xor 0x16).toChar()
        prefixChars[42] = (prefixChars[11].code xor 4).toChar()
        prefixChars[27] = (prefixChars[9].code xor 0x2a).toChar()
        prefixChars[20] = (prefixChars[33].code xor 0x3b).toChar()
        prefixChars[12] = (prefixChars[35].code xor 9).toChar()
        prefixChars[2] = (prefixChars[16].code xor 9).toChar()
        prefixChars[44] = (prefixChars[6].code xor 0xd).toChar()
        prefixChars[15] = (prefixChars[44].code xor 4).toChar()
        prefixChars[0] = (prefixChars[3].code xor 3).toChar()
        prefixChars[21] = (prefixChars[30].code xor 0x15).toChar()
        prefixChars[18] = (prefixChars[33].code xor 0x10).toChar()
        prefixChars[31] = (prefixChars[39].code xor 0x16).toChar()
        prefixChars[25] = (prefixChars[2].code xor 0x23).toChar()
        prefixChars[37] = (prefixChars[12].code xor 0xf).toChar()
        prefixChars[24] = (prefixChars[0].code xor 0x2e).toChar()
        prefixChars[22] = (prefixChars[1].code xor 0x27).toChar()
        prefixChars[26] = (prefixChars[35].code xor 0x14).toChar()
        prefixChars[38] = (prefixChars[45].code xor 0x11).toChar()
        prefixChars[13] = (prefixChars[44].code xor 0xa).toChar()
        prefixChars[36] = (prefixChars[44].code xor 0x27).toChar()
        prefixChars[29] = (prefixChars[7].code xor 0xc).toChar()
        prefixChars[8] = (prefixChars[39].code xor 0x1b).toChar()
        prefixChars[34] = (prefixChars[8].code xor 6).toChar()
        prefixChars[19] = (prefixChars[37].code xor 0x12).toChar()
        prefixChars[23] = (prefixChars[39].code xor 3).toChar()
        prefixChars[32] = (prefixChars[46].code xor 0x53).toChar()
        prefixChars[41] = (prefixChars[7].code xor 0x11).toChar()
        prefixChars[14] = (prefixChars[33].code xor 7).toChar()
        // String(CharArray) copies the array, and intern() returns the pooled instance, so
        // repeated calls yield the same String object even though the array is rebuilt each time.
        val prefix = String(prefixChars).intern()
        // Kotlin's toString on a nullable receiver gives the text "null" when the branch response
        // is absent; otherwise the nested object's own toString supplies the text.
        val branchText = openingDaysBranch.toString()
        // Has 22 slots, indices 0 to 21, each written once. The chain starts from its own literal
        // pair and does not depend on the prefix array.
        val middleChars = CharArray(22)
        middleChars[2] = (0xeca xor 0xea5).toChar()
        middleChars[8] = (middleChars[2].code xor 8).toChar()
        middleChars[7] = (middleChars[2].code xor 1).toChar()
        middleChars[3] = (middleChars[8].code xor 0x17).toChar()
        middleChars[17] = (middleChars[7].code xor 0x2a).toChar()
        middleChars[21] = (middleChars[3].code xor 0x4d).toChar()
        middleChars[13] = (middleChars[17].code xor 7).toChar()
        middleChars[6] = (middleChars[8].code xor 0xe).toChar()
        middleChars[12] = (middleChars[2].code xor 0x1c).toChar()
        middleChars[0] = (middleChars[3].code xor 0x5c).toChar()
        middleChars[18] = (middleChars[6].code xor 0xc).toChar()
        middleChars[1] = (middleChars[3].code xor 0x50).toChar()
        middleChars[5] = (middleChars[18].code xor 0xb).toChar()
        // XOR with 0 copies the character, so slots 15 and 12 always match.
        middleChars[15] = (middleChars[12].code xor 0).toChar()
        middleChars[4] = (middleChars[5].code xor 0xb).toChar()
        middleChars[9] = (middleChars[0].code xor 0x68).toChar()
        middleChars[10] = (middleChars[5].code xor 0xf).toChar()
        middleChars[16] = (middleChars[17].code xor 0x2c).toChar()
        middleChars[14] = (middleChars[9].code xor 0x25).toChar()
        middleChars[19] = (middleChars[0].code xor 0x5f).toChar()
        middleChars[20] = (middleChars[2].code xor 4).toChar()
        middleChars[11] = (middleChars[13].code xor 0x3a).toChar()
        val middle = String(middleChars).intern()
        // Uses the same null handling as the branch text, so an absent cash-desk response renders
        // as "null".
        val cashDeskText = openingDaysCashDesk.toString()
        // Has 32 slots, indices 0 to 31, each assigned exactly once and seeded independently of
        // the other two arrays.
        val tailChars = CharArray(32)
        tailChars[25] = (0x334d xor 0x3328).toChar()
        tailChars[21] = (tailChars[25].code xor 0xa).toChar()
        tailChars[22] = (tailChars[25].code xor 0x17).toChar()
        tailChars[13] = (tailChars[25].code xor 0x26).toChar()
        tailChars[4] = (tailChars[22].code xor 0x1f).toChar()
        tailChars[27] = (tailChars[13].code xor 0x30).toChar()
        tailChars[20] = (tailChars[27].code xor 0x1b).toChar()
        tailChars[29] = (tailChars[4].code xor 0xa).toChar()
        tailChars[30] = (tailChars[20].code xor 0xd).toChar()
        tailChars[18] = (tailChars[20].code xor 0xc).toChar()
        tailChars[19] = (tailChars[22].code xor 0x21).toChar()
        tailChars[2] = (tailChars[22].code xor 6).toChar()
        tailChars[10] = (tailChars[27].code xor 0x1a).toChar()
        tailChars[6] = (tailChars[4].code xor 2).toChar()
        tailChars[0] = (tailChars[30].code xor 0x49).toChar()
        tailChars[9] = (tailChars[21].code xor 0x1d).toChar()
        tailChars[5] = (tailChars[19].code xor 0x23).toChar()
        tailChars[26] = (tailChars[27].code xor 0).toChar()
        tailChars[28] = (tailChars[30].code xor 4).toChar()
        tailChars[11] = (tailChars[6].code xor 3).toChar()
        tailChars[7] = (tailChars[29].code xor 0x15).toChar()
        tailChars[3] = (tailChars[21].code xor 0xa).toChar()
        tailChars[12] = (tailChars[25].code xor 0x1c).toChar()
        tailChars[15] = (tailChars[2].code xor 0x1b).toChar()
        tailChars[8] = (tailChars[11].code xor 0xd).toChar()
        tailChars[24] = (tailChars[30].code xor 0x28).toChar()
        tailChars[23] = (tailChars[0].code xor 0x58).toChar()
        tailChars[31] = (tailChars[21].code xor 0x52).toChar()
        tailChars[1] = (tailChars[10].code xor 0x49).toChar()
        tailChars[17] = (tailChars[11].code xor 9).toChar()
        tailChars[14] = (tailChars[8].code xor 0xd).toChar()
        tailChars[16] = (tailChars[15].code xor 0x1c).toChar()
        val tail = String(tailChars).intern()
        // A null closure message is interpolated as "null", followed by the literal ')'. Editing
        // any segment means editing its whole chain, because its later characters derive from
        // earlier ones.
        return "$prefix$branchText$middle$cashDeskText$tail$temporarilyClosedShortMessage)"
    }
}
