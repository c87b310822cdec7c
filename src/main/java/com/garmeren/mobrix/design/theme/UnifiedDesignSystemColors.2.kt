package com.garmeren.mobrix.design.theme

// Private helpers that each build a char array from an int key by XOR-chaining values.

private fun unmaskCharsFirst(key: Int): CharArray {
    // Builds the 17 chars from one seed: slot 15 comes from the key, and every other slot is slot
    // 15 XORed with a fixed chain of constants. A wrong key gives no error; it just makes every
    // char wrong.
    val out = CharArray(17)

    // 0xFFFFF9D3 is too large for Int, so Kotlin types it as Long, and toInt() is needed before
    // the Int xor. toChar() keeps only the low 16 bits, so only bits 0–15 of key matter. For
    // example, keys 0x12345 and 0x2345 give the same result.
    out[15] = (0xFFFFF9D3.toInt() xor key).toChar()
    out[12] = (out[15].code xor 0x1A).toChar()
    // Constants along a chain combine. This slot is slot 15 xor 0x1A xor 0x11, which is slot 15
    // xor 0x0B.
    out[6]  = (out[12].code xor 0x11).toChar()

    out[2]  = (out[15].code xor 0x1C).toChar()
    out[0]  = (out[6].code  xor 0x16).toChar()
    out[7]  = (out[2].code  xor 0x37).toChar()

    out[14] = (out[2].code  xor 0x1D).toChar()
    out[13] = (out[7].code  xor 0x2C).toChar()
    out[16] = (out[0].code  xor 0x41).toChar()

    out[9]  = (out[0].code  xor 0x16).toChar()
    out[1]  = (out[6].code  xor 0x10).toChar()
    out[10] = (out[14].code xor 0x19).toChar()

    out[3]  = (out[15].code xor 0x08).toChar()
    out[5]  = (out[9].code  xor 0x06).toChar()
    out[4]  = (out[3].code  xor 0x07).toChar()

    out[8]  = (out[13].code xor 0x05).toChar()
    out[11] = (out[15].code xor 0x0F).toChar()

    return out
}

/**
 * Same scheme as unmaskCharsFirst with 16 slots, seeded at slot 11. The key's upper 16 bits are
 * dropped by toChar().
 */
private fun unmaskCharsSecond(key: Int): CharArray {
    val out = CharArray(16)

    out[11] = (0x3269 xor key).toChar()
    out[2]  = (out[11].code xor 0x29).toChar()
    out[4]  = (out[11].code xor 0x2D).toChar()

    out[8]  = (out[2].code  xor 0x15).toChar()
    out[13] = (out[8].code  xor 0x02).toChar()
    out[15] = (out[2].code  xor 0x13).toChar()

    out[10] = (out[4].code  xor 0x0B).toChar()
    out[14] = (out[15].code xor 0x17).toChar()
    out[3]  = (out[4].code  xor 0x11).toChar()

    out[7]  = (out[11].code xor 0x3C).toChar()
    out[1]  = (out[4].code  xor 0x11).toChar()
    out[6]  = (out[10].code xor 0x1B).toChar()

    out[12] = (out[1].code  xor 0x1B).toChar()
    out[0]  = (out[12].code xor 0x1C).toChar()
    out[5]  = (out[4].code  xor 0x27).toChar()

    out[9]  = (out[15].code xor 0x1D).toChar()

    return out
}

/**
 * Same scheme with 12 slots, seeded at slot 10. Each call returns a new array.
 */
private fun unmaskCharsThird(key: Int): CharArray {
    val out = CharArray(12)

    out[10] = (0x72EB xor key).toChar()
    out[9]  = (out[10].code xor 0x12).toChar()
    out[1]  = (out[10].code xor 0x1A).toChar()

    out[4]  = (out[9].code  xor 0x2E).toChar()
    out[2]  = (out[4].code  xor 0x21).toChar()
    out[0]  = (out[9].code  xor 0x15).toChar()

    out[3]  = (out[10].code xor 0x07).toChar()
    out[8]  = (out[9].code  xor 0x0D).toChar()
    out[11] = (out[2].code  xor 0x06).toChar()

    out[5]  = (out[1].code  xor 0x07).toChar()
    out[6]  = (out[4].code  xor 0x1C).toChar()
    out[7]  = (out[11].code xor 0x18).toChar()

    return out
}

/**
 * Same scheme with 17 slots, seeded at slot 12.
 */
