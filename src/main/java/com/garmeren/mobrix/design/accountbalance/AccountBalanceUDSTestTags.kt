/*
 * Defines a data class of seven test tag strings whose defaults are built at construction time by
 * seven private decoder functions. Each default argument works out an Int seed from constant
 * arithmetic, passes it to one decoder, wraps the returned CharArray in a String and interns it.
 * The decoders share no state. Each fills a fresh fixed-length array from one seed-derived anchor
 * character, then chains XORs off characters already written, so the order of statements inside a
 * decoder matters. A caller can override any tag by passing its argument, and that tag's decoder
 * then does not run.
 */
package com.garmeren.mobrix.design.accountbalance

import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

/**
 * As a data class, its equals, hashCode, toString and copy cover all seven tags. Default
 * expressions run again on every construction that omits the argument. copy() reuses the current
 * values instead of decoding again.
 */
@ExperimentalUdsFeature
public data class AccountBalanceUDSTestTags(
   val tag1: String = String(decodeChars7((-122 - 171256740) xor 0xafbbf777.toInt())).intern(),
   val tag2: String = String(decodeChars2(1428019198 - 271950251 - 9)).intern(),
   val tag3: String = String(decodeChars6((0x13342b99 xor 0xa880bff) - 47)).intern(),
   val tag4: String = String(decodeChars4(1268529689 - 597684383 - 51)).intern(),
   val tag5: String = String(decodeChars1((9 - 311414031) xor 0xe7fef155.toInt())).intern(),
   val tag6: String = String(decodeChars5(946218392 + 772327765 + 79)).intern(),
   val tag7: String = String(decodeChars3(1982480490 - 986238643 - 54)).intern(),
)

// The default tag values are kept encoded and rebuilt character by character from a seed.
private fun decodeChars1(i: Int): CharArray {
    /**
     * Only chars[12] comes from the seed. All 31 slots are written exactly once, and every slot
     * after the anchor XORs a slot that is already filled with a small constant, so the whole
     * array hangs on that one anchor.
     */
    val chars = CharArray(31)
    /**
     * toChar keeps only the low 16 bits of the Int, so the upper halves of seed and mask don't
     * affect the result; for example 0x12345.toChar() gives code 0x2345.
     */
    chars[12] = (i xor 0xffffc3cd.toInt()).toChar()
    chars[14] = (chars[12].code xor 14).toChar()
    chars[13] = (chars[14].code xor 13).toChar()
    chars[26] = (chars[12].code xor 61).toChar()
    chars[21] = (chars[26].code xor 42).toChar()
    chars[20] = (chars[21].code xor 23).toChar()
    chars[5] = (chars[14].code xor 15).toChar()
    chars[8] = (chars[14].code xor 25).toChar()
    chars[18] = (chars[20].code xor 7).toChar()
    chars[2] = (chars[20].code xor 17).toChar()
    chars[19] = (chars[8].code xor 42).toChar()
    chars[25] = (chars[5].code xor 13).toChar()
    chars[24] = (chars[2].code xor 28).toChar()
    /**
     * chars[11] is three hops from the anchor (12 to 14 to 13 to 11), so its code is the anchor
     * XOR 14 XOR 13 XOR 62. Changing any constant along that chain shifts every slot below it.
     */
    chars[11] = (chars[13].code xor 62).toChar()
    chars[22] = (chars[13].code xor 21).toChar()
    chars[29] = (chars[19].code xor 57).toChar()
    chars[10] = (chars[21].code xor 1).toChar()
    chars[17] = (chars[8].code xor 22).toChar()
    chars[9] = (chars[12].code xor 12).toChar()
    chars[15] = (chars[18].code xor 4).toChar()
    chars[28] = (chars[19].code xor 58).toChar()
    chars[16] = (chars[29].code xor 8).toChar()
    chars[0] = (chars[14].code xor 25).toChar()
    chars[27] = (chars[9].code xor 2).toChar()
    chars[3] = (chars[17].code xor 60).toChar()
    chars[23] = (chars[25].code xor 26).toChar()
    chars[6] = (chars[26].code xor 60).toChar()
    /**
     * XOR with 0 copies chars[15] unchanged, so chars[4] and chars[15] always hold the same
     * character.
     */
    chars[4] = (chars[15].code xor 0).toChar()
    chars[7] = (chars[13].code xor 14).toChar()
    chars[30] = (chars[24].code xor 27).toChar()
    chars[1] = (chars[9].code xor 10).toChar()
    /**
     * The array is fresh on each call, and the String constructor at the call site copies it, so
     * the array is dropped after the default is built.
     */
    return chars
}

