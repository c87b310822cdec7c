package com.garmeren.mobrix.design.theme

// Private helpers that each rebuild a character array from an integer key: the first character
// comes from the key, every other one from an already set character xor a fixed mask.

private fun decodeChars13a(i: Int): CharArray {
    val cs = CharArray(13)
    // toChar keeps only the low 16 bits, so the 0xffff high half of the constant never affects the
    // result. Only the low 16 bits of i count: a key of 0x10000 gives the same character as a key
    // of 0.
    cs[6] = (0xffffe562.toInt() xor i).toChar()
    cs[1] = (cs[6].code xor 0x3e).toChar()
    cs[0] = (cs[1].code xor 0x1d).toChar()
    cs[11] = (cs[1].code xor 7).toChar()
    cs[2] = (cs[0].code xor 0x1a).toChar()
    cs[4] = (cs[11].code xor 0x21).toChar()
    cs[10] = (cs[4].code xor 0x26).toChar()
    cs[7] = (cs[6].code xor 0x36).toChar()
    // Xor with 0 copies cs[11] unchanged, so cs[9] and cs[11] always hold the same character.
    cs[9] = (cs[11].code xor 0).toChar()
    cs[8] = (cs[2].code xor 0x1c).toChar()
    cs[3] = (cs[7].code xor 0x15).toChar()
    cs[5] = (cs[1].code xor 7).toChar()
    cs[12] = (cs[7].code xor 6).toChar()
    return cs
}

private fun decodeChars11a(i: Int): CharArray {
    // Same scheme with 11 slots, each written once. The key character lands in cs[3], and the
    // other characters are built outward from it.
    val cs = CharArray(11)
    // The constant fits in 16 bits, so no high bits are dropped from it. Bits of i above 16 are
    // still discarded by toChar.
    cs[3] = (0x4ea7 xor i).toChar()
    cs[1] = (cs[3].code xor 0x13).toChar()
    cs[0] = (cs[1].code xor 6).toChar()
    cs[8] = (cs[0].code xor 0x1d).toChar()
    cs[6] = (cs[8].code xor 0xb).toChar()
    cs[5] = (cs[8].code xor 0xd).toChar()
    cs[7] = (cs[3].code xor 0x2f).toChar()
    cs[10] = (cs[1].code xor 0x1a).toChar()
    cs[4] = (cs[3].code xor 7).toChar()
    cs[9] = (cs[4].code xor 7).toChar()
    cs[2] = (cs[6].code xor 0x17).toChar()
    return cs
}

private fun decodeChars18(i: Int): CharArray {
    val cs = CharArray(18)
    // Here the key character goes to cs[0]. Both cs[6] and cs[17] are copies of it through xor 0.
    cs[0] = (0x3f04 xor i).toChar()
    cs[14] = (cs[0].code xor 0x17).toChar()
    cs[12] = (cs[14].code xor 0x22).toChar()
    cs[2] = (cs[0].code xor 0x1a).toChar()
    cs[3] = (cs[12].code xor 0x35).toChar()
    cs[6] = (cs[0].code xor 0).toChar()
    cs[4] = (cs[3].code xor 0x35).toChar()
    // This copies cs[2], so cs[11] always equals cs[2].
    cs[11] = (cs[2].code xor 0).toChar()
    cs[1] = (cs[14].code xor 0xa).toChar()
    cs[10] = (cs[4].code xor 0xe).toChar()
    cs[15] = (cs[6].code xor 0x11).toChar()
    cs[16] = (cs[14].code xor 0xd).toChar()
    cs[13] = (cs[3].code xor 0x17).toChar()
    cs[7] = (cs[15].code xor 0xc).toChar()
    cs[17] = (cs[6].code xor 0).toChar()
    cs[8] = (cs[11].code xor 1).toChar()
    cs[9] = (cs[13].code xor 0xd).toChar()
    cs[5] = (cs[15].code xor 6).toChar()
    return cs
}

