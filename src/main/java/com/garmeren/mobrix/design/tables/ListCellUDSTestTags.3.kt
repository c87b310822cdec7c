package com.garmeren.mobrix.design.tables

// Each helper rebuilds a character array from the given seed through a chain of XOR steps.
class ListCellUDSTestTags(private val cellTag: String) {

    /**
     * Only slot 19 depends on the seed. Every other slot is slot 19 XORed with a fixed constant
     * built up along the chain. Flipping seed bits by some mask d therefore flips every returned
     * char by the same d.
     */
    private fun decodeTwentyTwoChars(i: Int): CharArray {
        val cs = CharArray(22)
        // Kotlin's Int.toChar keeps only the low 16 bits, so seed bits above bit 15 never reach
        // the result. Any Int is accepted, including negative ones.
        cs[19] = (i xor 0x241b).toChar()
        cs[7] = (cs[19].code xor 1).toChar()
        cs[18] = (cs[7].code xor 6).toChar()
        cs[12] = (cs[7].code xor 0x1b).toChar()
        cs[1] = (cs[7].code xor 0x4f).toChar()
        cs[9] = (cs[18].code xor 0x1d).toChar()
        cs[14] = (cs[18].code xor 0xc).toChar()
        cs[8] = (cs[9].code xor 0x1a).toChar()
        cs[13] = (cs[18].code xor 0x21).toChar()
        cs[6] = (cs[18].code xor 0x2a).toChar()
        cs[10] = (cs[8].code xor 0xb).toChar()
        cs[21] = (cs[6].code xor 0x7e).toChar()
        cs[17] = (cs[21].code xor 0x51).toChar()
        // An XOR with 0 copies the char, so slots 2 and 17 always hold the same value. The same
        // holds for slots 20 and 10.
        cs[2] = (cs[17].code xor 0).toChar()
        cs[15] = (cs[18].code xor 8).toChar()
        cs[20] = (cs[10].code xor 0).toChar()
        cs[16] = (cs[15].code xor 5).toChar()
        cs[0] = (cs[6].code xor 0x6f).toChar()
        cs[11] = (cs[21].code xor 0x53).toChar()
        cs[5] = (cs[6].code xor 0x37).toChar()
        cs[4] = (cs[14].code xor 3).toChar()
        cs[3] = (cs[13].code xor 0x2d).toChar()
        return cs
    }

    /**
     * Only slot 7 depends on the seed. Because XOR is its own inverse, cs[3] xor cs[4] equals 9
     * xor 0xa = 3 for every seed.
     */
    private fun decodeElevenChars(i: Int): CharArray {
        val cs = CharArray(11)
        cs[7] = (i xor 0x5f50).toChar()
        cs[3] = (cs[7].code xor 9).toChar()
        cs[4] = (cs[7].code xor 0xa).toChar()
        cs[8] = (cs[3].code xor 4).toChar()
        cs[2] = (cs[3].code xor 9).toChar()
        cs[0] = (cs[7].code xor 0x40).toChar()
        cs[9] = (cs[4].code xor 1).toChar()
        cs[10] = (cs[2].code xor 0x51).toChar()
        cs[5] = (cs[10].code xor 0x49).toChar()
        cs[1] = (cs[9].code xor 0x47).toChar()
        cs[6] = (cs[10].code xor 0x7b).toChar()
        return cs
    }

