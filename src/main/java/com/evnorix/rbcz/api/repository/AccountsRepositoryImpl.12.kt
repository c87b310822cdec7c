package com.evnorix.rbcz.api.repository

// Each decodeChars function builds a character table from an integer key by chained XOR steps.
class AccountsRepositoryImpl : AccountsRepository {

    /**
     * Needs an instance of the repository, unlike the companion functions. It returns a new
     * 47-character array on every call, so callers may change it without affecting later calls.
     */
    private fun decodeCharsA(seed: Int): CharArray {
        val result = CharArray(47)
        // Only the low 16 bits of the XOR survive toChar(), so seed bits above bit 15 never reach
        // the table. Every other slot is derived from this one, so the seed alone picks the whole
        // table.
        result[15] = (0x788 xor seed).toChar()
        result[29] = (result[15].code xor 76).toChar()
        result[19] = (result[29].code xor 13).toChar()
        // Every constant used after the first slot is below 128, so it only flips the low 7 bits.
        // Bits 7 to 15 of every slot therefore equal those of slot 15. For example, 0x1234 xor 76
        // gives 0x1278, and the upper 0x12 is unchanged.
        result[14] = (result[15].code xor 66).toChar()
        result[43] = (result[14].code xor 17).toChar()
        // XOR with 0 copies the character, so slots 22 and 14 always hold the same value.
        result[22] = (result[14].code xor 0).toChar()
        result[16] = (result[19].code xor 70).toChar()
        result[45] = (result[14].code xor 11).toChar()
        result[40] = (result[29].code xor 25).toChar()
        result[3] = (result[14].code xor 9).toChar()
        result[42] = (result[16].code xor 85).toChar()
        result[37] = (result[22].code xor 69).toChar()
        result[9] = (result[43].code xor 6).toChar()
        result[33] = (result[40].code xor 5).toChar()
        result[27] = (result[33].code xor 1).toChar()
        result[6] = (result[3].code xor 3).toChar()
        result[35] = (result[40].code xor 6).toChar()
        result[11] = (result[6].code xor 28).toChar()
        result[31] = (result[29].code xor 76).toChar()
        result[5] = (result[15].code xor 83).toChar()
        result[10] = (result[5].code xor 17).toChar()
        result[20] = (result[45].code xor 1).toChar()
        result[44] = (result[6].code xor 6).toChar()
        result[8] = (result[45].code xor 73).toChar()
        result[39] = (result[16].code xor 79).toChar()
        result[0] = (result[5].code xor 23).toChar()
        result[46] = (result[35].code xor 17).toChar()
        result[21] = (result[3].code xor 30).toChar()
        result[12] = (result[45].code xor 27).toChar()
        result[18] = (result[43].code xor 17).toChar()
        result[17] = (result[5].code xor 22).toChar()
        result[1] = (result[35].code xor 21).toChar()
        result[25] = (result[40].code xor 27).toChar()
        result[41] = (result[18].code xor 10).toChar()
        result[23] = (result[29].code xor 75).toChar()
        result[7] = (result[16].code xor 0).toChar()
        result[38] = (result[0].code xor 0).toChar()
        result[34] = (result[18].code xor 12).toChar()
        result[2] = (result[12].code xor 25).toChar()
        result[28] = (result[39].code xor 0).toChar()
        result[32] = (result[21].code xor 82).toChar()
        result[30] = (result[41].code xor 10).toChar()
        result[26] = (result[12].code xor 27).toChar()
        result[4] = (result[10].code xor 69).toChar()
        result[24] = (result[25].code xor 78).toChar()
        result[36] = (result[24].code xor 79).toChar()
        result[13] = (result[8].code xor 74).toChar()
        return result
    }

