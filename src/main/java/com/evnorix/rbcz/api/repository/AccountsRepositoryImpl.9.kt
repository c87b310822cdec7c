package com.evnorix.rbcz.api.repository

/**
 * All members shown are private and stateless. Each call builds and returns a fresh array, so
 * callers own the result and two calls with the same seed give equal but separate arrays.
 */
class AccountsRepositoryImpl : AccountsRepository {

    // Each xorTable helper derives a fixed-size character table from an integer seed,
    // every entry being the XOR of a previously computed entry with a constant.
    private fun xorTableOne(seed: Int): CharArray {
        val table = CharArray(47)
        // Only the low 16 bits survive toChar(), so seeds that differ above bit 15 give identical
        // tables. Every later entry is this one XORed with a chain of constants, so each slot
        // equals seed xor a fixed constant. Changing the seed by d flips every entry by d.
        table[17] = (seed xor 0x5e6b).toChar()
        // Worked example: (seed xor 0x5e6b) xor 1 equals seed xor 0x5e6a in the low 16 bits. That
        // folded constant is what this slot really carries.
        table[0] = ((table[17].code) xor 1).toChar()
        table[11] = ((table[17].code) xor 0x11).toChar()
        table[1] = ((table[0].code) xor 2).toChar()
        table[18] = ((table[1].code) xor 4).toChar()
        table[34] = ((table[0].code) xor 0xa).toChar()
        table[43] = ((table[1].code) xor 0x15).toChar()
        table[36] = ((table[0].code) xor 0xb).toChar()
        table[6] = ((table[36].code) xor 7).toChar()
        // Lines 19 and 20 use the same expression, so table[32] and table[16] always hold the same
        // character.
        table[32] = ((table[43].code) xor 0x54).toChar()
        table[16] = ((table[43].code) xor 0x54).toChar()
        table[22] = ((table[17].code) xor 7).toChar()
        table[21] = ((table[22].code) xor 0x17).toChar()
        table[45] = ((table[32].code) xor 0x4e).toChar()
        table[24] = ((table[17].code) xor 0x45).toChar()
        table[23] = ((table[6].code) xor 0x4f).toChar()
        table[44] = ((table[17].code) xor 0xb).toChar()
        table[4] = ((table[11].code) xor 0x53).toChar()
        table[31] = ((table[16].code) xor 7).toChar()
        table[3] = ((table[21].code) xor 0x1e).toChar()
        table[2] = ((table[4].code) xor 0x4c).toChar()
        table[14] = ((table[24].code) xor 0x42).toChar()
        table[29] = ((table[44].code) xor 2).toChar()
        table[7] = ((table[21].code) xor 0x52).toChar()
        table[27] = ((table[24].code) xor 0x51).toChar()
        table[13] = ((table[1].code) xor 0xc).toChar()
        table[35] = ((table[17].code) xor 0x16).toChar()
        table[40] = ((table[4].code) xor 0x52).toChar()
        table[46] = ((table[11].code) xor 0x16).toChar()
        table[39] = ((table[4].code) xor 0x4f).toChar()
        table[19] = ((table[35].code) xor 0x12).toChar()
        table[37] = ((table[7].code) xor 0).toChar()
        table[15] = ((table[0].code) xor 0x44).toChar()
        table[10] = ((table[32].code) xor 0x45).toChar()
        table[20] = ((table[7].code) xor 0x4f).toChar()
        table[8] = ((table[45].code) xor 0x49).toChar()
        table[5] = ((table[13].code) xor 0x19).toChar()
        table[9] = ((table[35].code) xor 6).toChar()
        table[30] = ((table[40].code) xor 0x17).toChar()
        table[26] = ((table[13].code) xor 3).toChar()
        table[25] = ((table[13].code) xor 4).toChar()
        table[12] = ((table[30].code) xor 0x10).toChar()
        table[41] = ((table[14].code) xor 0xa).toChar()
        table[42] = ((table[23].code) xor 0x55).toChar()
        table[33] = ((table[32].code) xor 0x57).toChar()
        table[28] = ((table[9].code) xor 0x1d).toChar()
        table[38] = ((table[14].code) xor 6).toChar()
        return table
    }

