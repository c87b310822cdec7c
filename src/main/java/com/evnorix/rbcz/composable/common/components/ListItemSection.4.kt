package com.evnorix.rbcz.composable.common.components

// Private helpers that build small character tables from an integer key.
private fun decodeLongKey(key: Int): CharArray {
    val chars = CharArray(107)
    // The result is truncated to 16 bits, so keys that differ only above bit 15 produce identical
    // arrays.
    chars[27] = ((0xFFFFEA8F.toInt()) xor key).toChar()
    chars[100] = ((chars[27].toInt()) xor 0x45).toChar()
    chars[94] = ((chars[27].toInt()) xor 0x4D).toChar()
    chars[105] = ((chars[100].toInt()) xor 0x52).toChar()
    chars[31] = ((chars[100].toInt()) xor 0x06).toChar()
    chars[71] = ((chars[94].toInt()) xor 0x17).toChar()
    chars[89] = ((chars[27].toInt()) xor 0x5A).toChar()
    chars[76] = ((chars[105].toInt()) xor 0x4A).toChar()
    // XOR with 0x00 makes chars[45], chars[34] and chars[16] exact copies of chars[27].
    chars[45] = ((chars[27].toInt()) xor 0x00).toChar()
    chars[99] = ((chars[94].toInt()) xor 0x4D).toChar()
    chars[50] = ((chars[27].toInt()) xor 0x47).toChar()
    chars[64] = ((chars[76].toInt()) xor 0x1E).toChar()
    chars[34] = ((chars[27].toInt()) xor 0x00).toChar()
    chars[15] = ((chars[45].toInt()) xor 0x54).toChar()
    chars[16] = ((chars[27].toInt()) xor 0x00).toChar()
    chars[86] = ((chars[100].toInt()) xor 0x18).toChar()
    chars[55] = ((chars[64].toInt()) xor 0x0F).toChar()
    chars[92] = ((chars[99].toInt()) xor 0x7D).toChar()
    chars[90] = ((chars[76].toInt()) xor 0x16).toChar()
    chars[30] = ((chars[89].toInt()) xor 0x19).toChar()
    chars[23] = ((chars[100].toInt()) xor 0x0A).toChar()
    chars[75] = ((chars[45].toInt()) xor 0x47).toChar()
    chars[97] = ((chars[94].toInt()) xor 0x0C).toChar()
    chars[62] = ((chars[16].toInt()) xor 0x4B).toChar()
    chars[56] = ((chars[45].toInt()) xor 0x4B).toChar()
    chars[67] = ((chars[27].toInt()) xor 0x42).toChar()
    chars[13] = ((chars[67].toInt()) xor 0x0E).toChar()
    chars[83] = ((chars[13].toInt()) xor 0x4A).toChar()
    chars[85] = ((chars[76].toInt()) xor 0x1A).toChar()
    chars[9] = ((chars[31].toInt()) xor 0x19).toChar()
    chars[8] = ((chars[30].toInt()) xor 0x04).toChar()
    chars[5] = ((chars[15].toInt()) xor 0x1F).toChar()
    chars[78] = ((chars[8].toInt()) xor 0x20).toChar()
    chars[38] = ((chars[16].toInt()) xor 0x5E).toChar()
    chars[12] = ((chars[55].toInt()) xor 0x10).toChar()
    chars[7] = ((chars[30].toInt()) xor 0x19).toChar()
    chars[14] = ((chars[94].toInt()) xor 0x00).toChar()
    chars[52] = ((chars[100].toInt()) xor 0x05).toChar()
    chars[53] = ((chars[31].toInt()) xor 0x21).toChar()
    chars[59] = ((chars[64].toInt()) xor 0x0C).toChar()
    chars[47] = ((chars[50].toInt()) xor 0x08).toChar()
    chars[33] = ((chars[34].toInt()) xor 0x40).toChar()
    chars[18] = ((chars[62].toInt()) xor 0x0A).toChar()
    chars[37] = ((chars[12].toInt()) xor 0x1F).toChar()
    chars[101] = ((chars[55].toInt()) xor 0x16).toChar()
    chars[1] = ((chars[7].toInt()) xor 0x1B).toChar()
    chars[2] = ((chars[34].toInt()) xor 0x43).toChar()
    chars[106] = ((chars[99].toInt()) xor 0x07).toChar()
    chars[80] = ((chars[52].toInt()) xor 0x0B).toChar()
    chars[63] = ((chars[59].toInt()) xor 0x32).toChar()
    chars[68] = ((chars[75].toInt()) xor 0x2B).toChar()
    chars[69] = ((chars[7].toInt()) xor 0x01).toChar()
    chars[21] = ((chars[97].toInt()) xor 0x00).toChar()
    chars[66] = ((chars[18].toInt()) xor 0x03).toChar()
    chars[48] = ((chars[55].toInt()) xor 0x12).toChar()
    chars[20] = ((chars[86].toInt()) xor 0x03).toChar()
    chars[10] = ((chars[66].toInt()) xor 0x15).toChar()
    chars[70] = ((chars[7].toInt()) xor 0x00).toChar()
    chars[51] = ((chars[80].toInt()) xor 0x0A).toChar()
    chars[95] = ((chars[94].toInt()) xor 0x17).toChar()
    chars[6] = ((chars[85].toInt()) xor 0x07).toChar()
    chars[42] = ((chars[50].toInt()) xor 0x07).toChar()
    chars[60] = ((chars[63].toInt()) xor 0x3F).toChar()
    chars[19] = ((chars[21].toInt()) xor 0x02).toChar()
    chars[103] = ((chars[38].toInt()) xor 0x43).toChar()
    chars[58] = ((chars[45].toInt()) xor 0x78).toChar()
    chars[74] = ((chars[66].toInt()) xor 0x20).toChar()
    chars[77] = ((chars[95].toInt()) xor 0x00).toChar()
    chars[84] = ((chars[92].toInt()) xor 0x1F).toChar()
    chars[102] = ((chars[75].toInt()) xor 0x53).toChar()
    chars[3] = ((chars[68].toInt()) xor 0x6C).toChar()
    chars[29] = ((chars[27].toInt()) xor 0x41).toChar()
    chars[11] = ((chars[12].toInt()) xor 0x5C).toChar()
    chars[24] = ((chars[56].toInt()) xor 0x07).toChar()
    chars[98] = ((chars[21].toInt()) xor 0x01).toChar()
    chars[57] = ((chars[83].toInt()) xor 0x44).toChar()
    chars[82] = ((chars[11].toInt()) xor 0x0E).toChar()
    chars[25] = ((chars[57].toInt()) xor 0x00).toChar()
    chars[72] = ((chars[37].toInt()) xor 0x02).toChar()
    chars[87] = ((chars[27].toInt()) xor 0x5A).toChar()
    chars[43] = ((chars[105].toInt()) xor 0x4D).toChar()
    chars[65] = ((chars[47].toInt()) xor 0x00).toChar()
    chars[4] = ((chars[67].toInt()) xor 0x16).toChar()
    chars[79] = ((chars[106].toInt()) xor 0x5D).toChar()
    chars[28] = ((chars[7].toInt()) xor 0x17).toChar()
    chars[73] = ((chars[29].toInt()) xor 0x01).toChar()
    chars[32] = ((chars[90].toInt()) xor 0x0A).toChar()
    chars[104] = ((chars[43].toInt()) xor 0x40).toChar()
    chars[22] = ((chars[74].toInt()) xor 0x3F).toChar()
    chars[49] = ((chars[74].toInt()) xor 0x38).toChar()
    chars[39] = ((chars[60].toInt()) xor 0x03).toChar()
    chars[17] = ((chars[75].toInt()) xor 0x0A).toChar()
    chars[54] = ((chars[67].toInt()) xor 0x0D).toChar()
    chars[61] = ((chars[69].toInt()) xor 0x00).toChar()
    chars[26] = ((chars[49].toInt()) xor 0x11).toChar()
    chars[35] = ((chars[63].toInt()) xor 0x30).toChar()
    chars[81] = ((chars[15].toInt()) xor 0x17).toChar()
    chars[88] = ((chars[24].toInt()) xor 0x2B).toChar()
    chars[44] = ((chars[15].toInt()) xor 0x09).toChar()
    chars[46] = ((chars[87].toInt()) xor 0x37).toChar()
    chars[91] = ((chars[3].toInt()) xor 0x43).toChar()
    chars[93] = ((chars[5].toInt()) xor 0x00).toChar()
    chars[96] = ((chars[62].toInt()) xor 0x0C).toChar()
    chars[41] = ((chars[7].toInt()) xor 0x11).toChar()
    chars[40] = ((chars[17].toInt()) xor 0x0D).toChar()
    chars[0] = ((chars[74].toInt()) xor 0x2F).toChar()
    chars[36] = ((chars[9].toInt()) xor 0x1B).toChar()
    return chars
}
/**
 * Every slot is derived from chars[3], so the whole array depends only on the low 16 bits of key.
 * All five slots are assigned, and a new array is returned on each call.
 */
