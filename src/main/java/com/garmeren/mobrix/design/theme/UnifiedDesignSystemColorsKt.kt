/*
 * Builds fixed-length CharArrays from an Int key, with one private helper per array length or
 * variant. Each helper sets one seed slot to a constant xor the key, truncated to a Char. Every
 * other slot is then derived by xoring an already filled slot with a small constant. The whole
 * array therefore depends on the key only through that seed, and each helper writes every index of
 * its array exactly once. The helpers share no state and call no other code, so any helper can be
 * called at any time and returns a fresh array.
 */
package com.garmeren.mobrix.design.theme

// Top-level helpers. Each helper takes a key and returns a freshly filled CharArray whose slots
// are derived from that key by xor chains.
private fun buildKeyedChars16(key: Int): CharArray {
    val chars = CharArray(16)
    // toChar keeps only the low 16 bits of the Int, so only the low 16 bits of key affect the seed
    // and therefore the whole array.
    chars[2] = (0x1a21 xor key).toChar()
    chars[7] = ((chars[2].code) xor 0x37).toChar()
    chars[12] = ((chars[2].code) xor 6).toChar()
    chars[4] = ((chars[2].code) xor 0x13).toChar()
    chars[9] = ((chars[4].code) xor 4).toChar()
    chars[1] = ((chars[2].code) xor 7).toChar()
    chars[0] = ((chars[9].code) xor 0x16).toChar()
    chars[3] = ((chars[9].code) xor 3).toChar()
    chars[8] = ((chars[2].code) xor 0x1e).toChar()
    chars[5] = ((chars[7].code) xor 0x26).toChar()
    chars[11] = ((chars[7].code) xor 0x24).toChar()
    chars[15] = ((chars[2].code) xor 0x1c).toChar()
    chars[10] = ((chars[4].code) xor 0x17).toChar()
    chars[13] = ((chars[9].code) xor 0xc).toChar()
    chars[6] = ((chars[5].code) xor 6).toChar()
    chars[14] = ((chars[12].code) xor 0x1b).toChar()
    return chars
}

/**
 * Seed slot is 11. The constant's upper 16 bits are all set, making it a negative Int, but toChar
 * drops those bits. The seed is therefore the low 16 bits of 0xc24c xor key.
 */
private fun buildKeyedChars12(key: Int): CharArray {
    val chars = CharArray(12)
    // Every later constant is below 0x40, so xor changes only the low six bits of the seed. All
    // twelve chars share the seed's upper ten bits.
    chars[11] = (0xffffc24c.toInt() xor key).toChar()
    chars[8] = ((chars[11].code) xor 9).toChar()
    chars[1] = ((chars[8].code) xor 1).toChar()
    chars[5] = ((chars[11].code) xor 0x30).toChar()
    chars[0] = ((chars[5].code) xor 0x24).toChar()
    chars[7] = ((chars[5].code) xor 0x25).toChar()
    chars[9] = ((chars[8].code) xor 7).toChar()
    chars[3] = ((chars[0].code) xor 0x1a).toChar()
    chars[10] = ((chars[0].code) xor 0x1d).toChar()
    chars[4] = ((chars[11].code) xor 3).toChar()
    chars[6] = ((chars[7].code) xor 0x13).toChar()
    chars[2] = ((chars[9].code) xor 5).toChar()
    return chars
}

/**
 * Seed slot is 3. chars[10] is chars[2] xor 0, a plain copy, so slots 2 and 10 always hold the
 * same char.
 */
private fun buildKeyedChars13(key: Int): CharArray {
    val chars = CharArray(13)
    chars[3] = (0xffffdad3.toInt() xor key).toChar()
    chars[2] = ((chars[3].code) xor 5).toChar()
    chars[12] = ((chars[3].code) xor 0x1d).toChar()
    chars[10] = ((chars[2].code) xor 0).toChar()
    chars[11] = ((chars[10].code) xor 0x13).toChar()
    chars[9] = ((chars[10].code) xor 0xc).toChar()
    chars[8] = ((chars[12].code) xor 0x10).toChar()
    chars[7] = ((chars[9].code) xor 0x1f).toChar()
    chars[0] = ((chars[2].code) xor 0x12).toChar()
    chars[1] = ((chars[11].code) xor 0x1a).toChar()
    chars[6] = ((chars[7].code) xor 0x22).toChar()
    chars[4] = ((chars[9].code) xor 2).toChar()
    chars[5] = ((chars[0].code) xor 4).toChar()
    return chars
}

