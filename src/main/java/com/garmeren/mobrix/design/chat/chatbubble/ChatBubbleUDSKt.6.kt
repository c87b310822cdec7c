package com.garmeren.mobrix.design.chat.chatbubble

// Private helpers that each build and fill a table of characters from an
// integer seed by chaining XOR operations over earlier entries.
private fun decodeTableA(seed: Int): CharArray {
    // Each index 0..99 is written exactly once. Reading any slot after return never sees the
    // default fill, and adding a write beyond 99 throws ArrayIndexOutOfBoundsException.
    val t = CharArray(100)

    // toChar keeps only the low 16 bits, so this root equals the seed's low 16 bits XOR 0xe83a.
    // Seeds that differ only above bit 15 give the same table.
    t[66] = (seed xor 0xffffe83a.toInt()).toChar()
    t[76] = (t[66].code xor 0x03).toChar()
    t[46] = (t[66].code xor 0x16).toChar()
    // .code is 0..65535 and every constant is below 0x80, so each later XOR stays within 16 bits
    // and toChar drops nothing.
    t[80] = (t[46].code xor 0x0a).toChar()

    t[96] = (t[80].code xor 0x5d).toChar()
    t[69] = (t[46].code xor 0x05).toChar()
    t[52] = (t[76].code xor 0x16).toChar()
    t[36] = (t[66].code xor 0x15).toChar()

    t[79] = (t[80].code xor 0x2b).toChar()
    t[67] = (t[80].code xor 0x01).toChar()
    t[91] = (t[52].code xor 0x32).toChar()
    t[19] = (t[91].code xor 0x7d).toChar()

    t[45] = (t[36].code xor 0x03).toChar()
    t[43] = (t[80].code xor 0x0a).toChar()
    // The chain folds to one constant per slot: this is t[80] xor 0x2b xor 0x2f = t[80] xor 0x04.
    // So changing the seed flips the same bits in every entry.
    t[87] = (t[79].code xor 0x2f).toChar()
    // XOR with 0x00 copies the entry, so t[37] always equals t[66].
    t[37] = (t[66].code xor 0x00).toChar()

    t[41] = (t[69].code xor 0x06).toChar()
    t[8]  = (t[96].code xor 0x41).toChar()
    t[15] = (t[43].code xor 0x0d).toChar()
    t[70] = (t[80].code xor 0x38).toChar()

    t[61] = (t[15].code xor 0x2b).toChar()
    t[17] = (t[15].code xor 0x0e).toChar()
    t[6]  = (t[17].code xor 0x08).toChar()
    t[51] = (t[61].code xor 0x2c).toChar()

    t[23] = (t[46].code xor 0x10).toChar()
    t[98] = (t[45].code xor 0x5a).toChar()
    t[72] = (t[67].code xor 0x0c).toChar()
    t[48] = (t[43].code xor 0x07).toChar()

    t[39] = (t[23].code xor 0x11).toChar()
    t[33] = (t[43].code xor 0x4c).toChar()
    t[64] = (t[43].code xor 0x10).toChar()
    // The same source and constant as t[33], so t[33] and t[38] always hold the same char. Editing
    // one constant separates them.
    t[38] = (t[43].code xor 0x4c).toChar()

    t[28] = (t[45].code xor 0x07).toChar()
    t[35] = (t[45].code xor 0x0a).toChar()
    t[92] = (t[19].code xor 0x00).toChar()
    t[22] = (t[43].code xor 0x00).toChar()

    t[14] = (t[91].code xor 0x3a).toChar()
    t[77] = (t[70].code xor 0x70).toChar()
    t[27] = (t[35].code xor 0x0c).toChar()
    t[86] = (t[76].code xor 0x15).toChar()

    t[53] = (t[48].code xor 0x11).toChar()
    t[9]  = (t[48].code xor 0x00).toChar()
    t[5]  = (t[77].code xor 0x42).toChar()
    t[42] = (t[28].code xor 0x11).toChar()

    t[49] = (t[96].code xor 0x1b).toChar()
    t[71] = (t[9].code xor 0x17).toChar()
    t[0]  = (t[98].code xor 0x5b).toChar()
    t[7]  = (t[64].code xor 0x1c).toChar()

    t[57] = (t[33].code xor 0x4c).toChar()
    t[88] = (t[39].code xor 0x06).toChar()
    t[3]  = (t[98].code xor 0x16).toChar()
    t[90] = (t[14].code xor 0x2d).toChar()

    t[95] = (t[22].code xor 0x58).toChar()
    t[11] = (t[46].code xor 0x0c).toChar()
    t[44] = (t[22].code xor 0x17).toChar()
    t[54] = (t[9].code xor 0x27).toChar()

    t[59] = (t[95].code xor 0x5f).toChar()
    t[73] = (t[15].code xor 0x19).toChar()
    t[18] = (t[23].code xor 0x1e).toChar()
    t[97] = (t[53].code xor 0x47).toChar()

    t[50] = (t[92].code xor 0x6d).toChar()
    t[82] = (t[76].code xor 0x03).toChar()
    t[10] = (t[87].code xor 0x1e).toChar()
    t[85] = (t[97].code xor 0x51).toChar()

    t[83] = (t[46].code xor 0x20).toChar()
    t[13] = (t[96].code xor 0x41).toChar()
    t[75] = (t[61].code xor 0x21).toChar()
    t[94] = (t[64].code xor 0x06).toChar()

    t[31] = (t[44].code xor 0x12).toChar()
    t[34] = (t[8].code xor 0x17).toChar()
    t[1]  = (t[95].code xor 0x55).toChar()
    t[55] = (t[85].code xor 0x17).toChar()

    t[60] = (t[75].code xor 0x30).toChar()
    t[40] = (t[6].code xor 0x01).toChar()
    t[30] = (t[41].code xor 0x08).toChar()
    t[2]  = (t[44].code xor 0x18).toChar()

    t[99] = (t[28].code xor 0x4c).toChar()
    t[74] = (t[60].code xor 0x3c).toChar()
    t[26] = (t[88].code xor 0x4b).toChar()
    t[81] = (t[61].code xor 0x25).toChar()

    t[47] = (t[71].code xor 0x1e).toChar()
    t[68] = (t[66].code xor 0x1a).toChar()
    t[29] = (t[38].code xor 0x5d).toChar()
    t[4]  = (t[29].code xor 0x01).toChar()

    t[63] = (t[39].code xor 0x34).toChar()
    t[32] = (t[29].code xor 0x1d).toChar()
    t[25] = (t[10].code xor 0x0a).toChar()
    t[62] = (t[94].code xor 0x27).toChar()

    t[65] = (t[77].code xor 0x49).toChar()
    t[78] = (t[48].code xor 0x4d).toChar()
    t[24] = (t[6].code xor 0x00).toChar()
    t[21] = (t[3].code xor 0x41).toChar()

    t[16] = (t[32].code xor 0x00).toChar()
    t[93] = (t[78].code xor 0x43).toChar()
    t[58] = (t[69].code xor 0x0b).toChar()
    t[12] = (t[46].code xor 0x03).toChar()

    t[89] = (t[79].code xor 0x16).toChar()
    t[56] = (t[76].code xor 0x15).toChar()
    t[84] = (t[25].code xor 0x0d).toChar()
    t[20] = (t[23].code xor 0x1f).toChar()

    return t
}

