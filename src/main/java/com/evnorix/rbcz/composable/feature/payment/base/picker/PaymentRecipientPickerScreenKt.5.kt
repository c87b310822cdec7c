package com.evnorix.rbcz.composable.feature.payment.base.picker

// Character tables built by chained XOR from a seed value.

private fun xorDecodeChars101(i: Int): CharArray {

    // The size must stay 101, because the highest index written is 100. A smaller array would
    // throw ArrayIndexOutOfBoundsException partway through.
    val chars = CharArray(101)

    // This is the only step that reads i. Int.toChar keeps the low 16 bits, so bits of i above
    // 0xFFFF have no effect. For example, i = 0x0001 gives 0x7878 xor 0x0001 = 0x7879.
    chars[80] = (0x7878 xor i) .toChar()

    chars[60] = (chars[80].code xor 0x11).toChar()

    chars[39] = (chars[80].code xor 0x19).toChar()

    // XOR with 0x00 copies the source unchanged, so slot 9 always equals slot 80.
    chars[9] = (chars[80].code xor 0x00).toChar()

    // Slot 9 is a copy of slot 80, so this equals slot 80 xor 0x1f.
    chars[84] = (chars[9].code xor 0x1f).toChar()

    chars[48] = (chars[80].code xor 0x5a).toChar()

    // Chained XORs add up. This slot is slot 80 xor (0x5a xor 0x4f) = slot 80 xor 0x15.
    chars[23] = (chars[48].code xor 0x4f).toChar()

    chars[8] = (chars[39].code xor 0x04).toChar()

    chars[25] = (chars[9].code xor 0x18).toChar()

    chars[1] = (chars[80].code xor 0x1b).toChar()

    chars[19] = (chars[80].code xor 0x19).toChar()

    chars[24] = (chars[80].code xor 0x16).toChar()

    chars[61] = (chars[39].code xor 0x03).toChar()

    chars[21] = (chars[25].code xor 0x03).toChar()

    chars[73] = (chars[9].code xor 0x11).toChar()

    chars[29] = (chars[8].code xor 0x0c).toChar()

    chars[68] = (chars[73].code xor 0x08).toChar()

    chars[17] = (chars[60].code xor 0x06).toChar()

    chars[5] = (chars[1].code xor 0x0a).toChar()

    chars[81] = (chars[73].code xor 0x35).toChar()

    chars[71] = (chars[21].code xor 0x1b).toChar()

    chars[65] = (chars[17].code xor 0x33).toChar()

    chars[41] = (chars[68].code xor 0x03).toChar()

    chars[92] = (chars[48].code xor 0x40).toChar()

    chars[57] = (chars[71].code xor 0x1b).toChar()

    chars[100] = (chars[65].code xor 0x79).toChar()

    chars[45] = (chars[57].code xor 0x0e).toChar()

    chars[99] = (chars[9].code xor 0x44).toChar()

    chars[33] = (chars[61].code xor 0x1c).toChar()

    chars[59] = (chars[60].code xor 0x11).toChar()

    chars[55] = (chars[73].code xor 0x4b).toChar()

    chars[37] = (chars[33].code xor 0x13).toChar()

    chars[49] = (chars[68].code xor 0x1d).toChar()

    chars[14] = (chars[33].code xor 0x11).toChar()

    chars[15] = (chars[99].code xor 0x4a).toChar()

    chars[90] = (chars[33].code xor 0x17).toChar()

    chars[12] = (chars[45].code xor 0x13).toChar()

    chars[10] = (chars[90].code xor 0x1c).toChar()

    chars[74] = (chars[84].code xor 0x08).toChar()

    chars[20] = (chars[14].code xor 0x13).toChar()

    chars[77] = (chars[71].code xor 0x1d).toChar()

    chars[11] = (chars[80].code xor 0x5a).toChar()

    chars[63] = (chars[48].code xor 0x0e).toChar()

    chars[54] = (chars[45].code xor 0x13).toChar()

    chars[6] = (chars[20].code xor 0x1e).toChar()

    chars[47] = (chars[10].code xor 0x1c).toChar()

    chars[78] = (chars[29].code xor 0x00).toChar()

    chars[91] = (chars[63].code xor 0x45).toChar()

    chars[46] = (chars[63].code xor 0x53).toChar()

    chars[75] = (chars[68].code xor 0x04).toChar()

    chars[16] = (chars[17].code xor 0x4d).toChar()

    chars[70] = (chars[46].code xor 0x1d).toChar()

    chars[26] = (chars[39].code xor 0x08).toChar()

    chars[76] = (chars[29].code xor 0x15).toChar()

    chars[64] = (chars[41].code xor 0x46).toChar()

    chars[67] = (chars[77].code xor 0x10).toChar()

    chars[51] = (chars[100].code xor 0x4a).toChar()

    chars[2] = (chars[29].code xor 0x08).toChar()

    chars[32] = (chars[70].code xor 0x1b).toChar()

    chars[31] = (chars[12].code xor 0x06).toChar()

    chars[88] = (chars[55].code xor 0x4d).toChar()

    chars[93] = (chars[26].code xor 0x4b).toChar()

    chars[95] = (chars[70].code xor 0x1a).toChar()

    chars[69] = (chars[24].code xor 0x07).toChar()

    chars[22] = (chars[1].code xor 0x1c).toChar()

    chars[53] = (chars[20].code xor 0x15).toChar()

    chars[44] = (chars[95].code xor 0x16).toChar()

    chars[79] = (chars[17].code xor 0x0d).toChar()

    chars[18] = (chars[25].code xor 0x03).toChar()

    chars[4] = (chars[49].code xor 0x0a).toChar()

    chars[13] = (chars[24].code xor 0x00).toChar()

    chars[94] = (chars[59].code xor 0x1f).toChar()

    chars[0] = (chars[75].code xor 0x0a).toChar()

    chars[62] = (chars[60].code xor 0x11).toChar()

    chars[72] = (chars[46].code xor 0x21).toChar()

    chars[96] = (chars[88].code xor 0x59).toChar()

    chars[86] = (chars[76].code xor 0x02).toChar()

    chars[82] = (chars[16].code xor 0x47).toChar()

    chars[42] = (chars[33].code xor 0x06).toChar()

    chars[58] = (chars[33].code xor 0x1c).toChar()

    chars[36] = (chars[53].code xor 0x15).toChar()

    chars[27] = (chars[32].code xor 0x5b).toChar()

    chars[56] = (chars[6].code xor 0x2d).toChar()

    chars[52] = (chars[69].code xor 0x0e).toChar()

    chars[7] = (chars[79].code xor 0x1a).toChar()

    chars[28] = (chars[5].code xor 0x03).toChar()

    chars[40] = (chars[11].code xor 0x4b).toChar()

    chars[35] = (chars[99].code xor 0x1e).toChar()

    chars[50] = (chars[86].code xor 0x1b).toChar()

    chars[85] = (chars[62].code xor 0x11).toChar()

    chars[3] = (chars[72].code xor 0x7c).toChar()

    chars[87] = (chars[68].code xor 0x3e).toChar()

    chars[38] = (chars[39].code xor 0x14).toChar()

    chars[89] = (chars[11].code xor 0x5c).toChar()

    chars[34] = (chars[29].code xor 0x00).toChar()

    chars[43] = (chars[72].code xor 0x7c).toChar()

    chars[97] = (chars[75].code xor 0x5b).toChar()

    chars[66] = (chars[29].code xor 0x04).toChar()

    chars[98] = (chars[61].code xor 0x5e).toChar()

    chars[83] = (chars[84].code xor 0x08).toChar()

    chars[30] = (chars[22].code xor 0x12).toChar()

    // Because XOR is linear, flipping one bit of i flips that same bit in every slot written
    // above.
    return chars

}