/**
 * Seed slot is 3, built the same way as the other helpers. Because each step is an xor, chars[0]
 * xor chars[3] equals 0x14 xor 1 = 0x15 whatever the key is.
 */
private fun buildSeededChars12(key: Int): CharArray {
    val chars = CharArray(12)
    chars[3] = (0x5acf xor key).toChar()
    chars[2] = ((chars[3].code) xor 0x14).toChar()
    chars[11] = ((chars[2].code) xor 6).toChar()
    chars[10] = ((chars[3].code) xor 0xe).toChar()
    chars[4] = ((chars[10].code) xor 9).toChar()
    chars[8] = ((chars[10].code) xor 1).toChar()
    chars[0] = ((chars[2].code) xor 1).toChar()
    chars[9] = ((chars[8].code) xor 0xe).toChar()
    chars[7] = ((chars[0].code) xor 0x3f).toChar()
    chars[6] = ((chars[8].code) xor 0xc).toChar()
    chars[1] = ((chars[9].code) xor 0x12).toChar()
    chars[5] = ((chars[9].code) xor 4).toChar()
    return chars
}

/**
 * Seed slot is 8. chars[1] and chars[12] are both chars[8] xor 0xa, so they are always equal. The
 * same holds wherever two slots use the same parent and constant.
 */
private fun buildKeyedChars14(key: Int): CharArray {
    val chars = CharArray(14)
    // The constant is positive and fits in 16 bits. The seed is simply the low 16 bits of 0x2e9b
    // xor key.
    chars[8] = (0x2e9b xor key).toChar()
    chars[5] = ((chars[8].code) xor 0x36).toChar()
    chars[1] = ((chars[8].code) xor 0xa).toChar()
    chars[12] = ((chars[8].code) xor 0xa).toChar()
    chars[2] = ((chars[5].code) xor 0x3f).toChar()
    chars[11] = ((chars[1].code) xor 6).toChar()
    chars[10] = ((chars[11].code) xor 0x1d).toChar()
    chars[13] = ((chars[12].code) xor 1).toChar()
    chars[6] = ((chars[13].code) xor 0xb).toChar()
    chars[9] = ((chars[1].code) xor 0xc).toChar()
    chars[3] = ((chars[12].code) xor 6).toChar()
    chars[0] = ((chars[3].code) xor 0x1a).toChar()
    chars[4] = ((chars[0].code) xor 0x17).toChar()
    chars[7] = ((chars[13].code) xor 2).toChar()
    return chars
}

/**
 * Seed slot is 4, the longest chain so far. chars[16] reaches the seed through 17, 5 and 19. Its
 * value is chars[4] xor 0x13 xor 6 xor 0x1f xor 0x28, which works out to chars[4] xor 0x22.
 */
private fun buildKeyedChars21(key: Int): CharArray {
    val chars = CharArray(21)
    // As in the other negative-constant helpers, toChar drops the sign-extended upper bits of
    // 0xffff9ff6.toInt() xor key.
    chars[4] = (0xffff9ff6.toInt() xor key).toChar()
    chars[1] = ((chars[4].code) xor 9).toChar()
    chars[2] = ((chars[1].code) xor 8).toChar()
    chars[19] = ((chars[4].code) xor 0x13).toChar()
    chars[9] = ((chars[2].code) xor 0xf).toChar()
    chars[5] = ((chars[19].code) xor 6).toChar()
    chars[8] = ((chars[9].code) xor 1).toChar()
    chars[3] = ((chars[19].code) xor 0x1b).toChar()
    chars[7] = ((chars[2].code) xor 0x16).toChar()
    chars[14] = ((chars[9].code) xor 0x1d).toChar()
    chars[20] = ((chars[14].code) xor 0xd).toChar()
    chars[13] = ((chars[7].code) xor 0x11).toChar()
    chars[0] = ((chars[20].code) xor 0x10).toChar()
    chars[11] = ((chars[2].code) xor 0x35).toChar()
    chars[15] = ((chars[5].code) xor 0x17).toChar()
    chars[10] = ((chars[19].code) xor 0x17).toChar()
    chars[12] = ((chars[13].code) xor 0x15).toChar()
    chars[17] = ((chars[5].code) xor 0x1f).toChar()
    chars[18] = ((chars[15].code) xor 0x15).toChar()
    chars[16] = ((chars[17].code) xor 0x28).toChar()
    chars[6] = ((chars[10].code) xor 2).toChar()
    return chars
}

