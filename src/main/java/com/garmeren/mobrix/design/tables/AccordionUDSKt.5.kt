package com.garmeren.mobrix.design.tables

// Private helpers that each build a CharArray from an integer key by XOR-ing earlier slots.

private fun decodeBlock1(i: Int): CharArray {
    // Every slot is a pure function of the key, so the same key always yields the same array.
    // Nothing checks the result, and a different key still returns a full array of unrelated chars
    // rather than failing.
    val s = CharArray(8)
    // This seed must be written first because every later slot is derived from it. toChar keeps
    // only the low 16 bits, so only the low 16 bits of the key affect the output.
    s[7] = (27850 xor i).toChar()
    s[4] = (47 xor s[7].code).toChar()
    s[3] = (9 xor s[7].code).toChar()
    // XOR with 0 copies the seed, so slots 6 and 7 always hold the same char.
    s[6] = (0 xor s[7].code).toChar()
    s[0] = (14 xor s[7].code).toChar()
    s[5] = (9 xor s[7].code).toChar()
    s[1] = (13 xor s[7].code).toChar()
    // This slot chains off slot 0 rather than the seed, so it depends on slot 0 being filled
    // first. The net effect is still the seed XOR 14 XOR 17.
    s[2] = (17 xor s[0].code).toChar()
    return s
}

/**
 * The same scheme is applied over 75 slots. Each slot is the seed XOR a fixed constant, reached
 * through a chain of earlier slots, so the write order is load-bearing throughout.
 */
private fun decodeBlock2(i: Int): CharArray {
    val s = CharArray(75)
    // Only the low 16 bits survive toChar here as well. Derived slots stay within 16 bits because
    // each constant is below 128.
    s[62] = (16854 xor i).toChar()
    // Slot 55 is read by several later lines (57, 43, 26, 37). Keep this write ahead of all of
    // them.
    s[55] = (46 xor s[62].code).toChar()
    s[64] = (58 xor s[62].code).toChar()
    // This slot depends on slot 64, which depends on the seed, so lines 21, 23 and 24 must stay in
    // this order.
    s[31] = (50 xor s[64].code).toChar()
    s[6] = (6 xor s[62].code).toChar()
    s[57] = (34 xor s[55].code).toChar()
    s[45] = (39 xor s[64].code).toChar()
    s[42] = (4 xor s[31].code).toChar()
    s[46] = (3 xor s[31].code).toChar()
    s[26] = (111 xor s[55].code).toChar()
    s[39] = (26 xor s[6].code).toChar()
    s[74] = (90 xor s[39].code).toChar()
    s[4] = (27 xor s[6].code).toChar()
    s[73] = (71 xor s[4].code).toChar()
    s[52] = (33 xor s[4].code).toChar()
    s[18] = (3 xor s[62].code).toChar()
    s[12] = (2 xor s[57].code).toChar()
    s[43] = (34 xor s[55].code).toChar()
    s[38] = (54 xor s[52].code).toChar()
    s[54] = (29 xor s[73].code).toChar()
    s[72] = (25 xor s[74].code).toChar()
    s[40] = (66 xor s[18].code).toChar()
    s[47] = (27 xor s[45].code).toChar()
    s[58] = (11 xor s[46].code).toChar()
    s[25] = (31 xor s[31].code).toChar()
    s[1] = (8 xor s[31].code).toChar()
    s[37] = (45 xor s[55].code).toChar()
    s[30] = (10 xor s[42].code).toChar()
    s[3] = (77 xor s[43].code).toChar()
    s[2] = (21 xor s[25].code).toChar()
    s[14] = (71 xor s[40].code).toChar()
    s[49] = (64 xor s[40].code).toChar()
    s[17] = (2 xor s[42].code).toChar()
    s[22] = (14 xor s[37].code).toChar()
    s[21] = (12 xor s[57].code).toChar()
    s[56] = (15 xor s[18].code).toChar()
    s[20] = (9 xor s[46].code).toChar()
    s[33] = (77 xor s[57].code).toChar()
    s[16] = (1 xor s[58].code).toChar()
    s[66] = (61 xor s[16].code).toChar()
    s[8] = (65 xor s[73].code).toChar()
    s[70] = (72 xor s[45].code).toChar()
    s[13] = (65 xor s[73].code).toChar()
    s[27] = (6 xor s[22].code).toChar()
    s[53] = (67 xor s[42].code).toChar()
    s[59] = (66 xor s[72].code).toChar()
    s[60] = (94 xor s[70].code).toChar()
    s[10] = (30 xor s[18].code).toChar()
    s[29] = (93 xor s[33].code).toChar()
    s[0] = (77 xor s[26].code).toChar()
    s[35] = (13 xor s[18].code).toChar()
    s[50] = (56 xor s[20].code).toChar()
    s[15] = (65 xor s[33].code).toChar()
    s[63] = (84 xor s[70].code).toChar()
    s[61] = (0 xor s[47].code).toChar()
    s[11] = (9 xor s[31].code).toChar()
    s[32] = (70 xor s[54].code).toChar()
    s[24] = (58 xor s[66].code).toChar()
    s[7] = (12 xor s[22].code).toChar()
    s[5] = (55 xor s[50].code).toChar()
    s[65] = (48 xor s[13].code).toChar()
    s[44] = (10 xor s[38].code).toChar()
    s[28] = (6 xor s[42].code).toChar()
    s[48] = (65 xor s[3].code).toChar()
    s[34] = (25 xor s[2].code).toChar()
    s[41] = (123 xor s[70].code).toChar()
    s[67] = (65 xor s[21].code).toChar()
    s[23] = (66 xor s[72].code).toChar()
    s[69] = (26 xor s[49].code).toChar()
    s[51] = (35 xor s[31].code).toChar()
    s[71] = (64 xor s[13].code).toChar()
    s[68] = (9 xor s[5].code).toChar()
    s[36] = (16 xor s[45].code).toChar()
    s[9] = (10 xor s[48].code).toChar()
    s[19] = (77 xor s[42].code).toChar()
    return s
}

