package com.evnorix.rbcz.composable.feature.documents.forupload

// Each helper builds a character table: the first entry is the key XOR a constant,
// every further entry is an earlier entry XOR a constant.

private fun buildXorCharTable112(key: Int): CharArray {
    val chars = CharArray(112)
    // toChar keeps only the low 16 bits, so only the low 16 bits of key affect the table. Keys
    // that differ only above bit 15 give identical tables.
    chars[95]  = (0x1ED4 xor key).toChar()
    // Every constant below is under 0x80, so every entry shares bits 7 to 15 with chars[95]. For
    // example, changing key by xor 0x0100 flips bit 8 of all 112 entries and leaves the rest
    // alone.
    chars[106] =
        (chars[95].code xor 0x15).toChar()
    chars[40]  =
        (chars[106].code xor 0x19).toChar()
    chars[92]  =
        (chars[95].code xor 0x25).toChar()
    chars[63]  =
        (chars[95].code xor 0x13).toChar()
    chars[4]   =
        (chars[95].code xor 0x1B).toChar()
    chars[23]  =
        (chars[63].code xor 0x13).toChar()
    chars[111] =
        (chars[106].code xor 0x5D).toChar()
    chars[46]  =
        (chars[23].code xor 0x07).toChar()
    chars[81]  =
        (chars[63].code xor 0x1C).toChar()
    chars[53]  =
        (chars[92].code xor 0x25).toChar()
    chars[74]  =
        (chars[23].code xor 0x49).toChar()
    chars[57]  =
        (chars[40].code xor 0x1D).toChar()
    chars[18]  =
        (chars[46].code xor 0x09).toChar()
    chars[75]  =
        (chars[95].code xor 0x25).toChar()
    chars[24]  =
        (chars[81].code xor 0x0C).toChar()
    chars[79]  =
        (chars[57].code xor 0x1D).toChar()
    chars[38]  =
        (chars[40].code xor 0x0E).toChar()
    chars[26]  =
        (chars[92].code xor 0x21).toChar()
    chars[87]  =
        (chars[75].code xor 0x34).toChar()
    chars[83]  =
        (chars[87].code xor 0x36).toChar()
    chars[13]  =
        (chars[75].code xor 0x26).toChar()
    chars[102] =
        (chars[83].code xor 0x23).toChar()
    chars[36]  =
        (chars[79].code xor 0x09).toChar()
    chars[62]  =
        (chars[63].code xor 0x37).toChar()
    chars[9]   =
        (chars[63].code xor 0x06).toChar()
    chars[1]   =
        (chars[106].code xor 0x1B).toChar()
    chars[51]  =
        (chars[13].code xor 0x0E).toChar()
    chars[104] =
        (chars[57].code xor 0x5E).toChar()
    chars[42]  =
        (chars[36].code xor 0x0A).toChar()
    chars[94]  =
        (chars[79].code xor 0x19).toChar()
    chars[29]  =
        (chars[75].code xor 0x21).toChar()
    chars[0]   =
        (chars[53].code xor 0x02).toChar()
    chars[88]  =
        (chars[24].code xor 0x0E).toChar()
    chars[107] =
        (chars[106].code xor 0x4E).toChar()
    chars[93]  =
        (chars[4].code xor 0x1F).toChar()
    chars[91]  =
        (chars[102].code xor 0x01).toChar()
    chars[103] =
        (chars[51].code xor 0x02).toChar()
    chars[27]  =
        (chars[29].code xor 0x4B).toChar()
    chars[61]  =
        (chars[4].code xor 0x1E).toChar()
    chars[64]  =
        (chars[103].code xor 0x1C).toChar()
    chars[2]   =
        (chars[38].code xor 0x0E).toChar()
    chars[72]  =
        (chars[93].code xor 0x0B).toChar()
    chars[15]  =
        (chars[0].code xor 0x19).toChar()
    chars[58]  =
        (chars[63].code xor 0x1E).toChar()
    chars[97]  =
        (chars[36].code xor 0x08).toChar()
    chars[37]  =
        (chars[75].code xor 0x2B).toChar()
    chars[33]  =
        (chars[46].code xor 0x14).toChar()
    chars[35]  =
        (chars[58].code xor 0x42).toChar()
    chars[31]  =
        (chars[88].code xor 0x18).toChar()
    chars[69]  =
        (chars[35].code xor 0x5C).toChar()
    chars[73]  =
        (chars[94].code xor 0x54).toChar()
    chars[6]   =
        (chars[27].code xor 0x40).toChar()
    chars[67]  =
        (chars[95].code xor 0x32).toChar()
    chars[14]  =
        (chars[13].code xor 0x01).toChar()
    chars[8]   =
        (chars[38].code xor 0x0A).toChar()
    chars[96]  =
        (chars[9].code xor 0x1D).toChar()
    chars[25]  =
        (chars[8].code xor 0x05).toChar()
    chars[71]  =
        (chars[23].code xor 0x04).toChar()
    chars[12]  =
        (chars[4].code xor 0x08).toChar()
    chars[49]  =
        (chars[8].code xor 0x1C).toChar()
    chars[28]  =
        (chars[0].code xor 0x05).toChar()
    chars[85]  =
        (chars[28].code xor 0x14).toChar()
    chars[90]  =
        (chars[64].code xor 0x13).toChar()
    chars[20]  =
        (chars[103].code xor 0x1E).toChar()
    chars[48]  =
        (chars[24].code xor 0x10).toChar()
    chars[47]  =
        (chars[53].code xor 0x0E).toChar()
    chars[19]  =
        (chars[69].code xor 0x1F).toChar()
    chars[7]   =
        (chars[42].code xor 0x1A).toChar()
    chars[34]  =
        (chars[9].code xor 0x11).toChar()
    chars[101] =
        (chars[40].code xor 0x08).toChar()
    chars[41]  =
        (chars[25].code xor 0x09).toChar()
    chars[98]  =
        (chars[33].code xor 0x21).toChar()
    chars[44]  =
        (chars[104].code xor 0x5D).toChar()
    chars[84]  =
        (chars[26].code xor 0x0A).toChar()
    chars[16]  =
        (chars[41].code xor 0x4B).toChar()
    chars[110] =
        (chars[48].code xor 0x40).toChar()
    // A zero constant makes this a plain copy, so chars[100] always equals chars[48].
    chars[100] =
        (chars[48].code xor 0x00).toChar()
    chars[39]  =
        (chars[95].code xor 0x14).toChar()
    chars[82]  =
        (chars[69].code xor 0x06).toChar()
    chars[32]  =
        (chars[42].code xor 0x1B).toChar()
    chars[22]  =
        (chars[27].code xor 0x5D).toChar()
    chars[99]  =
        (chars[90].code xor 0x02).toChar()
    chars[56]  =
        (chars[106].code xor 0x21).toChar()
    chars[45]  =
        (chars[61].code xor 0x4A).toChar()
    chars[105] =
        (chars[106].code xor 0x1F).toChar()
    chars[55]  =
        (chars[19].code xor 0x43).toChar()
    chars[68]  =
        (chars[101].code xor 0x06).toChar()
    chars[78]  =
        (chars[73].code xor 0x55).toChar()
    chars[10]  =
        (chars[48].code xor 0x0B).toChar()
    chars[89]  =
        (chars[32].code xor 0x1A).toChar()
    chars[76]  =
        (chars[42].code xor 0x01).toChar()
    // Zero constant: chars[43] always equals chars[7].
    chars[43]  =
        (chars[7].code xor 0x00).toChar()
    chars[54]  =
        (chars[31].code xor 0x10).toChar()
    chars[30]  =
        (chars[18].code xor 0x0E).toChar()
    chars[21]  =
        (chars[85].code xor 0x1D).toChar()
    chars[65]  =
        (chars[55].code xor 0x41).toChar()
    chars[59]  =
        (chars[71].code xor 0x0A).toChar()
    chars[109] =
        (chars[13].code xor 0x53).toChar()
    chars[17]  =
        (chars[107].code xor 0x59).toChar()
    chars[86]  =
        (chars[12].code xor 0x27).toChar()
    chars[11]  =
        (chars[79].code xor 0x43).toChar()
    chars[77]  =
        (chars[102].code xor 0x06).toChar()
    chars[3]   =
        (chars[6].code xor 0x40).toChar()
    chars[5]   =
        (chars[84].code xor 0x0A).toChar()
    chars[60]  =
        (chars[61].code xor 0x05).toChar()
    // Zero constant: chars[80] always equals chars[71].
    chars[80]  =
        (chars[71].code xor 0x00).toChar()
    chars[66]  =
        (chars[98].code xor 0x21).toChar()
    chars[50]  =
        (chars[35].code xor 0x5E).toChar()
    chars[52]  =
        (chars[20].code xor 0x1F).toChar()
    chars[70]  =
        (chars[92].code xor 0x21).toChar()
    chars[108] =
        (chars[18].code xor 0x5C).toChar()
    // A new array is built on every call, so callers never share one.
    return chars
}