private fun unmaskCharsFourth(key: Int): CharArray {
    val out = CharArray(17)

    out[12] = (0x41F6 xor key).toChar()
    // XOR with 0x00 copies the value, so slot 1 always equals slot 12. Later lines build from slot
    // 1, so changing this constant shifts every char derived from it.
    out[1]  = (out[12].code xor 0x00).toChar()
    out[13] = (out[1].code  xor 0x18).toChar()

    out[14] = (out[1].code  xor 0x1D).toChar()
    out[6]  = (out[13].code xor 0x03).toChar()
    out[11] = (out[13].code xor 0x19).toChar()

    out[0]  = (out[13].code xor 0x1F).toChar()
    out[5]  = (out[12].code xor 0x32).toChar()
    out[4]  = (out[6].code  xor 0x0A).toChar()

    out[3]  = (out[14].code xor 0x1D).toChar()
    out[7]  = (out[13].code xor 0x0F).toChar()
    out[15] = (out[0].code  xor 0x1D).toChar()

    out[10] = (out[14].code xor 0x26).toChar()
    out[8]  = (out[15].code xor 0x1B).toChar()
    out[2]  = (out[1].code  xor 0x15).toChar()

    out[16] = (out[6].code  xor 0x0A).toChar()
    out[9]  = (out[13].code xor 0x1F).toChar()

    return out
}

/**
 * Same scheme with 14 slots, seeded at slot 7.
 */
private fun unmaskCharsFifth(key: Int): CharArray {
    val out = CharArray(14)

    out[7]  = (0x7C5C xor key).toChar()
    out[10] = (out[7].code  xor 0x35).toChar()
    out[8]  = (out[7].code  xor 0x26).toChar()

    out[6]  = (out[7].code  xor 0x34).toChar()
    out[13] = (out[8].code  xor 0x10).toChar()
    out[3]  = (out[13].code xor 0x01).toChar()

    out[12] = (out[6].code  xor 0x04).toChar()
    out[0]  = (out[6].code  xor 0x0B).toChar()
    out[5]  = (out[13].code xor 0x0B).toChar()

    out[2]  = (out[10].code xor 0x07).toChar()
    out[1]  = (out[12].code xor 0x0C).toChar()
    out[11] = (out[3].code  xor 0x05).toChar()

    out[4]  = (out[8].code  xor 0x1C).toChar()
    out[9]  = (out[7].code  xor 0x21).toChar()

    return out
}

/**
 * Same scheme with 9 slots, seeded at slot 1. The Long literal needs toInt() before the xor.
 */
private fun unmaskCharsSixth(key: Int): CharArray {
    val out = CharArray(9)
    out[1] = (0xFFFF94D3.toInt() xor key).toChar()
    out[0] = (out[1].code xor 0x1C).toChar()
    out[7] = (out[0].code xor 0x15).toChar()
    out[8] = (out[7].code xor 0x09).toChar()
    out[6] = (out[1].code xor 0x01).toChar()
    out[3] = (out[0].code xor 0x1A).toChar()
    out[5] = (out[7].code xor 0x2F).toChar()
    out[2] = (out[7].code xor 0x0A).toChar()
    out[4] = (out[6].code xor 0x0A).toChar()
    return out
}

/**
 * Same scheme with 15 slots, seeded at slot 13.
 */
private fun unmaskCharsSeventh(key: Int): CharArray {
    val out = CharArray(15)
    out[13] = (0xFFFF918F.toInt() xor key).toChar()
    out[14] = (out[13].code xor 0x1F).toChar()
    out[8]  = (out[13].code xor 0x0E).toChar()
    out[6]  = (out[14].code xor 0x15).toChar()
    out[9]  = (out[14].code xor 0x13).toChar()
    out[12] = (out[9].code  xor 0x11).toChar()
    out[1]  = (out[8].code  xor 0x14).toChar()
    out[7]  = (out[8].code  xor 0x23).toChar()
    out[4]  = (out[14].code xor 0x11).toChar()
    out[10] = (out[6].code  xor 0x0E).toChar()
    out[5]  = (out[8].code  xor 0x02).toChar()
    out[3]  = (out[7].code  xor 0x24).toChar()
    out[11] = (out[9].code  xor 0x07).toChar()
    out[2]  = (out[9].code  xor 0x11).toChar()
    out[0]  = (out[14].code xor 0x03).toChar()
    return out
}

/**
 * Same scheme with 17 slots, seeded at slot 6.
 */