private fun decodeBlock3(i: Int): CharArray {
    val s = CharArray(7)
    // A negative constant works because only its low 16 bits matter after toChar. For example,
    // -21679 contributes 65536 - 21679 = 43857.
    s[1] = (-21679 xor i).toChar()
    s[2] = (1 xor s[1].code).toChar()
    // Slots 2 and 5 both take the seed XOR 1, so they always hold equal chars.
    s[5] = (1 xor s[1].code).toChar()
    s[0] = (13 xor s[2].code).toChar()
    s[4] = (11 xor s[2].code).toChar()
    // Slots 6 and 3 are both slot 4 XOR 17, so they always hold equal chars.
    s[6] = (17 xor s[4].code).toChar()
    s[3] = (17 xor s[4].code).toChar()
    return s
}

private fun decodeBlock4(i: Int): CharArray {
    val s = CharArray(21)
    s[10] = (-21561 xor i).toChar()
    s[12] = (4 xor s[10].code).toChar()
    s[16] = (4 xor s[10].code).toChar()
    s[19] = (14 xor s[16].code).toChar()
    s[7] = (21 xor s[12].code).toChar()
    s[9] = (27 xor s[19].code).toChar()
    s[11] = (69 xor s[10].code).toChar()
    s[14] = (29 xor s[7].code).toChar()
    s[3] = (26 xor s[9].code).toChar()
    s[1] = (2 xor s[16].code).toChar()
    s[4] = (79 xor s[19].code).toChar()
    s[18] = (8 xor s[12].code).toChar()
    s[15] = (12 xor s[16].code).toChar()
    s[2] = (2 xor s[15].code).toChar()
    s[0] = (42 xor s[1].code).toChar()
    s[8] = (21 xor s[7].code).toChar()
    s[5] = (82 xor s[4].code).toChar()
    s[20] = (78 xor s[4].code).toChar()
    s[13] = (28 xor s[5].code).toChar()
    s[6] = (1 xor s[3].code).toChar()
    s[17] = (26 xor s[3].code).toChar()
    return s
}

