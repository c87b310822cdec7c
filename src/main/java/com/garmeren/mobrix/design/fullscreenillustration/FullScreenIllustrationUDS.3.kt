package com.garmeren.mobrix.design.fullscreenillustration

// Bitwise xor of two chars, truncated back to a 16-bit char.
private infix fun Char.xor(other: Char): Char = (this.code xor other.code).toChar()

/**
 * Builds seven chars from the key i. Only one slot is computed from i; every other slot is the xor
 * of an already-set slot and a fixed char, so all seven chars move together when i changes.
 */
private fun decodeChars7(i: Int): CharArray {
    val cs = CharArray(7)
    cs[3] = (-13791 xor i).toChar()
    cs[5] = (cs[3] xor '\u000b')
    cs[6] = (cs[3] xor '\u001c')
    cs[4] = (cs[3] xor '\u001a')
    cs[2] = (cs[6] xor '\u001b')
    cs[1] = (cs[3] xor '\u000f')
    cs[0] = (cs[6] xor '\u0002')
    return cs
}

/**
 * Builds the 126-char array with the same scheme: one seed slot from i, then xor links to slots
 * already set. The statement order is a dependency order, not index order.
 */
private fun decodeChars126(i: Int): CharArray {
    val cs = CharArray(126)
    // Every other slot derives from this one, directly or through a chain. A different i changes
    // all 126 chars and never throws.
    cs[56] = (99 xor i).toChar()
    // Char xor Char combines the two 16-bit codes, so the result always fits in a Char and the
    // truncation is a no-op here. For example, 0x61 xor 0x03 gives 0x62.
    cs[108] = (cs[56] xor 'Z')
    cs[16] = (cs[56] xor '@')
    cs[109] = (cs[108] xor '\u0006')
    cs[41] = (cs[108] xor '\u0011')
    cs[47] = (cs[56] xor '[')
    cs[17] = (cs[56] xor 'O')
    cs[78] = (cs[41] xor '\u0017')
    cs[119] = (cs[16] xor '\u0005')
    cs[76] = (cs[78] xor '\u0001')
    cs[0] = (cs[56] xor 'M')
    cs[124] = (cs[76] xor 'C')
    cs[33] = (cs[0] xor 'M')
    cs[6] = (cs[47] xor '\u001c')
    cs[54] = (cs[47] xor '\u001a')
    cs[62] = (cs[56] xor 'h')
    cs[115] = (cs[109] xor '\'')
    cs[61] = (cs[47] xor '\f')
    cs[71] = (cs[33] xor '@')
    cs[42] = (cs[6] xor '\f')
    cs[13] = (cs[47] xor '\u0001')
    cs[95] = (cs[61] xor '\u0015')
    cs[112] = (cs[95] xor '\u0005')
    cs[85] = (cs[54] xor '\u001d')
    cs[75] = (cs[6] xor '\u001c')
    cs[105] = (cs[119] xor '\u0007')
    cs[23] = (cs[6] xor '\u001b')
    cs[94] = (cs[23] xor '\u0007')
    cs[116] = (cs[33] xor 'j')
    cs[35] = (cs[94] xor '\u0000')
    cs[9] = (cs[6] xor '\f')
    cs[1] = (cs[119] xor '\u0004')
    cs[118] = (cs[85] xor '\\')
    cs[70] = (cs[33] xor 'K')
    cs[69] = (cs[35] xor '\u0010')
    cs[114] = (cs[112] xor '\u0007')
    cs[83] = (cs[0] xor '\r')
    cs[45] = (cs[54] xor '\u0003')
    cs[99] = (cs[47] xor '\u0007')
    cs[34] = (cs[9] xor '\u0003')
    cs[90] = (cs[47] xor '\u0002')
    cs[64] = (cs[95] xor '\u0000')
    cs[32] = (cs[109] xor '\u001c')
    cs[89] = (cs[17] xor '\u0004')
    cs[73] = (cs[33] xor 'B')
    cs[84] = (cs[105] xor '<')
    cs[5] = (cs[42] xor '\u0007')
    cs[106] = (cs[95] xor '\u0019')
    cs[27] = (cs[84] xor '4')
    cs[51] = (cs[83] xor '\u000f')
    cs[60] = (cs[90] xor '\u0005')
    cs[103] = (cs[119] xor '\"')
    cs[72] = (cs[109] xor ';')
    cs[80] = (cs[62] xor '2')
    cs[92] = (cs[73] xor 'D')
    cs[40] = (cs[54] xor '\u001d')
    cs[58] = (cs[80] xor '\u0000')
    cs[36] = (cs[94] xor '\u0019')
    cs[122] = (cs[116] xor 'p')
    cs[49] = (cs[58] xor '\u0000')
    cs[29] = (cs[56] xor ']')
    cs[79] = (cs[58] xor '\u0015')
    cs[19] = (cs[29] xor ']')
    cs[50] = (cs[103] xor ';')
    cs[123] = (cs[85] xor 'B')
    cs[24] = (cs[69] xor '\f')
    cs[52] = (cs[90] xor '\u0003')
    cs[86] = (cs[112] xor '\f')
    cs[91] = (cs[13] xor 'T')
    cs[37] = (cs[94] xor '\u0019')
    cs[66] = (cs[116] xor '\u0017')
    cs[30] = (cs[112] xor '\u0000')
    cs[38] = (cs[19] xor ']')
    cs[81] = (cs[17] xor '\b')
    cs[97] = (cs[40] xor '!')
    cs[88] = (cs[86] xor '\f')
    cs[31] = (cs[81] xor '\u000e')
    cs[93] = (cs[66] xor '\u0015')
    cs[26] = (cs[93] xor 'h')
    cs[7] = (cs[72] xor '\'')
    cs[39] = (cs[27] xor '\u0007')
    cs[8] = (cs[89] xor '\u0011')
    cs[125] = (cs[108] xor ']')
    cs[100] = (cs[24] xor '\f')
    cs[59] = (cs[118] xor 'A')
    cs[12] = (cs[92] xor 'I')
    cs[43] = (cs[9] xor '\u000b')
    cs[18] = (cs[56] xor 'B')
    cs[3] = (cs[95] xor 'B')
    cs[68] = (cs[45] xor '\u001e')
    cs[53] = (cs[54] xor '\u0006')
    cs[77] = (cs[54] xor '\u001b')
    cs[15] = (cs[16] xor '\u0001')
    cs[11] = (cs[23] xor '\u001c')
    cs[14] = (cs[54] xor '\u0006')
    cs[25] = (cs[59] xor '\u0017')
    cs[4] = (cs[109] xor '\u0000')
    cs[44] = (cs[105] xor '\u0005')
    cs[67] = (cs[85] xor '\u0011')
    cs[104] = (cs[83] xor '\u0002')
    cs[28] = (cs[26] xor 'K')
    cs[120] = (cs[12] xor '\u0015')
    cs[20] = (cs[116] xor ')')
    cs[111] = (cs[7] xor '\u001a')
    cs[21] = (cs[111] xor '\u001b')
    cs[63] = (cs[79] xor '\u0014')
    cs[57] = (cs[69] xor '6')
    cs[2] = (cs[59] xor '\u0002')
    cs[55] = (cs[14] xor '\u0007')
    cs[46] = (cs[112] xor '\u0005')
    cs[117] = (cs[6] xor ':')
    cs[101] = (cs[117] xor '6')
    cs[102] = (cs[13] xor '\u001a')
    cs[48] = (cs[91] xor 'S')
    cs[107] = (cs[45] xor '\u001f')
    cs[96] = (cs[95] xor '\u0000')
    cs[110] = (cs[49] xor '\u0015')
    cs[87] = (cs[108] xor '\u0002')
    cs[113] = (cs[117] xor '<')
    cs[22] = (cs[35] xor '\u0017')
    cs[10] = (cs[31] xor '\u0015')
    cs[74] = (cs[11] xor '\u0002')
    cs[121] = (cs[68] xor 'H')
    cs[98] = (cs[38] xor '\u0010')
    cs[82] = (cs[70] xor '\n')
    cs[65] = (cs[44] xor '\u0005')
    // Every index from 0 to 125 is assigned exactly once before this return, so no slot keeps its
    // default value.
    return cs
}