private fun unmaskCharsEighth(key: Int): CharArray {
    val out = CharArray(17)
    out[6]  = (0x67F7 xor key).toChar()
    out[2]  = (out[6].code  xor 0x17).toChar()
    out[1]  = (out[2].code  xor 0x07).toChar()
    out[3]  = (out[1].code  xor 0x13).toChar()
    out[16] = (out[2].code  xor 0x16).toChar()
    out[4]  = (out[16].code xor 0x05).toChar()
    out[14] = (out[2].code  xor 0x07).toChar()
    out[5]  = (out[2].code  xor 0x11).toChar()
    // XOR with 0x00 makes slot 8 a copy of slot 4.
    out[8]  = (out[4].code  xor 0x00).toChar()
    out[0]  = (out[3].code  xor 0x15).toChar()
    out[13] = (out[14].code xor 0x1A).toChar()
    out[11] = (out[3].code  xor 0x01).toChar()
    out[12] = (out[16].code xor 0x16).toChar()
    out[15] = (out[16].code xor 0x0A).toChar()
    out[10] = (out[3].code  xor 0x0D).toChar()
    out[9]  = (out[0].code  xor 0x10).toChar()
    out[7]  = (out[1].code  xor 0x37).toChar()
    return out
}

/**
 * Same scheme with 14 slots, seeded at slot 6.
 */
private fun unmaskCharsNinth(key: Int): CharArray {
    val out = CharArray(14)
    out[6]  = (0x05CE xor key).toChar()
    out[1]  = (out[6].code xor 0x10).toChar()
    out[5]  = (out[6].code xor 0x06).toChar()
    out[0]  = (out[5].code xor 0x10).toChar()
    out[10] = (out[1].code xor 0x16).toChar()
    out[7]  = (out[10].code xor 0x30).toChar()
    out[3]  = (out[10].code xor 0x05).toChar()
    out[8]  = (out[0].code xor 0x06).toChar()
    out[12] = (out[3].code xor 0x15).toChar()
    // Slot 11 is a plain copy of the seed slot, and slot 13 below is a copy of slot 12.
    out[11] = (out[6].code xor 0x00).toChar()
    out[2]  = (out[8].code xor 0x07).toChar()
    out[13] = (out[12].code xor 0x00).toChar()
    out[9]  = (out[13].code xor 0x10).toChar()
    out[4]  = (out[1].code xor 0x14).toChar()
    return out
}

/**
 * Same scheme with 13 slots, seeded at slot 3.
 */
private fun unmaskCharsTenth(key: Int): CharArray {
    val out = CharArray(13)
    out[3]  = (0x09E2 xor key).toChar()
    out[6]  = (out[3].code xor 0x03).toChar()
    out[2]  = (out[6].code xor 0x17).toChar()
    out[1]  = (out[2].code xor 0x07).toChar()
    out[8]  = (out[2].code xor 0x02).toChar()
    out[4]  = (out[3].code xor 0x07).toChar()
    out[5]  = (out[8].code xor 0x13).toChar()
    out[0]  = (out[3].code xor 0x15).toChar()
    out[7]  = (out[0].code xor 0x20).toChar()
    out[11] = (out[2].code xor 0x01).toChar()
    out[12] = (out[8].code xor 0x18).toChar()
    out[10] = (out[6].code xor 0x04).toChar()
    out[9]  = (out[1].code xor 0x19).toChar()
    return out
}

/**
 * Same scheme with 18 slots, seeded at slot 17.
 */
private fun unmaskCharsEleventh(key: Int): CharArray {
    val out = CharArray(18)
    out[17] = (0x0412 xor key).toChar()
    out[9]  = (out[17].code xor 0x07).toChar()
    out[4]  = (out[9].code  xor 0x16).toChar()
    // Slots 10, 7 and 4 always hold the same char, and slot 0 equals slot 8. These are 0x00 links
    // in the chain.
    out[10] = (out[4].code  xor 0x00).toChar()
    out[8]  = (out[10].code xor 0x16).toChar()
    out[0]  = (out[8].code  xor 0x00).toChar()
    out[14] = (out[8].code  xor 0x10).toChar()
    out[12] = (out[9].code  xor 0x32).toChar()
    out[6]  = (out[12].code xor 0x33).toChar()
    out[1]  = (out[4].code  xor 0x11).toChar()
    out[15] = (out[17].code xor 0x11).toChar()
    out[2]  = (out[8].code  xor 0x12).toChar()
    out[13] = (out[15].code xor 0x06).toChar()
    out[5]  = (out[0].code  xor 0x23).toChar()
    out[7]  = (out[10].code xor 0x00).toChar()
    out[16] = (out[10].code xor 0x0B).toChar()
    out[3]  = (out[9].code  xor 0x07).toChar()
    out[11] = (out[16].code xor 0x0A).toChar()
    return out
}

