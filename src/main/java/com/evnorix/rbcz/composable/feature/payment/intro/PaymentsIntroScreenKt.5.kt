package com.evnorix.rbcz.composable.feature.payment.intro

/**
 * Builds a string from a chained index sequence and three lookup tables. The index string and all
 * three tables are rebuilt on every call, and nothing is cached between calls.
 */
private fun assembleTableString(): String {
    // Each index is the XOR of the previous value and a constant.
    // Constants listed in index order:
    // 18, 54, 49, 42, 93, 18, 40, 22, 19, 9, 30, 19, 17, 24, 8, 24, 11, 60, 4, 26,
    // 40, 41, 3, 40, 48, 27, 59, 30, 8, 60, 62, 58, 49, 10, 31, 33, 10, 49, 11, 17,
    // 36, 23, 29, 44, 50, 26, 1, 47, 21, 4, 2, 50, 74, 43, 13, 63, 40, 24, 5, 37, 6,
    // 58, 42, 13, 21, 74, 31, 27, 6, 15, 23, 31, 35, 6, 36, 24, 61, 1, 0, 34, 51, 79,
    // 64, 1, 62, 8, 52, 9, 40, 14, 14, 4, 93, 91, 8, 84
    val tableIndices = buildString {
        // The chain starts from a fixed seed, and each later char depends on the one before it.
        // Changing one key therefore changes every char after that position, not just one.
        val targetLength = 102
        // XOR constants applied to successive characters
        val xorKeys = intArrayOf(
            18, 54, 49, 42, 93, 18, 40, 22, 19, 9,
            30, 19, 17, 24, 8, 24, 11, 60, 4, 26,
            40, 41, 3, 40, 48, 27, 59, 30, 8, 60,
            62, 58, 49, 10, 31, 33, 10, 49, 11, 17,
            36, 23, 29, 44, 50, 26, 1, 47, 21, 4,
            2, 50, 74, 43, 13, 63, 40, 24, 5, 37,
            6, 58, 42, 13, 21, 74, 31, 27, 6, 15,
            23, 31, 35, 6, 36, 24, 61, 1, 0, 34,
            51, 79, 64, 1, 62, 8, 52, 9, 40, 14,
            14, 4, 93, 91, 8, 84
        )
        // This is the seed for the chain. The first loop pass reads it back through get(0).
        append(155.toChar())
        // i starts at 1 because position 0 already holds the seed.
        for (i in 1 until targetLength) {
            // get reads from the builder being filled, so position i - 1 is always the char
            // appended in the previous pass.
            val prevChar = get(i - 1)
            val prevCode = prevChar.code
            // XOR the previous character code with the corresponding key and append result
            append((prevCode xor xorKeys[i - 1]).toChar())
        }
    }
    // Each builder XORs its argument with a constant whose upper 16 bits are all set. toChar keeps
    // only the low 16 bits, so those upper bits never reach a table.
    val charTableA = buildXorCharTableA(191)
    val charTableB = buildXorCharTableB(29460)
    val charTableC = buildXorCharTableC(33195)
    // This function assembles a string by mapping each character from tableIndices to a character
// from one of three lookup tables (charTableA, charTableB, charTableC) based on the index modulo 3.
// It builds the string in reverse order, adding characters to the start of a new string for each index.

    return buildString {
        // Iterate over tableIndices characters with their indices
        for ((index, char) in tableIndices.withIndex()) {
            // Determine which character table to use based on index modulo 3
            val mappedChar = when (index % 3) {
                // Positions 0, 3, 6 and so on use charTableA. It has 98 slots, so a char code of
                // 98 or more here throws ArrayIndexOutOfBoundsException.
                0 -> charTableA[char.code]
                // Positions 1, 4, 7 and so on use charTableB. It has 102 slots, so codes must stay
                // below 102.
                1 -> charTableB[char.code]
                // Positions 2, 5, 8 and so on use charTableC. It has 98 slots, so codes must stay
                // below 98.
                2 -> charTableC[char.code]
                else -> continue // Should never happen
            }
            // Prepend the mapped character to the string
            insert(0, mappedChar)
        }
    }
}