/**
 * Seed slot is 21. chars[2] is chars[5] xor 0, so slots 2 and 5 always match. chars[20] and
 * chars[0] both come from chars[13] xor 0x1d, so they also match.
 */
private fun buildKeyedChars23(key: Int): CharArray {
    val chars = CharArray(23)
    chars[21] = (0xfffff2ad.toInt() xor key).toChar()
    chars[15] = ((chars[21].code) xor 0xa).toChar()
    chars[11] = ((chars[15].code) xor 0x36).toChar()
    chars[14] = ((chars[11].code) xor 0x23).toChar()
    chars[19] = ((chars[21].code) xor 0x1b).toChar()
    chars[5] = ((chars[19].code) xor 0x1a).toChar()
    chars[2] = ((chars[5].code) xor 0).toChar()
    chars[13] = ((chars[5].code) xor 7).toChar()
    chars[18] = ((chars[14].code) xor 5).toChar()
    chars[0] = ((chars[13].code) xor 0x1d).toChar()
    chars[17] = ((chars[11].code) xor 0x11).toChar()
    chars[8] = ((chars[5].code) xor 2).toChar()
    chars[3] = ((chars[17].code) xor 0x36).toChar()
    chars[4] = ((chars[5].code) xor 0x21).toChar()
    chars[22] = ((chars[15].code) xor 0xb).toChar()
    chars[1] = ((chars[17].code) xor 0x2b).toChar()
    chars[7] = ((chars[14].code) xor 0x1f).toChar()
    chars[16] = ((chars[15].code) xor 1).toChar()
    chars[12] = ((chars[13].code) xor 0x1e).toChar()
    chars[9] = ((chars[3].code) xor 0x1d).toChar()
    chars[6] = ((chars[17].code) xor 0x11).toChar()
    chars[10] = ((chars[3].code) xor 0x10).toChar()
    chars[20] = ((chars[13].code) xor 0x1d).toChar()
    return chars
}

/**
 * Seed slot is 2. chars[3] and chars[0] are both chars[9] xor 0, so slots 0, 3 and 9 always hold
 * one and the same char.
 */
private fun buildKeyedChars10(key: Int): CharArray {
    val chars = CharArray(10)
    chars[2] = (0xffffb59f.toInt() xor key).toChar()
    chars[9] = ((chars[2].code) xor 0x1a).toChar()
    // The copy steps still run in order, and chars[8] reads chars[0] only after chars[0] has been
    // set on the line below.
    chars[3] = ((chars[9].code) xor 0).toChar()
    chars[0] = ((chars[9].code) xor 0).toChar()
    chars[8] = ((chars[0].code) xor 0x1a).toChar()
    chars[5] = ((chars[8].code) xor 0xd).toChar()
    chars[7] = ((chars[9].code) xor 0x11).toChar()
    chars[1] = ((chars[2].code) xor 7).toChar()
    chars[6] = ((chars[9].code) xor 0x17).toChar()
    chars[4] = ((chars[5].code) xor 0x22).toChar()
    return chars
}

/**
 * Seed slot is 11. chars[2] and chars[5] are both chars[7] xor 0xf, so those two slots are always
 * equal.
 */
private fun buildMaskedChars12(key: Int): CharArray {
    val chars = CharArray(12)
    // The upper bits of 0xffffeb12.toInt() are removed by toChar. Only 0xeb12 xor the low 16 bits
    // of key survive into the seed.
    chars[11] = (0xffffeb12.toInt() xor key).toChar()
    chars[7] = ((chars[11].code) xor 0x13).toChar()
    chars[1] = ((chars[7].code) xor 8).toChar()
    chars[3] = ((chars[7].code) xor 0x15).toChar()
    chars[2] = ((chars[7].code) xor 0xf).toChar()
    chars[5] = ((chars[7].code) xor 0xf).toChar()
    chars[4] = ((chars[11].code) xor 0x3d).toChar()
    chars[9] = ((chars[3].code) xor 0x13).toChar()
    chars[8] = ((chars[11].code) xor 0x1c).toChar()
    chars[10] = ((chars[1].code) xor 0xc).toChar()
    chars[0] = ((chars[8].code) xor 0x1a).toChar()
    chars[6] = ((chars[10].code) xor 0x21).toChar()
    return chars
}