/**
 * Uses the same scheme with a 35-slot array anchored at chars[2]. The mask is a small positive
 * literal, so the seed's upper 16 bits pass through the XOR unchanged and are then cut off by
 * toChar.
 */
private fun decodeChars2(i: Int): CharArray {
    val chars = CharArray(35)
    chars[2] = (i xor 0x3639).toChar()
    chars[12] = (chars[2].code xor 17).toChar()
    chars[32] = (chars[12].code xor 22).toChar()
    chars[16] = (chars[12].code xor 12).toChar()
    chars[4] = (chars[32].code xor 21).toChar()
    chars[31] = (chars[4].code xor 21).toChar()
    chars[34] = (chars[32].code xor 26).toChar()
    chars[30] = (chars[12].code xor 23).toChar()
    chars[7] = (chars[32].code xor 27).toChar()
    chars[22] = (chars[4].code xor 2).toChar()
    chars[19] = (chars[34].code xor 49).toChar()
    chars[17] = (chars[34].code xor 13).toChar()
    chars[14] = (chars[30].code xor 25).toChar()
    chars[1] = (chars[2].code xor 23).toChar()
    chars[20] = (chars[31].code xor 21).toChar()
    chars[27] = (chars[30].code xor 6).toChar()
    chars[21] = (chars[27].code xor 16).toChar()
    chars[10] = (chars[21].code xor 23).toChar()
    // XOR with 0 makes chars[11] a copy of chars[19].
    chars[11] = (chars[19].code xor 0).toChar()
    // chars[9] uses the same formula as chars[16] above (chars[12] xor 12), so the two slots are
    // always equal.
    chars[9] = (chars[12].code xor 12).toChar()
    chars[26] = (chars[16].code xor 26).toChar()
    chars[5] = (chars[30].code xor 22).toChar()
    chars[33] = (chars[4].code xor 14).toChar()
    chars[0] = (chars[34].code xor 27).toChar()
    chars[25] = (chars[17].code xor 13).toChar()
    chars[24] = (chars[9].code xor 27).toChar()
    chars[15] = (chars[30].code xor 20).toChar()
    chars[8] = (chars[15].code xor 20).toChar()
    chars[3] = (chars[9].code xor 49).toChar()
    chars[28] = (chars[4].code xor 62).toChar()
    chars[29] = (chars[27].code xor 17).toChar()
    chars[13] = (chars[26].code xor 21).toChar()
    chars[18] = (chars[22].code xor 6).toChar()
    chars[6] = (chars[13].code xor 2).toChar()
    chars[23] = (chars[22].code xor 12).toChar()
    return chars
}

/**
 * A 40-slot variant anchored at chars[11]. chars[7] and chars[35] use the identical formula, and
 * so do chars[16] and chars[25], so both pairs always match.
 */
private fun decodeChars3(i: Int): CharArray {
    val chars = CharArray(40)
    chars[11] = (i xor 0x71de).toChar()
    chars[7] = (chars[11].code xor 48).toChar()
    chars[35] = (chars[11].code xor 48).toChar()
    chars[5] = (chars[35].code xor 12).toChar()
    chars[29] = (chars[7].code xor 3).toChar()
    chars[23] = (chars[7].code xor 27).toChar()
    chars[22] = (chars[35].code xor 1).toChar()
    chars[13] = (chars[23].code xor 21).toChar()
    chars[18] = (chars[35].code xor 10).toChar()
    chars[20] = (chars[22].code xor 13).toChar()
    chars[21] = (chars[22].code xor 1).toChar()
    chars[38] = (chars[7].code xor 10).toChar()
    chars[34] = (chars[38].code xor 13).toChar()
    chars[31] = (chars[23].code xor 23).toChar()
    chars[26] = (chars[5].code xor 23).toChar()
    chars[17] = (chars[29].code xor 15).toChar()
    chars[27] = (chars[18].code xor 58).toChar()
    chars[3] = (chars[20].code xor 60).toChar()
    chars[9] = (chars[7].code xor 1).toChar()
    chars[0] = (chars[11].code xor 42).toChar()
    chars[2] = (chars[27].code xor 44).toChar()
    chars[4] = (chars[34].code xor 9).toChar()
    chars[1] = (chars[2].code xor 23).toChar()
    chars[33] = (chars[17].code xor 60).toChar()
    chars[32] = (chars[7].code xor 10).toChar()
    chars[39] = (chars[5].code xor 17).toChar()
    chars[10] = (chars[26].code xor 0).toChar()
    chars[16] = (chars[5].code xor 13).toChar()
    // XOR with 0 copies here, as it does for chars[10] from chars[26] above.
    chars[6] = (chars[5].code xor 0).toChar()
    chars[14] = (chars[32].code xor 9).toChar()
    chars[30] = (chars[16].code xor 15).toChar()
    chars[24] = (chars[0].code xor 16).toChar()
    chars[8] = (chars[2].code xor 6).toChar()
    chars[25] = (chars[5].code xor 13).toChar()
    chars[37] = (chars[6].code xor 7).toChar()
    chars[12] = (chars[37].code xor 6).toChar()
    chars[36] = (chars[37].code xor 8).toChar()
    chars[15] = (chars[22].code xor 15).toChar()
    chars[19] = (chars[6].code xor 60).toChar()
    chars[28] = (chars[4].code xor 17).toChar()
    return chars
}