    private fun xorTableFour(seed: Int): CharArray {
        // Fixed size 6. Indices 0 to 5 are each assigned exactly once below, so no slot is left at
        // its zero default.
        val table = CharArray(6)
        // 0xfffffc95 does not fit in Int, hence toInt(), which makes it negative. After toChar()
        // keeps the low 16 bits, this is the same as seed xor 0xfc95.
        table[0] = (seed xor 0xfffffc95.toInt()).toChar()
        table[3] = ((table[0].code) xor 0x13).toChar()
        table[1] = ((table[0].code) xor 0x15).toChar()
        table[2] = ((table[3].code) xor 0x15).toChar()
        // XOR with 0 makes table[5] a copy of table[0].
        table[5] = ((table[0].code) xor 0).toChar()
        table[4] = ((table[3].code) xor 2).toChar()
        return table
    }

    private fun xorTableSix(seed: Int): CharArray {
        // All six indices are assigned below, starting from table[3] rather than table[0]. The
        // order follows each entry's source, not its index.
        val table = CharArray(6)
        // Unlike xorTableFour, the constant is positive, so no toInt() is needed. Only the low 16
        // bits of the result are kept.
        table[3] = (seed xor 0x32b6).toChar()
        table[5] = ((table[3].code) xor 0x17).toChar()
        table[1] = ((table[5].code) xor 0xa).toChar()
        table[4] = ((table[5].code) xor 6).toChar()
        table[2] = ((table[3].code) xor 7).toChar()
        table[0] = ((table[1].code) xor 0x1c).toChar()
        return table
    }

    private fun xorTableSeven(seed: Int): CharArray {
        val table = CharArray(47)
        // Every later slot chains back to table[13], so this must stay the first assignment.
        table[13] = (seed xor 0x2294).toChar()
        table[6] = ((table[13].code) xor 2).toChar()
        table[27] = ((table[13].code) xor 0x1b).toChar()
        // Lines 87 and 88 are identical, so table[16] always equals table[4]. Lines 93, 94 and 99
        // likewise make table[46], table[18] and table[30] equal.
        table[16] = ((table[13].code) xor 77).toChar()
        table[4] = ((table[13].code) xor 77).toChar()
        table[40] = ((table[27].code) xor 4).toChar()
        // XOR with 0 copies table[40]. Line 117 does the same for table[7] from table[37].
        table[21] = ((table[40].code) xor 0).toChar()
        table[10] = ((table[13].code) xor 8).toChar()
        table[1] = ((table[40].code) xor 0x13).toChar()
        table[46] = ((table[4].code) xor 0x45).toChar()
        table[18] = ((table[4].code) xor 0x45).toChar()
        table[42] = ((table[10].code) xor 0x10).toChar()
        table[38] = ((table[13].code) xor 0xe).toChar()
        table[12] = ((table[1].code) xor 0x14).toChar()
        table[41] = ((table[12].code) xor 0x1a).toChar()
        table[30] = ((table[4].code) xor 0x45).toChar()
        table[14] = ((table[12].code) xor 0x10).toChar()
        table[11] = ((table[41].code) xor 0x1c).toChar()
        table[45] = ((table[14].code) xor 0xb).toChar()
        table[35] = ((table[46].code) xor 0x11).toChar()
        table[9] = ((table[38].code) xor 0x11).toChar()
        table[23] = ((table[21].code) xor 0x52).toChar()
        table[29] = ((table[4].code) xor 0x4b).toChar()
        table[31] = ((table[11].code) xor 0x54).toChar()
        table[32] = ((table[18].code) xor 0x45).toChar()
        table[19] = ((table[31].code) xor 0x41).toChar()
        table[24] = ((table[16].code) xor 7).toChar()
        table[26] = ((table[12].code) xor 0x1b).toChar()
        table[8] = ((table[38].code) xor 0x44).toChar()
        table[43] = ((table[21].code) xor 6).toChar()
        table[22] = ((table[38].code) xor 6).toChar()
        table[37] = ((table[38].code) xor 0x43).toChar()
        table[2] = ((table[1].code) xor 0xd).toChar()
        table[7] = ((table[37].code) xor 0).toChar()
        table[20] = ((table[31].code) xor 0x48).toChar()
        table[39] = ((table[9].code) xor 0x1d).toChar()
        table[15] = ((table[42].code) xor 0x52).toChar()
        table[34] = ((table[1].code) xor 8).toChar()
        table[17] = ((table[42].code) xor 0x17).toChar()
        table[44] = ((table[38].code) xor 0xa).toChar()
        table[28] = ((table[32].code) xor 0x4f).toChar()
        table[3] = ((table[29].code) xor 7).toChar()
        table[36] = ((table[19].code) xor 0xe).toChar()
        table[0] = ((table[35].code) xor 0x17).toChar()
        table[25] = ((table[20].code) xor 6).toChar()
        table[33] = ((table[27].code) xor 1).toChar()
        table[5] = ((table[27].code) xor 2).toChar()
        return table
    }