    /**
     * Only slot 16 depends on the seed, and all twenty slots are written exactly once.
     */
    private fun decodeTwentyChars(i: Int): CharArray {
        val cs = CharArray(20)
        // The negative constant is sign-extended, but toChar drops the upper half. This line gives
        // the same char as i xor 0xbd3f.
        cs[16] = (i xor 0xffffbd3f.toInt()).toChar()
        cs[12] = (cs[16].code xor 0xc).toChar()
        cs[5] = (cs[16].code xor 0xa).toChar()
        cs[2] = (cs[16].code xor 0x10).toChar()
        cs[6] = (cs[16].code xor 0x16).toChar()
        cs[7] = (cs[6].code xor 0x37).toChar()
        cs[19] = (cs[16].code xor 0x5f).toChar()
        cs[11] = (cs[19].code xor 0x58).toChar()
        cs[9] = (cs[6].code xor 0x1a).toChar()
        cs[17] = (cs[6].code xor 0x11).toChar()
        cs[8] = (cs[16].code xor 0xd).toChar()
        cs[14] = (cs[17].code xor 0x29).toChar()
        cs[18] = (cs[19].code xor 0x51).toChar()
        cs[1] = (cs[19].code xor 0x1d).toChar()
        cs[0] = (cs[14].code xor 0x60).toChar()
        cs[4] = (cs[2].code xor 0x15).toChar()
        cs[10] = (cs[2].code xor 6).toChar()
        cs[13] = (cs[0].code xor 0x58).toChar()
        cs[15] = (cs[4].code xor 6).toChar()
        cs[3] = (cs[19].code xor 0x54).toChar()
        return cs
    }

    /**
     * Only slot 25 depends on the seed, and each of the 26 slots is written once.
     */
    private fun decodeTwentySixChars(i: Int): CharArray {
        val cs = CharArray(26)
        cs[25] = (i xor 0x5fc).toChar()
        cs[4] = (cs[25].code xor 0x5a).toChar()
        cs[21] = (cs[4].code xor 9).toChar()
        cs[19] = (cs[21].code xor 0x2a).toChar()
        cs[1] = (cs[19].code xor 0x64).toChar()
        cs[23] = (cs[1].code xor 0x45).toChar()
        cs[16] = (cs[25].code xor 0x51).toChar()
        cs[15] = (cs[23].code xor 4).toChar()
        cs[10] = (cs[1].code xor 0x54).toChar()
        cs[8] = (cs[19].code xor 0x2b).toChar()
        // XOR with 0 copies the char, so slot 9 always equals slot 21 and slot 13 always equals
        // slot 10.
        cs[9] = (cs[21].code xor 0).toChar()
        cs[14] = (cs[4].code xor 0x31).toChar()
        cs[0] = (cs[10].code xor 0x58).toChar()
        cs[18] = (cs[10].code xor 0x11).toChar()
        cs[5] = (cs[23].code xor 0xd).toChar()
        cs[22] = (cs[18].code xor 2).toChar()
        cs[12] = (cs[22].code xor 9).toChar()
        cs[3] = (cs[5].code xor 1).toChar()
        cs[7] = (cs[0].code xor 0x6f).toChar()
        cs[2] = (cs[0].code xor 0x5e).toChar()
        cs[11] = (cs[8].code xor 0xa).toChar()
        cs[17] = (cs[1].code xor 0x55).toChar()
        cs[20] = (cs[2].code xor 0x13).toChar()
        cs[6] = (cs[12].code xor 0x1a).toChar()
        cs[24] = (cs[15].code xor 0x13).toChar()
        cs[13] = (cs[10].code xor 0).toChar()
        return cs
    }

    /**
     * Only slot 10 depends on the seed. Example: cs[3] = cs[7] xor 0x13 and cs[7] = cs[6] xor
     * 0x37, so cs[3] = cs[6] xor 0x24.
     */
    private fun decodeOtherThirteenChars(i: Int): CharArray {
        val cs = CharArray(13)
        cs[10] = (i xor 0x5914).toChar()
        cs[12] = (cs[10].code xor 0x5c).toChar()
        cs[6] = (cs[12].code xor 0x7c).toChar()
        cs[7] = (cs[6].code xor 0x37).toChar()
        cs[9] = (cs[6].code xor 0x35).toChar()
        cs[4] = (cs[6].code xor 0x27).toChar()
        cs[3] = (cs[7].code xor 0x13).toChar()
        cs[8] = (cs[6].code xor 0x20).toChar()
        cs[0] = (cs[9].code xor 0x58).toChar()
        cs[1] = (cs[9].code xor 0x54).toChar()
        cs[2] = (cs[6].code xor 0x2d).toChar()
        cs[11] = (cs[1].code xor 0x52).toChar()
        cs[5] = (cs[7].code xor 2).toChar()
        return cs
    }