private fun buildXorCharTableA(initialValue: Int): CharArray {
    // The size fixes the index range 0..97 that assembleTableString may look up.
    val table = CharArray(98)

    // Each block below computes a character by XORing a previous character with a constant.
    // The comments indicate the constant used for each assignment.
    table[19] = (initialValue xor 0xffffec3a.toInt()).toChar() // initialValue XOR 0xffffec3a
    table[36] = (table[19].code xor 29).toChar()                // table[19] XOR 29
    table[61] = (table[36].code xor 31).toChar()                // table[36] XOR 31
    table[73] = (table[36].code xor 9).toChar()                 // table[36] XOR 9
    table[28] = (table[73].code xor 31).toChar()                // table[73] XOR 31
    table[77] = (table[73].code xor 13).toChar()                // table[73] XOR 13
    table[64] = (table[61].code xor 1).toChar()                 // table[61] XOR 1
    // Chained XORs combine: table[64] is table[61] XOR 1, so this slot equals table[61] XOR 65.
    table[27] = (table[64].code xor 64).toChar()                // table[64] XOR 64
    table[95] = (table[64].code xor 92).toChar()                // table[64] XOR 92
    table[29] = (table[77].code xor 17).toChar()                // table[77] XOR 17
    table[46] = (table[28].code xor 18).toChar()                // table[28] XOR 18
    table[84] = (table[46].code xor 39).toChar()                // table[46] XOR 39
    // XOR with 0 copies the source, so table[59] always equals table[46].
    table[59] = (table[46].code xor 0).toChar()                 // table[46] XOR 0
    table[83] = (table[95].code xor 93).toChar()                // table[95] XOR 93
    table[57] = (table[28].code xor 47).toChar()                // table[28] XOR 47
    // This is the same expression as table[64], so table[45] and table[64] are always equal, and
    // table[80] further down matches them too.
    table[45] = (table[61].code xor 1).toChar()                 // table[61] XOR 1
    table[78] = (table[57].code xor 58).toChar()                // table[57] XOR 58
    // table[74] is a plain copy of table[19].
    table[74] = (table[19].code xor 0).toChar()                 // table[19] XOR 0
    table[89] = (table[59].code xor 26).toChar()                // table[59] XOR 26
    table[60] = (table[19].code xor 31).toChar()                // table[19] XOR 31
    table[21] = (table[73].code xor 22).toChar()                // table[73] XOR 22
    table[96] = (table[89].code xor 92).toChar()                // table[89] XOR 92
    table[2]  = (table[27].code xor 67).toChar()                // table[27] XOR 67
    table[11] = (table[21].code xor 65).toChar()                // table[21] XOR 65
    table[50] = (table[73].code xor 41).toChar()                // table[73] XOR 41
    table[93] = (table[77].code xor 78).toChar()                // table[77] XOR 78
    table[33] = (table[50].code xor 34).toChar()                // table[50] XOR 34
    table[42] = (table[50].code xor 36).toChar()                // table[50] XOR 36
    table[25] = (table[74].code xor 1).toChar()                 // table[74] XOR 1
    table[7]  = (table[42].code xor 0).toChar()                 // table[42] XOR 0
    table[24] = (table[64].code xor 12).toChar()                // table[64] XOR 12
    table[37] = (table[28].code xor 7).toChar()                 // table[28] XOR 7
    table[52] = (table[50].code xor 41).toChar()                // table[50] XOR 41
    table[79] = (table[2].code xor 36).toChar()                 // table[2] XOR 36
    table[4]  = (table[42].code xor 14).toChar()                // table[42] XOR 14
    table[66] = (table[89].code xor 11).toChar()                // table[89] XOR 11
    table[54] = (table[4].code xor 31).toChar()                 // table[4] XOR 31
    table[97] = (table[25].code xor 69).toChar()                // table[25] XOR 69
    table[88] = (table[66].code xor 0).toChar()                 // table[66] XOR 0
    table[67] = (table[66].code xor 11).toChar()                // table[66] XOR 11
    table[92] = (table[96].code xor 70).toChar()                // table[96] XOR 70
    table[39] = (table[52].code xor 20).toChar()                // table[52] XOR 20
    table[20] = (table[28].code xor 22).toChar()                // table[28] XOR 22
    table[53] = (table[20].code xor 29).toChar()                // table[20] XOR 29
    table[82] = (table[36].code xor 2).toChar()                 // table[36] XOR 2
    table[63] = (table[53].code xor 2).toChar()                 // table[53] XOR 2
    table[26] = (table[39].code xor 8).toChar()                 // table[39] XOR 8
    table[70] = (table[39].code xor 69).toChar()                // table[39] XOR 69
    table[22] = (table[28].code xor 21).toChar()                // table[28] XOR 21
    table[55] = (table[21].code xor 1).toChar()                 // table[21] XOR 1
    table[1]  = (table[95].code xor 93).toChar()                // table[95] XOR 93
    table[94] = (table[59].code xor 70).toChar()                // table[59] XOR 70
    table[8]  = (table[82].code xor 27).toChar()                // table[82] XOR 27
    table[40] = (table[20].code xor 21).toChar()                // table[20] XOR 21
    table[81] = (table[19].code xor 25).toChar()                // table[19] XOR 25
    table[5]  = (table[11].code xor 75).toChar()                // table[11] XOR 75
    table[30] = (table[5].code xor 4).toChar()                  // table[5] XOR 4
    table[86] = (table[66].code xor 23).toChar()                // table[66] XOR 23
    table[49] = (table[42].code xor 90).toChar()                // table[42] XOR 90
    table[56] = (table[81].code xor 0).toChar()                 // table[81] XOR 0
    table[80] = (table[61].code xor 1).toChar()                 // table[61] XOR 1
    table[34] = (table[80].code xor 11).toChar()                // table[80] XOR 11
    table[15] = (table[88].code xor 31).toChar()                // table[88] XOR 31
    table[3]  = (table[93].code xor 20).toChar()                // table[93] XOR 20
    table[32] = (table[55].code xor 27).toChar()                // table[55] XOR 27
    table[31] = (table[79].code xor 61).toChar()                // table[79] XOR 61
    table[23] = (table[82].code xor 19).toChar()                // table[82] XOR 19
    table[58] = (table[34].code xor 11).toChar()                // table[34] XOR 11
    table[90] = (table[19].code xor 67).toChar()                // table[19] XOR 67
    table[41] = (table[73].code xor 23).toChar()                // table[73] XOR 23
    table[85] = (table[33].code xor 17).toChar()                // table[33] XOR 17
    table[0]  = (table[39].code xor 14).toChar()                // table[39] XOR 14
    table[10] = (table[20].code xor 9).toChar()                 // table[20] XOR 9
    table[68] = (table[89].code xor 26).toChar()                // table[89] XOR 26
    table[13] = (table[79].code xor 43).toChar()                // table[79] XOR 43
    table[62] = (table[37].code xor 34).toChar()                // table[37] XOR 34
    table[91] = (table[4].code xor 17).toChar()                 // table[4] XOR 17
    table[87] = (table[26].code xor 0).toChar()                 // table[26] XOR 0
    table[71] = (table[73].code xor 41).toChar()                // table[73] XOR 41
    table[75] = (table[73].code xor 28).toChar()                // table[73] XOR 28
    table[12] = (table[84].code xor 33).toChar()                // table[84] XOR 33
    table[65] = (table[12].code xor 6).toChar()                 // table[12] XOR 6
    table[47] = (table[40].code xor 23).toChar()                // table[40] XOR 23
    table[14] = (table[0].code xor 0).toChar()                  // table[0] XOR 0
    table[38] = (table[3].code xor 87).toChar()                 // table[3] XOR 87
    table[35] = (table[19].code xor 67).toChar()                // table[19] XOR 67
    table[17] = (table[55].code xor 13).toChar()                // table[55] XOR 13
    table[69] = (table[59].code xor 84).toChar()                // table[59] XOR 84
    table[76] = (table[64].code xor 0).toChar()                 // table[64] XOR 0
    table[44] = (table[47].code xor 27).toChar()                // table[47] XOR 27
    table[9]  = (table[84].code xor 39).toChar()                // table[84] XOR 39
    table[51] = (table[84].code xor 50).toChar()                // table[84] XOR 50
    table[16] = (table[60].code xor 92).toChar()                // table[60] XOR 92
    table[18] = (table[9].code xor 27).toChar()                 // table[9] XOR 27
    table[43] = (table[63].code xor 65).toChar()                // table[63] XOR 65
    table[48] = (table[89].code xor 1).toChar()                 // table[89] XOR 1
    table[72] = (table[47].code xor 19).toChar()                // table[47] XOR 19
    table[6]  = (table[93].code xor 84).toChar()                // table[93] XOR 84

    return table
}

