package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred

// Private helpers that each rebuild a fixed character table from a seed by chained XOR.
@StabilityInferred(parameters = 0)
class PaymentsRepositoryImpl : PaymentsRepository {

    /**
     * Builds a 14-entry table from one seed. The whole table is rebuilt on every call, and the
     * caller gets a new array each time. The method reads no instance state.
     */
    private fun decodeKeyCharsB(seed: Int): CharArray {
        val arr = CharArray(14)
        // The hex literal is above Int.MAX_VALUE, so Kotlin types it as Long, and toInt() keeps
        // its low 32 bits. toChar() then keeps only the low 16 bits of the XOR result, so only the
        // lower four hex digits and the seed's low 16 bits affect this entry.
        arr[4] = seed.xor(0xFFFF9B7D.toInt()).toChar()
        arr[3] = (arr[4].code).xor(59).toChar()
        arr[9] = (arr[4].code).xor(103).toChar()
        arr[12] = (arr[3].code).xor(90).toChar()
        arr[0] = (arr[9].code).xor(91).toChar()
        arr[2] = (arr[9].code).xor(90).toChar()
        arr[6] = (arr[12].code).xor(74).toChar()
        arr[7] = (arr[0].code).xor(22).toChar()
        arr[1] = (arr[12].code).xor(65).toChar()
        arr[11] = (arr[7].code).xor(75).toChar()
        arr[10] = (arr[0].code).xor(93).toChar()
        arr[8] = (arr[6].code).xor(22).toChar()
        arr[5] = (arr[12].code).xor(92).toChar()
        // Every entry is the first entry XOR a fixed constant, so the table depends on the seed
        // alone. Changing the seed by XOR d flips the same low 16 bits of every entry. For
        // example, seed 0x10 instead of 0x00 flips bit 4 in all 14 characters.
        arr[13] = (arr[11].code).xor(7).toChar()

        return arr
    }

    /**
     * Builds a 47-entry table by the same chain as the 14-entry builder. The entry set from the
     * seed is the root, and each line derives one more entry from an entry already set.
     */
    private fun decodeKeyCharsE(seed: Int): CharArray {
        val arr = CharArray(47)
        arr[10] = seed.xor(0xFFFFAD5D.toInt()).toChar()
        arr[15] = (arr[10].code).xor(66).toChar()
        arr[39] = (arr[15].code).xor(72).toChar()
        arr[4] = (arr[10].code).xor(69).toChar()
        arr[3] = (arr[39].code).xor(3).toChar()
        arr[44] = (arr[4].code).xor(73).toChar()
        // XOR with 0 copies the source, so arr[31] always equals arr[15]. Later lines that read
        // arr[31] get the same value as reading arr[15].
        arr[31] = (arr[15].code).xor(0).toChar()
        arr[16] = (arr[4].code).xor(0).toChar()
        arr[13] = (arr[16].code).xor(77).toChar()
        arr[36] = (arr[4].code).xor(72).toChar()
        arr[34] = (arr[15].code).xor(78).toChar()
        arr[17] = (arr[44].code).xor(11).toChar()
        arr[33] = (arr[34].code).xor(30).toChar()
        arr[7] = (arr[33].code).xor(87).toChar()
        arr[43] = (arr[36].code).xor(28).toChar()
        arr[32] = (arr[16].code).xor(0).toChar()
        arr[9] = (arr[43].code).xor(6).toChar()
        arr[0] = (arr[13].code).xor(14).toChar()
        arr[46] = (arr[44].code).xor(12).toChar()
        arr[42] = (arr[43].code).xor(1).toChar()
        arr[22] = (arr[3].code).xor(9).toChar()
        arr[35] = (arr[46].code).xor(17).toChar()
        arr[25] = (arr[22].code).xor(12).toChar()
        arr[26] = (arr[15].code).xor(73).toChar()
        arr[2] = (arr[26].code).xor(2).toChar()
        arr[5] = (arr[0].code).xor(23).toChar()
        arr[19] = (arr[33].code).xor(17).toChar()
        arr[1] = (arr[3].code).xor(13).toChar()
        arr[21] = (arr[10].code).xor(23).toChar()
        arr[12] = (arr[2].code).xor(25).toChar()
        arr[18] = (arr[5].code).xor(17).toChar()
        arr[41] = (arr[16].code).xor(79).toChar()
        arr[30] = (arr[33].code).xor(18).toChar()
        arr[45] = (arr[18].code).xor(11).toChar()
        arr[29] = (arr[16].code).xor(75).toChar()
        arr[11] = (arr[26].code).xor(29).toChar()
        arr[24] = (arr[25].code).xor(78).toChar()
        arr[8] = (arr[21].code).xor(85).toChar()
        arr[14] = (arr[43].code).xor(17).toChar()
        arr[28] = (arr[13].code).xor(2).toChar()
        arr[38] = (arr[5].code).xor(23).toChar()
        arr[23] = (arr[9].code).xor(82).toChar()
        arr[37] = (arr[31].code).xor(7).toChar()
        arr[27] = (arr[45].code).xor(24).toChar()
        arr[20] = (arr[43].code).xor(27).toChar()
        arr[6] = (arr[1].code).xor(14).toChar()
        arr[40] = (arr[10].code).xor(23).toChar()

        return arr
    }