private fun decodeChars13b(i: Int): CharArray {
    val cs = CharArray(13)
    cs[1] = (0xfffff10a.toInt() xor i).toChar()
    cs[5] = (cs[1].code xor 5).toChar()
    cs[12] = (cs[5].code xor 0xd).toChar()
    cs[6] = (cs[1].code xor 0xc).toChar()
    cs[4] = (cs[5].code xor 0xe).toChar()
    cs[9] = (cs[6].code xor 9).toChar()
    cs[7] = (cs[6].code xor 1).toChar()
    cs[8] = (cs[12].code xor 0x20).toChar()
    cs[2] = (cs[4].code xor 0x11).toChar()
    cs[3] = (cs[9].code xor 0xd).toChar()
    cs[0] = (cs[1].code xor 0xd).toChar()
    cs[10] = (cs[4].code xor 0x12).toChar()
    cs[11] = (cs[8].code xor 0x29).toChar()
    return cs
}

private fun decodeChars13c(i: Int): CharArray {
    val cs = CharArray(13)
    cs[11] = (0x5cc6 xor i).toChar()
    cs[8] = (cs[11].code xor 0x1c).toChar()
    cs[6] = (cs[11].code xor 0x11).toChar()
    cs[3] = (cs[8].code xor 0x1a).toChar()
    cs[5] = (cs[8].code xor 0xb).toChar()
    cs[0] = (cs[8].code xor 0x1a).toChar()
    cs[4] = (cs[3].code xor 0x27).toChar()
    cs[10] = (cs[3].code xor 0x15).toChar()
    cs[1] = (cs[11].code xor 0x1b).toChar()
    cs[9] = (cs[6].code xor 7).toChar()
    cs[7] = (cs[10].code xor 0xe).toChar()
    cs[2] = (cs[5].code xor 0xb).toChar()
    cs[12] = (cs[7].code xor 0x16).toChar()
    return cs
}

private fun decodeChars15a(i: Int): CharArray {
    val cs = CharArray(15)
    cs[13] = (0xd26 xor i).toChar()
    cs[0] = (cs[13].code xor 0x1d).toChar()
    cs[6] = (cs[0].code xor 0x16).toChar()
    cs[5] = (cs[0].code xor 0x10).toChar()
    // cs[4] and cs[8] use the same source and mask, so they are always equal.
    cs[4] = (cs[6].code xor 4).toChar()
    cs[8] = (cs[6].code xor 4).toChar()
    cs[1] = (cs[0].code xor 6).toChar()
    cs[11] = (cs[13].code xor 2).toChar()
    cs[10] = (cs[13].code xor 0xb).toChar()
    // Xor 0 makes cs[9] equal cs[0], and the same holds for cs[14] and cs[6] below.
    cs[9] = (cs[0].code xor 0).toChar()
    cs[14] = (cs[6].code xor 0).toChar()
    cs[12] = (cs[10].code xor 0xc).toChar()
    cs[7] = (cs[6].code xor 0x27).toChar()
    cs[2] = (cs[7].code xor 0x30).toChar()
    cs[3] = (cs[7].code xor 0x24).toChar()
    return cs
}

private fun decodeChars15b(i: Int): CharArray {
    val cs = CharArray(15)
    cs[13] = (0xffffc898.toInt() xor i).toChar()
    cs[7] = (cs[13].code xor 0x2c).toChar()
    cs[5] = (cs[7].code xor 0x2a).toChar()
    cs[8] = (cs[7].code xor 0x27).toChar()
    cs[11] = (cs[8].code xor 0x1c).toChar()
    cs[10] = (cs[8].code xor 0xb).toChar()
    cs[1] = (cs[10].code xor 0x10).toChar()
    cs[9] = (cs[7].code xor 0x3f).toChar()
    cs[2] = (cs[13].code xor 0x17).toChar()
    cs[0] = (cs[13].code xor 0x16).toChar()
    cs[12] = (cs[11].code xor 6).toChar()
    cs[14] = (cs[0].code xor 0x17).toChar()
    cs[3] = (cs[12].code xor 0x12).toChar()
    cs[4] = (cs[7].code xor 0x28).toChar()
    cs[6] = (cs[5].code xor 6).toChar()
    return cs
}