/**
 * Seed slot is 6. Each derived slot depends on the seed through its chain. For example, chars[7] =
 * chars[10] xor 0x3a = chars[6] xor 0x17 xor 0x1c xor 0x3a, which is chars[6] xor 0x31.
 */
private fun buildKeyedChars18(key: Int): CharArray {
    val chars = CharArray(18)
    chars[6] = (0x55b2 xor key).toChar()
    chars[2] = ((chars[6].code) xor 0x17).toChar()
    chars[11] = ((chars[2].code) xor 1).toChar()
    chars[10] = ((chars[2].code) xor 0x1c).toChar()
    chars[13] = ((chars[6].code) xor 0x10).toChar()
    chars[15] = ((chars[10].code) xor 0xb).toChar()
    chars[0] = ((chars[15].code) xor 0x16).toChar()
    chars[4] = ((chars[15].code) xor 4).toChar()
    chars[5] = ((chars[0].code) xor 0x10).toChar()
    chars[16] = ((chars[11].code) xor 0x1d).toChar()
    chars[17] = ((chars[0].code) xor 7).toChar()
    chars[8] = ((chars[11].code) xor 1).toChar()
    chars[7] = ((chars[10].code) xor 0x3a).toChar()
    chars[1] = ((chars[2].code) xor 7).toChar()
    chars[3] = ((chars[16].code) xor 8).toChar()
    chars[9] = ((chars[0].code) xor 0x12).toChar()
    chars[14] = ((chars[10].code) xor 0xd).toChar()
    chars[12] = ((chars[17].code) xor 0x18).toChar()
    return chars
}

/**
 * Seed slot is 2. chars[0] and chars[3] both come from chars[9] xor 0x1d, so they always match.
 * chars[1] is chars[4] xor 0x26, which undoes chars[4]'s own 0x26 and equals chars[9].
 */
private fun buildKeyedChars11(key: Int): CharArray {
    val chars = CharArray(11)
    chars[2] = (0xffffb39f.toInt() xor key).toChar()
    chars[9] = ((chars[2].code) xor 7).toChar()
    chars[0] = ((chars[9].code) xor 0x1d).toChar()
    chars[4] = ((chars[9].code) xor 0x26).toChar()
    chars[3] = ((chars[9].code) xor 0x1d).toChar()
    chars[8] = ((chars[2].code) xor 2).toChar()
    chars[5] = ((chars[8].code) xor 2).toChar()
    chars[1] = ((chars[4].code) xor 0x26).toChar()
    chars[7] = ((chars[8].code) xor 3).toChar()
    chars[10] = ((chars[9].code) xor 0xd).toChar()
    chars[6] = ((chars[7].code) xor 0x3c).toChar()
    return chars
}

/**
 * Seed slot is 26, and the array is filled in an order unrelated to index order. chars[8] and
 * chars[14] are both chars[20] xor 0x30. chars[4] and chars[13] are both chars[26] xor 0xf.
 * chars[6] copies chars[15]. These pairs are always equal.
 */