private fun decodeTableB(seed: Int): CharArray {
    // All 100 slots, 0..99, are assigned once, each from an entry written earlier in this body.
    val t = CharArray(100)

    // No sign-extended mask here, unlike tables A and C, but toChar still drops everything above
    // bit 15 of the XOR.
    t[40] = (seed xor 0x3899).toChar()
    t[25] = (t[40].code xor 0x10).toChar()
    t[87] = (t[40].code xor 0x04).toChar()
    t[6]  = (t[40].code xor 0x01).toChar()

    t[44] = (t[87].code xor 0x19).toChar()
    t[11] = (t[6].code xor 0x07).toChar()
    t[15] = (t[11].code xor 0x01).toChar()
    t[80] = (t[40].code xor 0x00).toChar()

    t[69] = (t[87].code xor 0x0b).toChar()
    t[5]  = (t[6].code xor 0x0b).toChar()
    t[50] = (t[44].code xor 0x36).toChar()
    t[8]  = (t[87].code xor 0x18).toChar()

    t[74] = (t[11].code xor 0x07).toChar()
    t[75] = (t[25].code xor 0x1d).toChar()
    t[70] = (t[40].code xor 0x38).toChar()
    t[39] = (t[70].code xor 0x33).toChar()

    t[2]   = (t[74].code xor 0x04).toChar()
    t[22]  = (t[40].code xor 0x0a).toChar()
    t[12]  = (t[40].code xor 0x09).toChar()
    t[96]  = (t[70].code xor 0x65).toChar()

    t[1]  = (t[22].code xor 0x0d).toChar()
    t[33] = (t[75].code xor 0x4b).toChar()
    t[37] = (t[70].code xor 0x24).toChar()
    t[51] = (t[11].code xor 0x06).toChar()

    t[66] = (t[40].code xor 0x0c).toChar()
    t[97] = (t[96].code xor 0x00).toChar()
    t[36] = (t[69].code xor 0x06).toChar()
    t[48] = (t[40].code xor 0x0d).toChar()

    t[78] = (t[51].code xor 0x40).toChar()
    t[73] = (t[51].code xor 0x1e).toChar()
    t[60] = (t[80].code xor 0x3d).toChar()
    t[79] = (t[74].code xor 0x2a).toChar()

    t[83] = (t[8].code xor 0x36).toChar()
    t[19] = (t[40].code xor 0x46).toChar()
    t[38] = (t[74].code xor 0x47).toChar()
    // The same source and constant as t[19], so t[19] and t[49] are always equal.
    t[49] = (t[40].code xor 0x46).toChar()

    t[4]  = (t[5].code xor 0x10).toChar()
    t[68] = (t[75].code xor 0x0b).toChar()
    t[3]  = (t[80].code xor 0x46).toChar()
    t[18] = (t[44].code xor 0x19).toChar()

    t[94] = (t[60].code xor 0x21).toChar()
    t[52] = (t[96].code xor 0x54).toChar()
    t[98] = (t[38].code xor 0x1b).toChar()
    t[72] = (t[79].code xor 0x26).toChar()

    t[89] = (t[40].code xor 0x3d).toChar()
    t[29] = (t[15].code xor 0x1c).toChar()
    // t[22], t[85] and t[86] all come out as t[40] xor 0x0a, so these three slots always hold the
    // same char.
    t[86] = (t[22].code xor 0x00).toChar()
    t[63] = (t[83].code xor 0x11).toChar()

    t[91] = (t[3].code xor 0x7d).toChar()
    t[93] = (t[37].code xor 0x1f).toChar()
    t[20] = (t[60].code xor 0x38).toChar()
    t[82] = (t[68].code xor 0x1a).toChar()

    t[14] = (t[15].code xor 0x06).toChar()
    t[56] = (t[36].code xor 0x03).toChar()
    t[26] = (t[56].code xor 0x4c).toChar()
    t[85] = (t[40].code xor 0x0a).toChar()

    t[65] = (t[5].code xor 0x0c).toChar()
    t[13] = (t[8].code xor 0x00).toChar()
    t[27] = (t[15].code xor 0x0b).toChar()
    t[0]  = (t[83].code xor 0x21).toChar()

    t[90] = (t[2].code xor 0x29).toChar()
    t[21] = (t[90].code xor 0x2b).toChar()
    t[28] = (t[2].code xor 0x08).toChar()
    t[61] = (t[37].code xor 0x30).toChar()

    t[30] = (t[15].code xor 0x06).toChar()
    t[32] = (t[33].code xor 0x40).toChar()
    t[53] = (t[56].code xor 0x16).toChar()
    t[31] = (t[93].code xor 0x0c).toChar()

    t[17] = (t[31].code xor 0x06).toChar()
    t[62] = (t[48].code xor 0x36).toChar()
    t[7]  = (t[68].code xor 0x00).toChar()
    t[16] = (t[66].code xor 0x0a).toChar()

    t[88] = (t[14].code xor 0x0c).toChar()
    t[84] = (t[79].code xor 0x36).toChar()
    t[45] = (t[25].code xor 0x1a).toChar()
    t[34] = (t[19].code xor 0x4d).toChar()

    t[9]  = (t[8].code xor 0x11).toChar()
    t[59] = (t[84].code xor 0x10).toChar()
    t[64] = (t[60].code xor 0x30).toChar()
    t[81] = (t[15].code xor 0x0e).toChar()

    t[42] = (t[31].code xor 0x13).toChar()
    t[47] = (t[90].code xor 0x28).toChar()
    t[58] = (t[15].code xor 0x03).toChar()
    t[67] = (t[0].code xor 0x0a).toChar()

    t[46] = (t[29].code xor 0x11).toChar()
    t[76] = (t[34].code xor 0x14).toChar()
    t[41] = (t[36].code xor 0x00).toChar()
    t[57] = (t[46].code xor 0x00).toChar()

    t[43] = (t[61].code xor 0x26).toChar()
    t[23] = (t[26].code xor 0x5c).toChar()
    t[55] = (t[2].code xor 0x18).toChar()
    t[99] = (t[58].code xor 0x45).toChar()

    t[24] = (t[62].code xor 0x3a).toChar()
    t[95] = (t[91].code xor 0x69).toChar()
    t[10] = (t[9].code xor 0x17).toChar()
    t[35] = (t[34].code xor 0x0b).toChar()

    t[92] = (t[44].code xor 0x5b).toChar()
    t[54] = (t[55].code xor 0x37).toChar()
    t[71] = (t[6].code xor 0x1b).toChar()
    t[77] = (t[75].code xor 0x45).toChar()

    return t
}