/**
 * This is one of two 18-char builders. They differ only in seed constant and links, so the two
 * return different arrays for the same i.
 */
private fun decodeChars18A(i: Int): CharArray {
    val cs = CharArray(18)
    cs[4] = (-12885 xor i).toChar()
    cs[9] = (cs[4] xor '\u0016')
    cs[8] = (cs[9] xor '\u0016')
    cs[15] = (cs[9] xor '\u001a')
    cs[3] = (cs[9] xor '\u0007')
    cs[0] = (cs[3] xor '\u0017')
    cs[7] = (cs[0] xor '\'')
    cs[16] = (cs[3] xor '\u001b')
    cs[12] = (cs[15] xor '\u0000')
    cs[13] = (cs[7] xor '4')
    cs[17] = (cs[9] xor '\u001d')
    cs[14] = (cs[7] xor '0')
    cs[11] = (cs[3] xor '\u0006')
    cs[5] = (cs[11] xor '\u001c')
    cs[10] = (cs[14] xor '\u0017')
    cs[1] = (cs[4] xor '\n')
    cs[6] = (cs[7] xor '0')
    cs[2] = (cs[12] xor '\u0007')
    return cs
}

/**
 * Slot 1 is the seed. Slot 0 is copied from slot 3 via a zero xor, so slots 0 and 3 are always
 * equal.
 */