    /**
     * Only slot 8 depends on the seed, and all 21 slots are written.
     */
    private fun decodeTwentyOneChars(i: Int): CharArray {
        val cs = CharArray(21)
        // toChar keeps the low 16 bits, so this matches i xor 0x9b42.
        cs[8] = (i xor 0xffff9b42.toInt()).toChar()
        cs[16] = (cs[8].code xor 0x1a).toChar()
        cs[17] = (cs[16].code xor 0x1d).toChar()
        cs[5] = (cs[17].code xor 0x1d).toChar()
        cs[4] = (cs[16].code xor 0x12).toChar()
        cs[15] = (cs[17].code xor 0x19).toChar()
        cs[0] = (cs[16].code xor 0x58).toChar()
        // Slot 19 equals slot 8, since (0x1a xor 0x1a) = 0. The same is true of slots 17 and 5 via
        // 0x1d.
        cs[19] = (cs[16].code xor 0x1a).toChar()
        cs[2] = (cs[17].code xor 5).toChar()
        cs[11] = (cs[5].code xor 0x1a).toChar()
        cs[3] = (cs[0].code xor 0x49).toChar()
        cs[12] = (cs[0].code xor 0x58).toChar()
        cs[7] = (cs[3].code xor 0xa).toChar()
        cs[9] = (cs[4].code xor 0x12).toChar()
        cs[10] = (cs[11].code xor 0xb).toChar()
        cs[1] = (cs[7].code xor 0x4f).toChar()
        cs[18] = (cs[12].code xor 0x1b).toChar()
        cs[6] = (cs[2].code xor 0x2f).toChar()
        cs[14] = (cs[5].code xor 0x15).toChar()
        cs[20] = (cs[10].code xor 0x58).toChar()
        cs[13] = (cs[0].code xor 0x6f).toChar()
        return cs
    }