private fun decodeTableC(seed: Int): CharArray {
    // This table has 102 slots, 0..101, and all are written once, so callers may index up to 101
    // here but only up to 99 in A and B.
    val t = CharArray(102)

    // Only the low 16 bits survive: this root is the seed's low 16 bits XOR 0xb224.
    t[15] = (seed xor 0xffffb224.toInt()).toChar()
    t[95] = (t[15].code xor 0x04).toChar()
    t[32] = (t[95].code xor 0x05).toChar()
    t[52] = (t[95].code xor 0x0a).toChar()

    t[96] = (t[52].code xor 0x15).toChar()
    t[61] = (t[32].code xor 0x2a).toChar()
    // This matches t[96], which is also t[52] xor 0x15, so the two slots stay equal.
    t[64] = (t[52].code xor 0x15).toChar()
    t[5]  = (t[15].code xor 0x0d).toChar()

    t[63] = (t[61].code xor 0x0b).toChar()
    t[66] = (t[96].code xor 0x11).toChar()
    t[41] = (t[32].code xor 0x0f).toChar()
    t[11] = (t[96].code xor 0x1a).toChar()

    t[75] = (t[96].code xor 0x02).toChar()
    t[36] = (t[75].code xor 0x17).toChar()
    t[80] = (t[41].code xor 0x49).toChar()
    t[26] = (t[5].code xor 0x4c).toChar()

    t[58] = (t[95].code xor 0x07).toChar()
    t[50] = (t[64].code xor 0x37).toChar()
    t[35] = (t[61].code xor 0x2c).toChar()
    t[72] = (t[75].code xor 0x26).toChar()

    t[56] = (t[61].code xor 0x26).toChar()
    t[3]  = (t[41].code xor 0x4f).toChar()
    t[6]  = (t[11].code xor 0x07).toChar()
    t[73] = (t[66].code xor 0x17).toChar()

    t[12] = (t[96].code xor 0x15).toChar()
    t[85] = (t[66].code xor 0x27).toChar()
    t[37] = (t[80].code xor 0x5c).toChar()
    t[8]  = (t[75].code xor 0x02).toChar()

    t[14] = (t[26].code xor 0x47).toChar()
    t[44] = (t[95].code xor 0x1e).toChar()
    t[29] = (t[44].code xor 0x06).toChar()
    t[42] = (t[11].code xor 0x1a).toChar()

    t[21] = (t[95].code xor 0x04).toChar()
    t[16] = (t[12].code xor 0x0f).toChar()
    t[67] = (t[21].code xor 0x1d).toChar()
    t[30] = (t[56].code xor 0x0b).toChar()

    t[1]  = (t[36].code xor 0x0e).toChar()
    t[83] = (t[1].code xor 0x0e).toChar()
    t[54] = (t[96].code xor 0x36).toChar()
    t[89] = (t[41].code xor 0x0d).toChar()

    t[17] = (t[16].code xor 0x0f).toChar()
    t[62] = (t[5].code xor 0x31).toChar()
    t[43] = (t[64].code xor 0x16).toChar()
    // This depends on t[8], which depends on t[75] and t[96]. Those must stay above this line.
    t[101] = (t[8].code xor 0x5d).toChar()

    t[100] = (t[58].code xor 0x55).toChar()
    t[90]  = (t[42].code xor 0x11).toChar()
    t[68]  = (t[54].code xor 0x17).toChar()
    t[38]  = (t[8].code xor 0x5a).toChar()

    t[46] = (t[50].code xor 0x21).toChar()
    t[34] = (t[43].code xor 0x01).toChar()
    t[40] = (t[63].code xor 0x27).toChar()
    t[57] = (t[21].code xor 0x0d).toChar()

    t[91] = (t[43].code xor 0x37).toChar()
    // XOR with 0x00 makes t[45] a copy of t[5].
    t[45] = (t[5].code xor 0x00).toChar()
    t[27] = (t[42].code xor 0x10).toChar()
    t[24] = (t[26].code xor 0x47).toChar()

    t[98] = (t[66].code xor 0x50).toChar()
    t[82] = (t[36].code xor 0x09).toChar()
    t[74] = (t[30].code xor 0x0c).toChar()
    t[25] = (t[72].code xor 0x28).toChar()

    t[13] = (t[25].code xor 0x0c).toChar()
    t[7]  = (t[3].code xor 0x40).toChar()
    t[19] = (t[6].code xor 0x47).toChar()
    t[47] = (t[52].code xor 0x0d).toChar()

    t[9]  = (t[36].code xor 0x04).toChar()
    t[31] = (t[32].code xor 0x09).toChar()
    t[81] = (t[41].code xor 0x22).toChar()
    t[0]  = (t[7].code xor 0x0d).toChar()

    t[84] = (t[0].code xor 0x17).toChar()
    t[87] = (t[57].code xor 0x00).toChar()
    t[59] = (t[26].code xor 0x4b).toChar()
    t[48] = (t[29].code xor 0x16).toChar()

    t[20] = (t[35].code xor 0x05).toChar()
    t[86] = (t[17].code xor 0x14).toChar()
    t[88] = (t[14].code xor 0x0b).toChar()
    t[28] = (t[19].code xor 0x4b).toChar()

    t[71] = (t[73].code xor 0x00).toChar()
    t[23] = (t[89].code xor 0x1e).toChar()
    t[60] = (t[26].code xor 0x7b).toChar()
    t[70] = (t[61].code xor 0x21).toChar()

    t[76] = (t[72].code xor 0x39).toChar()
    t[97] = (t[54].code xor 0x78).toChar()
    t[93] = (t[26].code xor 0x7d).toChar()
    t[4]  = (t[34].code xor 0x11).toChar()

    t[69] = (t[14].code xor 0x1a).toChar()
    t[78] = (t[8].code xor 0x03).toChar()
    t[51] = (t[23].code xor 0x1a).toChar()
    t[79] = (t[88].code xor 0x42).toChar()

    t[18] = (t[46].code xor 0x0e).toChar()
    t[49] = (t[74].code xor 0x4b).toChar()
    t[77] = (t[95].code xor 0x0e).toChar()
    t[92] = (t[85].code xor 0x06).toChar()

    t[22] = (t[42].code xor 0x16).toChar()
    t[33] = (t[24].code xor 0x47).toChar()
    t[2]  = (t[75].code xor 0x1b).toChar()
    t[94] = (t[17].code xor 0x4f).toChar()

    t[65] = (t[78].code xor 0x1f).toChar()
    t[10] = (t[18].code xor 0x1e).toChar()
    t[39] = (t[12].code xor 0x02).toChar()
    t[55] = (t[32].code xor 0x1b).toChar()

    // These two writes complete the 102 slots. They read t[83] and t[58], which were set much
    // earlier, so they can move anywhere after those lines but not before them.
    t[53] = (t[83].code xor 0x15).toChar()
    t[99] = (t[58].code xor 0x5d).toChar()

    return t
}