private fun buildXorCharTable144(key: Int): CharArray {
    val chars = CharArray(144)
    // Only the low 16 bits of key matter after toChar. The constants below all stay under 0x80, so
    // bits 7 to 15 of every entry match chars[14].
    chars[14]  =
        (0x1B97 xor key).toChar()
    chars[30]  =
        (chars[14].code xor 0x02).toChar()
    chars[47]  =
        (chars[30].code xor 0x0E).toChar()
    chars[126] =
        (chars[47].code xor 0x1B).toChar()
    chars[34]  =
        (chars[30].code xor 0x04).toChar()
    chars[138] =
        (chars[47].code xor 0x1B).toChar()
    chars[53]  =
        (chars[34].code xor 0x04).toChar()
    chars[39]  =
        (chars[138].code xor 0x01).toChar()
    chars[108] =
        (chars[39].code xor 0x1A).toChar()
    chars[112] =
        (chars[47].code xor 0x0A).toChar()
    chars[15]  =
        (chars[30].code xor 0x1B).toChar()
    chars[56]  =
        (chars[39].code xor 0x31).toChar()
    chars[50]  =
        (chars[39].code xor 0x05).toChar()
    chars[143] =
        (chars[112].code xor 0x4C).toChar()
    chars[118] =
        (chars[112].code xor 0x30).toChar()
    chars[136] =
        (chars[14].code xor 0x4D).toChar()
    chars[71]  =
        (chars[108].code xor 0x0E).toChar()
    chars[123] =
        (chars[34].code xor 0x01).toChar()
    chars[133] =
        (chars[30].code xor 0x04).toChar()
    // Zero constant: chars[61] always equals chars[34].
    chars[61]  =
        (chars[34].code xor 0x00).toChar()
    chars[69]  =
        (chars[39].code xor 0x19).toChar()
    chars[139] =
        (chars[123].code xor 0x5E).toChar()
    chars[140] =
        (chars[15].code xor 0x4F).toChar()
    chars[109] =
        (chars[50].code xor 0x13).toChar()
    chars[27]  =
        (chars[14].code xor 0x4D).toChar()
    chars[128] =
        (chars[140].code xor 0x5C).toChar()
    chars[70]  =
        (chars[56].code xor 0x2B).toChar()
    chars[58]  =
        (chars[133].code xor 0x06).toChar()
    chars[100] =
        (chars[58].code xor 0x06).toChar()
    chars[129] =
        (chars[112].code xor 0x09).toChar()
    chars[7]   =
        (chars[139].code xor 0x4E).toChar()
    chars[121] =
        (chars[109].code xor 0x0C).toChar()
    chars[41]  =
        (chars[56].code xor 0x21).toChar()
    chars[64]  =
        (chars[56].code xor 0x02).toChar()
    chars[17]  =
        (chars[34].code xor 0x06).toChar()
    chars[55]  =
        (chars[139].code xor 0x14).toChar()
    chars[67]  =
        (chars[47].code xor 0x3A).toChar()
    chars[115] =
        (chars[15].code xor 0x3C).toChar()
    chars[130] =
        (chars[14].code xor 0x30).toChar()
    chars[54]  =
        (chars[56].code xor 0x20).toChar()
    chars[94]  =
        (chars[47].code xor 0x07).toChar()
    chars[26]  =
        (chars[69].code xor 0x09).toChar()
    chars[51]  =
        (chars[17].code xor 0x0F).toChar()
    chars[141] =
        (chars[55].code xor 0x1E).toChar()
    chars[88]  =
        (chars[139].code xor 0x55).toChar()
    chars[6]   =
        (chars[126].code xor 0x1A).toChar()
    chars[80]  =
        (chars[128].code xor 0x08).toChar()
    chars[60]  =
        (chars[50].code xor 0x1D).toChar()
    // Zero constant: chars[57] always equals chars[47].
    chars[57]  =
        (chars[47].code xor 0x00).toChar()
    chars[76]  =
        (chars[61].code xor 0x04).toChar()
    chars[132] =
        (chars[61].code xor 0x17).toChar()
    chars[11]  =
        (chars[14].code xor 0x4D).toChar()
    // Zero constant: chars[74] always equals chars[112].
    chars[74]  =
        (chars[112].code xor 0x00).toChar()
    chars[127] =
        (chars[70].code xor 0x0E).toChar()
    chars[29]  =
        (chars[94].code xor 0x0D).toChar()
    chars[75]  =
        (chars[54].code xor 0x10).toChar()
    chars[113] =
        (chars[17].code xor 0x0D).toChar()
    chars[78]  =
        (chars[71].code xor 0x0D).toChar()
    chars[102] =
        (chars[69].code xor 0x05).toChar()
    chars[48]  =
        (chars[39].code xor 0x07).toChar()
    chars[116] =
        (chars[39].code xor 0x1A).toChar()
    chars[36]  =
        (chars[39].code xor 0x11).toChar()
    chars[124] =
        (chars[121].code xor 0x2B).toChar()
    chars[4]   =
        (chars[71].code xor 0x1B).toChar()
    chars[49]  =
        (chars[29].code xor 0x10).toChar()
    chars[68]  =
        (chars[74].code xor 0x15).toChar()
    chars[73]  =
        (chars[108].code xor 0x2B).toChar()
    chars[107] =
        (chars[36].code xor 0x20).toChar()
    chars[98]  =
        (chars[141].code xor 0x60).toChar()
    chars[106] =
        (chars[70].code xor 0x47).toChar()
    chars[10]  =
        (chars[47].code xor 0x16).toChar()
    chars[16]  =
        (chars[10].code xor 0x57).toChar()
    chars[62]  =
        (chars[64].code xor 0x28).toChar()
    chars[5]   =
        (chars[118].code xor 0x30).toChar()
    chars[65]  =
        (chars[7].code xor 0x1B).toChar()
    chars[111] =
        (chars[109].code xor 0x0E).toChar()
    // Zero constant: chars[103] always equals chars[61], and therefore chars[34].
    chars[103] =
        (chars[61].code xor 0x00).toChar()
    chars[35]  =
        (chars[64].code xor 0x68).toChar()
    chars[3]   =
        (chars[115].code xor 0x68).toChar()
    chars[9]   =
        (chars[115].code xor 0x32).toChar()
    chars[95]  =
        (chars[123].code xor 0x01).toChar()
    chars[46]  =
        (chars[102].code xor 0x0F).toChar()
    chars[45]  =
        (chars[41].code xor 0x4B).toChar()
    chars[125] =
        (chars[78].code xor 0x09).toChar()
    chars[110] =
        (chars[45].code xor 0x5B).toChar()
    chars[142] =
        (chars[75].code xor 0x45).toChar()
    chars[99]  =
        (chars[103].code xor 0x17).toChar()
    chars[120] =
        (chars[36].code xor 0x08).toChar()
    chars[28]  =
        (chars[128].code xor 0x0F).toChar()
    chars[89]  =
        (chars[48].code xor 0x06).toChar()
    chars[97]  =
        (chars[17].code xor 0x17).toChar()
    chars[32]  =
        (chars[15].code xor 0x0F).toChar()
    chars[63]  =
        (chars[56].code xor 0x30).toChar()
    chars[90]  =
        (chars[17].code xor 0x17).toChar()
    // chars[37] always equals chars[47], like chars[57].
    chars[37]  =
        (chars[47].code xor 0x00).toChar()
    chars[59]  =
        (chars[124].code xor 0x31).toChar()
    chars[93]  =
        (chars[75].code xor 0x27).toChar()
    chars[131] =
        (chars[90].code xor 0x17).toChar()
    chars[12]  =
        (chars[89].code xor 0x06).toChar()
    chars[31]  =
        (chars[34].code xor 0x11).toChar()
    chars[105] =
        (chars[136].code xor 0x0E).toChar()
    // Zero constant: chars[2] always equals chars[111].
    chars[2]   =
        (chars[111].code xor 0x00).toChar()
    chars[24]  =
        (chars[45].code xor 0x4C).toChar()
    chars[117] =
        (chars[26].code xor 0x17).toChar()
    // Zero constant: chars[21] always equals chars[108].
    chars[21]  =
        (chars[108].code xor 0x00).toChar()
    chars[1]   =
        (chars[26].code xor 0x0A).toChar()
    chars[22]  =
        (chars[121].code xor 0x1C).toChar()
    chars[8]   =
        (chars[69].code xor 0x05).toChar()
    chars[81]  =
        (chars[36].code xor 0x16).toChar()
    chars[18]  =
        (chars[54].code xor 0x0B).toChar()
    chars[79]  =
        (chars[103].code xor 0x21).toChar()
    chars[83]  =
        (chars[140].code xor 0x62).toChar()
    chars[82]  =
        (chars[11].code xor 0x45).toChar()
    chars[104] =
        (chars[139].code xor 0x4D).toChar()
    chars[66]  =
        (chars[88].code xor 0x1D).toChar()
    chars[101] =
        (chars[31].code xor 0x02).toChar()
    chars[91]  =
        (chars[125].code xor 0x0A).toChar()
    chars[87]  =
        (chars[97].code xor 0x36).toChar()
    chars[33]  =
        (chars[30].code xor 0x13).toChar()
    chars[20]  =
        (chars[56].code xor 0x34).toChar()
    chars[42]  =
        (chars[91].code xor 0x01).toChar()
    chars[84]  =
        (chars[98].code xor 0x39).toChar()
    chars[122] =
        (chars[112].code xor 0x04).toChar()
    chars[85]  =
        (chars[121].code xor 0x1B).toChar()
    chars[77]  =
        (chars[42].code xor 0x07).toChar()
    chars[43]  =
        (chars[91].code xor 0x1B).toChar()
    chars[25]  =
        (chars[110].code xor 0x19).toChar()
    chars[134] =
        (chars[80].code xor 0x04).toChar()
    chars[40]  =
        (chars[126].code xor 0x19).toChar()
    chars[135] =
        (chars[125].code xor 0x0B).toChar()
    chars[92]  =
        (chars[132].code xor 0x1F).toChar()
    chars[86]  =
        (chars[105].code xor 0x48).toChar()
    chars[119] =
        (chars[77].code xor 0x19).toChar()
    chars[0]   =
        (chars[39].code xor 0x16).toChar()
    chars[114] =
        (chars[45].code xor 0x5A).toChar()
    chars[23]  =
        (chars[140].code xor 0x54).toChar()
    chars[13]  =
        (chars[10].code xor 0x1B).toChar()
    chars[137] =
        (chars[0].code xor 0x08).toChar()
    chars[52]  =
        (chars[7].code xor 0x1B).toChar()
    chars[19]  =
        (chars[9].code xor 0x19).toChar()
    chars[38]  =
        (chars[54].code xor 0x07).toChar()
    chars[44]  =
        (chars[55].code xor 0x5D).toChar()
    chars[96]  =
        (chars[77].code xor 0x0C).toChar()
    chars[72]  =
        (chars[95].code xor 0x01).toChar()
    return chars
}