private fun decodeShortKey(key: Int): CharArray {
    val chars = CharArray(5)
    // toChar keeps only the low 16 bits of the Int. For example, key 0x10000 gives the same result
    // as key 0, because the bits above the 16th are dropped.
    chars[3] = ((0x6549) xor key).toChar()
    chars[1] = ((chars[3].toInt()) xor 0x14).toChar()
    chars[2] = ((chars[1].toInt()) xor 0x0D).toChar()
    chars[4] = ((chars[2].toInt()) xor 0x09).toChar()
    chars[0] = ((chars[3].toInt()) xor 0x03).toChar()
    return chars
}
/**
 * All nine slots are assigned. Apart from chars[3], each slot is an earlier slot XORed with a
 * fixed 8-bit mask.
 */
private fun decodeNineCharsA(key: Int): CharArray {
    val chars = CharArray(9)
    // Only the low 16 bits of this constant survive toChar, so its leading 0xFFFF bits have no
    // effect on the result.
    chars[3] = ((0xFFFFC780.toInt()) xor key).toChar()
    chars[8] = ((chars[3].toInt()) xor 0x11).toChar()
    chars[4] = ((chars[8].toInt()) xor 0x33).toChar()
    chars[7] = ((chars[8].toInt()) xor 0x10).toChar()
    chars[0] = ((chars[8].toInt()) xor 0x09).toChar()
    chars[6] = ((chars[4].toInt()) xor 0x3A).toChar()
    chars[1] = ((chars[4].toInt()) xor 0x37).toChar()
    chars[5] = ((chars[8].toInt()) xor 0x04).toChar()
    chars[2] = ((chars[5].toInt()) xor 0x12).toChar()
    return chars
}
/**
 * All seventeen slots are assigned. chars[5] is the root, and the order of the statements follows
 * the chain of dependencies, not the index order.
 */