private fun decodeBlock5(i: Int): CharArray {
    val s = CharArray(8)
    // Reordering is safe only while each line's source slot is still written before it. Slot 0 is
    // last because it reads slot 5.
    s[4] = (-2020 xor i).toChar()
    s[6] = (47 xor s[4].code).toChar()
    s[1] = (5 xor s[6].code).toChar()
    s[2] = (26 xor s[1].code).toChar()
    s[3] = (7 xor s[2].code).toChar()
    s[5] = (38 xor s[4].code).toChar()
    s[7] = (31 xor s[2].code).toChar()
    s[0] = (9 xor s[5].code).toChar()
    return s
}

private fun decodeBlock6(i: Int): CharArray {
    val s = CharArray(7)
    // Slot 3 seeds the rest. Slots 2, 0 and 6 go through slot 4, so line 153 must precede them.
    s[3] = (21477 xor i).toChar()
    s[4] = (17 xor s[3].code).toChar()
    s[2] = (11 xor s[4].code).toChar()
    s[0] = (6 xor s[4].code).toChar()
    s[6] = (17 xor s[4].code).toChar()
    s[5] = (26 xor s[3].code).toChar()
    s[1] = (27 xor s[6].code).toChar()
    return s
}

private fun decodeBlock7(i: Int): CharArray {
    val s = CharArray(74)
    // Slots 34 and 13 copy this seed through XOR 0. Many later lines read 13 or 34 instead of 51,
    // and those reads need the copies in place first.
    s[51] = (-5825 xor i).toChar()
    s[34] = (0 xor s[51].code).toChar()
    s[13] = (0 xor s[51].code).toChar()
    s[54] = (53 xor s[51].code).toChar()
    s[6] = (29 xor s[13].code).toChar()
    s[58] = (6 xor s[51].code).toChar()
    s[67] = (31 xor s[34].code).toChar()
    s[46] = (4 xor s[67].code).toChar()
    s[64] = (48 xor s[34].code).toChar()
    s[25] = (23 xor s[46].code).toChar()
    s[24] = (40 xor s[54].code).toChar()
    s[0] = (10 xor s[24].code).toChar()
    s[71] = (70 xor s[58].code).toChar()
    s[22] = (22 xor s[51].code).toChar()
    s[47] = (7 xor s[24].code).toChar()
    s[56] = (39 xor s[64].code).toChar()
    s[55] = (10 xor s[6].code).toChar()
    s[50] = (26 xor s[13].code).toChar()
    s[23] = (17 xor s[56].code).toChar()
    s[20] = (44 xor s[54].code).toChar()
    s[61] = (23 xor s[25].code).toChar()
    s[11] = (47 xor s[54].code).toChar()
    s[53] = (75 xor s[0].code).toChar()
    s[18] = (1 xor s[20].code).toChar()
    s[65] = (62 xor s[20].code).toChar()
    s[7] = (0 xor s[50].code).toChar()
    s[69] = (89 xor s[55].code).toChar()
    s[45] = (55 xor s[13].code).toChar()
    s[62] = (47 xor s[54].code).toChar()
    s[72] = (94 xor s[18].code).toChar()
    s[5] = (12 xor s[62].code).toChar()
    s[3] = (65 xor s[61].code).toChar()
    s[70] = (93 xor s[61].code).toChar()
    s[57] = (12 xor s[56].code).toChar()
    s[63] = (58 xor s[61].code).toChar()
    s[41] = (43 xor s[57].code).toChar()
    s[14] = (29 xor s[51].code).toChar()
    s[19] = (66 xor s[18].code).toChar()
    s[9] = (33 xor s[41].code).toChar()
    s[43] = (8 xor s[9].code).toChar()
    s[39] = (30 xor s[20].code).toChar()
    s[32] = (47 xor s[54].code).toChar()
    s[15] = (65 xor s[19].code).toChar()
    s[31] = (9 xor s[7].code).toChar()
    s[10] = (54 xor s[41].code).toChar()
    s[40] = (93 xor s[39].code).toChar()
    s[27] = (10 xor s[47].code).toChar()
    s[30] = (0 xor s[24].code).toChar()
    // XOR 0 copies slot 9, and line 214 copies it again into 49. Slots 38 and 49 therefore always
    // equal slot 9.
    s[38] = (0 xor s[9].code).toChar()
    s[48] = (25 xor s[43].code).toChar()
    s[49] = (0 xor s[38].code).toChar()
    s[73] = (29 xor s[71].code).toChar()
    s[2] = (10 xor s[31].code).toChar()
    s[21] = (23 xor s[25].code).toChar()
    s[17] = (79 xor s[19].code).toChar()
    s[4] = (91 xor s[73].code).toChar()
    s[44] = (11 xor s[27].code).toChar()
    s[1] = (11 xor s[27].code).toChar()
    s[35] = (21 xor s[51].code).toChar()
    s[8] = (29 xor s[24].code).toChar()
    s[12] = (12 xor s[43].code).toChar()
    s[52] = (69 xor s[49].code).toChar()
    s[26] = (75 xor s[49].code).toChar()
    s[60] = (10 xor s[55].code).toChar()
    s[59] = (13 xor s[30].code).toChar()
    s[16] = (22 xor s[25].code).toChar()
    s[36] = (22 xor s[51].code).toChar()
    s[68] = (33 xor s[63].code).toChar()
    s[42] = (76 xor s[73].code).toChar()
    s[28] = (9 xor s[18].code).toChar()
    s[66] = (66 xor s[18].code).toChar()
    s[37] = (24 xor s[13].code).toChar()
    s[33] = (0 xor s[3].code).toChar()
    s[29] = (7 xor s[13].code).toChar()
    return s
}