private fun decodeChars11b(i: Int): CharArray {
    val cs = CharArray(11)
    cs[8] = (0xfffff4ab.toInt() xor i).toChar()
    cs[7] = (cs[8].code xor 0xc).toChar()
    cs[2] = (cs[7].code xor 3).toChar()
    cs[9] = (cs[8].code xor 0x13).toChar()
    cs[10] = (cs[7].code xor 0x14).toChar()
    cs[3] = (cs[2].code xor 0x1a).toChar()
    cs[6] = (cs[2].code xor 7).toChar()
    cs[0] = (cs[7].code xor 0x19).toChar()
    cs[4] = (cs[10].code xor 0x29).toChar()
    // Xor 0 makes cs[5] a copy of cs[9]. cs[1] then depends on cs[9] through it.
    cs[5] = (cs[9].code xor 0).toChar()
    cs[1] = (cs[5].code xor 0x1b).toChar()
    return cs
}

private fun decodeChars20(i: Int): CharArray {
    // 20 slots, each written once. For example, cs[10] is cs[0] xor 0x30 xor 0x2f, which equals
    // cs[0] xor 0x1f, the same mask that gives cs[13].
    val cs = CharArray(20)
    cs[14] = (0xcc6 xor i).toChar()
    cs[0] = (cs[14].code xor 0x16).toChar()
    cs[13] = (cs[0].code xor 0x1f).toChar()
    cs[7] = (cs[0].code xor 0x30).toChar()
    cs[10] = (cs[7].code xor 0x2f).toChar()
    cs[19] = (cs[13].code xor 2).toChar()
    cs[11] = (cs[13].code xor 0x3f).toChar()
    // cs[9] is a copy of cs[13].
    cs[9] = (cs[13].code xor 0).toChar()
    cs[6] = (cs[13].code xor 9).toChar()
    cs[3] = (cs[0].code xor 0x15).toChar()
    cs[8] = (cs[19].code xor 0xb).toChar()
    cs[12] = (cs[3].code xor 3).toChar()
    cs[5] = (cs[0].code xor 0x10).toChar()
    cs[17] = (cs[7].code xor 0x2a).toChar()
    cs[4] = (cs[7].code xor 0x22).toChar()
    cs[16] = (cs[13].code xor 0x18).toChar()
    cs[2] = (cs[14].code xor 0x17).toChar()
    cs[1] = (cs[4].code xor 0x14).toChar()
    cs[15] = (cs[0].code xor 0x10).toChar()
    cs[18] = (cs[5].code xor 0xc).toChar()
    return cs
}

private fun decodeChars16a(i: Int): CharArray {
    val cs = CharArray(16)
    cs[13] = (0x6059 xor i).toChar()
    cs[1] = (cs[13].code xor 0x1c).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    cs[6] = (cs[1].code xor 0x10).toChar()
    cs[11] = (cs[6].code xor 6).toChar()
    cs[4] = (cs[13].code xor 8).toChar()
    cs[9] = (cs[13].code xor 5).toChar()
    cs[10] = (cs[1].code xor 0x10).toChar()
    cs[0] = (cs[1].code xor 6).toChar()
    cs[14] = (cs[13].code xor 6).toChar()
    cs[5] = (cs[10].code xor 6).toChar()
    cs[7] = (cs[13].code xor 0x3a).toChar()
    cs[12] = (cs[1].code xor 1).toChar()
    cs[8] = (cs[13].code xor 0xc).toChar()
    cs[3] = (cs[9].code xor 0xa).toChar()
    cs[15] = (cs[3].code xor 8).toChar()
    return cs
}

private fun decodeChars13d(i: Int): CharArray {
    val cs = CharArray(13)
    cs[10] = (0x35ef xor i).toChar()
    cs[9] = (cs[10].code xor 0xa).toChar()
    cs[6] = (cs[10].code xor 6).toChar()
    cs[7] = (cs[6].code xor 0x36).toChar()
    cs[12] = (cs[6].code xor 0x1c).toChar()
    cs[4] = (cs[12].code xor 0x18).toChar()
    cs[2] = (cs[4].code xor 0x13).toChar()
    cs[3] = (cs[12].code xor 0x1f).toChar()
    cs[0] = (cs[4].code xor 0x12).toChar()
    cs[5] = (cs[4].code xor 2).toChar()
    cs[1] = (cs[9].code xor 0x1c).toChar()
    cs[8] = (cs[4].code xor 0x15).toChar()
    cs[11] = (cs[2].code xor 0x19).toChar()
    return cs
}