    /**
     * These helpers touch no instance state. That is why they can live on the companion, and they
     * can be called without a cellTag.
     */
    companion object {

        /**
         * Only slot 5 depends on the seed. Example: cs[9] = cs[7] xor 6 = cs[5] xor 2 xor 6 =
         * cs[5] xor 4.
         */
        private fun decodeTenChars(i: Int): CharArray {
            val cs = CharArray(10)
            cs[5] = (i xor 0x6bde).toChar()
            cs[2] = (cs[5].code xor 0x10).toChar()
            cs[7] = (cs[5].code xor 2).toChar()
            cs[6] = (cs[5].code xor 0x17).toChar()
            cs[9] = (cs[7].code xor 6).toChar()
            cs[1] = (cs[5].code xor 0x13).toChar()
            cs[3] = (cs[9].code xor 6).toChar()
            cs[8] = (cs[3].code xor 0x15).toChar()
            cs[0] = (cs[3].code xor 0x18).toChar()
            cs[4] = (cs[6].code xor 0x20).toChar()
            return cs
        }

        /**
         * Only slot 10 depends on the seed. Unlike the other seeds, 0x95 touches only the low
         * byte, so the seed's high byte passes straight into slot 10.
         */
        private fun decodeThirteenChars(i: Int): CharArray {
            val cs = CharArray(13)
            cs[10] = (i xor 0x95).toChar()
            cs[5] = (cs[10].code xor 0x21).toChar()
            cs[11] = (cs[5].code xor 0x2c).toChar()
            cs[7] = (cs[10].code xor 7).toChar()
            cs[9] = (cs[10].code xor 9).toChar()
            cs[6] = (cs[9].code xor 3).toChar()
            cs[12] = (cs[9].code xor 0x13).toChar()
            cs[0] = (cs[5].code xor 0x31).toChar()
            cs[2] = (cs[6].code xor 0xf).toChar()
            cs[4] = (cs[7].code xor 0x11).toChar()
            cs[1] = (cs[11].code xor 6).toChar()
            cs[3] = (cs[1].code xor 1).toChar()
            cs[8] = (cs[11].code xor 0xc).toChar()
            return cs
        }

        /**
         * Only slot 14 depends on the seed. Slots 27 and 34 both equal cs[14] xor 0x11, so they
         * always hold the same char.
         */
        private fun decodeThirtySixChars(i: Int): CharArray {
            val cs = CharArray(36)
            // The upper half of the sign-extended constant is discarded by toChar, so only 0x9b99
            // matters here.
            cs[14] = (i xor 0xffff9b99.toInt()).toChar()
            cs[27] = (cs[14].code xor 0x11).toChar()
            cs[28] = (cs[27].code xor 0xb).toChar()
            cs[34] = (cs[14].code xor 0x11).toChar()
            cs[4] = (cs[34].code xor 9).toChar()
            cs[20] = (cs[4].code xor 2).toChar()
            cs[22] = (cs[4].code xor 0x33).toChar()
            cs[35] = (cs[14].code xor 0x18).toChar()
            cs[8] = (cs[22].code xor 0).toChar()
            cs[26] = (cs[20].code xor 0x1a).toChar()
            cs[2] = (cs[26].code xor 7).toChar()
            cs[30] = (cs[28].code xor 0x31).toChar()
            cs[5] = (cs[28].code xor 7).toChar()
            cs[10] = (cs[35].code xor 9).toChar()
            cs[19] = (cs[34].code xor 0xc).toChar()
            cs[12] = (cs[5].code xor 5).toChar()
            cs[3] = (cs[14].code xor 0x2b).toChar()
            cs[6] = (cs[35].code xor 0x1f).toChar()
            cs[29] = (cs[10].code xor 0x11).toChar()
            cs[17] = (cs[2].code xor 0x1a).toChar()
            cs[11] = (cs[30].code xor 0x33).toChar()
            cs[23] = (cs[34].code xor 6).toChar()
            cs[7] = (cs[27].code xor 0x11).toChar()
            cs[15] = (cs[7].code xor 6).toChar()
            cs[25] = (cs[11].code xor 2).toChar()
            cs[31] = (cs[7].code xor 0x18).toChar()
            cs[24] = (cs[23].code xor 0xc).toChar()
            cs[1] = (cs[20].code xor 0xa).toChar()
            cs[16] = (cs[6].code xor 0x12).toChar()
            cs[33] = (cs[1].code xor 6).toChar()
            cs[0] = (cs[11].code xor 0x19).toChar()
            cs[9] = (cs[12].code xor 0xf).toChar()
            cs[32] = (cs[17].code xor 8).toChar()
            cs[21] = (cs[32].code xor 6).toChar()
            cs[18] = (cs[8].code xor 0x33).toChar()
            cs[13] = (cs[3].code xor 0).toChar()
            return cs
        }

        /**
         * Only slot 4 depends on the seed, and all ten slots are written once.
         */
        private fun decodeOtherTenChars(i: Int): CharArray {
            val cs = CharArray(10)
            cs[4] = (i xor 0x11e8).toChar()
            cs[1] = (cs[4].code xor 0x1d).toChar()
            cs[5] = (cs[4].code xor 0x3d).toChar()
            cs[7] = (cs[1].code xor 8).toChar()
            cs[2] = (cs[7].code xor 6).toChar()
            cs[9] = (cs[1].code xor 0xc).toChar()
            cs[0] = (cs[4].code xor 6).toChar()
            cs[8] = (cs[4].code xor 0x13).toChar()
            cs[6] = (cs[1].code xor 4).toChar()
            cs[3] = (cs[1].code xor 1).toChar()
            return cs
        }

        /**
         * Only slot 26 depends on the seed, and every one of the 48 slots is written once.
         * Reordering any step whose source is filled later changes the output without failing.
         */
        private fun decodeFortyEightChars(i: Int): CharArray {
            val cs = CharArray(48)
            // Same as i xor 0xb6bb after the 16-bit truncation done by toChar.
            cs[26] = (i xor 0xffffb6bb.toInt()).toChar()
            cs[27] = (cs[26].code xor 0x11).toChar()
            cs[24] = (cs[26].code xor 0x1b).toChar()
            cs[46] = (cs[27].code xor 0x17).toChar()
            cs[2] = (cs[24].code xor 0x1c).toChar()
            cs[45] = (cs[26].code xor 0x15).toChar()
            // Slot 6 is a copy of slot 2.
            cs[6] = (cs[2].code xor 0).toChar()
            cs[36] = (cs[27].code xor 0xa).toChar()
            cs[31] = (cs[27].code xor 6).toChar()
            cs[23] = (cs[26].code xor 0x17).toChar()
            cs[47] = (cs[31].code xor 0x1a).toChar()
            cs[11] = (cs[27].code xor 9).toChar()
            cs[43] = (cs[6].code xor 0x1d).toChar()
            cs[9] = (cs[11].code xor 0xf).toChar()
            cs[4] = (cs[26].code xor 0x18).toChar()
            cs[28] = (cs[2].code xor 0x1d).toChar()
            cs[25] = (cs[31].code xor 0xd).toChar()
            cs[19] = (cs[45].code xor 8).toChar()
            cs[14] = (cs[28].code xor 0x1a).toChar()
            cs[32] = (cs[36].code xor 0xe).toChar()
            cs[44] = (cs[14].code xor 0x10).toChar()
            cs[20] = (cs[44].code xor 0xa).toChar()
            cs[30] = (cs[27].code xor 0x3a).toChar()
            cs[34] = (cs[11].code xor 0x18).toChar()
            cs[12] = (cs[43].code xor 2).toChar()
            cs[33] = (cs[23].code xor 0x13).toChar()
            cs[0] = (cs[34].code xor 1).toChar()
            cs[22] = (cs[14].code xor 0x2b).toChar()
            cs[8] = (cs[32].code xor 0x3e).toChar()
            cs[40] = (cs[33].code xor 0x15).toChar()
            cs[35] = (cs[34].code xor 0x1d).toChar()
            cs[29] = (cs[25].code xor 0x1a).toChar()
            cs[16] = (cs[31].code xor 2).toChar()
            cs[13] = (cs[12].code xor 0x33).toChar()
            cs[41] = (cs[11].code xor 0xf).toChar()
            cs[42] = (cs[9].code xor 0xc).toChar()
            cs[39] = (cs[31].code xor 0x10).toChar()
            cs[5] = (cs[40].code xor 0xc).toChar()
            cs[7] = (cs[22].code xor 0x2b).toChar()
            cs[10] = (cs[2].code xor 0x16).toChar()
            cs[15] = (cs[7].code xor 6).toChar()
            cs[37] = (cs[35].code xor 7).toChar()
            cs[17] = (cs[10].code xor 0xc).toChar()
            cs[18] = (cs[8].code xor 0x33).toChar()
            cs[38] = (cs[31].code xor 0x3c).toChar()
            cs[1] = (cs[29].code xor 0x10).toChar()
            cs[21] = (cs[43].code xor 9).toChar()
            cs[3] = (cs[46].code xor 0x2d).toChar()
            return cs
        }

        /**
         * Only slot 22 depends on the seed. Slots 14 and 11 both equal cs[22] xor 5, and slots 1
         * and 12 are XOR-0 copies, so these pairs always match.
         */
        private fun decodeThirtyOneChars(i: Int): CharArray {
            val cs = CharArray(31)
            // Same as i xor 0xf2fb after toChar drops the upper 16 bits.
            cs[22] = (i xor 0xfffff2fb.toInt()).toChar()
            cs[14] = (cs[22].code xor 5).toChar()
            cs[8] = (cs[14].code xor 0x33).toChar()
            cs[17] = (cs[8].code xor 0x3b).toChar()
            cs[11] = (cs[22].code xor 5).toChar()
            cs[16] = (cs[11].code xor 0xd).toChar()
            cs[10] = (cs[8].code xor 0x3a).toChar()
            cs[4] = (cs[17].code xor 8).toChar()
            cs[28] = (cs[4].code xor 0xf).toChar()
            cs[1] = (cs[17].code xor 0).toChar()
            cs[30] = (cs[16].code xor 0xf).toChar()
            cs[12] = (cs[4].code xor 0).toChar()
            cs[7] = (cs[17].code xor 0x10).toChar()
            cs[9] = (cs[14].code xor 0xf).toChar()
            cs[27] = (cs[1].code xor 0xd).toChar()
            cs[18] = (cs[12].code xor 5).toChar()
            cs[0] = (cs[22].code xor 0x1c).toChar()
            cs[3] = (cs[4].code xor 0x33).toChar()
            cs[5] = (cs[14].code xor 5).toChar()
            cs[24] = (cs[17].code xor 0xb).toChar()
            cs[29] = (cs[12].code xor 3).toChar()
            cs[13] = (cs[29].code xor 0x30).toChar()
            cs[6] = (cs[10].code xor 0x16).toChar()
            cs[23] = (cs[13].code xor 0x3c).toChar()
            cs[20] = (cs[4].code xor 0xb).toChar()
            cs[26] = (cs[13].code xor 0).toChar()
            cs[21] = (cs[12].code xor 0x33).toChar()
            cs[2] = (cs[10].code xor 0x16).toChar()
            cs[19] = (cs[1].code xor 0xa).toChar()
            cs[25] = (cs[10].code xor 0xb).toChar()
            cs[15] = (cs[24].code xor 0xa).toChar()
            return cs
        }

        /**
         * Only slot 2 depends on the seed. Example: cs[3] = cs[2] xor 7 xor 0x15 = cs[2] xor 0x12,
         * and cs[0] = cs[3] xor 0x18 = cs[2] xor 0x0a.
         */
        private fun decodeEightChars(i: Int): CharArray {
            val cs = CharArray(8)
            cs[2] = (i xor 0xffffd296.toInt()).toChar()
            cs[6] = (cs[2].code xor 7).toChar()
            cs[3] = (cs[6].code xor 0x15).toChar()
            cs[1] = (cs[2].code xor 3).toChar()
            cs[7] = (cs[2].code xor 1).toChar()
            cs[4] = (cs[2].code xor 0x20).toChar()
            cs[0] = (cs[3].code xor 0x18).toChar()
            // This uses the same source and constant as slot 0, so slots 0 and 5 always match.
            cs[5] = (cs[3].code xor 0x18).toChar()
            return cs
        }

        /**
         * Only slot 21 depends on the seed. The XOR-0 steps make slots 36, 28 and 25 equal, and
         * make slot 34 equal to slot 29.
         */
        private fun decodeThirtySevenChars(i: Int): CharArray {
            val cs = CharArray(37)
            cs[21] = (i xor 0x741e).toChar()
            cs[10] = (cs[21].code xor 2).toChar()
            cs[13] = (cs[21].code xor 0x38).toChar()
            cs[15] = (cs[21].code xor 0x15).toChar()
            cs[25] = (cs[13].code xor 0x31).toChar()
            cs[24] = (cs[21].code xor 8).toChar()
            cs[36] = (cs[25].code xor 0).toChar()
            cs[32] = (cs[10].code xor 0x10).toChar()
            cs[29] = (cs[36].code xor 0x1a).toChar()
            cs[8] = (cs[25].code xor 0x31).toChar()
            cs[30] = (cs[29].code xor 0x2b).toChar()
            cs[35] = (cs[25].code xor 1).toChar()
            cs[6] = (cs[35].code xor 0x1c).toChar()
            cs[17] = (cs[25].code xor 7).toChar()
            cs[18] = (cs[10].code xor 9).toChar()
            cs[22] = (cs[10].code xor 0x3a).toChar()
            cs[27] = (cs[29].code xor 0x11).toChar()
            cs[14] = (cs[32].code xor 1).toChar()
            cs[12] = (cs[22].code xor 0x33).toChar()
            cs[26] = (cs[18].code xor 0x18).toChar()
            cs[9] = (cs[32].code xor 0x16).toChar()
            cs[16] = (cs[6].code xor 0x12).toChar()
            cs[19] = (cs[6].code xor 0x1a).toChar()
            cs[11] = (cs[35].code xor 3).toChar()
            cs[28] = (cs[36].code xor 0).toChar()
            cs[34] = (cs[29].code xor 0).toChar()
            cs[23] = (cs[24].code xor 0xc).toChar()
            cs[2] = (cs[24].code xor 0x1c).toChar()
            cs[5] = (cs[26].code xor 0x1d).toChar()
            cs[3] = (cs[24].code xor 0x30).toChar()
            cs[0] = (cs[10].code xor 0x10).toChar()
            cs[1] = (cs[5].code xor 0xd).toChar()
            cs[4] = (cs[23].code xor 0xf).toChar()
            cs[31] = (cs[2].code xor 0x11).toChar()
            cs[7] = (cs[22].code xor 0x2b).toChar()
            cs[33] = (cs[28].code xor 0x1a).toChar()
            cs[20] = (cs[3].code xor 0x31).toChar()
            return cs
        }

        /**
         * Only slot 29 depends on the seed. Slots 13 and 3 are XOR-0 copies of slot 29, and slots
         * 2 and 6 share the same derivation from slot 13.
         */
        private fun decodeFortyThreeChars(i: Int): CharArray {
            val cs = CharArray(43)
            // Same as i xor 0xea26 once toChar keeps only the low 16 bits.
            cs[29] = (i xor 0xffffea26.toInt()).toChar()
            cs[39] = (cs[29].code xor 0x2b).toChar()
            cs[20] = (cs[29].code xor 0x38).toChar()
            cs[35] = (cs[29].code xor 0x36).toChar()
            cs[13] = (cs[29].code xor 0).toChar()
            cs[19] = (cs[35].code xor 7).toChar()
            cs[23] = (cs[20].code xor 8).toChar()
            cs[1] = (cs[19].code xor 0xa).toChar()
            cs[26] = (cs[35].code xor 0xc).toChar()
            cs[11] = (cs[26].code xor 9).toChar()
            cs[2] = (cs[13].code xor 0x2c).toChar()
            cs[37] = (cs[2].code xor 0x16).toChar()
            cs[10] = (cs[39].code xor 0x11).toChar()
            cs[18] = (cs[2].code xor 0x1a).toChar()
            cs[38] = (cs[37].code xor 0x3a).toChar()
            cs[24] = (cs[18].code xor 7).toChar()
            cs[42] = (cs[18].code xor 0x1d).toChar()
            cs[33] = (cs[35].code xor 0xd).toChar()
            cs[17] = (cs[37].code xor 1).toChar()
            cs[25] = (cs[42].code xor 0).toChar()
            cs[15] = (cs[2].code xor 0x16).toChar()
            cs[41] = (cs[20].code xor 0x1f).toChar()
            cs[6] = (cs[13].code xor 0x2c).toChar()
            cs[7] = (cs[10].code xor 0x11).toChar()
            cs[16] = (cs[37].code xor 4).toChar()
            cs[5] = (cs[1].code xor 0xd).toChar()
            cs[34] = (cs[33].code xor 8).toChar()
            cs[36] = (cs[7].code xor 0x1a).toChar()
            cs[30] = (cs[2].code xor 0x1b).toChar()
            cs[3] = (cs[29].code xor 0).toChar()
            cs[32] = (cs[18].code xor 8).toChar()
            cs[9] = (cs[39].code xor 0x17).toChar()
            cs[4] = (cs[30].code xor 4).toChar()
            cs[21] = (cs[19].code xor 0x31).toChar()
            cs[28] = (cs[3].code xor 0x2b).toChar()
            cs[8] = (cs[42].code xor 0x2b).toChar()
            cs[40] = (cs[7].code xor 0x11).toChar()
            cs[27] = (cs[38].code xor 0x31).toChar()
            cs[12] = (cs[7].code xor 0x18).toChar()
            cs[31] = (cs[37].code xor 0).toChar()
            cs[14] = (cs[31].code xor 9).toChar()
            cs[0] = (cs[18].code xor 0x1c).toChar()
            cs[22] = (cs[42].code xor 0x17).toChar()
            return cs
        }
    }
}