    private fun decodeKeyCharsF(seed: Int): CharArray {
        val arr = CharArray(17)
        arr[12] = seed.xor(0xFFFFE6CB.toInt()).toChar()
        arr[8] = (arr[12].code).xor(27).toChar()
        arr[11] = (arr[8].code).xor(8).toChar()
        arr[3] = (arr[12].code).xor(28).toChar()
        arr[15] = (arr[12].code).xor(7).toChar()
        arr[7] = (arr[12].code).xor(20).toChar()
        arr[4] = (arr[12].code).xor(3).toChar()
        arr[0] = (arr[15].code).xor(19).toChar()
        arr[10] = (arr[7].code).xor(30).toChar()
        arr[13] = (arr[0].code).xor(21).toChar()
        arr[2] = (arr[12].code).xor(1).toChar()
        arr[9] = (arr[11].code).xor(2).toChar()
        arr[6] = (arr[3].code).xor(22).toChar()
        arr[1] = (arr[9].code).xor(7).toChar()
        arr[14] = (arr[7].code).xor(20).toChar()
        arr[16] = (arr[0].code).xor(4).toChar()
        arr[5] = (arr[15].code).xor(23).toChar()

        return arr
    }

    /**
     * Builds a 5-entry table. All five slots are assigned, each exactly once.
     */
    private fun decodeKeyCharsI(seed: Int): CharArray {
        val arr = CharArray(5)
        // This constant fits in an Int, so no toInt() is needed. Any seed bits above the low 16
        // are still dropped by toChar().
        arr[3] = seed.xor(0x000003A3).toChar()
        // Worked example: if arr[3] has code 100, arr[4] is 100 xor 10 = 110. Then arr[1] is 100
        // xor 8 = 108, arr[2] is 108 xor 18 = 126, and arr[0] is 110 xor 1 = 111.
        arr[4] = (arr[3].code).xor(10).toChar()
        arr[1] = (arr[3].code).xor(8).toChar()
        arr[2] = (arr[1].code).xor(18).toChar()
        arr[0] = (arr[4].code).xor(1).toChar()

        return arr
    }