private fun decodeChars15c(i: Int): CharArray {
    val cs = CharArray(15)
    cs[0] = (0xffff8f06.toInt() xor i).toChar()
    cs[7] = (cs[0].code xor 0x11).toChar()
    cs[2] = (cs[7].code xor 0xb).toChar()
    cs[10] = (cs[0].code xor 0x17).toChar()
    cs[8] = (cs[2].code xor 2).toChar()
    cs[9] = (cs[8].code xor 9).toChar()
    cs[12] = (cs[9].code xor 0xc).toChar()
    cs[3] = (cs[8].code xor 0x18).toChar()
    cs[5] = (cs[9].code xor 0xb).toChar()
    cs[1] = (cs[10].code xor 0xa).toChar()
    cs[4] = (cs[7].code xor 0x2a).toChar()
    cs[13] = (cs[10].code xor 0xc).toChar()
    cs[11] = (cs[12].code xor 0x1d).toChar()
    cs[14] = (cs[0].code xor 0x1a).toChar()
    cs[6] = (cs[13].code xor 0x3c).toChar()
    return cs
}

private fun decodeChars23(i: Int): CharArray {
    // 23 slots, each written once. cs[5] copies cs[10] through xor 0.
    val cs = CharArray(23)
    cs[11] = (0xfffff2ba.toInt() xor i).toChar()
    cs[6] = (cs[11].code xor 0xe).toChar()
    cs[12] = (cs[6].code xor 0x1c).toChar()
    cs[8] = (cs[11].code xor 0x1f).toChar()
    cs[7] = (cs[8].code xor 0x27).toChar()
    cs[10] = (cs[8].code xor 0x17).toChar()
    cs[16] = (cs[7].code xor 0x32).toChar()
    cs[21] = (cs[12].code xor 0x17).toChar()
    cs[20] = (cs[10].code xor 0xa).toChar()
    cs[18] = (cs[21].code xor 0xb).toChar()
    cs[22] = (cs[7].code xor 0x36).toChar()
    cs[5] = (cs[10].code xor 0).toChar()
    cs[3] = (cs[7].code xor 0x35).toChar()
    cs[19] = (cs[8].code xor 0x18).toChar()
    cs[17] = (cs[3].code xor 0x15).toChar()
    cs[13] = (cs[8].code xor 0x3b).toChar()
    cs[0] = (cs[7].code xor 0x20).toChar()
    cs[2] = (cs[20].code xor 0x1b).toChar()
    cs[15] = (cs[17].code xor 0x31).toChar()
    cs[9] = (cs[15].code xor 0x2b).toChar()
    cs[14] = (cs[8].code xor 0x1a).toChar()
    cs[4] = (cs[18].code xor 4).toChar()
    cs[1] = (cs[14].code xor 0x1b).toChar()
    return cs
}

private fun decodeChars30(i: Int): CharArray {
    // 30 slots, each written once. cs[21] copies the key character in cs[9], and cs[10] copies
    // cs[16].
    val cs = CharArray(30)
    cs[9] = (0x7b82 xor i).toChar()
    cs[21] = (cs[9].code xor 0).toChar()
    cs[7] = (cs[21].code xor 0x35).toChar()
    cs[29] = (cs[21].code xor 5).toChar()
    cs[19] = (cs[7].code xor 0x3b).toChar()
    cs[8] = (cs[29].code xor 0x16).toChar()
    cs[17] = (cs[19].code xor 0x1b).toChar()
    cs[27] = (cs[17].code xor 1).toChar()
    cs[24] = (cs[8].code xor 0x15).toChar()
    cs[26] = (cs[21].code xor 0xe).toChar()
    cs[15] = (cs[27].code xor 0x10).toChar()
    cs[23] = (cs[27].code xor 0x1e).toChar()
    cs[2] = (cs[7].code xor 0x26).toChar()
    cs[28] = (cs[24].code xor 9).toChar()
    cs[11] = (cs[23].code xor 0x18).toChar()
    cs[0] = (cs[2].code xor 1).toChar()
    cs[16] = (cs[17].code xor 0x1a).toChar()
    cs[22] = (cs[24].code xor 4).toChar()
    cs[10] = (cs[16].code xor 0).toChar()
    cs[18] = (cs[10].code xor 0x3a).toChar()
    cs[13] = (cs[10].code xor 0xf).toChar()
    cs[5] = (cs[28].code xor 0xd).toChar()
    cs[4] = (cs[5].code xor 2).toChar()
    cs[3] = (cs[27].code xor 0x13).toChar()
    cs[25] = (cs[17].code xor 6).toChar()
    cs[6] = (cs[16].code xor 0xb).toChar()
    cs[1] = (cs[21].code xor 0x14).toChar()
    cs[12] = (cs[15].code xor 0x15).toChar()
    cs[20] = (cs[16].code xor 0x2c).toChar()
    cs[14] = (cs[9].code xor 0x13).toChar()
    return cs
}