    /**
     * These functions live in the companion, so they can be called without an instance. Each one
     * follows the same seed-then-chain pattern as decodeCharsA.
     */
    companion object {
        /**
         * Returns a new 47-character array per call. A seed that differs from the expected one by
         * a XOR of d changes every character by the same XOR of d. For example, seeds s and s xor
         * 5 give tables whose slots all differ by xor 5.
         */
        private fun decodeCharsB(seed: Int): CharArray {
            val result = CharArray(47)
            // This is the root of the chain, and it is the only line where the seed enters. Every
            // later slot is this value XORed with a fixed series of small constants.
            result[45] = (0x4746 xor seed).toChar()
            result[30] = (result[45].code xor 11).toChar()
            result[21] = (result[30].code xor 23).toChar()
            result[2] = (result[45].code xor 2).toChar()
            // XOR with 0 makes slot 26 a copy of slot 45.
            result[26] = (result[45].code xor 0).toChar()
            result[1] = (result[21].code xor 19).toChar()
            result[32] = (result[26].code xor 78).toChar()
            result[28] = (result[21].code xor 29).toChar()
            result[35] = (result[1].code xor 21).toChar()
            result[29] = (result[30].code xor 14).toChar()
            result[10] = (result[28].code xor 10).toChar()
            result[36] = (result[26].code xor 6).toChar()
            result[14] = (result[32].code xor 69).toChar()
            result[37] = (result[29].code xor 75).toChar()
            result[19] = (result[45].code xor 8).toChar()
            result[7] = (result[1].code xor 65).toChar()
            result[27] = (result[45].code xor 24).toChar()
            result[42] = (result[30].code xor 16).toChar()
            result[41] = (result[30].code xor 10).toChar()
            result[3] = (result[30].code xor 9).toChar()
            result[17] = (result[21].code xor 16).toChar()
            result[46] = (result[32].code xor 69).toChar()
            result[18] = (result[17].code xor 7).toChar()
            result[20] = (result[14].code xor 10).toChar()
            result[24] = (result[21].code xor 85).toChar()
            result[25] = (result[37].code xor 73).toChar()
            result[16] = (result[41].code xor 79).toChar()
            result[4] = (result[19].code xor 70).toChar()
            result[31] = (result[26].code xor 73).toChar()
            result[13] = (result[24].code xor 74).toChar()
            result[11] = (result[42].code xor 6).toChar()
            result[34] = (result[41].code xor 6).toChar()
            result[44] = (result[7].code xor 73).toChar()
            result[8] = (result[20].code xor 72).toChar()
            result[0] = (result[19].code xor 5).toChar()
            result[39] = (result[35].code xor 27).toChar()
            result[43] = (result[13].code xor 25).toChar()
            result[40] = (result[16].code xor 82).toChar()
            result[22] = (result[18].code xor 0).toChar()
            result[38] = (result[21].code xor 17).toChar()
            result[23] = (result[10].code xor 69).toChar()
            result[15] = (result[13].code xor 74).toChar()
            result[33] = (result[24].code xor 80).toChar()
            result[6] = (result[28].code xor 0).toChar()
            result[9] = (result[6].code xor 29).toChar()
            result[5] = (result[20].code xor 27).toChar()
            result[12] = (result[8].code xor 82).toChar()
            return result
        }
        /**
         * This is the shortest of the larger tables. The 11 assignments write each index from 0 to
         * 10 exactly once.
         */
        private fun decodeCharsC(seed: Int): CharArray {
            val result = CharArray(11)
            // The constant is negative once converted to Int, but toChar() drops the upper 16
            // bits. Only the low half of the constant and of the seed affects the result.
            result[4] = (0xffffe31d.toInt() xor seed).toChar()
            result[5] = (result[4].code xor 21).toChar()
            result[1] = (result[4].code xor 14).toChar()
            result[6] = (result[1].code xor 71).toChar()
            result[3] = (result[1].code xor 2).toChar()
            result[10] = (result[1].code xor 70).toChar()
            result[7] = (result[10].code xor 7).toChar()
            result[9] = (result[3].code xor 67).toChar()
            result[8] = (result[1].code xor 65).toChar()
            result[2] = (result[7].code xor 92).toChar()
            result[0] = (result[6].code xor 78).toChar()
            return result
        }
        /**
         * Same shape as decodeCharsA. Any change to one constant only affects the slots derived
         * from that line, so an edit must follow the chain of indices forward.
         */
        private fun decodeCharsD(seed: Int): CharArray {
            val result = CharArray(47)
            // The negative constant behaves as in decodeCharsC: toChar() keeps only the low 16
            // bits.
            result[31] = (0xffff94c5.toInt() xor seed).toChar()
            result[37] = (result[31].code xor 7).toChar()
            // Slot 8 is a copy of slot 31, and many later slots build on slot 8, so it acts as a
            // second root.
            result[8] = (result[31].code xor 0).toChar()
            result[3] = (result[8].code xor 75).toChar()
            result[40] = (result[31].code xor 85).toChar()
            result[9] = (result[40].code xor 0).toChar()
            // Slots 3 and 2 are both slot 8 XORed with 75, so they always hold the same character.
            result[2] = (result[8].code xor 75).toChar()
            result[41] = (result[31].code xor 72).toChar()
            result[25] = (result[40].code xor 27).toChar()
            result[23] = (result[9].code xor 82).toChar()
            result[46] = (result[9].code xor 23).toChar()
            result[4] = (result[23].code xor 0).toChar()
            result[13] = (result[3].code xor 1).toChar()
            result[45] = (result[2].code xor 2).toChar()
            result[12] = (result[25].code xor 28).toChar()
            result[21] = (result[12].code xor 7).toChar()
            result[11] = (result[40].code xor 1).toChar()
            result[18] = (result[8].code xor 66).toChar()
            result[26] = (result[25].code xor 7).toChar()
            result[16] = (result[4].code xor 0).toChar()
            result[27] = (result[46].code xor 19).toChar()
            result[5] = (result[8].code xor 83).toChar()
            result[44] = (result[3].code xor 5).toChar()
            result[24] = (result[5].code xor 83).toChar()
            result[14] = (result[45].code xor 11).toChar()
            result[15] = (result[11].code xor 84).toChar()
            result[0] = (result[9].code xor 17).toChar()
            result[42] = (result[2].code xor 25).toChar()
            result[34] = (result[11].code xor 26).toChar()
            result[17] = (result[24].code xor 69).toChar()
            result[19] = (result[13].code xor 11).toChar()
            result[29] = (result[4].code xor 75).toChar()
            result[33] = (result[9].code xor 5).toChar()
            result[6] = (result[25].code xor 6).toChar()
            result[22] = (result[21].code xor 23).toChar()
            result[36] = (result[29].code xor 3).toChar()
            result[35] = (result[13].code xor 25).toChar()
            result[10] = (result[0].code xor 6).toChar()
            result[20] = (result[45].code xor 1).toChar()
            result[32] = (result[29].code xor 75).toChar()
            result[38] = (result[4].code xor 67).toChar()
            result[1] = (result[21].code xor 19).toChar()
            result[39] = (result[19].code xor 9).toChar()
            result[7] = (result[38].code xor 67).toChar()
            result[43] = (result[45].code xor 26).toChar()
            result[28] = (result[46].code xor 10).toChar()
            result[30] = (result[31].code xor 66).toChar()
            return result
        }
        /**
         * Returns a new 47-character array. The seed enters only in slot 6, and every other slot
         * hangs off it.
         */
        private fun decodeCharsE(seed: Int): CharArray {
            val result = CharArray(47)
            result[6] = (0x2491 xor seed).toChar()
            result[42] = (result[6].code xor 26).toChar()
            result[46] = (result[6].code xor 10).toChar()
            result[34] = (result[42].code xor 28).toChar()
            result[7] = (result[46].code xor 69).toChar()
            result[24] = (result[42].code xor 82).toChar()
            // XOR with 0 makes slot 15 equal slot 24. Later lines read slot 15, so editing slot 24
            // also shifts them.
            result[15] = (result[24].code xor 0).toChar()
            result[29] = (result[34].code xor 2).toChar()
            result[28] = (result[15].code xor 72).toChar()
            result[11] = (result[15].code xor 84).toChar()
            result[20] = (result[29].code xor 4).toChar()
            result[39] = (result[15].code xor 72).toChar()
            result[45] = (result[34].code xor 7).toChar()
            result[16] = (result[15].code xor 7).toChar()
            result[2] = (result[7].code xor 76).toChar()
            result[5] = (result[34].code xor 29).toChar()
            result[10] = (result[46].code xor 0).toChar()
            result[18] = (result[24].code xor 66).toChar()
            result[40] = (result[34].code xor 27).toChar()
            result[44] = (result[15].code xor 78).toChar()
            result[3] = (result[11].code xor 31).toChar()
            result[12] = (result[29].code xor 30).toChar()
            result[23] = (result[29].code xor 75).toChar()
            result[25] = (result[10].code xor 12).toChar()
            result[30] = (result[46].code xor 0).toChar()
            result[22] = (result[11].code xor 22).toChar()
            result[13] = (result[3].code xor 1).toChar()
            result[17] = (result[18].code xor 7).toChar()
            result[0] = (result[46].code xor 6).toChar()
            result[26] = (result[10].code xor 11).toChar()
            result[19] = (result[13].code xor 11).toChar()
            result[32] = (result[42].code xor 85).toChar()
            result[41] = (result[15].code xor 72).toChar()
            result[43] = (result[45].code xor 26).toChar()
            result[4] = (result[22].code xor 69).toChar()
            result[36] = (result[34].code xor 1).toChar()
            result[38] = (result[29].code xor 8).toChar()
            result[14] = (result[20].code xor 10).toChar()
            result[31] = (result[10].code xor 66).toChar()
            result[35] = (result[46].code xor 17).toChar()
            result[27] = (result[34].code xor 31).toChar()
            result[1] = (result[41].code xor 14).toChar()
            result[33] = (result[29].code xor 28).toChar()
            result[9] = (result[45].code xor 28).toChar()
            result[21] = (result[30].code xor 23).toChar()
            result[8] = (result[45].code xor 73).toChar()
            result[37] = (result[29].code xor 75).toChar()
            return result
        }
        /**
         * The seven assignments write each index from 0 to 6 exactly once. Slot 3 is a copy of
         * slot 2.
         */
        private fun decodeCharsF(seed: Int): CharArray {
            val result = CharArray(7)
            // As with the other negative constants, toChar() discards the upper 16 bits of the
            // XOR.
            result[4] = (0xffffc5e6.toInt() xor seed).toChar()
            result[6] = (result[4].code xor 17).toChar()
            result[2] = (result[6].code xor 6).toChar()
            result[3] = (result[2].code xor 0).toChar()
            result[0] = (result[3].code xor 17).toChar()
            result[5] = (result[3].code xor 28).toChar()
            result[1] = (result[2].code xor 7).toChar()
            return result
        }
        /**
         * The six assignments write each index from 0 to 5 exactly once. The only input is the
         * seed XORed into slot 4.
         */
        private fun decodeCharsG(seed: Int): CharArray {
            val result = CharArray(6)
            result[4] = (0xa95 xor seed).toChar()
            result[3] = (result[4].code xor 17).toChar()
            result[5] = (result[3].code xor 23).toChar()
            result[0] = (result[4].code xor 16).toChar()
            result[1] = (result[4].code xor 12).toChar()
            result[2] = (result[5].code xor 16).toChar()
            return result
        }
        /**
         * Returns a new 47-character array built from slot 18. Several slots are copies of earlier
         * ones through XOR with 0, for example slot 28 from slot 20 and slot 15 from slot 8.
         */
        private fun decodeCharsH(seed: Int): CharArray {
            val result = CharArray(47)
            result[18] = (0xffff88cd.toInt() xor seed).toChar()
            result[35] = (result[18].code xor 17).toChar()
            result[3] = (result[35].code xor 24).toChar()
            result[29] = (result[35].code xor 31).toChar()
            result[20] = (result[18].code xor 10).toChar()
            result[46] = (result[35].code xor 17).toChar()
            result[7] = (result[35].code xor 84).toChar()
            result[9] = (result[29].code xor 25).toChar()
            // Slots 41 and 39 are both slot 29 XORed with 4, so they always hold the same
            // character.
            result[41] = (result[29].code xor 4).toChar()
            result[34] = (result[3].code xor 5).toChar()
            result[10] = (result[34].code xor 12).toChar()
            result[39] = (result[29].code xor 4).toChar()
            result[1] = (result[18].code xor 4).toChar()
            result[31] = (result[20].code xor 72).toChar()
            result[11] = (result[41].code xor 28).toChar()
            result[13] = (result[1].code xor 12).toChar()
            result[25] = (result[18].code xor 12).toChar()
            result[26] = (result[39].code xor 1).toChar()
            result[42] = (result[18].code xor 16).toChar()
            result[40] = (result[39].code xor 29).toChar()
            result[5] = (result[18].code xor 17).toChar()
            result[38] = (result[46].code xor 6).toChar()
            result[12] = (result[29].code xor 30).toChar()
            result[0] = (result[40].code xor 17).toChar()
            result[14] = (result[38].code xor 6).toChar()
            result[30] = (result[34].code xor 12).toChar()
            result[33] = (result[11].code xor 4).toChar()
            result[21] = (result[42].code xor 7).toChar()
            result[23] = (result[0].code xor 67).toChar()
            result[37] = (result[29].code xor 75).toChar()
            result[6] = (result[37].code xor 79).toChar()
            result[43] = (result[11].code xor 7).toChar()
            result[19] = (result[3].code xor 10).toChar()
            result[24] = (result[10].code xor 66).toChar()
            result[22] = (result[0].code xor 6).toChar()
            result[36] = (result[14].code xor 13).toChar()
            result[8] = (result[6].code xor 72).toChar()
            result[2] = (result[24].code xor 75).toChar()
            result[44] = (result[13].code xor 4).toChar()
            result[27] = (result[12].code xor 3).toChar()
            result[16] = (result[0].code xor 67).toChar()
            result[4] = (result[42].code xor 85).toChar()
            result[32] = (result[2].code xor 76).toChar()
            result[28] = (result[20].code xor 0).toChar()
            result[17] = (result[20].code xor 13).toChar()
            result[45] = (result[38].code xor 13).toChar()
            result[15] = (result[8].code xor 0).toChar()
            return result
        }
        /**
         * Returns a new 47-character array. The seed enters through slot 20, and the order of the
         * lines matters for the same reason as in decodeCharsA.
         */
        private fun decodeCharsI(seed: Int): CharArray {
            val result = CharArray(47)
            // The constant here is positive and below 0x10000, so the result depends only on the
            // low 16 bits of the seed.
            result[20] = (0x4c75 xor seed).toChar()
            result[35] = (result[20].code xor 27).toChar()
            result[12] = (result[20].code xor 26).toChar()
            result[3] = (result[35].code xor 24).toChar()
            result[9] = (result[12].code xor 7).toChar()
            result[34] = (result[12].code xor 28).toChar()
            result[46] = (result[20].code xor 10).toChar()
            result[30] = (result[12].code xor 16).toChar()
            result[28] = (result[30].code xor 10).toChar()
            result[11] = (result[30].code xor 22).toChar()
            result[1] = (result[28].code xor 14).toChar()
            result[7] = (result[11].code xor 83).toChar()
            result[31] = (result[28].code xor 72).toChar()
            result[36] = (result[35].code xor 28).toChar()
            result[18] = (result[28].code xor 10).toChar()
            result[10] = (result[7].code xor 69).toChar()
            result[42] = (result[46].code xor 16).toChar()
            result[5] = (result[36].code xor 28).toChar()
            result[33] = (result[1].code xor 22).toChar()
            result[22] = (result[18].code xor 0).toChar()
            result[21] = (result[22].code xor 23).toChar()
            result[44] = (result[12].code xor 28).toChar()
            result[41] = (result[36].code xor 7).toChar()
            result[29] = (result[36].code xor 3).toChar()
            result[16] = (result[44].code xor 73).toChar()
            // XOR with 0 makes slot 4 a copy of slot 7.
            result[4] = (result[7].code xor 0).toChar()
            result[39] = (result[31].code xor 72).toChar()
            result[14] = (result[35].code xor 17).toChar()
            result[43] = (result[14].code xor 17).toChar()
            result[27] = (result[16].code xor 86).toChar()
            result[19] = (result[27].code xor 16).toChar()
            result[15] = (result[3].code xor 75).toChar()
            result[24] = (result[27].code xor 81).toChar()
            result[23] = (result[43].code xor 84).toChar()
            result[0] = (result[29].code xor 8).toChar()
            result[45] = (result[12].code xor 27).toChar()
            result[32] = (result[30].code xor 69).toChar()
            result[17] = (result[14].code xor 7).toChar()
            result[6] = (result[0].code xor 12).toChar()
            result[8] = (result[15].code xor 0).toChar()
            result[37] = (result[20].code xor 79).toChar()
            result[25] = (result[43].code xor 29).toChar()
            result[26] = (result[27].code xor 24).toChar()
            result[2] = (result[5].code xor 24).toChar()
            result[40] = (result[29].code xor 25).toChar()
            result[13] = (result[11].code xor 30).toChar()
            result[38] = (result[6].code xor 12).toChar()
            return result
        }
    }
}