    private fun xorTableEight(seed: Int): CharArray {
        val table = CharArray(47)
        // 0xffffce8a.toInt() is negative. Once toChar() truncates, the result is seed xor 0xce8a
        // in 16 bits.
        table[38] = (seed xor 0xffffce8a.toInt()).toChar()
        table[24] = ((table[38].code) xor 0x44).toChar()
        table[40] = ((table[24].code) xor 0x55).toChar()
        table[18] = ((table[24].code) xor 0x42).toChar()
        table[32] = ((table[18].code) xor 0x45).toChar()
        table[19] = ((table[18].code) xor 3).toChar()
        table[33] = ((table[40].code) xor 5).toChar()
        table[35] = ((table[24].code) xor 0x53).toChar()
        table[26] = ((table[32].code) xor 0x4e).toChar()
        table[27] = ((table[33].code) xor 1).toChar()
        table[7] = ((table[38].code) xor 0x43).toChar()
        table[14] = ((table[32].code) xor 0x45).toChar()
        table[12] = ((table[35].code) xor 1).toChar()
        table[16] = ((table[14].code) xor 0x45).toChar()
        table[4] = ((table[38].code) xor 0x43).toChar()
        table[22] = ((table[27].code) xor 0x13).toChar()
        // XOR with 0 lines here (152, 164, 165) each duplicate an earlier slot. They only work
        // because that slot is assigned earlier.
        table[46] = ((table[18].code) xor 0).toChar()
        table[39] = ((table[14].code) xor 0xa).toChar()
        table[21] = ((table[12].code) xor 7).toChar()
        table[42] = ((table[21].code) xor 7).toChar()
        table[25] = ((table[14].code) xor 0xc).toChar()
        table[8] = ((table[38].code) xor 0x44).toChar()
        table[29] = ((table[22].code) xor 0xe).toChar()
        table[3] = ((table[19].code) xor 0xa).toChar()
        table[17] = ((table[3].code) xor 0xe).toChar()
        table[15] = ((table[22].code) xor 0x42).toChar()
        table[1] = ((table[15].code) xor 0x46).toChar()
        table[45] = ((table[7].code) xor 0x4e).toChar()
        table[31] = ((table[15].code) xor 0).toChar()
        table[37] = ((table[16].code) xor 0).toChar()
        table[0] = ((table[1].code) xor 2).toChar()
        table[41] = ((table[46].code) xor 0xa).toChar()
        table[30] = ((table[15].code) xor 0x42).toChar()
        table[20] = ((table[12].code) xor 0x1a).toChar()
        table[34] = ((table[32].code) xor 0x49).toChar()
        table[11] = ((table[35].code) xor 7).toChar()
        table[5] = ((table[16].code) xor 0x54).toChar()
        table[36] = ((table[14].code) xor 0xd).toChar()
        table[13] = ((table[15].code) xor 0x4a).toChar()
        table[28] = ((table[3].code) xor 3).toChar()
        table[2] = ((table[42].code) xor 0x19).toChar()
        table[23] = ((table[33].code) xor 0x57).toChar()
        table[43] = ((table[32].code) xor 0x54).toChar()
        table[44] = ((table[11].code) xor 0x1a).toChar()
        table[10] = ((table[23].code) xor 0x45).toChar()
        table[6] = ((table[17].code) xor 0xd).toChar()
        table[9] = ((table[1].code) xor 0x13).toChar()
        return table
    }

