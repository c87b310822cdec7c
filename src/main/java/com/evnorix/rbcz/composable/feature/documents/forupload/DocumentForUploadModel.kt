/*
 * Builds a fixed upload-detail state. Six private helpers each fill a character array from one
 * integer argument. The top-level uploadState turns those arrays into a title, a description,
 * three document file strings and a raw date string that goes through
 * FormattingUtils.normalizeDate. Inside each helper, one slot comes from the argument and every
 * other slot is an XOR of a slot already filled, so the order of the assignment lines decides the
 * result. uploadState is created once, when the file's top-level properties are initialized, and
 * getUploadState returns that one instance.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import com.evnorix.rbcz.util.FormattingUtils

// Each decoder rebuilds an obfuscated string from its seed through chained XORs.
private fun xorCharsOne(i: Int): CharArray {
    val charArray = CharArray(34)
    charArray[15] = ((-12904) xor i).toChar()
    charArray[13] = (65 xor charArray[15].code).toChar()
    charArray[31] = (140 xor charArray[15].code).toChar()
    charArray[4] = (charArray[13].code xor 83).toChar()
    charArray[18] = (28 xor charArray[4].code).toChar()
    charArray[14] = (151 xor charArray[31].code).toChar()
    charArray[10] = (364 xor charArray[15].code).toChar()
    charArray[12] = (152 xor charArray[31].code).toChar()
    charArray[2] = (157 xor charArray[31].code).toChar()
    charArray[24] = (157 xor charArray[2].code).toChar()
    charArray[33] = (136 xor charArray[24].code).toChar()
    charArray[8] = (79 xor charArray[18].code).toChar()
    charArray[26] = (70 xor charArray[12].code).toChar()
    charArray[11] = (7 xor charArray[4].code).toChar()
    charArray[28] = (77 xor charArray[8].code).toChar()
    charArray[1] = (142 xor charArray[4].code).toChar()
    charArray[7] = (151 xor charArray[31].code).toChar()
    charArray[30] = (22 xor charArray[33].code).toChar()
    charArray[23] = (355 xor charArray[10].code).toChar()
    charArray[6] = (90 xor charArray[7].code).toChar()
    charArray[5] = (20 xor charArray[28].code).toChar()
    charArray[29] = (502 xor charArray[31].code).toChar()
    charArray[3] = (12 xor charArray[33].code).toChar()
    charArray[21] = (17 xor charArray[11].code).toChar()
    charArray[22] = (87 xor charArray[26].code).toChar()
    charArray[0] = (35 xor charArray[12].code).toChar()
    // XOR with 0 copies slot 8 unchanged, so slots 16 and 8 always hold the same character.
    charArray[16] = (0 xor charArray[8].code).toChar()
    charArray[32] = (14 xor charArray[28].code).toChar()
    // Another XOR with 0, so slot 25 always equals slot 13.
    charArray[25] = (0 xor charArray[13].code).toChar()
    charArray[19] = (83 xor charArray[16].code).toChar()
    charArray[20] = (13 xor charArray[15].code).toChar()
    charArray[27] = (83 xor charArray[30].code).toChar()
    charArray[17] = (20 xor charArray[22].code).toChar()
    charArray[9] = (481 xor charArray[29].code).toChar()
    // The caller wraps the returned array in a String, and that constructor copies the characters,
    // so the array is not shared afterwards.
    return charArray
}

private fun xorCharsTwo(i: Int): CharArray {
    // The array has 82 slots, and the highest index written below is 81. Any edit that writes past
    // that index needs a larger array.
    val charArray = CharArray(82)
    // Slot 14 is the one slot built from the argument. The 81 lines after it derive from it
    // directly or through other slots, so each of those lines depends on the lines above it.
    charArray[14] = ((-29473) xor i).toChar()
    charArray[4] = (8 xor charArray[14].code).toChar()
    charArray[56] = (77 xor charArray[4].code).toChar()
    charArray[5] = (69 xor charArray[56].code).toChar()
    charArray[80] = (6 xor charArray[4].code).toChar()
    charArray[73] = (75 xor charArray[80].code).toChar()
    charArray[44] = (67 xor charArray[56].code).toChar()
    charArray[11] = (79 xor charArray[73].code).toChar()
    charArray[79] = (201 xor charArray[73].code).toChar()
    charArray[22] = (27 xor charArray[80].code).toChar()
    charArray[2] = (130 xor charArray[79].code).toChar()
    charArray[54] = (14 xor charArray[4].code).toChar()
    charArray[41] = (31 xor charArray[80].code).toChar()
    charArray[39] = (9 xor charArray[14].code).toChar()
    charArray[81] = (156 xor charArray[79].code).toChar()
    charArray[52] = (6 xor charArray[2].code).toChar()
    charArray[32] = (27 xor charArray[81].code).toChar()
    charArray[69] = (31 xor charArray[80].code).toChar()
    charArray[77] = (4 xor charArray[2].code).toChar()
    charArray[66] = (15 xor charArray[80].code).toChar()
    charArray[37] = (77 xor charArray[73].code).toChar()
    charArray[55] = (10 xor charArray[44].code).toChar()
    charArray[62] = (205 xor charArray[73].code).toChar()
    charArray[57] = (6 xor charArray[52].code).toChar()
    charArray[46] = (78 xor charArray[32].code).toChar()
    charArray[53] = (13 xor charArray[39].code).toChar()
    charArray[17] = (30 xor charArray[69].code).toChar()
    charArray[34] = (84 xor charArray[69].code).toChar()
    charArray[48] = (30 xor charArray[22].code).toChar()
    charArray[61] = (261 xor charArray[66].code).toChar()
    charArray[63] = (77 xor charArray[37].code).toChar()
    charArray[31] = (368 xor charArray[2].code).toChar()
    charArray[19] = (25 xor charArray[41].code).toChar()
    charArray[25] = (205 xor charArray[62].code).toChar()
    charArray[38] = (20 xor charArray[66].code).toChar()
    charArray[47] = (4 xor charArray[37].code).toChar()
    charArray[51] = (6 xor charArray[41].code).toChar()
    charArray[71] = (84 xor charArray[69].code).toChar()
    charArray[76] = (29 xor charArray[37].code).toChar()
    charArray[7] = (84 xor charArray[34].code).toChar()
    charArray[43] = (134 xor charArray[2].code).toChar()
    charArray[74] = (1 xor charArray[55].code).toChar()
    charArray[12] = (153 xor charArray[43].code).toChar()
    charArray[36] = (12 xor charArray[54].code).toChar()
    charArray[75] = (12 xor charArray[81].code).toChar()
    // XOR with 0 makes slot 18 a copy of slot 14, the slot built from the argument.
    charArray[18] = (0 xor charArray[14].code).toChar()
    charArray[59] = (38 xor charArray[22].code).toChar()
    charArray[13] = (308 xor charArray[19].code).toChar()
    charArray[40] = (12 xor charArray[55].code).toChar()
    charArray[30] = (78 xor charArray[73].code).toChar()
    charArray[64] = (350 xor charArray[56].code).toChar()
    charArray[8] = (17 xor charArray[74].code).toChar()
    charArray[65] = (145 xor charArray[38].code).toChar()
    charArray[58] = (85 xor charArray[81].code).toChar()
    charArray[72] = (14 xor charArray[53].code).toChar()
    charArray[16] = (24 xor charArray[19].code).toChar()
    charArray[10] = (31 xor charArray[72].code).toChar()
    charArray[23] = (27 xor charArray[55].code).toChar()
    charArray[42] = (1 xor charArray[11].code).toChar()
    charArray[60] = (19 xor charArray[51].code).toChar()
    charArray[28] = (5 xor charArray[16].code).toChar()
    charArray[15] = (3 xor charArray[53].code).toChar()
    charArray[70] = (10 xor charArray[54].code).toChar()
    charArray[49] = (11 xor charArray[19].code).toChar()
    charArray[20] = (14 xor charArray[57].code).toChar()
    charArray[68] = (24 xor charArray[2].code).toChar()
    charArray[3] = (20 xor charArray[53].code).toChar()
    charArray[9] = (205 xor charArray[62].code).toChar()
    charArray[35] = (130 xor charArray[79].code).toChar()
    // Slot 67 copies slot 11 through an XOR with 0, and slots 21 and 50 below do the same with
    // slots 58 and 36.
    charArray[67] = (0 xor charArray[11].code).toChar()
    charArray[6] = (7 xor charArray[70].code).toChar()
    charArray[24] = (79 xor charArray[58].code).toChar()
    charArray[0] = (44 xor charArray[74].code).toChar()
    charArray[45] = (3 xor charArray[57].code).toChar()
    charArray[21] = (0 xor charArray[58].code).toChar()
    charArray[1] = (3 xor charArray[39].code).toChar()
    charArray[29] = (48 xor charArray[8].code).toChar()
    charArray[78] = (30 xor charArray[17].code).toChar()
    charArray[50] = (0 xor charArray[36].code).toChar()
    charArray[33] = (403 xor charArray[64].code).toChar()
    charArray[26] = (7 xor charArray[54].code).toChar()
    charArray[27] = (310 xor charArray[13].code).toChar()
    return charArray
}

private fun xorCharsThree(i: Int): CharArray {
    // The array has 17 slots, and slot 14 is filled first from the argument. The other 16 slots
    // follow from it in the order written.
    val charArray = CharArray(17)
    charArray[14] = ((-26738) xor i).toChar()
    charArray[11] = (153 xor charArray[14].code).toChar()
    charArray[3] = (31 xor charArray[11].code).toChar()
    charArray[5] = (4 xor charArray[11].code).toChar()
    charArray[7] = (0 xor charArray[3].code).toChar()
    charArray[6] = (79 xor charArray[3].code).toChar()
    charArray[9] = (129 xor charArray[14].code).toChar()
    charArray[16] = (85 xor charArray[6].code).toChar()
    charArray[0] = (277 xor charArray[9].code).toChar()
    charArray[13] = (157 xor charArray[14].code).toChar()
    charArray[8] = (85 xor charArray[16].code).toChar()
    charArray[15] = (3 xor charArray[9].code).toChar()
    // XOR with 0 copies slot 7, and slot 7 was itself set to 0 xor slot 3, so slots 3, 7 and 12
    // always match.
    charArray[12] = (0 xor charArray[7].code).toChar()
    charArray[4] = (27 xor charArray[9].code).toChar()
    charArray[2] = (68 xor charArray[8].code).toChar()
    charArray[10] = (22 xor charArray[12].code).toChar()
    charArray[1] = (145 xor charArray[11].code).toChar()
    return charArray
}

private fun xorCharsFour(i: Int): CharArray {
    // The array has 10 slots. The constant here is positive, unlike the negative ones in most
    // helpers, but toChar still keeps only the low 16 bits of the XOR.
    val charArray = CharArray(10)
    charArray[8] = (7213 xor i).toChar()
    // The lines below form a short chain from slot 8. For example, slot 4 depends on slot 6, which
    // depends on slot 8, so the order of these assignments must be kept.
    charArray[6] = (1 xor charArray[8].code).toChar()
    charArray[4] = (29 xor charArray[6].code).toChar()
    charArray[5] = (28 xor charArray[4].code).toChar()
    charArray[2] = (3 xor charArray[8].code).toChar()
    charArray[0] = (3 xor charArray[5].code).toChar()
    charArray[1] = (1 xor charArray[8].code).toChar()
    charArray[9] = (6 xor charArray[6].code).toChar()
    charArray[3] = (2 xor charArray[9].code).toChar()
    charArray[7] = (29 xor charArray[1].code).toChar()
    return charArray
}

private fun xorCharsFive(i: Int): CharArray {
    // The array has 28 slots, and slot 14 is filled first from the argument.
    val charArray = CharArray(28)
    charArray[14] = (9038 xor i).toChar()
    // Slots 4, 7, 13 and 18 each derive straight from slot 14. Most later slots derive from these,
    // so slot 14 has to be written before all of them.
    charArray[4] = (1 xor charArray[14].code).toChar()
    charArray[7] = (82 xor charArray[14].code).toChar()
    charArray[13] = (6 xor charArray[14].code).toChar()
    charArray[18] = (23 xor charArray[14].code).toChar()
    charArray[23] = (84 xor charArray[7].code).toChar()
    charArray[1] = (152 xor charArray[18].code).toChar()
    charArray[0] = (51 xor charArray[18].code).toChar()
    charArray[15] = (35 xor charArray[0].code).toChar()
    charArray[8] = (30 xor charArray[15].code).toChar()
    charArray[27] = (148 xor charArray[1].code).toChar()
    charArray[21] = (86 xor charArray[7].code).toChar()
    charArray[2] = (4 xor charArray[23].code).toChar()
    charArray[16] = (75 xor charArray[8].code).toChar()
    charArray[3] = (12 xor charArray[18].code).toChar()
    charArray[12] = (5 xor charArray[21].code).toChar()
    charArray[20] = (79 xor charArray[7].code).toChar()
    // Slots 11 and 9 use the same constant, 8, against the same slot, 3, so they always hold equal
    // characters.
    charArray[11] = (8 xor charArray[3].code).toChar()
    charArray[9] = (8 xor charArray[3].code).toChar()
    charArray[10] = (7 xor charArray[12].code).toChar()
    charArray[22] = (31 xor charArray[21].code).toChar()
    charArray[6] = (9 xor charArray[12].code).toChar()
    charArray[25] = (24 xor charArray[8].code).toChar()
    // XOR with 0 makes slot 26 a copy of slot 13.
    charArray[26] = (0 xor charArray[13].code).toChar()
    charArray[24] = (79 xor charArray[16].code).toChar()
    charArray[5] = (86 xor charArray[21].code).toChar()
    charArray[17] = (78 xor charArray[7].code).toChar()
    charArray[19] = (30 xor charArray[4].code).toChar()
    return charArray
}

private fun xorCharsSix(i: Int): CharArray {
    // The array has 27 slots, and slot 17 is filled first from the argument.
    val charArray = CharArray(27)
    charArray[17] = ((-12429) xor i).toChar()
    // Slots 4, 2, 3, 18, 13 and 22 each derive straight from slot 17. The rest are two or more
    // steps away, so they must come after the slots they read.
    charArray[4] = (1 xor charArray[17].code).toChar()
    charArray[2] = (17 xor charArray[17].code).toChar()
    charArray[3] = (10 xor charArray[17].code).toChar()
    charArray[18] = (8 xor charArray[17].code).toChar()
    charArray[15] = (79 xor charArray[3].code).toChar()
    charArray[25] = (27 xor charArray[3].code).toChar()
    charArray[23] = (11 xor charArray[4].code).toChar()
    charArray[6] = (31 xor charArray[25].code).toChar()
    charArray[0] = (41 xor charArray[23].code).toChar()
    charArray[20] = (25 xor charArray[23].code).toChar()
    charArray[13] = (6 xor charArray[17].code).toChar()
    // XOR with 0 makes slot 14 equal to slot 17, and slot 11 is then derived from that copy.
    charArray[14] = (0 xor charArray[17].code).toChar()
    charArray[11] = (17 xor charArray[14].code).toChar()
    charArray[1] = (27 xor charArray[25].code).toChar()
    charArray[21] = (4 xor charArray[18].code).toChar()
    charArray[5] = (11 xor charArray[4].code).toChar()
    charArray[12] = (21 xor charArray[2].code).toChar()
    charArray[19] = (79 xor charArray[15].code).toChar()
    charArray[8] = (6 xor charArray[6].code).toChar()
    charArray[26] = (6 xor charArray[1].code).toChar()
    charArray[7] = (26 xor charArray[23].code).toChar()
    charArray[22] = (17 xor charArray[17].code).toChar()
    charArray[9] = (10 xor charArray[3].code).toChar()
    charArray[10] = (5 xor charArray[6].code).toChar()
    charArray[16] = (1 xor charArray[5].code).toChar()
    charArray[24] = (28 xor charArray[5].code).toChar()
    return charArray
}

/**
 * Each text field is String(helper(argument)).intern(), so equal texts share one pooled String
 * instance. Document ids 1, 2 and 3 are written by hand and are not derived from the list
 * position, so reordering the list does not renumber them. The date string is passed to
 * FormattingUtils.normalizeDate before it is stored in validDate. finalized starts as false.
 */
internal val uploadState = DocumentDetailForUploadState(
    id = 1,
    title = String(xorCharsThree((-66 - 1159913020) xor 0xa5e8b6e5.toInt())).intern(),
    description = String(xorCharsTwo((0x1d84cb5f xor 0x5159472a) + 69)).intern(),
    documents = listOf(
        DocumentForUploadInfo(
            documentId = 1,
            documentFile = String(xorCharsSix(2131081595 - 519760599 + 114)).intern(),
        ),
        DocumentForUploadInfo(
            documentId = 2,
            documentFile = String(xorCharsOne((0x8f42b4b xor 0x2ea9e69b) + 41)).intern(),
        ),
        DocumentForUploadInfo(
            documentId = 3,
            documentFile = String(xorCharsFive(1572654901 - 397192270 + 85)).intern(),
        ),
    ),
    validDate = FormattingUtils.normalizeDate(String(xorCharsFour(1265514524 - 36379743 + 95)).intern()),
    finalized = false,
)

/**
 * Returns the same uploadState object on every call because the property is a val built once.
 * Callers therefore all read one shared instance rather than getting a new state each time.
 */
fun getUploadState(): DocumentDetailForUploadState {
    return uploadState
}