private fun decodeBlock8(i: Int): CharArray {
    val s = CharArray(7)
    // All 7 slots are filled from the seed in slot 6. Slot 0 goes through slot 1, which goes
    // through slot 3.
    s[6] = (-27715 xor i).toChar()
    s[3] = (0 xor s[6].code).toChar()
    s[1] = (27 xor s[3].code).toChar()
    s[5] = (26 xor s[6].code).toChar()
    s[4] = (17 xor s[3].code).toChar()
    s[2] = (26 xor s[6].code).toChar()
    s[0] = (12 xor s[1].code).toChar()
    return s
}

private fun decodeBlock9(i: Int): CharArray {
    val s = CharArray(75)
    // The seed goes into slot 9. Slot 3 equals slot 33 through XOR 0, so line 264 must stay ahead
    // of line 267.
    s[9] = (-19186 xor i).toChar()
    s[25] = (29 xor s[9].code).toChar()
    s[41] = (36 xor s[9].code).toChar()
    s[51] = (60 xor s[25].code).toChar()
    s[2] = (8 xor s[9].code).toChar()
    s[74] = (76 xor s[9].code).toChar()
    s[4] = (51 xor s[41].code).toChar()
    s[29] = (50 xor s[41].code).toChar()
    s[20] = (21 xor s[25].code).toChar()
    s[33] = (111 xor s[41].code).toChar()
    s[66] = (33 xor s[4].code).toChar()
    s[38] = (33 xor s[51].code).toChar()
    s[3] = (0 xor s[33].code).toChar()
    s[55] = (5 xor s[51].code).toChar()
    s[59] = (92 xor s[3].code).toChar()
    s[69] = (17 xor s[9].code).toChar()
    s[19] = (125 xor s[66].code).toChar()
    s[8] = (90 xor s[3].code).toChar()
    s[35] = (79 xor s[3].code).toChar()
    s[12] = (19 xor s[59].code).toChar()
    s[44] = (65 xor s[3].code).toChar()
    s[11] = (15 xor s[12].code).toChar()
    s[5] = (22 xor s[69].code).toChar()
    s[64] = (39 xor s[4].code).toChar()
    s[60] = (16 xor s[69].code).toChar()
    s[15] = (29 xor s[59].code).toChar()
    s[48] = (65 xor s[19].code).toChar()
    s[17] = (14 xor s[48].code).toChar()
    s[72] = (86 xor s[60].code).toChar()
    s[24] = (40 xor s[41].code).toChar()
    s[23] = (64 xor s[72].code).toChar()
    s[32] = (1 xor s[44].code).toChar()
    s[28] = (76 xor s[74].code).toChar()
    s[1] = (70 xor s[74].code).toChar()
    s[21] = (60 xor s[66].code).toChar()
    s[13] = (17 xor s[28].code).toChar()
    s[43] = (10 xor s[24].code).toChar()
    s[57] = (0 xor s[43].code).toChar()
    s[0] = (39 xor s[51].code).toChar()
    s[31] = (6 xor s[17].code).toChar()
    s[71] = (100 xor s[64].code).toChar()
    s[18] = (1 xor s[2].code).toChar()
    s[68] = (69 xor s[33].code).toChar()
    s[62] = (10 xor s[38].code).toChar()
    s[26] = (75 xor s[38].code).toChar()
    s[63] = (13 xor s[57].code).toChar()
    s[56] = (16 xor s[29].code).toChar()
    s[49] = (71 xor s[74].code).toChar()
    s[42] = (12 xor s[21].code).toChar()
    s[58] = (10 xor s[28].code).toChar()
    s[36] = (16 xor s[59].code).toChar()
    s[27] = (11 xor s[48].code).toChar()
    s[37] = (66 xor s[3].code).toChar()
    s[7] = (1 xor s[62].code).toChar()
    s[52] = (39 xor s[13].code).toChar()
    s[47] = (0 xor s[24].code).toChar()
    s[61] = (11 xor s[5].code).toChar()
    s[53] = (18 xor s[72].code).toChar()
    s[67] = (123 xor s[64].code).toChar()
    s[39] = (22 xor s[9].code).toChar()
    s[70] = (83 xor s[24].code).toChar()
    s[73] = (85 xor s[28].code).toChar()
    s[46] = (1 xor s[9].code).toChar()
    s[45] = (1 xor s[39].code).toChar()
    s[54] = (18 xor s[70].code).toChar()
    s[34] = (16 xor s[46].code).toChar()
    s[22] = (75 xor s[74].code).toChar()
    s[65] = (41 xor s[20].code).toChar()
    s[50] = (48 xor s[9].code).toChar()
    s[6] = (29 xor s[69].code).toChar()
    s[10] = (51 xor s[41].code).toChar()
    s[14] = (7 xor s[49].code).toChar()
    s[16] = (42 xor s[65].code).toChar()
    s[40] = (64 xor s[49].code).toChar()
    s[30] = (83 xor s[70].code).toChar()
    return s
}