/**
 * A 27-slot variant anchored at chars[4], with all 27 slots written once. chars[26] and chars[16]
 * both come from chars[4] xor 15, and chars[9] copies chars[26] through xor 0, so those three
 * slots always match.
 */
private fun decodeChars4(i: Int): CharArray {
    val chars = CharArray(27)
    chars[4] = (i xor 0x4926).toChar()
    chars[26] = (chars[4].code xor 15).toChar()
    chars[9] = (chars[26].code xor 0).toChar()
    chars[14] = (chars[4].code xor 13).toChar()
    chars[23] = (chars[14].code xor 24).toChar()
    chars[18] = (chars[26].code xor 11).toChar()
    chars[1] = (chars[18].code xor 1).toChar()
    chars[22] = (chars[18].code xor 21).toChar()
    chars[12] = (chars[9].code xor 12).toChar()
    chars[2] = (chars[1].code xor 23).toChar()
    chars[7] = (chars[12].code xor 13).toChar()
    chars[15] = (chars[2].code xor 18).toChar()
    chars[10] = (chars[15].code xor 21).toChar()
    chars[0] = (chars[10].code xor 1).toChar()
    chars[5] = (chars[15].code xor 2).toChar()
    chars[21] = (chars[2].code xor 18).toChar()
    chars[16] = (chars[4].code xor 15).toChar()
    chars[6] = (chars[7].code xor 12).toChar()
    chars[25] = (chars[4].code xor 14).toChar()
    // XOR with 0 makes chars[20] a copy of chars[6].
    chars[20] = (chars[6].code xor 0).toChar()
    chars[24] = (chars[0].code xor 28).toChar()
    chars[11] = (chars[18].code xor 58).toChar()
    chars[13] = (chars[11].code xor 62).toChar()
    chars[8] = (chars[9].code xor 27).toChar()
    chars[17] = (chars[1].code xor 7).toChar()
    chars[3] = (chars[25].code xor 48).toChar()
    chars[19] = (chars[8].code xor 42).toChar()
    return chars
}

/**
 * A 32-slot variant anchored at chars[29] through a negative mask from .toInt(). Several slots
 * copy another through xor 0, for instance chars[9] from chars[16], chars[15] from chars[4] and
 * chars[10] from chars[31].
 */
private fun decodeChars5(i: Int): CharArray {
    val chars = CharArray(32)
    chars[29] = (i xor 0xffffef5b.toInt()).toChar()
    chars[19] = (chars[29].code xor 56).toChar()
    chars[20] = (chars[19].code xor 61).toChar()
    chars[21] = (chars[29].code xor 18).toChar()
    chars[4] = (chars[19].code xor 62).toChar()
    chars[24] = (chars[20].code xor 13).toChar()
    chars[27] = (chars[4].code xor 19).toChar()
    chars[13] = (chars[29].code xor 6).toChar()
    chars[18] = (chars[4].code xor 4).toChar()
    chars[5] = (chars[4].code xor 2).toChar()
    chars[16] = (chars[19].code xor 49).toChar()
    chars[11] = (chars[24].code xor 48).toChar()
    chars[26] = (chars[5].code xor 60).toChar()
    chars[2] = (chars[5].code xor 16).toChar()
    chars[6] = (chars[16].code xor 13).toChar()
    chars[0] = (chars[4].code xor 20).toChar()
    chars[31] = (chars[24].code xor 27).toChar()
    chars[12] = (chars[2].code xor 17).toChar()
    chars[3] = (chars[26].code xor 0).toChar()
    chars[28] = (chars[31].code xor 29).toChar()
    chars[14] = (chars[19].code xor 51).toChar()
    chars[17] = (chars[13].code xor 2).toChar()
    chars[22] = (chars[3].code xor 43).toChar()
    chars[9] = (chars[16].code xor 0).toChar()
    chars[30] = (chars[11].code xor 55).toChar()
    chars[15] = (chars[4].code xor 0).toChar()
    chars[10] = (chars[31].code xor 0).toChar()
    chars[25] = (chars[13].code xor 15).toChar()
    chars[23] = (chars[11].code xor 43).toChar()
    chars[8] = (chars[21].code xor 0).toChar()
    chars[7] = (chars[16].code xor 1).toChar()
    chars[1] = (chars[13].code xor 5).toChar()
    return chars
}