private fun buildKeyedChars28(key: Int): CharArray {
    val chars = CharArray(28)
    chars[26] = (0x22ee xor key).toChar()
    chars[20] = ((chars[26].code) xor 0x2c).toChar()
    chars[5] = ((chars[26].code) xor 0xd).toChar()
    chars[18] = ((chars[20].code) xor 0x16).toChar()
    chars[9] = ((chars[20].code) xor 0x23).toChar()
    chars[4] = ((chars[26].code) xor 0xf).toChar()
    chars[14] = ((chars[20].code) xor 0x30).toChar()
    chars[7] = ((chars[5].code) xor 0x37).toChar()
    chars[8] = ((chars[20].code) xor 0x30).toChar()
    chars[27] = ((chars[4].code) xor 4).toChar()
    chars[10] = ((chars[9].code) xor 0xf).toChar()
    chars[22] = ((chars[9].code) xor 0x12).toChar()
    chars[16] = ((chars[4].code) xor 0xf).toChar()
    chars[11] = ((chars[14].code) xor 1).toChar()
    chars[23] = ((chars[11].code) xor 0x16).toChar()
    chars[19] = ((chars[7].code) xor 0x3b).toChar()
    chars[15] = ((chars[8].code) xor 0x17).toChar()
    chars[3] = ((chars[16].code) xor 8).toChar()
    chars[13] = ((chars[26].code) xor 0xf).toChar()
    chars[1] = ((chars[26].code) xor 0x1b).toChar()
    chars[24] = ((chars[3].code) xor 0xa).toChar()
    chars[12] = ((chars[14].code) xor 2).toChar()
    chars[21] = ((chars[12].code) xor 0x11).toChar()
    chars[2] = ((chars[7].code) xor 0x26).toChar()
    chars[17] = ((chars[9].code) xor 0x15).toChar()
    // An xor with 0 is a copy, so this slot always equals chars[15].
    chars[6] = ((chars[15].code) xor 0).toChar()
    chars[25] = ((chars[11].code) xor 0x1a).toChar()
    chars[0] = ((chars[7].code) xor 0x27).toChar()
    return chars
}

/**
 * Seed slot is 9. chars[4] and chars[16] are both chars[13] xor 0, so slots 4, 13 and 16 always
 * hold the same char. chars[0] and chars[15] are both chars[11] xor 0x23 and match as well.
 */
private fun buildKeyedChars18b(key: Int): CharArray {
    val chars = CharArray(18)
    chars[9] = (0x6d9 xor key).toChar()
    chars[13] = ((chars[9].code) xor 0xa).toChar()
    chars[8] = ((chars[9].code) xor 0x1b).toChar()
    chars[11] = ((chars[13].code) xor 0x35).toChar()
    chars[2] = ((chars[13].code) xor 4).toChar()
    chars[5] = ((chars[11].code) xor 0x12).toChar()
    chars[15] = ((chars[11].code) xor 0x23).toChar()
    chars[3] = ((chars[13].code) xor 0x11).toChar()
    chars[7] = ((chars[5].code) xor 0x36).toChar()
    chars[14] = ((chars[3].code) xor 7).toChar()
    chars[12] = ((chars[13].code) xor 0x17).toChar()
    chars[4] = ((chars[13].code) xor 0).toChar()
    chars[16] = ((chars[13].code) xor 0).toChar()
    chars[1] = ((chars[15].code) xor 7).toChar()
    chars[17] = ((chars[3].code) xor 0x10).toChar()
    chars[6] = ((chars[16].code) xor 0x10).toChar()
    chars[10] = ((chars[3].code) xor 0x1a).toChar()
    chars[0] = ((chars[11].code) xor 0x23).toChar()
    return chars
}

/**
 * Seed slot is 12, and this is the longest array here. Every one of its 31 slots is written once,
 * each from a slot set on an earlier line. chars[11] depends on the seed through chars[19] and
 * chars[7] and equals chars[12] xor 0x1c xor 0x36 xor 0x3f xor 7, which is chars[12] xor 0x12.
 */
private fun buildKeyedChars31(key: Int): CharArray {
    val chars = CharArray(31)
    chars[12] = (0x2c97 xor key).toChar()
    chars[13] = ((chars[12].code) xor 0x36).toChar()
    chars[6] = ((chars[12].code) xor 0x1c).toChar()
    chars[7] = ((chars[6].code) xor 0x36).toChar()
    chars[27] = ((chars[13].code) xor 0x23).toChar()
    chars[20] = ((chars[6].code) xor 0xc).toChar()
    chars[3] = ((chars[20].code) xor 0xf).toChar()
    chars[30] = ((chars[27].code) xor 8).toChar()
    chars[17] = ((chars[3].code) xor 0x15).toChar()
    chars[0] = ((chars[7].code) xor 0x20).toChar()
    chars[5] = ((chars[30].code) xor 7).toChar()
    chars[1] = ((chars[27].code) xor 0x19).toChar()
    chars[16] = ((chars[3].code) xor 7).toChar()
    chars[23] = ((chars[1].code) xor 0x26).toChar()
    chars[14] = ((chars[30].code) xor 0xa).toChar()
    chars[22] = ((chars[0].code) xor 0x16).toChar()
    chars[21] = ((chars[13].code) xor 0x21).toChar()
    chars[29] = ((chars[17].code) xor 0x16).toChar()
    chars[28] = ((chars[23].code) xor 0x3f).toChar()
    chars[9] = ((chars[22].code) xor 0xc).toChar()
    chars[2] = ((chars[5].code) xor 0x11).toChar()
    chars[18] = ((chars[16].code) xor 4).toChar()
    chars[8] = ((chars[17].code) xor 7).toChar()
    chars[24] = ((chars[14].code) xor 0xd).toChar()
    chars[25] = ((chars[24].code) xor 0x11).toChar()
    chars[4] = ((chars[17].code) xor 0x12).toChar()
    chars[19] = ((chars[7].code) xor 0x3f).toChar()
    chars[10] = ((chars[1].code) xor 0x16).toChar()
    chars[26] = ((chars[20].code) xor 6).toChar()
    chars[15] = ((chars[1].code) xor 0x37).toChar()
    chars[11] = ((chars[19].code) xor 7).toChar()
    return chars
}