/**
 * Returns a 102-slot table derived from initialValue by XOR chains, with the same rules as
 * buildXorCharTableA. Its size allows indices 0..101.
 */
private fun buildXorCharTableB(initialValue: Int): CharArray {
    val table = CharArray(102)
    // Initialize the first character with initialValue XOR 0xffffda0c
    table[81] = (initialValue xor 0xffffda0c.toInt()).toChar()
    // Each element is the XOR of an earlier element with a constant
    table[56] = (table[81].code xor 23).toChar()  // table[81] XOR 23
    // Each line reads only slots assigned earlier, so the order must be kept.
    table[83] = (table[81].code xor 61).toChar()  // table[81] XOR 61
    table[32] = (table[56].code xor 22).toChar()  // table[56] XOR 22
    table[29] = (table[56].code xor 6).toChar()   // table[56] XOR 6
    table[101] = (table[81].code xor 93).toChar() // table[81] XOR 93
    table[66] = (table[56].code xor 32).toChar()  // table[56] XOR 32
    table[31] = (table[56].code xor 23).toChar()  // table[56] XOR 23
    table[8] = (table[66].code xor 42).toChar()   // table[66] XOR 42
    table[39] = (table[81].code xor 25).toChar()  // table[81] XOR 25
    table[65] = (table[32].code xor 26).toChar()  // table[32] XOR 26
    table[6] = (table[8].code xor 7).toChar()     // table[8] XOR 7
    table[13] = (table[6].code xor 12).toChar()   // table[6] XOR 12
    // table[83] is table[81] XOR 61, so this slot equals table[81] XOR 66, since 61 XOR 127 is 66.
    table[99] = (table[83].code xor 127).toChar() // table[83] XOR 127
    table[50] = (table[99].code xor 114).toChar() // table[99] XOR 114
    table[100] = (table[32].code xor 68).toChar() // table[32] XOR 68
    // This matches table[0] below, because both are table[29] XOR 6.
    table[89] = (table[29].code xor 6).toChar()   // table[29] XOR 6
    table[68] = (table[99].code xor 88).toChar()  // table[99] XOR 88
    table[34] = (table[31].code xor 17).toChar()  // table[31] XOR 17
    table[53] = (table[100].code xor 68).toChar() // table[100] XOR 68
    table[22] = (table[32].code xor 6).toChar()   // table[32] XOR 6
    table[1] = (table[8].code xor 6).toChar()     // table[8] XOR 6
    table[25] = (table[81].code xor 24).toChar()  // table[81] XOR 24
    table[51] = (table[50].code xor 33).toChar()  // table[50] XOR 33
    // XOR with 0 copies the source, so table[48] always equals table[1].
    table[48] = (table[1].code xor 0).toChar()    // table[1] XOR 0
    table[17] = (table[48].code xor 12).toChar()  // table[48] XOR 12
    table[43] = (table[22].code xor 93).toChar()  // table[22] XOR 93
    table[49] = (table[32].code xor 91).toChar()  // table[32] XOR 91
    table[15] = (table[100].code xor 75).toChar() // table[100] XOR 75
    // table[14] is a plain copy of table[89].
    table[14] = (table[89].code xor 0).toChar()   // table[89] XOR 0
    table[74] = (table[83].code xor 97).toChar()  // table[83] XOR 97
    table[87] = (table[6].code xor 1).toChar()    // table[6] XOR 1
    table[23] = (table[17].code xor 2).toChar()   // table[17] XOR 2
    table[12] = (table[23].code xor 19).toChar()  // table[23] XOR 19
    table[60] = (table[89].code xor 13).toChar()  // table[89] XOR 13
    table[80] = (table[51].code xor 11).toChar()  // table[51] XOR 11
    table[88] = (table[68].code xor 61).toChar()  // table[68] XOR 61
    // table[70] below uses the same expression, so the two slots are always equal.
    table[91] = (table[25].code xor 9).toChar()   // table[25] XOR 9
    table[37] = (table[25].code xor 13).toChar()  // table[25] XOR 13
    table[54] = (table[99].code xor 81).toChar()  // table[99] XOR 81
    table[86] = (table[65].code xor 29).toChar()  // table[65] XOR 29
    table[20] = (table[14].code xor 19).toChar()  // table[14] XOR 19
    table[2] = (table[100].code xor 92).toChar()  // table[100] XOR 92
    table[58] = (table[20].code xor 31).toChar()  // table[20] XOR 31
    table[27] = (table[37].code xor 79).toChar()  // table[37] XOR 79
    table[63] = (table[56].code xor 13).toChar()  // table[56] XOR 13
    table[0] = (table[29].code xor 6).toChar()    // table[29] XOR 6
    table[16] = (table[25].code xor 66).toChar()  // table[25] XOR 66
    table[40] = (table[60].code xor 11).toChar()  // table[60] XOR 11
    table[96] = (table[34].code xor 17).toChar()  // table[34] XOR 17
    table[79] = (table[14].code xor 6).toChar()   // table[14] XOR 6
    table[77] = (table[32].code xor 12).toChar()  // table[32] XOR 12
    table[41] = (table[91].code xor 11).toChar()  // table[91] XOR 11
    table[24] = (table[89].code xor 1).toChar()   // table[89] XOR 1
    table[73] = (table[34].code xor 69).toChar()  // table[34] XOR 69
    table[64] = (table[65].code xor 9).toChar()   // table[65] XOR 9
    table[11] = (table[32].code xor 91).toChar()  // table[32] XOR 91
    table[9] = (table[58].code xor 27).toChar()   // table[58] XOR 27
    table[75] = (table[91].code xor 53).toChar()  // table[91] XOR 53
    table[82] = (table[74].code xor 91).toChar()  // table[74] XOR 91
    table[52] = (table[17].code xor 1).toChar()   // table[17] XOR 1
    table[36] = (table[81].code xor 4).toChar()   // table[81] XOR 4
    table[26] = (table[73].code xor 69).toChar()  // table[73] XOR 69
    table[55] = (table[34].code xor 36).toChar()  // table[34] XOR 36
    table[38] = (table[56].code xor 26).toChar()  // table[56] XOR 26
    table[93] = (table[40].code xor 11).toChar()  // table[40] XOR 11
    // table[45] is a plain copy of table[63].
    table[45] = (table[63].code xor 0).toChar()   // table[63] XOR 0
    table[5] = (table[11].code xor 75).toChar()   // table[11] XOR 75
    table[21] = (table[27].code xor 65).toChar()  // table[27] XOR 65
    table[72] = (table[79].code xor 17).toChar()  // table[79] XOR 17
    table[59] = (table[14].code xor 22).toChar()  // table[14] XOR 22
    table[44] = (table[29].code xor 12).toChar()  // table[29] XOR 12
    table[57] = (table[80].code xor 13).toChar()  // table[80] XOR 13
    table[47] = (table[34].code xor 23).toChar()  // table[34] XOR 23
    table[33] = (table[9].code xor 6).toChar()    // table[9] XOR 6
    table[67] = (table[32].code xor 26).toChar()  // table[32] XOR 26
    table[97] = (table[12].code xor 72).toChar()  // table[12] XOR 72
    table[85] = (table[86].code xor 6).toChar()   // table[86] XOR 6
    table[35] = (table[34].code xor 75).toChar()  // table[34] XOR 75
    table[7] = (table[47].code xor 6).toChar()    // table[47] XOR 6
    // table[94] is a plain copy of table[27].
    table[94] = (table[27].code xor 0).toChar()   // table[27] XOR 0
    table[19] = (table[33].code xor 31).toChar()  // table[33] XOR 31
    table[84] = (table[12].code xor 28).toChar()  // table[12] XOR 28
    table[76] = (table[74].code xor 73).toChar()  // table[74] XOR 73
    table[42] = (table[59].code xor 1).toChar()   // table[59] XOR 1
    table[95] = (table[68].code xor 5).toChar()   // table[68] XOR 5
    table[4] = (table[12].code xor 8).toChar()    // table[12] XOR 8
    // table[3] is a plain copy of table[11].
    table[3] = (table[11].code xor 0).toChar()    // table[11] XOR 0
    table[10] = (table[33].code xor 11).toChar()  // table[33] XOR 11
    table[78] = (table[0].code xor 14).toChar()   // table[0] XOR 14
    table[61] = (table[24].code xor 22).toChar()  // table[24] XOR 22
    table[70] = (table[25].code xor 9).toChar()   // table[25] XOR 9
    table[46] = (table[5].code xor 17).toChar()   // table[5] XOR 17
    table[98] = (table[58].code xor 91).toChar()  // table[58] XOR 91
    table[30] = (table[4].code xor 27).toChar()   // table[4] XOR 27
    table[90] = (table[40].code xor 23).toChar()  // table[40] XOR 23
    table[28] = (table[47].code xor 20).toChar()  // table[47] XOR 20
    table[62] = (table[21].code xor 38).toChar()  // table[21] XOR 38
    table[69] = (table[63].code xor 26).toChar()  // table[63] XOR 26
    table[71] = (table[76].code xor 15).toChar()  // table[76] XOR 15
    table[18] = (table[87].code xor 0).toChar()   // table[87] XOR 0
    table[92] = (table[0].code xor 6).toChar()    // table[0] XOR 6

    return table
}