/**
 * Builds a 121-slot table the same way, from its own seed constant and its own XOR chain, so its
 * slots follow the same ordering and seed rules as the table above.
 */
private fun xorDecodeChars121(i: Int): CharArray {

    // The size must stay 121, because index 120 is written below.
    val chars = CharArray(121)

    // 0xffffcd92 is larger than Int.MAX_VALUE, so toInt() turns it into a negative Int. Only its
    // low 16 bits, 0xcd92, survive toChar(), and the same holds for i. For example, i = 0x0001
    // gives 0xcd93.
    chars[43] = (0xffffcd92.toInt() xor i) .toChar()

    // Each slot reads only slots already set above it, so reordering these lines changes the
    // output. With i = 0x0001, this slot is 0xcd93 xor 0x5d = 0xcdce.
    chars[22] = (chars[43].code xor 0x5d).toChar()

    chars[86] = (chars[22].code xor 0x23).toChar()

    // Two XORs with the same constant cancel out, so slot 3 always equals slot 43.
    chars[3] = (chars[22].code xor 0x5d).toChar()

    chars[23] = (chars[22].code xor 0x12).toChar()

    chars[19] = (chars[3].code xor 0x43).toChar()

    chars[44] = (chars[23].code xor 0x03).toChar()

    chars[52] = (chars[43].code xor 0x45).toChar()

    chars[76] = (chars[23].code xor 0x04).toChar()

    // XOR with 0x00 makes slot 26 an exact copy of slot 76. Slots 16, 29, 40, 51, 61, 82 and 89
    // are copies made the same way.
    chars[26] = (chars[76].code xor 0x00).toChar()

    chars[30] = (chars[43].code xor 0x4f).toChar()

    chars[111] = (chars[44].code xor 0x07).toChar()

    chars[78] = (chars[30].code xor 0x32).toChar()

    chars[42] = (chars[111].code xor 0x11).toChar()

    chars[36] = (chars[43].code xor 0x5e).toChar()

    chars[107] = (chars[22].code xor 0x01).toChar()

    chars[50] = (chars[42].code xor 0x1d).toChar()

    chars[41] = (chars[78].code xor 0x3d).toChar()

    chars[55] = (chars[78].code xor 0x7d).toChar()

    chars[49] = (chars[30].code xor 0x11).toChar()

    chars[1] = (chars[23].code xor 0x0e).toChar()

    chars[31] = (chars[55].code xor 0x5a).toChar()

    chars[57] = (chars[26].code xor 0x04).toChar()

    chars[110] = (chars[52].code xor 0x19).toChar()

    chars[100] = (chars[19].code xor 0x03).toChar()

    chars[115] = (chars[23].code xor 0x0a).toChar()

    chars[119] = (chars[115].code xor 0x52).toChar()

    chars[60] = (chars[3].code xor 0x4b).toChar()

    chars[24] = (chars[100].code xor 0x0c).toChar()

    chars[117] = (chars[31].code xor 0x4e).toChar()

    chars[73] = (chars[31].code xor 0x1d).toChar()

    chars[61] = (chars[41].code xor 0x00).toChar()

    chars[95] = (chars[3].code xor 0x4d).toChar()

    chars[114] = (chars[49].code xor 0x5e).toChar()

    chars[102] = (chars[49].code xor 0x20).toChar()

    chars[64] = (chars[22].code xor 0x16).toChar()

    chars[98] = (chars[110].code xor 0x1b).toChar()

    chars[0] = (chars[86].code xor 0x33).toChar()

    chars[46] = (chars[60].code xor 0x16).toChar()

    chars[33] = (chars[114].code xor 0x5c).toChar()

    chars[16] = (chars[43].code xor 0x00).toChar()

    chars[113] = (chars[22].code xor 0x1d).toChar()

    chars[11] = (chars[78].code xor 0x7d).toChar()

    chars[84] = (chars[23].code xor 0x41).toChar()

    chars[29] = (chars[26].code xor 0x00).toChar()

    chars[120] = (chars[24].code xor 0x4b).toChar()

    chars[37] = (chars[50].code xor 0x08).toChar()

    chars[6] = (chars[114].code xor 0x40).toChar()

    chars[27] = (chars[117].code xor 0x14).toChar()

    chars[9] = (chars[6].code xor 0x1a).toChar()

    chars[81] = (chars[24].code xor 0x07).toChar()

    chars[105] = (chars[81].code xor 0x0e).toChar()

    chars[17] = (chars[98].code xor 0x0a).toChar()

    chars[8] = (chars[110].code xor 0x1b).toChar()

    chars[7] = (chars[27].code xor 0x5a).toChar()

    chars[94] = (chars[17].code xor 0x06).toChar()

    chars[14] = (chars[105].code xor 0x08).toChar()

    chars[34] = (chars[23].code xor 0x04).toChar()

    chars[79] = (chars[42].code xor 0x17).toChar()

    chars[77] = (chars[8].code xor 0x1b).toChar()

    chars[13] = (chars[31].code xor 0x16).toChar()

    chars[51] = (chars[17].code xor 0x00).toChar()

    chars[96] = (chars[55].code xor 0x47).toChar()

    chars[48] = (chars[77].code xor 0x5c).toChar()

    chars[89] = (chars[19].code xor 0x00).toChar()

    chars[74] = (chars[11].code xor 0x4d).toChar()

    chars[91] = (chars[102].code xor 0x3e).toChar()

    chars[90] = (chars[84].code xor 0x45).toChar()

    chars[112] = (chars[102].code xor 0x35).toChar()

    chars[54] = (chars[43].code xor 0x5c).toChar()

    chars[68] = (chars[102].code xor 0x39).toChar()

    chars[108] = (chars[23].code xor 0x32).toChar()

    chars[21] = (chars[51].code xor 0x0c).toChar()

    chars[71] = (chars[94].code xor 0x11).toChar()

    chars[2] = (chars[57].code xor 0x0c).toChar()

    chars[40] = (chars[64].code xor 0x00).toChar()

    chars[45] = (chars[77].code xor 0x13).toChar()

    chars[92] = (chars[117].code xor 0x4e).toChar()

    chars[99] = (chars[79].code xor 0x06).toChar()

    chars[106] = (chars[102].code xor 0x35).toChar()

    chars[80] = (chars[7].code xor 0x06).toChar()

    chars[56] = (chars[92].code xor 0x24).toChar()

    chars[10] = (chars[0].code xor 0x1a).toChar()

    chars[20] = (chars[1].code xor 0x1f).toChar()

    chars[103] = (chars[11].code xor 0x47).toChar()

    chars[47] = (chars[20].code xor 0x15).toChar()

    chars[59] = (chars[13].code xor 0x0f).toChar()

    chars[116] = (chars[55].code xor 0x5a).toChar()

    chars[58] = (chars[24].code xor 0x1b).toChar()

    chars[65] = (chars[48].code xor 0x4d).toChar()

    chars[97] = (chars[23].code xor 0x11).toChar()

    chars[5] = (chars[30].code xor 0x04).toChar()

    chars[101] = (chars[68].code xor 0x1d).toChar()

    chars[18] = (chars[36].code xor 0x1f).toChar()

    chars[104] = (chars[22].code xor 0x10).toChar()

    chars[83] = (chars[79].code xor 0x0d).toChar()

    chars[25] = (chars[41].code xor 0x02).toChar()

    chars[75] = (chars[78].code xor 0x38).toChar()

    chars[12] = (chars[46].code xor 0x01).toChar()

    chars[15] = (chars[89].code xor 0x17).toChar()

    chars[87] = (chars[84].code xor 0x41).toChar()

    chars[63] = (chars[31].code xor 0x26).toChar()

    chars[28] = (chars[105].code xor 0x0d).toChar()

    chars[32] = (chars[102].code xor 0x25).toChar()

    chars[85] = (chars[8].code xor 0x41).toChar()

    chars[72] = (chars[78].code xor 0x03).toChar()

    chars[38] = (chars[68].code xor 0x10).toChar()

    chars[53] = (chars[11].code xor 0x4b).toChar()

    chars[118] = (chars[79].code xor 0x56).toChar()

    chars[70] = (chars[111].code xor 0x0b).toChar()

    chars[93] = (chars[80].code xor 0x20).toChar()

    chars[67] = (chars[9].code xor 0x04).toChar()

    chars[109] = (chars[102].code xor 0x33).toChar()

    chars[69] = (chars[91].code xor 0x0b).toChar()

    chars[39] = (chars[28].code xor 0x0b).toChar()

    chars[82] = (chars[106].code xor 0x00).toChar()

    chars[35] = (chars[118].code xor 0x1b).toChar()

    chars[4] = (chars[27].code xor 0x54).toChar()

    chars[62] = (chars[102].code xor 0x24).toChar()

    chars[66] = (chars[54].code xor 0x1b).toChar()

    chars[88] = (chars[17].code xor 0x1a).toChar()

    return chars

}