private fun decodeChars4(i: Int): CharArray {
    val cs = CharArray(4)
    cs[1] = (-20848 xor i).toChar()
    cs[2] = (cs[1] xor '\u0016')
    cs[3] = (cs[2] xor '\u0007')
    cs[0] = (cs[3] xor '\u0000')
    return cs
}

private fun decodeChars18B(i: Int): CharArray {
    val cs = CharArray(18)
    cs[5] = (31407 xor i).toChar()
    cs[13] = (cs[5] xor '\u001e')
    cs[4] = (cs[13] xor '\u0015')
    cs[6] = (cs[13] xor '\u0004')
    cs[7] = (cs[5] xor '*')
    cs[10] = (cs[7] xor '\'')
    cs[14] = (cs[10] xor '\u0017')
    cs[11] = (cs[14] xor '\u0006')
    cs[17] = (cs[5] xor '\u0000')
    cs[2] = (cs[7] xor '*')
    cs[1] = (cs[13] xor '\u001f')
    cs[15] = (cs[5] xor '\u0007')
    cs[0] = (cs[5] xor '\r')
    cs[3] = (cs[0] xor '\u0017')
    cs[8] = (cs[6] xor '\u0011')
    cs[9] = (cs[3] xor '\u0007')
    cs[16] = (cs[13] xor '\u001f')
    cs[12] = (cs[9] xor '\u001a')
    return cs
}

private fun decodeChars70(i: Int): CharArray {
    val cs = CharArray(70)
    cs[62] = (18593 xor i).toChar()
    cs[29] = (cs[62] xor '\f')
    cs[3] = (cs[29] xor '\u001a')
    cs[8] = (cs[29] xor '\u0004')
    cs[37] = (cs[8] xor '\n')
    cs[57] = (cs[29] xor '\f')
    cs[56] = (cs[62] xor '\u0013')
    cs[40] = (cs[29] xor '\u0007')
    cs[1] = (cs[8] xor '\u0005')
    cs[30] = (cs[57] xor '\u000b')
    cs[59] = (cs[30] xor '\u0017')
    cs[7] = (cs[30] xor 'N')
    cs[32] = (cs[8] xor '\u001e')
    cs[31] = (cs[7] xor 'E')
    cs[33] = (cs[8] xor 'M')
    cs[20] = (cs[57] xor 'E')
    cs[44] = (cs[8] xor '\u0005')
    cs[50] = (cs[59] xor '\u0001')
    cs[0] = (cs[31] xor '1')
    cs[4] = (cs[32] xor 'S')
    cs[53] = (cs[20] xor 'I')
    cs[16] = (cs[29] xor '\u001d')
    cs[22] = (cs[3] xor '\u0000')
    cs[10] = (cs[29] xor 'I')
    cs[68] = (cs[1] xor '\u001d')
    cs[34] = (cs[59] xor '\u0015')
    cs[58] = (cs[30] xor '\u001c')
    cs[49] = (cs[34] xor '\t')
    cs[43] = (cs[37] xor '\u0013')
    cs[19] = (cs[68] xor '\u0001')
    cs[69] = (cs[62] xor '\t')
    cs[13] = (cs[0] xor ',')
    cs[25] = (cs[32] xor '\u0004')
    cs[24] = (cs[53] xor '\u001d')
    cs[65] = (cs[25] xor '\u0003')
    cs[27] = (cs[40] xor 'N')
    cs[2] = (cs[3] xor '\u001a')
    cs[14] = (cs[68] xor '\u0001')
    cs[28] = (cs[25] xor '\u001b')
    cs[5] = (cs[7] xor 'I')
    cs[52] = (cs[68] xor 'U')
    cs[64] = (cs[0] xor '!')
    cs[18] = (cs[52] xor 'A')
    cs[42] = (cs[5] xor 'I')
    cs[36] = (cs[29] xor '\u0007')
    cs[51] = (cs[8] xor '\u0019')
    cs[46] = (cs[13] xor '\u000b')
    cs[66] = (cs[42] xor 'I')
    cs[63] = (cs[33] xor 'A')
    cs[47] = (cs[5] xor 'I')
    cs[41] = (cs[7] xor 'D')
    cs[35] = (cs[57] xor '\n')
    cs[21] = (cs[31] xor '\f')
    cs[48] = (cs[62] xor '\u0011')
    cs[26] = (cs[41] xor '\u000b')
    cs[38] = (cs[56] xor 'V')
    cs[39] = (cs[59] xor '\u0018')
    cs[11] = (cs[14] xor '\u0000')
    cs[45] = (cs[49] xor '\f')
    cs[17] = (cs[30] xor '\u0006')
    cs[15] = (cs[32] xor 'S')
    cs[60] = (cs[11] xor 'T')
    cs[6] = (cs[3] xor '\u0000')
    cs[12] = (cs[48] xor '\u0011')
    cs[9] = (cs[13] xor '\u0001')
    cs[55] = (cs[11] xor 'T')
    cs[54] = (cs[14] xor '\u0007')
    cs[23] = (cs[30] xor 'N')
    cs[67] = (cs[58] xor '\u0014')
    cs[61] = (cs[31] xor '\u0007')
    return cs
}