/**
 * Same scheme with 64 slots seeded from chars[54]. Each entry must stay below the line that sets
 * the slot it reads.
 */
private fun buildXorCharTable64(key: Int): CharArray {
    val chars = CharArray(64)
    // 0xFFFFC286.toInt() is a negative Int, but toChar keeps only its low 16 bits. chars[54] is
    // therefore 0xC286 xor the low 16 bits of key, and the sign and upper bits of key have no
    // effect.
    chars[54]  =
        (0xFFFFC286.toInt() xor key).toChar()
    // All constants in this table are under 0x80, so every entry keeps bits 7 to 15 of chars[54].
    chars[30]  =
        (chars[54].code xor 0x25).toChar()
    chars[52]  =
        (chars[54].code xor 0x36).toChar()
    chars[44]  =
        (chars[52].code xor 0x09).toChar()
    chars[6]   =
        (chars[44].code xor 0x1B).toChar()
    chars[35]  =
        (chars[54].code xor 0x73).toChar()
    chars[25]  =
        (chars[44].code xor 0x1F).toChar()
    chars[38]  =
        (chars[35].code xor 0x41).toChar()
    chars[41]  =
        (chars[25].code xor 0x1C).toChar()
    chars[42]  =
        (chars[54].code xor 0x30).toChar()
    chars[53]  =
        (chars[38].code xor 0x0D).toChar()
    chars[8]   =
        (chars[35].code xor 0x4F).toChar()
    chars[50]  =
        (chars[44].code xor 0x03).toChar()
    chars[2]   =
        (chars[8].code xor 0x4F).toChar()
    chars[47]  =
        (chars[41].code xor 0x0A).toChar()
    chars[13]  =
        (chars[2].code xor 0x54).toChar()
    chars[34]  =
        (chars[8].code xor 0x0B).toChar()
    chars[5]   =
        (chars[50].code xor 0x0A).toChar()
    // Zero constant: chars[11] always equals chars[53].
    chars[11]  =
        (chars[53].code xor 0x00).toChar()
    chars[22]  =
        (chars[53].code xor 0x4C).toChar()
    chars[33]  =
        (chars[42].code xor 0x06).toChar()
    chars[27]  =
        (chars[22].code xor 0x50).toChar()
    chars[20]  =
        (chars[41].code xor 0x0A).toChar()
    chars[63]  =
        (chars[50].code xor 0x1D).toChar()
    chars[14]  =
        (chars[6].code xor 0x18).toChar()
    chars[15]  =
        (chars[42].code xor 0x11).toChar()
    chars[46]  =
        (chars[27].code xor 0x19).toChar()
    chars[7]   =
        (chars[15].code xor 0x3F).toChar()
    chars[62]  =
        (chars[8].code xor 0x0A).toChar()
    chars[19]  =
        (chars[22].code xor 0x4E).toChar()
    chars[24]  =
        (chars[22].code xor 0x41).toChar()
    chars[48]  =
        (chars[46].code xor 0x1E).toChar()
    chars[28]  =
        (chars[20].code xor 0x17).toChar()
    chars[18]  =
        (chars[20].code xor 0x12).toChar()
    chars[57]  =
        (chars[11].code xor 0x1E).toChar()
    chars[21]  =
        (chars[53].code xor 0x1E).toChar()
    chars[4]   =
        (chars[14].code xor 0x06).toChar()
    chars[32]  =
        (chars[38].code xor 0x05).toChar()
    chars[12]  =
        (chars[32].code xor 0x37).toChar()
    chars[55]  =
        (chars[57].code xor 0x06).toChar()
    chars[51]  =
        (chars[18].code xor 0x13).toChar()
    chars[40]  =
        (chars[4].code xor 0x25).toChar()
    chars[3]   =
        (chars[50].code xor 0x39).toChar()
    chars[1]   =
        (chars[40].code xor 0x23).toChar()
    chars[17]  =
        (chars[53].code xor 0x23).toChar()
    chars[39]  =
        (chars[15].code xor 0x52).toChar()
    chars[9]   =
        (chars[38].code xor 0x05).toChar()
    chars[56]  =
        (chars[22].code xor 0x4F).toChar()
    chars[45]  =
        (chars[2].code xor 0x76).toChar()
    chars[10]  =
        (chars[6].code xor 0x12).toChar()
    chars[49]  =
        (chars[6].code xor 0x3A).toChar()
    // Zero constant: chars[26] always equals chars[35].
    chars[26]  =
        (chars[35].code xor 0x00).toChar()
    chars[0]   =
        (chars[21].code xor 0x3C).toChar()
    chars[23]  =
        (chars[34].code xor 0x13).toChar()
    chars[58]  =
        (chars[30].code xor 0x13).toChar()
    chars[43]  =
        (chars[21].code xor 0x13).toChar()
    chars[61]  =
        (chars[10].code xor 0x0B).toChar()
    chars[37]  =
        (chars[61].code xor 0x07).toChar()
    chars[36]  =
        (chars[43].code xor 0x17).toChar()
    chars[29]  =
        (chars[54].code xor 0x3C).toChar()
    chars[31]  =
        (chars[52].code xor 0x0C).toChar()
    chars[16]  =
        (chars[37].code xor 0x0C).toChar()
    chars[59]  =
        (chars[29].code xor 0x20).toChar()
    chars[60]  =
        (chars[57].code xor 0x05).toChar()
    return chars
}