/**
 * Same scheme with 12 slots, seeded at slot 3.
 */
private fun unmaskCharsTwelfth(key: Int): CharArray {
    val out = CharArray(12)
    out[3]  = (0xFFFFA38F.toInt() xor key).toChar()
    out[8]  = (out[3].code  xor 0x07).toChar()
    out[7]  = (out[8].code  xor 0x16).toChar()
    out[6]  = (out[8].code  xor 0x01).toChar()
    out[11] = (out[6].code  xor 0x16).toChar()
    out[0]  = (out[7].code  xor 0x16).toChar()
    out[2]  = (out[11].code xor 0x05).toChar()
    out[4]  = (out[8].code  xor 0x16).toChar()
    out[1]  = (out[2].code  xor 0x15).toChar()
    out[9]  = (out[1].code  xor 0x07).toChar()
    out[10] = (out[6].code  xor 0x17).toChar()
    out[5]  = (out[3].code  xor 0x24).toChar()
    return out
}

/**
 * Same scheme with 25 slots, seeded at slot 0. Here the chains run up to four links deep, as in
 * slot 0 to 7 to 24 to 15.
 */
private fun unmaskCharsThirteenth(key: Int): CharArray {
    val out = CharArray(25)
    out[0]  = (0xFFFFD15D.toInt() xor key).toChar()
    out[17] = (out[0].code  xor 0x10).toChar()
    // XOR with 0x00 makes slot 5 a copy of slot 17. Slot 10 is also slot 0 xor 0x10, so slots 5,
    // 10 and 17 are equal.
    out[5]  = (out[17].code xor 0x00).toChar()

    out[7]  = (out[0].code  xor 0x20).toChar()
    out[24] = (out[7].code  xor 0x37).toChar()
    out[15] = (out[24].code xor 0x26).toChar()

    out[1]  = (out[7].code  xor 0x26).toChar()
    out[10] = (out[0].code  xor 0x10).toChar()
    out[12] = (out[7].code  xor 0x2A).toChar()

    out[23] = (out[1].code  xor 0x1B).toChar()
    out[13] = (out[10].code xor 0x2C).toChar()
    out[16] = (out[23].code xor 0x0F).toChar()

    out[21] = (out[1].code  xor 0x1A).toChar()
    out[6]  = (out[12].code xor 0x1C).toChar()
    out[22] = (out[24].code xor 0x11).toChar()

    out[9]  = (out[7].code  xor 0x3A).toChar()
    out[19] = (out[13].code xor 0x28).toChar()
    out[18] = (out[23].code xor 0x05).toChar()

    out[3]  = (out[24].code xor 0x02).toChar()
    out[8]  = (out[5].code  xor 0x17).toChar()
    out[11] = (out[17].code xor 0x08).toChar()

    out[2]  = (out[11].code xor 0x19).toChar()
    out[4]  = (out[9].code  xor 0x08).toChar()
    out[20] = (out[22].code xor 0x07).toChar()

    out[14] = (out[21].code xor 0x01).toChar()
    return out
}

/**
 * Same scheme with 20 slots, seeded at slot 10.
 */
private fun unmaskCharsFourteenth(key: Int): CharArray {
    val out = CharArray(20)
    out[10] = (0x2A28 xor key).toChar()

    out[0]  = (out[10].code xor 0x3B).toChar()
    out[11] = (out[10].code xor 0x21).toChar()

    out[5]  = (out[0].code  xor 0x17).toChar()
    out[9]  = (out[5].code  xor 0x0D).toChar()
    out[3]  = (out[9].code  xor 0x1A).toChar()

    out[18] = (out[9].code  xor 0x0B).toChar()
    // Slots 13 and 2 both come from slot 18 xor 0x0B, so they always match. Slot 17 further down
    // copies slot 0.
    out[13] = (out[18].code xor 0x0B).toChar()
    out[2]  = (out[18].code xor 0x0B).toChar()
    out[1]  = (out[2].code  xor 0x07).toChar()

    out[17] = (out[0].code  xor 0x00).toChar()
    out[6]  = (out[1].code  xor 0x1D).toChar()
    out[12] = (out[10].code xor 0x06).toChar()

    out[16] = (out[18].code xor 0x17).toChar()
    out[8]  = (out[6].code  xor 0x1B).toChar()
    out[4]  = (out[1].code  xor 0x28).toChar()

    out[7]  = (out[4].code  xor 0x28).toChar()
    out[19] = (out[12].code xor 0x2D).toChar()
    out[15] = (out[3].code  xor 0x11).toChar()

    out[14] = (out[18].code xor 0x13).toChar()
    return out
}

