/*
 * Holds one opening-time entry: an integer identifier and a from/to pair kept as plain strings, so
 * no time parsing or validation happens here. As in the opening-days response, toString is
 * overridden to rebuild three constant segments through chained character XORs. It places the
 * identifier, start value and end value between those segments. The segment arrays are local to
 * each call, so calls share no state.
 */
package com.evnorix.rbcz.data.awsproxy.model.response

/**
 * Unlike the fields of the opening-days response, openingTimeFrom and openingTimeTo are non-null,
 * so construction requires both strings.
 */
data class ATMBranchOpeningTimeResponse(
    val idOpeningTimes: Int, val openingTimeFrom: String, val openingTimeTo: String
) {
    /**
     * Output order is prefix, id, middle, from, tail, to and a closing ')'. All 78 segment
     * characters (44 + 18 + 16) are recomputed on every call.
     */
    override fun toString(): String {
        // Labels are assembled from XOR-encoded char arrays
        val prefixChars = CharArray(44)
        // Only this seed uses two literals. Each following line XORs a constant into a slot set on
        // an earlier line, so the order of assignments matters.
        prefixChars[33] = (0x14b4 xor 0x14d1).toChar()
        prefixChars[17] = (prefixChars[33].code xor 0xc).toChar()
        prefixChars[39] = (prefixChars[33].code xor 0xc).toChar()
        prefixChars[27] = (prefixChars[39].code xor 0xc).toChar()
        prefixChars[14] = (prefixChars[39].code xor 7).toChar()
        prefixChars[1] = (prefixChars[27].code xor 0x31).toChar()
        prefixChars[41] = (prefixChars[14].code xor 0xb).toChar()
        prefixChars[3] = (prefixChars[14].code xor 0x2c).toChar()
        prefixChars[2] = (prefixChars[1].code xor 0x19).toChar()
        prefixChars[32] = (prefixChars[27].code xor 0x15).toChar()
        prefixChars[43] = (prefixChars[27].code xor 0x58).toChar()
        prefixChars[12] = (prefixChars[41].code xor 0xb).toChar()
        prefixChars[4] = (prefixChars[3].code xor 0x30).toChar()
        prefixChars[40] = (prefixChars[17].code xor 4).toChar()
        prefixChars[6] = (prefixChars[40].code xor 3).toChar()
        prefixChars[31] = (prefixChars[33].code xor 0x2a).toChar()
        prefixChars[20] = (prefixChars[32].code xor 0x22).toChar()
        prefixChars[35] = (prefixChars[31].code xor 0x26).toChar()
        prefixChars[10] = (prefixChars[40].code xor 0x1d).toChar()
        prefixChars[19] = (prefixChars[10].code xor 0x15).toChar()
        prefixChars[15] = (prefixChars[35].code xor 0xe).toChar()
        prefixChars[36] = (prefixChars[4].code xor 0x1c).toChar()
        prefixChars[24] = (prefixChars[12].code xor 1).toChar()
        prefixChars[23] = (prefixChars[14].code xor 0x1e).toChar()
        prefixChars[16] = (prefixChars[31].code xor 0x1b).toChar()
        prefixChars[38] = (prefixChars[19].code xor 0x31).toChar()
        prefixChars[28] = (prefixChars[40].code xor 0x45).toChar()
        prefixChars[25] = (prefixChars[24].code xor 1).toChar()
        prefixChars[26] = (prefixChars[39].code xor 0x1a).toChar()
        prefixChars[13] = (prefixChars[4].code xor 0x1b).toChar()
        prefixChars[18] = (prefixChars[10].code xor 0x1d).toChar()
        prefixChars[29] = (prefixChars[19].code xor 0xc).toChar()
        prefixChars[22] = (prefixChars[41].code xor 0x16).toChar()
        prefixChars[37] = (prefixChars[17].code xor 0xe).toChar()
        prefixChars[9] = (prefixChars[19].code xor 0x2a).toChar()
        prefixChars[42] = (prefixChars[39].code xor 0x1a).toChar()
        prefixChars[0] = (prefixChars[28].code xor 0x69).toChar()
        // XOR with 0 makes slot 21 an exact copy of slot 41.
        prefixChars[21] = (prefixChars[41].code xor 0).toChar()
        prefixChars[5] = (prefixChars[36].code xor 0xf).toChar()
        prefixChars[8] = (prefixChars[16].code xor 0x3c).toChar()
        prefixChars[30] = (prefixChars[42].code xor 0x17).toChar()
        prefixChars[34] = (prefixChars[29].code xor 7).toChar()
        prefixChars[11] = (prefixChars[42].code xor 0x16).toChar()
        prefixChars[7] = (prefixChars[24].code xor 0xc).toChar()
        val prefix = String(prefixChars).intern()
        val id = idOpeningTimes
        // Has 18 slots, indices 0 to 17, seeded from a separate literal pair and independent of
        // the prefix array.
        val middleChars = CharArray(18)
        middleChars[4] = (0xb34 xor 0xb51).toChar()
        middleChars[1] = (middleChars[4].code xor 0x45).toChar()
        middleChars[13] = (middleChars[1].code xor 0x66).toChar()
        middleChars[8] = (middleChars[4].code xor 2).toChar()
        middleChars[6] = (middleChars[13].code xor 0x2f).toChar()
        middleChars[16] = (middleChars[4].code xor 8).toChar()
        middleChars[9] = (middleChars[8].code xor 0x33).toChar()
        middleChars[5] = (middleChars[13].code xor 0x28).toChar()
        // Slot 11 copies slot 16 through XOR with 0.
        middleChars[11] = (middleChars[16].code xor 0).toChar()
        middleChars[15] = (middleChars[9].code xor 0x3b).toChar()
        middleChars[10] = (middleChars[9].code xor 0x3d).toChar()
        middleChars[2] = (middleChars[4].code xor 0xa).toChar()
        middleChars[12] = (middleChars[8].code xor 2).toChar()
        middleChars[0] = (middleChars[2].code xor 0x43).toChar()
        middleChars[14] = (middleChars[13].code xor 0x34).toChar()
        middleChars[3] = (middleChars[14].code xor 2).toChar()
        middleChars[7] = (middleChars[3].code xor 0x1e).toChar()
        middleChars[17] = (middleChars[16].code xor 0x50).toChar()
        val middle = String(middleChars).intern()
        val from = openingTimeFrom
        // Has 16 slots, indices 0 to 15, each written once by the chain below.
        val tailChars = CharArray(16)
        // Both literals are negative Ints whose high 16 bits are identical, so those bits cancel
        // in the XOR and the seed fits a Char. In any case, toChar keeps only the low 16 bits.
        tailChars[2] = (0xffffe251.toInt() xor 0xffffe23e.toInt()).toChar()
        tailChars[3] = (tailChars[2].code xor 0x1f).toChar()
        tailChars[8] = (tailChars[3].code xor 0x17).toChar()
        tailChars[0] = (tailChars[3].code xor 0x5c).toChar()
        tailChars[15] = (tailChars[8].code xor 0x5a).toChar()
        tailChars[6] = (tailChars[8].code xor 0xe).toChar()
        tailChars[9] = (tailChars[2].code xor 0x3b).toChar()
        tailChars[14] = (tailChars[8].code xor 8).toChar()
        tailChars[13] = (tailChars[3].code xor 0x24).toChar()
        tailChars[11] = (tailChars[2].code xor 2).toChar()
        tailChars[10] = (tailChars[14].code xor 6).toChar()
        tailChars[4] = (tailChars[3].code xor 0x15).toChar()
        tailChars[5] = (tailChars[4].code xor 0xb).toChar()
        tailChars[12] = (tailChars[8].code xor 2).toChar()
        tailChars[1] = (tailChars[4].code xor 0x45).toChar()
        tailChars[7] = (tailChars[1].code xor 0x4e).toChar()
        // As with the other segments, intern() returns the pooled instance for this text.
        val tail = String(tailChars).intern()
        val to = openingTimeTo
        // The Int id is interpolated in decimal, while from and to are inserted exactly as
        // received, with the literal ')' ending the output.
        return "$prefix$id$middle$from$tail$to)"
    }
}