    private fun xorTableNine(seed: Int): CharArray {
        val table = CharArray(47)
        // Same truncation as the other negative constants: effectively seed xor 0xb024 in the low
        // 16 bits. table[0] is the root every other entry here depends on.
        table[0] = (seed xor 0xffffb024.toInt()).toChar()
        table[37] = ((table[0].code) xor 0x43).toChar()
        table[39] = ((table[0].code) xor 0xc).toChar()
        table[12] = ((table[37].code) xor 0x55).toChar()
        table[25] = ((table[12].code) xor 0x1c).toChar()
        table[30] = ((table[25].code) xor 0xc).toChar()
        table[22] = ((table[39].code) xor 0xa).toChar()
        table[38] = ((table[12].code) xor 0x16).toChar()
        table[21] = ((table[39].code) xor 0x1d).toChar()
        // Copy of table[37]. table[36] on the next line reads this slot, so it must stay above it.
        table[4] = ((table[37].code) xor 0).toChar()
        table[36] = ((table[4].code) xor 0x48).toChar()
        table[11] = ((table[25].code) xor 0x1a).toChar()
        table[46] = ((table[11].code) xor 0x16).toChar()
        table[19] = ((table[30].code) xor 3).toChar()
        table[45] = ((table[19].code) xor 8).toChar()
        table[27] = ((table[11].code) xor 5).toChar()
        table[13] = ((table[25].code) xor 4).toChar()
        table[44] = ((table[27].code) xor 0x1f).toChar()
        table[14] = ((table[36].code) xor 0xd).toChar()
        table[31] = ((table[27].code) xor 0x51).toChar()
        table[28] = ((table[31].code) xor 0x48).toChar()
        table[34] = ((table[31].code) xor 0x4e).toChar()
        table[42] = ((table[22].code) xor 0x10).toChar()
        table[43] = ((table[22].code) xor 0x11).toChar()
        table[15] = ((table[43].code) xor 0x53).toChar()
        table[23] = ((table[25].code) xor 0x49).toChar()
        table[40] = ((table[45].code) xor 0x1c).toChar()
        table[6] = ((table[36].code) xor 7).toChar()
        table[26] = ((table[22].code) xor 0xb).toChar()
        table[20] = ((table[11].code) xor 0x1c).toChar()
        table[41] = ((table[42].code) xor 0x1a).toChar()
        table[2] = ((table[40].code) xor 0x1e).toChar()
        table[17] = ((table[12].code) xor 0x17).toChar()
        // Copy of table[2], which depends on table[40], which depends on table[45]. Moving any
        // link of that chain below this line breaks it.
        table[3] = ((table[2].code) xor 0).toChar()
        table[16] = ((table[38].code) xor 0x43).toChar()
        table[29] = ((table[17].code) xor 9).toChar()
        table[24] = ((table[25].code) xor 0x4e).toChar()
        table[1] = ((table[43].code) xor 0x15).toChar()
        table[5] = ((table[20].code) xor 0x1b).toChar()
        table[9] = ((table[41].code) xor 0x1d).toChar()
        table[10] = ((table[2].code) xor 9).toChar()
        table[7] = ((table[30].code) xor 0x45).toChar()
        table[32] = ((table[17].code) xor 0x42).toChar()
        table[8] = ((table[41].code) xor 0x48).toChar()
        table[18] = ((table[25].code) xor 0xc).toChar()
        table[33] = ((table[45].code) xor 0x19).toChar()
        table[35] = ((table[4].code) xor 0x54).toChar()
        return table
    }