/**
 * Returns a 98-slot table derived from initialValue by XOR chains, with the same rules as
 * buildXorCharTableA.
 */
private fun buildXorCharTableC(initialValue: Int): CharArray {
    val table = CharArray(98)
    // Set the first character as initialValue XOR 0xffff8186.toInt()
    table[93] = (initialValue xor 0xffff8186.toInt()).toChar()
    // The rest of the characters are XOR operations with different constants
    table[94] = (table[93].code xor 11).toChar()
    // From here on, each line reads only slots assigned above it, so the order must be kept.
    table[20] = (table[93].code xor 74).toChar()
    // table[20] is table[93] XOR 74, so this slot equals table[93] XOR 67, since 74 XOR 9 is 67.
    // That makes table[73] always equal to table[52].
    table[73] = (table[20].code xor 9).toChar()
    table[56] = (table[93].code xor 78).toChar()
    table[9] = (table[73].code xor 13).toChar()
    table[17] = (table[73].code xor 26).toChar()
    // XOR with 0 copies the source, so table[85] always equals table[17].
    table[85] = (table[17].code xor 0).toChar()
    table[96] = (table[85].code xor 82).toChar()
    table[59] = (table[56].code xor 26).toChar()
    table[45] = (table[17].code xor 13).toChar()
    table[52] = (table[93].code xor 67).toChar()
    table[47] = (table[56].code xor 6).toChar()
    table[60] = (table[9].code xor 0).toChar()
    table[76] = (table[94].code xor 95).toChar()
    table[12] = (table[47].code xor 0).toChar()
    table[35] = (table[94].code xor 31).toChar()
    table[18] = (table[45].code xor 1).toChar()
    table[16] = (table[73].code xor 87).toChar()
    table[90] = (table[56].code xor 90).toChar()
    table[83] = (table[16].code xor 65).toChar()
    table[2] = (table[94].code xor 92).toChar()
    table[82] = (table[2].code xor 31).toChar()
    table[95] = (table[96].code xor 7).toChar()
    table[84] = (table[16].code xor 125).toChar()
    table[24] = (table[82].code xor 16).toChar()
    table[58] = (table[85].code xor 42).toChar()
    table[65] = (table[17].code xor 17).toChar()
    table[28] = (table[90].code xor 72).toChar()
    table[81] = (table[17].code xor 23).toChar()
    table[68] = (table[82].code xor 28).toChar()
    table[86] = (table[83].code xor 29).toChar()
    table[8] = (table[20].code xor 25).toChar()
    // table[42] below uses the same expression, so the two slots are always equal.
    table[46] = (table[47].code xor 6).toChar()
    table[6] = (table[96].code xor 95).toChar()
    table[11] = (table[12].code xor 92).toChar()
    table[42] = (table[47].code xor 6).toChar()
    table[43] = (table[56].code xor 90).toChar()
    table[19] = (table[96].code xor 92).toChar()
    table[23] = (table[93].code xor 91).toChar()
    table[89] = (table[8].code xor 7).toChar()
    table[80] = (table[89].code xor 0).toChar()
    table[0] = (table[43].code xor 77).toChar()
    table[40] = (table[73].code xor 28).toChar()
    table[32] = (table[28].code xor 19).toChar()
    table[41] = (table[12].code xor 28).toChar()
    table[30] = (table[43].code xor 79).toChar()
    table[22] = (table[9].code xor 7).toChar()
    table[74] = (table[19].code xor 0).toChar()
    table[87] = (table[43].code xor 75).toChar()
    table[44] = (table[80].code xor 7).toChar()
    table[3] = (table[83].code xor 65).toChar()
    table[50] = (table[65].code xor 34).toChar()
    table[36] = (table[2].code xor 29).toChar()
    table[72] = (table[40].code xor 4).toChar()
    table[14] = (table[9].code xor 23).toChar()
    // table[88] uses the same expression and table[67] copies this slot, so all three are always
    // equal.
    table[34] = (table[93].code xor 95).toChar()
    table[4] = (table[90].code xor 84).toChar()
    table[21] = (table[35].code xor 65).toChar()
    table[67] = (table[34].code xor 0).toChar()
    table[27] = (table[50].code xor 126).toChar()
    table[78] = (table[86].code xor 1).toChar()
    table[75] = (table[59].code xor 11).toChar()
    table[92] = (table[46].code xor 0).toChar()
    table[48] = (table[23].code xor 14).toChar()
    table[7] = (table[35].code xor 90).toChar()
    table[39] = (table[94].code xor 92).toChar()
    table[33] = (table[96].code xor 67).toChar()
    table[38] = (table[36].code xor 9).toChar()
    table[49] = (table[11].code xor 0).toChar()
    table[88] = (table[93].code xor 95).toChar()
    table[55] = (table[43].code xor 64).toChar()
    table[70] = (table[47].code xor 90).toChar()
    table[57] = (table[32].code xor 6).toChar()
    table[15] = (table[46].code xor 14).toChar()
    table[62] = (table[92].code xor 27).toChar()
    table[77] = (table[87].code xor 17).toChar()
    table[97] = (table[7].code xor 93).toChar()
    table[64] = (table[24].code xor 1).toChar()
    table[26] = (table[12].code xor 23).toChar()
    table[1] = (table[33].code xor 29).toChar()
    table[61] = (table[45].code xor 28).toChar()
    table[69] = (table[73].code xor 89).toChar()
    table[71] = (table[18].code xor 63).toChar()
    table[37] = (table[17].code xor 2).toChar()
    table[79] = (table[40].code xor 44).toChar()
    table[25] = (table[41].code xor 2).toChar()
    table[91] = (table[58].code xor 34).toChar()
    table[54] = (table[21].code xor 10).toChar()
    table[13] = (table[60].code xor 22).toChar()
    table[29] = (table[14].code xor 6).toChar()
    table[5] = (table[2].code xor 8).toChar()
    table[66] = (table[33].code xor 23).toChar()
    table[51] = (table[94].code xor 80).toChar()
    table[63] = (table[54].code xor 54).toChar()
    table[10] = (table[59].code xor 23).toChar()
    table[53] = (table[7].code xor 25).toChar()
    table[31] = (table[85].code xor 23).toChar()

    return table
}