private fun decodeChars16b(i: Int): CharArray {
    // 16 slots, each written once. cs[4] and cs[12] both come from cs[2] xor 8, so they are equal.
    val cs = CharArray(16)
    cs[9] = (0xffffc98f.toInt() xor i).toChar()
    cs[14] = (cs[9].code xor 0xf).toChar()
    cs[15] = (cs[14].code xor 0x1c).toChar()
    cs[2] = (cs[15].code xor 0x15).toChar()
    cs[12] = (cs[2].code xor 8).toChar()
    cs[7] = (cs[12].code xor 0x21).toChar()
    cs[5] = (cs[14].code xor 6).toChar()
    cs[3] = (cs[14].code xor 0xc).toChar()
    cs[8] = (cs[9].code xor 0xe).toChar()
    cs[4] = (cs[2].code xor 8).toChar()
    cs[10] = (cs[5].code xor 6).toChar()
    cs[13] = (cs[14].code xor 0xf).toChar()
    cs[11] = (cs[5].code xor 2).toChar()
    cs[1] = (cs[7].code xor 0x27).toChar()
    cs[0] = (cs[9].code xor 0xb).toChar()
    cs[6] = (cs[8].code xor 0xe).toChar()
    return cs
}

private fun decodeChars10(i: Int): CharArray {
    val cs = CharArray(10)
    // The key character is copied into cs[6] by xor 0, so cs[3] and cs[6] always match.
    cs[3] = (0xffffe626.toInt() xor i).toChar()
    cs[6] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[3].code xor 0x17).toChar()
    cs[9] = (cs[3].code xor 0x1a).toChar()
    cs[7] = (cs[6].code xor 0x1d).toChar()
    cs[1] = (cs[9].code xor 7).toChar()
    // cs[1] is cs[9] xor 7, so cs[2] comes back to cs[9]'s value, which is cs[3] xor 0x1a.
    cs[2] = (cs[1].code xor 7).toChar()
    cs[8] = (cs[6].code xor 0x1b).toChar()
    cs[4] = (cs[3].code xor 0x35).toChar()
    cs[0] = (cs[2].code xor 0x1a).toChar()
    return cs
}

private fun decodeChars17(i: Int): CharArray {
    val cs = CharArray(17)
    // 17 slots, each written once. cs[2] copies cs[9] through xor 0, and cs[9] is the key
    // character xor 1.
    cs[0] = (0x3f2 xor i).toChar()
    cs[13] = (cs[0].code xor 0x1c).toChar()
    cs[5] = (cs[0].code xor 0x10).toChar()
    cs[15] = (cs[0].code xor 0x1d).toChar()
    cs[3] = (cs[15].code xor 8).toChar()
    cs[9] = (cs[0].code xor 1).toChar()
    cs[10] = (cs[9].code xor 0x17).toChar()
    cs[16] = (cs[0].code xor 0x17).toChar()
    cs[1] = (cs[13].code xor 0x1a).toChar()
    cs[14] = (cs[3].code xor 0x13).toChar()
    cs[8] = (cs[9].code xor 0x1d).toChar()
    cs[12] = (cs[14].code xor 7).toChar()
    cs[4] = (cs[15].code xor 0xf).toChar()
    cs[6] = (cs[13].code xor 0xa).toChar()
    cs[7] = (cs[9].code xor 0x34).toChar()
    cs[11] = (cs[8].code xor 8).toChar()
    cs[2] = (cs[9].code xor 0).toChar()
    return cs
}