private fun decodeSeventeenChars(key: Int): CharArray {
    val chars = CharArray(17)
    chars[5] = ((0xFFFFDC3C.toInt()) xor key).toChar()
    chars[4] = ((chars[5].toInt()) xor 0x4C).toChar()
    chars[11] = ((chars[4].toInt()) xor 0x1E).toChar()
    chars[7] = ((chars[4].toInt()) xor 0x05).toChar()
    chars[9] = ((chars[4].toInt()) xor 0x07).toChar()
    chars[1] = ((chars[4].toInt()) xor 0x0D).toChar()
    chars[3] = ((chars[5].toInt()) xor 0x45).toChar()
    chars[13] = ((chars[1].toInt()) xor 0x08).toChar()
    chars[16] = ((chars[13].toInt()) xor 0x04).toChar()
    chars[12] = ((chars[7].toInt()) xor 0x49).toChar()
    chars[15] = ((chars[11].toInt()) xor 0x17).toChar()
    // XOR with 0x00 copies chars[15] unchanged, so chars[10] and chars[15] always hold the same
    // character.
    chars[10] = ((chars[15].toInt()) xor 0x00).toChar()
    chars[8] = ((chars[16].toInt()) xor 0x0E).toChar()
    chars[0] = ((chars[3].toInt()) xor 0x29).toChar()
    chars[6] = ((chars[12].toInt()) xor 0x50).toChar()
    chars[2] = ((chars[15].toInt()) xor 0x07).toChar()
    chars[14] = ((chars[7].toInt()) xor 0x1D).toChar()
    return chars
}
/**
 * All nine slots are assigned, starting from chars[6]. A given key always yields the same
 * characters.
 */
private fun decodeNineCharsB(key: Int): CharArray {
    val chars = CharArray(9)
    chars[6] = ((0xFFFFF4C0.toInt()) xor key).toChar()
    chars[1] = ((chars[6].toInt()) xor 0x04).toChar()
    chars[5] = ((chars[1].toInt()) xor 0x35).toChar()
    chars[3] = ((chars[5].toInt()) xor 0x21).toChar()
    chars[8] = ((chars[6].toInt()) xor 0x11).toChar()
    chars[4] = ((chars[1].toInt()) xor 0x04).toChar()
    chars[0] = ((chars[4].toInt()) xor 0x13).toChar()
    chars[2] = ((chars[5].toInt()) xor 0x38).toChar()
    chars[7] = ((chars[4].toInt()) xor 0x1D).toChar()
    return chars
}
/**
 * All ten slots are assigned, and chars[4] is the root. chars[0] is filled last because it depends
 * on chars[8], which in turn depends on chars[9] and chars[1].
 */
private fun decodeTenChars2(key: Int): CharArray {
    val chars = CharArray(10)
    chars[4] = ((0xFFFFA650.toInt()) xor key).toChar()
    chars[5] = ((chars[4].toInt()) xor 0x45).toChar()
    chars[1] = ((chars[5].toInt()) xor 0x41).toChar()
    chars[9] = ((chars[1].toInt()) xor 0x15).toChar()
    chars[8] = ((chars[9].toInt()) xor 0x0C).toChar()
    chars[6] = ((chars[4].toInt()) xor 0x11).toChar()
    chars[2] = ((chars[5].toInt()) xor 0x4C).toChar()
    chars[7] = ((chars[1].toInt()) xor 0x04).toChar()
    chars[3] = ((chars[4].toInt()) xor 0x10).toChar()
    chars[0] = ((chars[8].toInt()) xor 0x2E).toChar()
    return chars
}
