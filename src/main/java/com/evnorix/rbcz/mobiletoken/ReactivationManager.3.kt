package com.evnorix.rbcz.mobiletoken

import com.braladex.android.digitalonboarding.VerificationService

class ReactivationManager(
    private val verificationService: VerificationService
) {
    companion object {
        // Each helper fills a char table from a seed; every entry is derived from earlier ones by xor.
        private fun xorCharTable62(i: Int): CharArray {
            // A new array is built on each call, so a caller may modify the result without
            // affecting later calls.
            val buf = CharArray(62)
            // toChar keeps only the low 16 bits, so seeds that differ only above bit 15 give the
            // same table. Every later constant is below 128, so bits 7 to 15 of every entry match
            // those of buf[33].
            buf[33] = (i xor 23885).toChar()
            // Xor with 0 copies the value, so buf[50] always equals buf[33], and buf[17] below
            // equals both.
            buf[50] = (buf[33].code xor 0).toChar()
            buf[25] = (buf[50].code xor 12).toChar()
            buf[28] = (buf[33].code xor 40).toChar()
            buf[37] = (buf[25].code xor 63).toChar()
            buf[49] = (buf[25].code xor 58).toChar()
            buf[60] = (buf[33].code xor 12).toChar()
            buf[21] = (buf[50].code xor 12).toChar()
            buf[48] = (buf[37].code xor 56).toChar()
            buf[44] = (buf[37].code xor 55).toChar()
            buf[8] = (buf[33].code xor 36).toChar()
            buf[59] = (buf[49].code xor 61).toChar()
            buf[24] = (buf[8].code xor 53).toChar()
            buf[36] = (buf[21].code xor 73).toChar()
            buf[15] = (buf[21].code xor 50).toChar()
            buf[20] = (buf[48].code xor 26).toChar()
            buf[4] = (buf[50].code xor 38).toChar()
            buf[34] = (buf[24].code xor 6).toChar()
            buf[61] = (buf[49].code xor 39).toChar()
            buf[52] = (buf[28].code xor 59).toChar()
            buf[18] = (buf[48].code xor 15).toChar()
            buf[40] = (buf[52].code xor 31).toChar()
            buf[42] = (buf[8].code xor 40).toChar()
            buf[0] = (buf[40].code xor 50).toChar()
            buf[26] = (buf[0].code xor 52).toChar()
            buf[41] = (buf[48].code xor 8).toChar()
            buf[58] = (buf[18].code xor 8).toChar()
            buf[6] = (buf[52].code xor 63).toChar()
            buf[55] = (buf[25].code xor 12).toChar()
            buf[30] = (buf[49].code xor 61).toChar()
            buf[43] = (buf[0].code xor 56).toChar()
            buf[3] = (buf[15].code xor 26).toChar()
            buf[5] = (buf[20].code xor 32).toChar()
            buf[19] = (buf[49].code xor 48).toChar()
            buf[31] = (buf[40].code xor 8).toChar()
            buf[12] = (buf[0].code xor 21).toChar()
            buf[46] = (buf[43].code xor 10).toChar()
            buf[27] = (buf[19].code xor 13).toChar()
            buf[22] = (buf[19].code xor 21).toChar()
            buf[29] = (buf[8].code xor 32).toChar()
            buf[54] = (buf[25].code xor 10).toChar()
            buf[39] = (buf[61].code xor 6).toChar()
            buf[53] = (buf[44].code xor 8).toChar()
            buf[2] = (buf[40].code xor 44).toChar()
            buf[13] = (buf[19].code xor 62).toChar()
            buf[10] = (buf[25].code xor 32).toChar()
            buf[38] = (buf[5].code xor 49).toChar()
            buf[17] = (buf[50].code xor 0).toChar()
            buf[35] = (buf[59].code xor 66).toChar()
            buf[57] = (buf[37].code xor 118).toChar()
            buf[9] = (buf[28].code xor 25).toChar()
            buf[7] = (buf[3].code xor 23).toChar()
            buf[23] = (buf[53].code xor 8).toChar()
            // Same source and constant as buf[57], so buf[14] and buf[57] always match.
            buf[14] = (buf[37].code xor 118).toChar()
            buf[16] = (buf[14].code xor 114).toChar()
            buf[47] = (buf[39].code xor 29).toChar()
            buf[51] = (buf[33].code xor 23).toChar()
            buf[45] = (buf[29].code xor 21).toChar()
            buf[56] = (buf[41].code xor 59).toChar()
            buf[1] = (buf[6].code xor 27).toChar()
            buf[32] = (buf[3].code xor 38).toChar()
            buf[11] = (buf[12].code xor 1).toChar()
            return buf
        }

        /**
         * Same scheme with 48 slots, each written once and seeded through buf[45]. Each step reads
         * only slots filled above it.
         */
        private fun xorCharTable48(i: Int): CharArray {
            val buf = CharArray(48)
            // If i xor 37770 is 0x0100, buf[2] becomes 0x011D and buf[3] becomes 0x0119.
            buf[45] = (i xor 37770).toChar()
            buf[2] = (buf[45].code xor 29).toChar()
            buf[3] = (buf[2].code xor 4).toChar()
            buf[28] = (buf[2].code xor 26).toChar()
            buf[32] = (buf[3].code xor 21).toChar()
            buf[30] = (buf[32].code xor 72).toChar()
            buf[12] = (buf[30].code xor 72).toChar()
            buf[6] = (buf[30].code xor 2).toChar()
            buf[14] = (buf[3].code xor 2).toChar()
            buf[25] = (buf[28].code xor 2).toChar()
            buf[40] = (buf[45].code xor 11).toChar()
            buf[21] = (buf[45].code xor 7).toChar()
            buf[17] = (buf[25].code xor 15).toChar()
            buf[31] = (buf[28].code xor 29).toChar()
            buf[35] = (buf[28].code xor 11).toChar()
            // Xor with 0, so buf[7] always equals buf[6], and buf[10] below always equals buf[3].
            buf[7] = (buf[6].code xor 0).toChar()
            buf[24] = (buf[32].code xor 9).toChar()
            buf[34] = (buf[21].code xor 24).toChar()
            buf[39] = (buf[30].code xor 67).toChar()
            buf[18] = (buf[35].code xor 31).toChar()
            buf[19] = (buf[24].code xor 67).toChar()
            buf[0] = (buf[7].code xor 71).toChar()
            buf[16] = (buf[28].code xor 64).toChar()
            buf[1] = (buf[35].code xor 17).toChar()
            buf[29] = (buf[3].code xor 4).toChar()
            buf[15] = (buf[7].code xor 77).toChar()
            buf[8] = (buf[39].code xor 3).toChar()
            buf[47] = (buf[34].code xor 17).toChar()
            buf[13] = (buf[34].code xor 88).toChar()
            buf[10] = (buf[3].code xor 0).toChar()
            buf[5] = (buf[3].code xor 74).toChar()
            buf[9] = (buf[15].code xor 22).toChar()
            buf[46] = (buf[31].code xor 29).toChar()
            buf[27] = (buf[32].code xor 0).toChar()
            buf[37] = (buf[9].code xor 89).toChar()
            buf[38] = (buf[28].code xor 1).toChar()
            buf[36] = (buf[5].code xor 72).toChar()
            buf[42] = (buf[2].code xor 21).toChar()
            buf[20] = (buf[1].code xor 17).toChar()
            buf[26] = (buf[46].code xor 3).toChar()
            buf[11] = (buf[2].code xor 21).toChar()
            buf[23] = (buf[34].code xor 25).toChar()
            buf[41] = (buf[37].code xor 66).toChar()
            buf[33] = (buf[15].code xor 16).toChar()
            buf[4] = (buf[28].code xor 29).toChar()
            buf[43] = (buf[0].code xor 26).toChar()
            buf[22] = (buf[39].code xor 28).toChar()
            buf[44] = (buf[34].code xor 18).toChar()
            return buf
        }

        /**
         * A separate 48-slot chain seeded through buf[20], with its own constants. Its layout does
         * not follow xorCharTable48, so the two are not interchangeable.
         */
        private fun xorCharTable48Alt(i: Int): CharArray {
            val buf = CharArray(48)
            buf[20] = (i xor 43415).toChar()
            buf[11] = (buf[20].code xor 4).toChar()
            // Xor with 0, so buf[35] always equals buf[20]. buf[7] and buf[38] below likewise copy
            // buf[6] and buf[41].
            buf[35] = (buf[20].code xor 0).toChar()
            buf[27] = (buf[11].code xor 4).toChar()
            buf[0] = (buf[27].code xor 13).toChar()
            buf[6] = (buf[11].code xor 78).toChar()
            buf[46] = (buf[20].code xor 11).toChar()
            buf[23] = (buf[6].code xor 64).toChar()
            buf[10] = (buf[35].code xor 21).toChar()
            buf[31] = (buf[23].code xor 28).toChar()
            buf[22] = (buf[35].code xor 23).toChar()
            buf[41] = (buf[10].code xor 31).toChar()
            buf[8] = (buf[0].code xor 5).toChar()
            buf[26] = (buf[11].code xor 12).toChar()
            buf[5] = (buf[22].code xor 72).toChar()
            buf[12] = (buf[31].code xor 22).toChar()
            buf[17] = (buf[31].code xor 16).toChar()
            buf[4] = (buf[46].code xor 29).toChar()
            buf[7] = (buf[6].code xor 0).toChar()
            buf[32] = (buf[31].code xor 22).toChar()
            buf[45] = (buf[23].code xor 6).toChar()
            buf[24] = (buf[20].code xor 9).toChar()
            buf[16] = (buf[8].code xor 67).toChar()
            buf[14] = (buf[32].code xor 23).toChar()
            buf[13] = (buf[26].code xor 67).toChar()
            buf[38] = (buf[41].code xor 0).toChar()
            buf[36] = (buf[11].code xor 19).toChar()
            buf[1] = (buf[13].code xor 90).toChar()
            buf[34] = (buf[46].code xor 24).toChar()
            buf[9] = (buf[10].code xor 4).toChar()
            buf[2] = (buf[23].code xor 27).toChar()
            buf[21] = (buf[24].code xor 2).toChar()
            buf[39] = (buf[0].code xor 6).toChar()
            buf[28] = (buf[36].code xor 28).toChar()
            buf[42] = (buf[14].code xor 19).toChar()
            buf[47] = (buf[41].code xor 8).toChar()
            buf[3] = (buf[14].code xor 2).toChar()
            buf[37] = (buf[6].code xor 2).toChar()
            buf[44] = (buf[8].code xor 9).toChar()
            buf[15] = (buf[5].code xor 88).toChar()
            buf[18] = (buf[36].code xor 8).toChar()
            buf[43] = (buf[9].code xor 6).toChar()
            buf[19] = (buf[22].code xor 93).toChar()
            buf[40] = (buf[14].code xor 16).toChar()
            buf[30] = (buf[1].code xor 89).toChar()
            buf[33] = (buf[5].code xor 72).toChar()
            buf[25] = (buf[34].code xor 26).toChar()
            buf[29] = (buf[44].code xor 16).toChar()
            return buf
        }

        /**
         * 27 slots, each written once, seeded through buf[5]. buf[8] and buf[19] both take buf[5]
         * xor 49, so they always match.
         */
        private fun xorCharTable27(i: Int): CharArray {
            val buf = CharArray(27)
            buf[5] = (i xor 43234).toChar()
            buf[11] = (buf[5].code xor 7).toChar()
            buf[18] = (buf[5].code xor 18).toChar()
            buf[14] = (buf[11].code xor 3).toChar()
            buf[26] = (buf[11].code xor 20).toChar()
            buf[8] = (buf[5].code xor 49).toChar()
            buf[23] = (buf[11].code xor 15).toChar()
            buf[19] = (buf[5].code xor 49).toChar()
            buf[0] = (buf[14].code xor 9).toChar()
            buf[13] = (buf[11].code xor 20).toChar()
            buf[17] = (buf[19].code xor 53).toChar()
            buf[20] = (buf[18].code xor 1).toChar()
            buf[16] = (buf[5].code xor 2).toChar()
            buf[10] = (buf[20].code xor 23).toChar()
            buf[22] = (buf[23].code xor 31).toChar()
            buf[21] = (buf[14].code xor 10).toChar()
            buf[2] = (buf[14].code xor 11).toChar()
            buf[15] = (buf[17].code xor 11).toChar()
            buf[25] = (buf[2].code xor 11).toChar()
            buf[3] = (buf[0].code xor 11).toChar()
            buf[7] = (buf[2].code xor 11).toChar()
            // Xor with 0, so buf[12] always equals buf[25].
            buf[12] = (buf[25].code xor 0).toChar()
            buf[24] = (buf[15].code xor 10).toChar()
            buf[1] = (buf[26].code xor 19).toChar()
            buf[6] = (buf[26].code xor 21).toChar()
            buf[9] = (buf[10].code xor 23).toChar()
            buf[4] = (buf[20].code xor 7).toChar()
            return buf
        }

        /**
         * 9 slots, each written once, seeded through buf[4]. Only the low 16 bits of i affect the
         * result.
         */
        private fun xorCharTable9(i: Int): CharArray {
            val buf = CharArray(9)
            // If i xor 13966 is 0x0200, buf[5] becomes 0x0233 and buf[8] becomes 0x021A.
            buf[4] = (i xor 13966).toChar()
            buf[5] = (buf[4].code xor 51).toChar()
            buf[8] = (buf[4].code xor 26).toChar()
            buf[7] = (buf[8].code xor 28).toChar()
            buf[3] = (buf[7].code xor 17).toChar()
            buf[6] = (buf[8].code xor 29).toChar()
            buf[2] = (buf[5].code xor 54).toChar()
            buf[0] = (buf[2].code xor 7).toChar()
            buf[1] = (buf[6].code xor 26).toChar()
            return buf
        }
    }
}