    /**
     * These builders need no instance, so they are reachable without a PaymentsRepositoryImpl.
     * Each is private to the class and its companion.
     */
    companion object {

        /**
         * Builds a 47-entry table from the seed. The root is arr[6], and every other entry is
         * derived from an entry set on an earlier line.
         */
        private fun decodeKeyCharsA(seed: Int): CharArray {
            val arr = CharArray(47)
            arr[6] = seed.xor(0xFFFFB6F8.toInt()).toChar()
            arr[5] = (arr[6].code).xor(27).toChar()
            arr[26] = (arr[6].code).xor(1).toChar()
            arr[44] = (arr[5].code).xor(29).toChar()
            arr[35] = (arr[26].code).xor(26).toChar()
            arr[42] = (arr[44].code).xor(28).toChar()
            arr[15] = (arr[6].code).xor(72).toChar()
            arr[2] = (arr[44].code).xor(5).toChar()
            arr[28] = (arr[5].code).xor(27).toChar()
            arr[13] = (arr[15].code).xor(74).toChar()
            arr[27] = (arr[44].code).xor(31).toChar()
            arr[19] = (arr[15].code).xor(65).toChar()
            arr[30] = (arr[28].code).xor(10).toChar()
            arr[40] = (arr[6].code).xor(29).toChar()
            arr[3] = (arr[35].code).xor(24).toChar()
            arr[12] = (arr[19].code).xor(19).toChar()
            arr[31] = (arr[35].code).xor(83).toChar()
            arr[11] = (arr[27].code).xor(5).toChar()
            arr[14] = (arr[42].code).xor(16).toChar()
            arr[17] = (arr[19].code).xor(4).toChar()
            arr[16] = (arr[26].code).xor(78).toChar()
            arr[32] = (arr[3].code).xor(76).toChar()
            arr[8] = (arr[16].code).xor(7).toChar()
            arr[29] = (arr[8].code).xor(76).toChar()
            arr[24] = (arr[26].code).xor(73).toChar()
            arr[20] = (arr[17].code).xor(13).toChar()
            arr[4] = (arr[27].code).xor(86).toChar()
            arr[21] = (arr[35].code).xor(6).toChar()
            arr[34] = (arr[14].code).xor(12).toChar()
            arr[46] = (arr[26].code).xor(11).toChar()
            arr[33] = (arr[46].code).xor(18).toChar()
            arr[9] = (arr[44].code).xor(27).toChar()
            arr[0] = (arr[29].code).xor(8).toChar()
            arr[25] = (arr[46].code).xor(12).toChar()
            arr[23] = (arr[9].code).xor(82).toChar()
            arr[43] = (arr[34].code).xor(29).toChar()
            arr[41] = (arr[34].code).xor(6).toChar()
            arr[22] = (arr[23].code).xor(69).toChar()
            arr[39] = (arr[27].code).xor(25).toChar()
            arr[38] = (arr[13].code).xor(14).toChar()
            arr[36] = (arr[21].code).xor(26).toChar()
            arr[37] = (arr[38].code).xor(67).toChar()
            arr[1] = (arr[0].code).xor(2).toChar()
            arr[18] = (arr[41].code).xor(10).toChar()
            arr[7] = (arr[30].code).xor(69).toChar()
            arr[10] = (arr[21].code).xor(23).toChar()
            arr[45] = (arr[30].code).xor(11).toChar()

            return arr
        }

        /**
         * Builds a 47-entry table rooted at arr[41]. Several lines XOR with 0, so those pairs
         * always hold the same character.
         */
        private fun decodeKeyCharsC(seed: Int): CharArray {
            val arr = CharArray(47)
            arr[41] = seed.xor(0xFFFFD9F6.toInt()).toChar()
            arr[16] = (arr[41].code).xor(79).toChar()
            // arr[39] always equals arr[41], and line 186 relies on reading it after this
            // assignment.
            arr[39] = (arr[41].code).xor(0).toChar()
            arr[5] = (arr[41].code).xor(27).toChar()
            arr[14] = (arr[5].code).xor(17).toChar()
            arr[25] = (arr[5].code).xor(29).toChar()
            arr[46] = (arr[14].code).xor(0).toChar()
            arr[44] = (arr[46].code).xor(12).toChar()
            arr[33] = (arr[14].code).xor(18).toChar()
            arr[0] = (arr[33].code).xor(20).toChar()
            arr[21] = (arr[41].code).xor(29).toChar()
            arr[38] = (arr[5].code).xor(23).toChar()
            arr[23] = (arr[39].code).xor(79).toChar()
            arr[22] = (arr[21].code).xor(23).toChar()
            arr[20] = (arr[25].code).xor(6).toChar()
            arr[10] = (arr[46].code).xor(0).toChar()
            arr[12] = (arr[44].code).xor(28).toChar()
            arr[40] = (arr[25].code).xor(27).toChar()
            arr[6] = (arr[22].code).xor(10).toChar()
            arr[30] = (arr[46].code).xor(0).toChar()
            arr[9] = (arr[21].code).xor(0).toChar()
            arr[35] = (arr[46].code).xor(17).toChar()
            arr[1] = (arr[33].code).xor(22).toChar()
            arr[36] = (arr[20].code).xor(7).toChar()
            arr[2] = (arr[46].code).xor(9).toChar()
            arr[11] = (arr[35].code).xor(7).toChar()
            arr[26] = (arr[9].code).xor(28).toChar()
            arr[19] = (arr[39].code).xor(9).toChar()
            arr[17] = (arr[33].code).xor(21).toChar()
            arr[34] = (arr[44].code).xor(0).toChar()
            arr[4] = (arr[11].code).xor(83).toChar()
            arr[42] = (arr[9].code).xor(7).toChar()
            arr[37] = (arr[4].code).xor(0).toChar()
            arr[32] = (arr[26].code).xor(78).toChar()
            arr[29] = (arr[20].code).xor(4).toChar()
            arr[18] = (arr[25].code).xor(12).toChar()
            arr[7] = (arr[25].code).xor(73).toChar()
            arr[45] = (arr[41].code).xor(1).toChar()
            arr[43] = (arr[44].code).xor(29).toChar()
            arr[13] = (arr[35].code).xor(25).toChar()
            arr[3] = (arr[7].code).xor(76).toChar()
            arr[27] = (arr[6].code).xor(25).toChar()
            arr[24] = (arr[7].code).xor(7).toChar()
            arr[8] = (arr[4].code).xor(7).toChar()
            arr[28] = (arr[13].code).xor(2).toChar()
            arr[15] = (arr[35].code).xor(83).toChar()
            arr[31] = (arr[13].code).xor(74).toChar()

            return arr
        }

        /**
         * Builds a 47-entry table rooted at arr[23]. arr[32] is a plain copy of the root.
         */
        private fun decodeKeyCharsD(seed: Int): CharArray {
            val arr = CharArray(47)
            arr[23] = seed.xor(0xFFFFC118.toInt()).toChar()
            arr[42] = (arr[23].code).xor(85).toChar()
            arr[17] = (arr[42].code).xor(23).toChar()
            arr[16] = (arr[17].code).xor(66).toChar()
            arr[2] = (arr[42].code).xor(25).toChar()
            arr[29] = (arr[17].code).xor(9).toChar()
            arr[0] = (arr[17].code).xor(1).toChar()
            arr[24] = (arr[0].code).xor(68).toChar()
            arr[32] = (arr[23].code).xor(0).toChar()
            arr[45] = (arr[17].code).xor(12).toChar()
            arr[7] = (arr[16].code).xor(0).toChar()
            arr[35] = (arr[7].code).xor(84).toChar()
            arr[12] = (arr[17].code).xor(23).toChar()
            arr[39] = (arr[0].code).xor(12).toChar()
            arr[18] = (arr[39].code).xor(10).toChar()
            // arr[18] and arr[10] are built from the same source with the same constant, so the
            // two slots always hold the same character.
            arr[10] = (arr[39].code).xor(10).toChar()
            arr[36] = (arr[24].code).xor(79).toChar()
            arr[46] = (arr[45].code).xor(11).toChar()
            arr[19] = (arr[16].code).xor(70).toChar()
            arr[40] = (arr[19].code).xor(20).toChar()
            arr[3] = (arr[0].code).xor(15).toChar()
            arr[8] = (arr[16].code).xor(7).toChar()
            arr[22] = (arr[36].code).xor(13).toChar()
            arr[41] = (arr[39].code).xor(0).toChar()
            arr[30] = (arr[36].code).xor(13).toChar()
            arr[34] = (arr[32].code).xor(73).toChar()
            arr[31] = (arr[2].code).xor(75).toChar()
            arr[38] = (arr[35].code).xor(23).toChar()
            arr[20] = (arr[0].code).xor(12).toChar()
            arr[37] = (arr[20].code).xor(79).toChar()
            arr[1] = (arr[23].code).xor(65).toChar()
            arr[9] = (arr[35].code).xor(6).toChar()
            arr[33] = (arr[8].code).xor(80).toChar()
            arr[5] = (arr[38].code).xor(23).toChar()
            arr[26] = (arr[2].code).xor(2).toChar()
            arr[28] = (arr[0].code).xor(12).toChar()
            arr[43] = (arr[36].code).xor(28).toChar()
            arr[44] = (arr[29].code).xor(2).toChar()
            arr[6] = (arr[8].code).xor(72).toChar()
            arr[4] = (arr[3].code).xor(76).toChar()
            arr[13] = (arr[19].code).xor(11).toChar()
            arr[25] = (arr[42].code).xor(28).toChar()
            arr[27] = (arr[2].code).xor(26).toChar()
            arr[14] = (arr[45].code).xor(11).toChar()
            arr[11] = (arr[41].code).xor(28).toChar()
            arr[15] = (arr[10].code).xor(66).toChar()
            arr[21] = (arr[1].code).xor(19).toChar()

            return arr
        }

        /**
         * Builds a 47-entry table rooted at arr[5]. arr[20] and arr[6] both come from arr[31] XOR
         * 72, so they are always equal.
         */
        private fun decodeKeyCharsG(seed: Int): CharArray {
            val arr = CharArray(47)
            arr[5] = seed.xor(0xFFFF9186.toInt()).toChar()
            arr[18] = (arr[5].code).xor(17).toChar()
            arr[31] = (arr[5].code).xor(83).toChar()
            arr[20] = (arr[31].code).xor(72).toChar()
            arr[19] = (arr[31].code).xor(65).toChar()
            arr[6] = (arr[31].code).xor(72).toChar()
            arr[29] = (arr[31].code).xor(76).toChar()
            arr[35] = (arr[19].code).xor(18).toChar()
            arr[37] = (arr[19].code).xor(70).toChar()
            arr[38] = (arr[18].code).xor(6).toChar()
            arr[1] = (arr[6].code).xor(14).toChar()
            arr[12] = (arr[6].code).xor(26).toChar()
            arr[30] = (arr[31].code).xor(66).toChar()
            arr[16] = (arr[35].code).xor(84).toChar()
            arr[26] = (arr[31].code).xor(73).toChar()
            arr[10] = (arr[6].code).xor(10).toChar()
            arr[34] = (arr[35].code).xor(29).toChar()
            arr[9] = (arr[20].code).xor(29).toChar()
            arr[23] = (arr[37].code).xor(0).toChar()
            arr[13] = (arr[16].code).xor(77).toChar()
            arr[21] = (arr[18].code).xor(23).toChar()
            arr[46] = (arr[16].code).xor(69).toChar()
            arr[42] = (arr[46].code).xor(16).toChar()
            arr[25] = (arr[37].code).xor(73).toChar()
            arr[44] = (arr[31].code).xor(78).toChar()
            arr[4] = (arr[34].code).xor(73).toChar()
            arr[15] = (arr[21].code).xor(85).toChar()
            arr[39] = (arr[12].code).xor(26).toChar()
            arr[41] = (arr[39].code).xor(0).toChar()
            arr[22] = (arr[21].code).xor(23).toChar()
            arr[24] = (arr[13].code).xor(74).toChar()
            arr[40] = (arr[31].code).xor(85).toChar()
            arr[36] = (arr[15].code).xor(79).toChar()
            arr[8] = (arr[36].code).xor(79).toChar()
            arr[27] = (arr[36].code).xor(30).toChar()
            arr[28] = (arr[46].code).xor(10).toChar()
            arr[2] = (arr[46].code).xor(9).toChar()
            arr[11] = (arr[40].code).xor(1).toChar()
            arr[33] = (arr[13].code).xor(26).toChar()
            arr[14] = (arr[2].code).xor(9).toChar()
            arr[3] = (arr[30].code).xor(9).toChar()
            arr[17] = (arr[42].code).xor(23).toChar()
            arr[7] = (arr[14].code).xor(69).toChar()
            arr[0] = (arr[22].code).xor(6).toChar()
            arr[45] = (arr[21].code).xor(28).toChar()
            arr[32] = (arr[16].code).xor(0).toChar()
            arr[43] = (arr[29].code).xor(31).toChar()

            return arr
        }

        private fun decodeKeyCharsH(seed: Int): CharArray {
            val arr = CharArray(47)
            arr[13] = seed.xor(0xFFFFD93E.toInt()).toChar()
            arr[0] = (arr[13].code).xor(14).toChar()
            arr[43] = (arr[13].code).xor(25).toChar()
            arr[28] = (arr[13].code).xor(2).toChar()
            arr[7] = (arr[28].code).xor(79).toChar()
            arr[11] = (arr[7].code).xor(83).toChar()
            arr[10] = (arr[11].code).xor(22).toChar()
            arr[18] = (arr[0].code).xor(6).toChar()
            arr[29] = (arr[18].code).xor(14).toChar()
            arr[20] = (arr[43].code).xor(27).toChar()
            arr[38] = (arr[7].code).xor(67).toChar()
            arr[23] = (arr[29].code).xor(75).toChar()
            arr[6] = (arr[20].code).xor(0).toChar()
            arr[15] = (arr[38].code).xor(68).toChar()
            arr[9] = (arr[20].code).xor(29).toChar()
            arr[5] = (arr[18].code).xor(17).toChar()
            arr[41] = (arr[7].code).xor(79).toChar()
            arr[22] = (arr[18].code).xor(0).toChar()
            arr[37] = (arr[5].code).xor(84).toChar()
            arr[46] = (arr[7].code).xor(69).toChar()
            arr[2] = (arr[15].code).xor(75).toChar()
            arr[34] = (arr[15].code).xor(78).toChar()
            arr[19] = (arr[20].code).xor(9).toChar()
            arr[36] = (arr[10].code).xor(13).toChar()
            arr[1] = (arr[20].code).xor(14).toChar()
            arr[39] = (arr[23].code).xor(79).toChar()
            arr[8] = (arr[15].code).xor(0).toChar()
            arr[35] = (arr[39].code).xor(27).toChar()
            arr[42] = (arr[46].code).xor(16).toChar()
            arr[31] = (arr[35].code).xor(83).toChar()
            arr[30] = (arr[7].code).xor(69).toChar()
            arr[21] = (arr[23].code).xor(82).toChar()
            arr[14] = (arr[29].code).xor(14).toChar()
            arr[45] = (arr[5].code).xor(26).toChar()
            arr[40] = (arr[45].code).xor(28).toChar()
            arr[27] = (arr[29].code).xor(29).toChar()
            arr[25] = (arr[18].code).xor(12).toChar()
            arr[32] = (arr[14].code).xor(69).toChar()
            arr[16] = (arr[27].code).xor(86).toChar()
            arr[26] = (arr[8].code).xor(73).toChar()
            arr[33] = (arr[27].code).xor(1).toChar()
            arr[3] = (arr[9].code).xor(30).toChar()
            arr[44] = (arr[31].code).xor(78).toChar()
            arr[4] = (arr[25].code).xor(73).toChar()
            arr[17] = (arr[46].code).xor(7).toChar()
            arr[12] = (arr[3].code).xor(25).toChar()
            arr[24] = (arr[4].code).xor(7).toChar()

            return arr
        }
    }

}