    private fun xorTableFive(seed: Int): CharArray {
        val table = CharArray(47)
        // Every slot is seed xor 0x3f7a xor a chain of small constants. For example, table[0] is
        // seed xor (0x3f7a xor 0x17) = seed xor 0x3f6d.
        table[5] = (seed xor 0x3f7a).toChar()
        table[0] = ((table[5].code) xor 0x17).toChar()
        table[30] = ((table[5].code) xor 0x11).toChar()
        table[4] = ((table[30].code) xor 0x45).toChar()
        table[27] = ((table[5].code) xor 2).toChar()
        // Decimal and hex constants are mixed (83, 66, 84 here; 0x11, 0x45 elsewhere). Either form
        // gives the same XOR, so the radix carries no meaning.
        table[31] = ((table[5].code) xor 83).toChar()
        table[21] = ((table[0].code) xor 0x11).toChar()
        table[34] = ((table[21].code) xor 0x1b).toChar()
        table[10] = ((table[31].code) xor 66).toChar()
        table[32] = ((table[34].code) xor 0x49).toChar()
        // XOR with 0 copies table[31]. Lines 251, 263 and 271 make table[22], table[14] and
        // table[16] copies of table[30], table[30] and table[4].
        table[24] = ((table[31].code) xor 0).toChar()
        table[22] = ((table[30].code) xor 0).toChar()
        table[20] = ((table[21].code) xor 0x1d).toChar()
        table[43] = ((table[0].code) xor 0x17).toChar()
        table[44] = ((table[20].code) xor 6).toChar()
        table[42] = ((table[30].code) xor 0x10).toChar()
        table[17] = ((table[22].code) xor 7).toChar()
        table[37] = ((table[5].code) xor 84).toChar()
        table[45] = ((table[44].code) xor 7).toChar()
        table[33] = ((table[44].code) xor 0x1e).toChar()
        table[28] = ((table[24].code) xor 0x48).toChar()
        table[40] = ((table[45].code) xor 0x1c).toChar()
        table[2] = ((table[4].code) xor 0x4c).toChar()
        table[14] = ((table[30].code) xor 0).toChar()
        table[3] = ((table[17].code) xor 0xe).toChar()
        table[39] = ((table[14].code) xor 0xa).toChar()
        table[13] = ((table[44].code) xor 4).toChar()
        table[6] = ((table[14].code) xor 0xa).toChar()
        table[7] = ((table[39].code) xor 0x4f).toChar()
        table[15] = ((table[42].code) xor 0x52).toChar()
        table[41] = ((table[14].code) xor 0xa).toChar()
        table[16] = ((table[4].code) xor 0).toChar()
        table[36] = ((table[40].code) xor 0x1a).toChar()
        table[25] = ((table[14].code) xor 0xc).toChar()
        table[1] = ((table[30].code) xor 4).toChar()
        table[38] = ((table[32].code) xor 0x43).toChar()
        table[9] = ((table[43].code) xor 6).toChar()
        table[11] = ((table[41].code) xor 0x1c).toChar()
        table[18] = ((table[28].code) xor 0xa).toChar()
        // Same expression as line 245, so table[8] always equals table[31]. Line 286 then XORs 83
        // again, so table[35] ends up equal to table[5].
        table[8] = ((table[5].code) xor 83).toChar()
        table[26] = ((table[10].code) xor 0xb).toChar()
        table[29] = ((table[17].code) xor 9).toChar()
        table[23] = ((table[31].code) xor 7).toChar()
        table[46] = ((table[42].code) xor 0x10).toChar()
        table[19] = ((table[26].code) xor 8).toChar()
        table[12] = ((table[44].code) xor 0x1c).toChar()
        table[35] = ((table[8].code) xor 83).toChar()
        return table
    }

    private fun xorTableTwo(seed: Int): CharArray {
        val table = CharArray(47)
        // 0xffff893a.toInt() is negative. After toChar() this is seed xor 0x893a in 16 bits.
        table[11] = (seed xor 0xffff893a.toInt()).toChar()
        table[20] = ((table[11].code) xor 0x1c).toChar()
        table[18] = ((table[20].code) xor 0xa).toChar()
        // Same expression as line 293, so table[39] always equals table[20]. Line 300 then copies
        // it into table[6].
        table[39] = ((table[11].code) xor 0x1c).toChar()
        table[3] = ((table[11].code) xor 31).toChar()
        table[9] = ((table[11].code) xor 1).toChar()
        table[38] = ((table[39].code) xor 0xc).toChar()
        table[8] = ((table[18].code) xor 66).toChar()
        table[6] = ((table[39].code) xor 0).toChar()
        table[26] = ((table[6].code) xor 1).toChar()
        table[7] = ((table[18].code) xor 69).toChar()
        table[46] = ((table[20].code) xor 0xa).toChar()
        table[15] = ((table[6].code) xor 72).toChar()
        table[24] = ((table[9].code) xor 0x55).toChar()
        table[29] = ((table[15].code) xor 76).toChar()
        table[40] = ((table[46].code) xor 0x17).toChar()
        table[1] = ((table[40].code) xor 0x13).toChar()
        table[13] = ((table[6].code) xor 2).toChar()
        table[14] = ((table[3].code) xor 9).toChar()
        table[23] = ((table[24].code) xor 7).toChar()
        table[28] = ((table[26].code) xor 1).toChar()
        table[30] = ((table[38].code) xor 6).toChar()
        table[44] = ((table[13].code) xor 4).toChar()
        table[27] = ((table[14].code) xor 0x13).toChar()
        table[33] = ((table[24].code) xor 80).toChar()
        table[21] = ((table[33].code) xor 5).toChar()
        table[4] = ((table[14].code) xor 69).toChar()
        table[19] = ((table[20].code) xor 9).toChar()
        table[5] = ((table[28].code) xor 27).toChar()
        table[34] = ((table[11].code) xor 26).toChar()
        table[12] = ((table[6].code) xor 26).toChar()
        table[2] = ((table[33].code) xor 27).toChar()
        table[42] = ((table[19].code) xor 0x13).toChar()
        table[43] = ((table[40].code) xor 6).toChar()
        table[36] = ((table[5].code) xor 28).toChar()
        table[0] = ((table[21].code) xor 17).toChar()
        table[25] = ((table[33].code) xor 30).toChar()
        table[37] = ((table[34].code) xor 73).toChar()
        table[32] = ((table[44].code) xor 73).toChar()
        table[17] = ((table[32].code) xor 66).toChar()
        table[16] = ((table[21].code) xor 82).toChar()
        table[35] = ((table[9].code) xor 6).toChar()
        table[45] = ((table[29].code) xor 5).toChar()
        // XOR with 0 makes table[22] a copy of table[18].
        table[22] = ((table[18].code) xor 0).toChar()
        table[31] = ((table[9].code) xor 85).toChar()
        table[10] = ((table[44].code) xor 0xc).toChar()
        table[41] = ((table[2].code) xor 3).toChar()
        return table
    }