/**
 * Seed slot is 5. chars[4] = chars[1] xor 1 = chars[0] xor 0x1a xor 1 = chars[5] xor 2 xor 0x1a
 * xor 1, which is chars[5] xor 0x19 for any key.
 */
private fun buildKeyedChars6(key: Int): CharArray {
    val chars = CharArray(6)
    chars[5] = (0x4926 xor key).toChar()
    chars[0] = ((chars[5].code) xor 2).toChar()
    chars[3] = ((chars[0].code) xor 8).toChar()
    chars[1] = ((chars[0].code) xor 0x1a).toChar()
    chars[4] = ((chars[1].code) xor 1).toChar()
    chars[2] = ((chars[0].code) xor 0x2d).toChar()
    return chars
}

/**
 * Seed slot is 2, and most slots derive directly from it. chars[7] goes through chars[5] and
 * equals chars[2] xor 0x11 xor 0x2e, which is chars[2] xor 0x3f.
 */
private fun buildPatchedChars12(key: Int): CharArray {
    val chars = CharArray(12)
    chars[2] = (0x5c66 xor key).toChar()
    chars[11] = ((chars[2].code) xor 0x1e).toChar()
    chars[8] = ((chars[2].code) xor 0x1d).toChar()
    chars[6] = ((chars[2].code) xor 0x17).toChar()
    chars[5] = ((chars[2].code) xor 0x11).toChar()
    chars[7] = ((chars[5].code) xor 0x2e).toChar()
    chars[9] = ((chars[2].code) xor 0x16).toChar()
    chars[0] = ((chars[8].code) xor 0x1c).toChar()
    chars[4] = ((chars[5].code) xor 2).toChar()
    chars[1] = ((chars[9].code) xor 0x11).toChar()
    chars[3] = ((chars[8].code) xor 9).toChar()
    chars[10] = ((chars[6].code) xor 4).toChar()
    return chars
}

/**
 * Seed slot is 1. chars[0] is derived first, and most other slots hang off chars[0]. chars[12]
 * takes the longest path, through 8, 3 and 0, and equals chars[1] xor 6 xor 0x15 xor 7 xor 0x13,
 * which is chars[1] xor 7.
 */
private fun buildKeyedChars13b(key: Int): CharArray {
    val chars = CharArray(13)
    chars[1] = (0x3543 xor key).toChar()
    chars[0] = ((chars[1].code) xor 6).toChar()
    chars[9] = ((chars[0].code) xor 0x1d).toChar()
    chars[4] = ((chars[0].code) xor 0x12).toChar()
    chars[10] = ((chars[9].code) xor 9).toChar()
    chars[3] = ((chars[0].code) xor 0x15).toChar()
    chars[2] = ((chars[0].code) xor 1).toChar()
    chars[6] = ((chars[0].code) xor 0x16).toChar()
    chars[11] = ((chars[1].code) xor 0x10).toChar()
    chars[7] = ((chars[11].code) xor 0x21).toChar()
    chars[8] = ((chars[3].code) xor 7).toChar()
    chars[12] = ((chars[8].code) xor 0x13).toChar()
    chars[5] = ((chars[0].code) xor 0x10).toChar()
    return chars
}