/**
 * The seed constant here is positive and below 0x10000, so for i in 0..0xFFFF the seed is just the
 * low 16 bits of the xor.
 */
private fun decodeChars7B(i: Int): CharArray {
    val cs = CharArray(7)
    cs[1] = (153 xor i).toChar()
    cs[0] = (cs[1] xor '\"')
    cs[5] = (cs[1] xor '\u0000')
    cs[3] = (cs[5] xor '\u001f')
    cs[2] = (cs[5] xor '\u001b')
    cs[6] = (cs[1] xor '\u000b')
    cs[4] = (cs[2] xor '\b')
    return cs
}

private fun decodeChars7C(i: Int): CharArray {
    val cs = CharArray(7)
    cs[0] = (-24887 xor i).toChar()
    cs[2] = (cs[0] xor '\u0019')
    cs[6] = (cs[2] xor '\u001b')
    cs[3] = (cs[6] xor '\u001c')
    cs[5] = (cs[3] xor '\u000b')
    cs[1] = (cs[6] xor '\u0013')
    cs[4] = (cs[1] xor '\u0015')
    return cs
}

private fun decodeChars11(i: Int): CharArray {
    val cs = CharArray(11)
    cs[1] = (-21222 xor i).toChar()
    cs[5] = (cs[1] xor '\f')
    cs[4] = (cs[5] xor '\u001b')
    cs[10] = (cs[1] xor '\u000b')
    cs[9] = (cs[4] xor '\u001d')
    cs[0] = (cs[4] xor '\u0016')
    cs[3] = (cs[4] xor '\u0011')
    cs[2] = (cs[1] xor '\u0016')
    cs[8] = (cs[5] xor '\u0000')
    cs[6] = (cs[1] xor '\u0015')
    cs[7] = (cs[1] xor '\u0011')
    return cs
}

private fun decodeChars11B(i: Int): CharArray {
    val cs = CharArray(11)
    cs[3] = (30135 xor i).toChar()
    cs[0] = (cs[3] xor '\u0007')
    cs[7] = (cs[3] xor '\u0017')
    cs[4] = (cs[0] xor '\u0016')
    cs[10] = (cs[3] xor '\r')
    cs[9] = (cs[7] xor '\u001b')
    cs[2] = (cs[7] xor '\u0007')
    cs[1] = (cs[0] xor '\u0001')
    cs[5] = (cs[10] xor '\u0007')
    cs[8] = (cs[10] xor '\u0007')
    cs[6] = (cs[5] xor '\u0019')
    return cs
}

private fun decodeChars5(i: Int): CharArray {
    val cs = CharArray(5)
    cs[3] = (20215 xor i).toChar()
    cs[4] = (cs[3] xor '\t')
    cs[2] = (cs[4] xor '\u0011')
    cs[1] = (cs[3] xor '\u0005')
    cs[0] = (cs[4] xor '\u0011')
    return cs
}

/**
 * Ignores i and always returns a new empty array, which gives the zero-length case the same (Int)
 * -> CharArray shape as the other builders.
 */
private fun emptyChars(i: Int): CharArray = CharArray(0)