    private fun xorTableThree(seed: Int): CharArray {
        val table = CharArray(47)
        // 0xffffad69.toInt() is negative. After toChar() this is seed xor 0xad69 in 16 bits.
        // table[31] is the root for every slot below.
        table[31] = (seed xor 0xffffad69.toInt()).toChar()
        table[41] = ((table[31].code) xor 72).toChar()
        table[34] = ((table[31].code) xor 78).toChar()
        table[35] = ((table[31].code) xor 83).toChar()
        table[12] = ((table[41].code) xor 0x1a).toChar()
        table[13] = ((table[35].code) xor 0x19).toChar()
        table[23] = ((table[35].code) xor 84).toChar()
        // Same expression as line 346, so table[44] always equals table[34].
        table[44] = ((table[31].code) xor 78).toChar()
        table[42] = ((table[35].code) xor 1).toChar()
        table[4] = ((table[23].code) xor 0).toChar()
        table[18] = ((table[41].code) xor 0xa).toChar()
        table[36] = ((table[12].code) xor 0x1d).toChar()
        table[19] = ((table[41].code) xor 9).toChar()
        table[1] = ((table[18].code) xor 4).toChar()
        table[22] = ((table[4].code) xor 69).toChar()
        table[11] = ((table[31].code) xor 84).toChar()
        table[43] = ((table[23].code) xor 84).toChar()
        // XOR with 0 copies table[43]. Line 353 does the same for table[4] from table[23].
        table[5] = ((table[43].code) xor 0).toChar()
        table[14] = ((table[31].code) xor 66).toChar()
        table[30] = ((table[12].code) xor 0x10).toChar()
        table[32] = ((table[22].code) xor 69).toChar()
        table[2] = ((table[41].code) xor 3).toChar()
        table[45] = ((table[32].code) xor 78).toChar()
        // Same expression as line 365, so table[3] always equals table[2].
        table[3] = ((table[41].code) xor 3).toChar()
        table[6] = ((table[43].code) xor 27).toChar()
        table[39] = ((table[2].code) xor 3).toChar()
        table[15] = ((table[1].code) xor 70).toChar()
        table[29] = ((table[14].code) xor 14).toChar()
        table[8] = ((table[5].code) xor 83).toChar()
        table[33] = ((table[15].code) xor 80).toChar()
        table[40] = ((table[45].code) xor 28).toChar()
        table[7] = ((table[45].code) xor 78).toChar()
        table[20] = ((table[45].code) xor 1).toChar()
        table[25] = ((table[7].code) xor 73).toChar()
        table[17] = ((table[7].code) xor 66).toChar()
        table[26] = ((table[41].code) xor 1).toChar()
        table[37] = ((table[41].code) xor 79).toChar()
        table[21] = ((table[42].code) xor 7).toChar()
        table[0] = ((table[29].code) xor 8).toChar()
        table[46] = ((table[4].code) xor 69).toChar()
        table[28] = ((table[32].code) xor 79).toChar()
        table[27] = ((table[2].code) xor 26).toChar()
        table[10] = ((table[15].code) xor 66).toChar()
        table[38] = ((table[14].code) xor 6).toChar()
        table[9] = ((table[43].code) xor 6).toChar()
        table[16] = ((table[12].code) xor 85).toChar()
        table[24] = ((table[35].code) xor 83).toChar()
        return table
    }

}