/**
 * Same scheme with 23 slots, seeded at slot 11.
 */
private fun unmaskCharsFifteenth(key: Int): CharArray {
    val out = CharArray(23)
    out[11] = (0xFFFFCABD.toInt() xor key).toChar()

    // Slots 22 and 0 share the same source and constant, so they always match. Slot 3 also copies
    // slot 22, and slot 15 copies slot 5.
    out[22] = (out[11].code xor 0x35).toChar()
    out[0]  = (out[11].code xor 0x35).toChar()

    out[5]  = (out[22].code xor 0x1A).toChar()
    out[15] = (out[5].code  xor 0x00).toChar()
    out[20] = (out[15].code xor 0x0B).toChar()

    out[10] = (out[15].code xor 0x0A).toChar()
    out[16] = (out[10].code xor 0x10).toChar()
    out[21] = (out[11].code xor 0x33).toChar()

    out[8]  = (out[16].code xor 0x18).toChar()
    out[6]  = (out[11].code xor 0x12).toChar()
    out[4]  = (out[15].code xor 0x21).toChar()

    out[1]  = (out[21].code xor 0x1B).toChar()
    out[18] = (out[6].code  xor 0x3D).toChar()
    out[2]  = (out[0].code  xor 0x1A).toChar()

    out[17] = (out[1].code  xor 0x20).toChar()
    out[19] = (out[17].code xor 0x3F).toChar()
    out[12] = (out[4].code  xor 0x2C).toChar()

    out[9]  = (out[11].code xor 0x28).toChar()
    out[3]  = (out[22].code xor 0x00).toChar()
    out[14] = (out[0].code  xor 0x11).toChar()

    out[7]  = (out[18].code xor 0x01).toChar()
    out[13] = (out[18].code xor 0x0D).toChar()

    return out
}

/**
 * Same scheme with 11 slots, seeded at slot 5.
 */
private fun unmaskCharsSixteenth(key: Int): CharArray {
    val out = CharArray(11)
    out[5]  = (0xFFFF8771.toInt() xor key).toChar()
    out[8]  = (out[5].code  xor 0x23).toChar()
    out[10] = (out[8].code  xor 0x15).toChar()
    out[7]  = (out[10].code xor 0x1C).toChar()
    out[4]  = (out[8].code  xor 0x03).toChar()
    out[9]  = (out[8].code  xor 0x02).toChar()
    out[1]  = (out[7].code  xor 0x01).toChar()
    out[6]  = (out[10].code xor 0x13).toChar()
    out[3]  = (out[6].code  xor 0x08).toChar()
    out[2]  = (out[4].code  xor 0x08).toChar()
    out[0]  = (out[3].code  xor 0x1A).toChar()
    return out
}

/**
 * Same scheme with 13 slots, seeded at slot 0. Slot 12 is an exact copy of slot 11.
 */
private fun unmaskCharsSeventeenth(key: Int): CharArray {
    val out = CharArray(13)
    out[0]  = (0x2FBF xor key).toChar()
    out[11] = (out[0].code  xor 0x07).toChar()
    out[8]  = (out[0].code  xor 0x17).toChar()
    out[2]  = (out[11].code xor 0x1D).toChar()
    out[10] = (out[2].code  xor 0x0B).toChar()
    out[5]  = (out[10].code xor 0x0B).toChar()
    out[12] = (out[11].code xor 0x00).toChar()
    out[6]  = (out[0].code  xor 0x27).toChar()
    out[9]  = (out[10].code xor 0x06).toChar()
    out[1]  = (out[10].code xor 0x0C).toChar()
    out[7]  = (out[0].code  xor 0x01).toChar()
    out[3]  = (out[5].code  xor 0x1A).toChar()
    out[4]  = (out[1].code  xor 0x26).toChar()
    return out
}