/**
 * A 26-slot variant anchored at chars[18], with all 26 slots written once.
 */
private fun decodeChars6(i: Int): CharArray {
    val chars = CharArray(26)
    chars[18] = (i xor 0x2052).toChar()
    chars[19] = (chars[18].code xor 58).toChar()
    chars[25] = (chars[18].code xor 17).toChar()
    chars[21] = (chars[19].code xor 50).toChar()
    chars[17] = (chars[18].code xor 6).toChar()
    chars[4] = (chars[18].code xor 4).toChar()
    chars[12] = (chars[25].code xor 22).toChar()
    chars[22] = (chars[12].code xor 13).toChar()
    chars[11] = (chars[21].code xor 50).toChar()
    chars[7] = (chars[4].code xor 14).toChar()
    chars[10] = (chars[12].code xor 22).toChar()
    chars[23] = (chars[7].code xor 26).toChar()
    // Same formula as chars[23] on the line above (chars[7] xor 26), so chars[0] and chars[23]
    // always hold the same character.
    chars[0] = (chars[7].code xor 26).toChar()
    chars[14] = (chars[10].code xor 24).toChar()
    chars[15] = (chars[17].code xor 2).toChar()
    chars[8] = (chars[4].code xor 20).toChar()
    chars[3] = (chars[8].code xor 42).toChar()
    chars[16] = (chars[7].code xor 1).toChar()
    chars[9] = (chars[0].code xor 27).toChar()
    chars[6] = (chars[4].code xor 2).toChar()
    chars[5] = (chars[8].code xor 22).toChar()
    chars[2] = (chars[14].code xor 31).toChar()
    chars[1] = (chars[25].code xor 16).toChar()
    chars[13] = (chars[11].code xor 62).toChar()
    chars[24] = (chars[14].code xor 2).toChar()
    chars[20] = (chars[22].code xor 14).toChar()
    return chars
}

/**
 * A 30-slot variant anchored at chars[18]. chars[12] and chars[20] both equal chars[18] xor 7, so
 * they always match.
 */
private fun decodeChars7(i: Int): CharArray {
    val chars = CharArray(30)
    chars[18] = (i xor 0x24f0).toChar()
    chars[20] = (chars[18].code xor 7).toChar()
    chars[0] = (chars[20].code xor 23).toChar()
    chars[12] = (chars[18].code xor 7).toChar()
    chars[5] = (chars[12].code xor 1).toChar()
    chars[27] = (chars[5].code xor 22).toChar()
    chars[23] = (chars[27].code xor 30).toChar()
    chars[13] = (chars[12].code xor 3).toChar()
    chars[28] = (chars[18].code xor 11).toChar()
    chars[21] = (chars[20].code xor 3).toChar()
    chars[22] = (chars[13].code xor 2).toChar()
    chars[19] = (chars[13].code xor 62).toChar()
    chars[2] = (chars[5].code xor 16).toChar()
    chars[4] = (chars[2].code xor 18).toChar()
    chars[1] = (chars[13].code xor 5).toChar()
    chars[25] = (chars[27].code xor 7).toChar()
    chars[29] = (chars[4].code xor 5).toChar()
    // XOR with 0 makes chars[17] a copy of chars[5].
    chars[17] = (chars[5].code xor 0).toChar()
    chars[24] = (chars[20].code xor 5).toChar()
    chars[8] = (chars[17].code xor 22).toChar()
    chars[9] = (chars[17].code xor 13).toChar()
    chars[26] = (chars[2].code xor 28).toChar()
    chars[11] = (chars[24].code xor 56).toChar()
    chars[7] = (chars[25].code xor 29).toChar()
    chars[6] = (chars[20].code xor 1).toChar()
    chars[10] = (chars[19].code xor 43).toChar()
    chars[16] = (chars[25].code xor 28).toChar()
    // Same formula as chars[19] (chars[13] xor 62), so chars[3] and chars[19] always match.
    chars[3] = (chars[13].code xor 62).toChar()
    // XOR undoes itself, so chars[3] xor 62 gives back chars[13]: for a code c, (c xor 62) xor 62
    // = c. chars[15] therefore always equals chars[13].
    chars[15] = (chars[3].code xor 62).toChar()
    chars[14] = (chars[19].code xor 51).toChar()
    return chars
}