private fun decodeBlock10(i: Int): CharArray {
    val s = CharArray(7)
    // All 7 slots are filled. Slots 5 and 2 are both the seed XOR 1 and always match.
    s[1] = (16231 xor i).toChar()
    s[5] = (1 xor s[1].code).toChar()
    s[4] = (10 xor s[1].code).toChar()
    s[2] = (1 xor s[1].code).toChar()
    s[6] = (17 xor s[4].code).toChar()
    s[0] = (6 xor s[4].code).toChar()
    s[3] = (17 xor s[4].code).toChar()
    return s
}

private fun decodeBlock11(i: Int): CharArray {
    val s = CharArray(12)
    // All 12 slots are written once. Slot 10 is slot 11 XOR 26, which equals the seed, because the
    // two XORs with 26 cancel.
    s[7] = (9687 xor i).toChar()
    s[2] = (3 xor s[7].code).toChar()
    s[11] = (26 xor s[7].code).toChar()
    s[10] = (26 xor s[11].code).toChar()
    s[1] = (1 xor s[7].code).toChar()
    s[8] = (25 xor s[2].code).toChar()
    s[5] = (13 xor s[7].code).toChar()
    s[6] = (1 xor s[10].code).toChar()
    s[9] = (17 xor s[8].code).toChar()
    s[4] = (78 xor s[7].code).toChar()
    s[0] = (39 xor s[8].code).toChar()
    s[3] = (11 xor s[10].code).toChar()
    return s
}

private fun decodeBlock12(i: Int): CharArray {
    val s = CharArray(7)
    // Slots 6 and 3 are both the seed XOR 23 and always match. Slots 4, 5, 2 and 1 chain from
    // them, so those two lines come first.
    s[0] = (-2251 xor i).toChar()
    s[6] = (23 xor s[0].code).toChar()
    s[3] = (23 xor s[0].code).toChar()
    s[4] = (17 xor s[6].code).toChar()
    s[5] = (11 xor s[4].code).toChar()
    s[2] = (26 xor s[3].code).toChar()
    s[1] = (27 xor s[3].code).toChar()
    return s
}
