package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.internal.StabilityInferred

// Private helpers that each build a character array from an integer key by chained XOR.
@StabilityInferred(parameters = 1)
class ListCellUDSTestTags {

    private fun decodeChunk3(key: Int): CharArray = CharArray(22).apply {
        this[5] = (0xffffbc1d.toInt() xor key).toChar()
        // Each slot here equals the seed XOR a fixed constant chain. A different key therefore
        // XORs every slot of the result by the same 16-bit delta.
        this[3] = (this[5].code xor 0x11).toChar()
        this[17] = (this[5].code xor 0x1d).toChar()
        this[2] = (this[5].code xor 0x18).toChar()
        this[1] = (this[5].code xor 0x54).toChar()
        this[16] = (this[2].code xor 0x18).toChar()
        this[21] = (this[1].code xor 0x1d).toChar()
        this[13] = (this[3].code xor 0x36).toChar()
        this[20] = (this[17].code xor 0xc).toChar()
        this[7] = (this[13].code xor 0x3c).toChar()
        this[6] = (this[2].code xor 0x2f).toChar()
        this[10] = (this[17].code xor 0xc).toChar()
        this[11] = (this[16].code xor 0x1a).toChar()
        this[9] = (this[6].code xor 0x37).toChar()
        this[14] = (this[1].code xor 0x55).toChar()
        this[15] = (this[20].code xor 7).toChar()
        // XOR with 0 copies slot 16 unchanged, so slots 12 and 16 always hold the same character.
        this[12] = (this[16].code xor 0).toChar()
        this[4] = (this[2].code xor 0xa).toChar()
        this[8] = (this[15].code xor 0xc).toChar()
        this[18] = (this[11].code xor 0x1a).toChar()
        this[0] = (this[17].code xor 0x45).toChar()
        this[19] = (this[1].code xor 0x4c).toChar()
    }

    private fun decodeChunk4(key: Int): CharArray = CharArray(12).apply {
        // The constant fits in 16 bits, so only the key's low 16 bits affect the seed.
        this[1] = (0x4c86 xor key).toChar()
        this[3] = (this[1].code xor 0x49).toChar()
        this[0] = (this[3].code xor 0x45).toChar()
        this[7] = (this[3].code xor 0x39).toChar()
        this[9] = (this[0].code xor 0x40).toChar()
        this[4] = (this[7].code xor 0x37).toChar()
        this[11] = (this[4].code xor 0x5a).toChar()
        this[2] = (this[11].code xor 0x4f).toChar()
        this[8] = (this[4].code xor 0xe).toChar()
        this[6] = (this[7].code xor 0x24).toChar()
        this[5] = (this[8].code xor 1).toChar()
        this[10] = (this[11].code xor 0x51).toChar()
    }

    /**
     * Same scheme for 22 slots, seeded at slot 13.
     */
    private fun decodeChunk6(key: Int): CharArray = CharArray(22).apply {
        this[13] = (0x1fb9 xor key).toChar()
        // XOR with 0 makes slot 17 an exact copy of slot 13.
        this[17] = (this[13].code xor 0).toChar()
        this[5] = (this[13].code xor 0x1c).toChar()
        this[9] = (this[5].code xor 6).toChar()
        this[1] = (this[9].code xor 0x4e).toChar()
        this[8] = (this[17].code xor 0x1b).toChar()
        this[7] = (this[13].code xor 0x37).toChar()
        this[16] = (this[8].code xor 0x1f).toChar()
        this[15] = (this[9].code xor 0xf).toChar()
        this[2] = (this[1].code xor 0x52).toChar()
        this[18] = (this[9].code xor 7).toChar()
        this[12] = (this[16].code xor 0x1e).toChar()
        this[14] = (this[18].code xor 0x2a).toChar()
        this[10] = (this[2].code xor 6).toChar()
        this[6] = (this[5].code xor 0x1c).toChar()
        this[21] = (this[10].code xor 0x49).toChar()
        this[4] = (this[5].code xor 0xf).toChar()
        this[3] = (this[1].code xor 0x49).toChar()
        this[0] = (this[15].code xor 0x4d).toChar()
        this[11] = (this[9].code xor 0xb).toChar()
        this[20] = (this[1].code xor 0x4e).toChar()
        this[19] = (this[16].code xor 0x1f).toChar()
    }

    /**
     * Same scheme for 26 slots, seeded at slot 16. The Long literal needs toInt() for the same
     * reason as in decodeChunk3.
     */
    private fun decodeChunk10(key: Int): CharArray = CharArray(26).apply {
        this[16] = (0xffffae83.toInt() xor key).toChar()
        this[20] = (this[16].code xor 0x16).toChar()
        this[0] = (this[20].code xor 0x4f).toChar()
        this[3] = (this[0].code xor 0x49).toChar()
        this[17] = (this[0].code xor 0x49).toChar()
        this[2] = (this[16].code xor 0x19).toChar()
        this[11] = (this[3].code xor 0xb).toChar()
        this[18] = (this[2].code xor 0x3f).toChar()
        this[4] = (this[20].code xor 5).toChar()
        this[13] = (this[18].code xor 5).toChar()
        this[8] = (this[3].code xor 0xb).toChar()
        this[1] = (this[8].code xor 0x4e).toChar()
        this[9] = (this[2].code xor 0x18).toChar()
        // Slots 15 and 2 are always equal (XOR 0), as are 21 and 20 below.
        this[15] = (this[2].code xor 0).toChar()
        this[10] = (this[0].code xor 0x49).toChar()
        this[5] = (this[1].code xor 0x54).toChar()
        this[7] = (this[5].code xor 0x1b).toChar()
        this[12] = (this[3].code xor 0x11).toChar()
        this[21] = (this[20].code xor 0).toChar()
        this[19] = (this[8].code xor 0x1b).toChar()
        this[14] = (this[11].code xor 0xf).toChar()
        this[24] = (this[3].code xor 0x16).toChar()
        this[22] = (this[21].code xor 6).toChar()
        this[25] = (this[3].code xor 0x58).toChar()
        this[23] = (this[18].code xor 0x20).toChar()
        this[6] = (this[23].code xor 0x30).toChar()
    }

    /**
     * Same scheme for 16 slots, seeded at slot 5.
     */
    private fun decodeChunk13(key: Int): CharArray = CharArray(16).apply {
        this[5] = (0x356a xor key).toChar()
        this[9] = (this[5].code xor 0xd).toChar()
        this[3] = (this[9].code xor 0xc).toChar()
        this[2] = (this[3].code xor 0x1b).toChar()
        this[1] = (this[5].code xor 0x48).toChar()
        this[12] = (this[2].code xor 0x10).toChar()
        this[4] = (this[12].code xor 5).toChar()
        this[0] = (this[9].code xor 0x49).toChar()
        this[15] = (this[0].code xor 0x11).toChar()
        this[6] = (this[3].code xor 0x1d).toChar()
        this[11] = (this[9].code xor 0xe).toChar()
        this[14] = (this[4].code xor 0x1f).toChar()
        this[10] = (this[3].code xor 0xa).toChar()
        this[8] = (this[6].code xor 0x1c).toChar()
        this[13] = (this[1].code xor 0x4f).toChar()
        this[7] = (this[2].code xor 0x31).toChar()
    }

    /**
     * Same scheme for 26 slots, seeded at slot 8.
     */
    private fun decodeChunk14(key: Int): CharArray = CharArray(26).apply {
        this[8] = (0x51c4 xor key).toChar()
        this[18] = (this[8].code xor 0x1a).toChar()
        this[21] = (this[18].code xor 0x20).toChar()
        this[5] = (this[8].code xor 0x1a).toChar()
        this[11] = (this[18].code xor 0x1a).toChar()
        this[13] = (this[21].code xor 7).toChar()
        this[19] = (this[11].code xor 2).toChar()
        this[1] = (this[11].code xor 0x4e).toChar()
        this[10] = (this[19].code xor 9).toChar()
        this[23] = (this[10].code xor 0x1d).toChar()
        this[6] = (this[10].code xor 0x26).toChar()
        this[3] = (this[5].code xor 0x11).toChar()
        this[12] = (this[6].code xor 0x37).toChar()
        // XOR 0 makes slot 24 equal slot 12. Slot 9 below likewise equals slot 5.
        this[24] = (this[12].code xor 0).toChar()
        this[17] = (this[18].code xor 0x1d).toChar()
        this[16] = (this[13].code xor 0x27).toChar()
        this[2] = (this[1].code xor 0x4c).toChar()
        this[14] = (this[10].code xor 0x10).toChar()
        this[20] = (this[1].code xor 0x45).toChar()
        this[15] = (this[13].code xor 0x31).toChar()
        this[22] = (this[6].code xor 0x26).toChar()
        this[9] = (this[5].code xor 0).toChar()
        this[25] = (this[5].code xor 0x49).toChar()
        this[0] = (this[13].code xor 0x7f).toChar()
        this[7] = (this[0].code xor 0x43).toChar()
        this[4] = (this[1].code xor 0x46).toChar()
    }

    /**
     * A single slot with no chain: the result is the low 16 bits of 0x5a71 XOR key.
     */
    private fun decodeChunk15(key: Int): CharArray = CharArray(1).apply {
        this[0] = (0x5a71 xor key).toChar()
    }

    /**
     * Same scheme for 14 slots, seeded at slot 12. The Long literal needs toInt() as in
     * decodeChunk3.
     */
    private fun decodeChunk16(key: Int): CharArray = CharArray(14).apply {
        this[12] = (0xffffa60e.toInt() xor key).toChar()
        this[2] = (this[12].code xor 0x1a).toChar()
        this[10] = (this[2].code xor 6).toChar()
        this[7] = (this[2].code xor 0x21).toChar()
        this[8] = (this[12].code xor 0x1f).toChar()
        this[5] = (this[10].code xor 0x1c).toChar()
        this[0] = (this[8].code xor 0x5b).toChar()
        this[13] = (this[2].code xor 0x4f).toChar()
        this[9] = (this[10].code xor 0x1d).toChar()
        this[6] = (this[2].code xor 6).toChar()
        this[4] = (this[9].code xor 0xe).toChar()
        this[11] = (this[13].code xor 0x5e).toChar()
        this[1] = (this[11].code xor 0x43).toChar()
        this[3] = (this[5].code xor 1).toChar()
    }

    /**
     * These methods keep no state and read only their key argument, so they can be called without
     * an instance of the class.
     */
    companion object {

        /**
         * Same scheme for 23 slots, seeded at slot 0. Slot 0 is the only slot written from the
         * key, and every other slot derives from it directly or through other slots.
         */
        @JvmStatic
        private fun decodeChunk1(key: Int): CharArray = CharArray(23).apply {
            this[0] = (0xffffd4eb.toInt() xor key).toChar()
            this[8] = (this[0].code xor 6).toChar()
            this[5] = (this[8].code xor 0x37).toChar()
            this[15] = (this[5].code xor 0x36).toChar()
            this[10] = (this[5].code xor 0x2d).toChar()
            this[13] = (this[8].code xor 0x15).toChar()
            this[14] = (this[13].code xor 0xd).toChar()
            this[22] = (this[13].code xor 0x13).toChar()
            this[6] = (this[10].code xor 1).toChar()
            this[9] = (this[8].code xor 0x11).toChar()
            this[21] = (this[14].code xor 9).toChar()
            this[16] = (this[15].code xor 0x10).toChar()
            this[12] = (this[15].code xor 0x23).toChar()
            this[20] = (this[8].code xor 0x13).toChar()
            this[4] = (this[9].code xor 0x11).toChar()
            this[18] = (this[8].code xor 0x15).toChar()
            this[3] = (this[15].code xor 0x1d).toChar()
            this[19] = (this[18].code xor 0xf).toChar()
            this[7] = (this[16].code xor 0xb).toChar()
            this[2] = (this[3].code xor 0xf).toChar()
            this[11] = (this[6].code xor 0x1b).toChar()
            this[1] = (this[18].code xor 8).toChar()
            this[17] = (this[16].code xor 0x21).toChar()
        }

        /**
         * Same scheme for 19 slots, seeded at slot 6.
         */
        @JvmStatic
        private fun decodeChunk2(key: Int): CharArray = CharArray(19).apply {
            this[6] = (0xc78 xor key).toChar()
            this[11] = (this[6].code xor 0x3d).toChar()
            this[4] = (this[11].code xor 0x10).toChar()
            this[12] = (this[11].code xor 0x26).toChar()
            this[16] = (this[12].code xor 1).toChar()
            this[17] = (this[16].code xor 0x18).toChar()
            this[8] = (this[6].code xor 0xb).toChar()
            this[14] = (this[17].code xor 0x18).toChar()
            this[10] = (this[6].code xor 0x1a).toChar()
            this[13] = (this[10].code xor 0x16).toChar()
            this[1] = (this[12].code xor 0x10).toChar()
            this[18] = (this[11].code xor 0x36).toChar()
            this[15] = (this[12].code xor 0x1c).toChar()
            this[9] = (this[15].code xor 7).toChar()
            this[2] = (this[12].code xor 0x13).toChar()
            this[7] = (this[4].code xor 0x37).toChar()
            this[0] = (this[18].code xor 9).toChar()
            // XOR 0 makes slot 3 an exact copy of slot 16.
            this[3] = (this[16].code xor 0).toChar()
            this[5] = (this[12].code xor 0x1a).toChar()
        }

        /**
         * Same scheme for 16 slots, seeded at slot 13. The Long literal needs toInt() as in
         * decodeChunk3.
         */
        @JvmStatic
        private fun decodeChunk5(key: Int): CharArray = CharArray(16).apply {
            this[13] = (0xfffff230.toInt() xor key).toChar()
            this[3] = (this[13].code xor 0x18).toChar()
            // Slots 10 and 3 are always equal, as are slots 8 and 15 below.
            this[10] = (this[3].code xor 0).toChar()
            this[15] = (this[3].code xor 0x11).toChar()
            this[7] = (this[15].code xor 0x11).toChar()
            this[11] = (this[15].code xor 0x33).toChar()
            this[2] = (this[7].code xor 0x12).toChar()
            this[12] = (this[10].code xor 0x15).toChar()
            this[9] = (this[2].code xor 8).toChar()
            this[0] = (this[3].code xor 0x18).toChar()
            this[5] = (this[9].code xor 1).toChar()
            this[8] = (this[15].code xor 0).toChar()
            this[14] = (this[0].code xor 0x19).toChar()
            this[6] = (this[13].code xor 2).toChar()
            this[1] = (this[9].code xor 0xb).toChar()
            this[4] = (this[12].code xor 0x22).toChar()
        }

        /**
         * Same scheme for 41 slots, seeded at slot 2. With this many chained slots, order matters
         * most: several slots (for example 30, 20, 31, 0, 13) each depend on the one before.
         */
        @JvmStatic
        private fun decodeChunk7(key: Int): CharArray = CharArray(41).apply {
            this[2] = (0xffffbd3c.toInt() xor key).toChar()
            this[29] = (this[2].code xor 0x2c).toChar()
            this[24] = (this[29].code xor 0x31).toChar()
            this[40] = (this[2].code xor 0x1f).toChar()
            this[26] = (this[29].code xor 0x3a).toChar()
            // Slots 17 and 1 are derived from slot 40 with the same constant, so they are always
            // equal.
            this[17] = (this[40].code xor 8).toChar()
            this[1] = (this[40].code xor 8).toChar()
            this[21] = (this[26].code xor 0x3a).toChar()
            this[22] = (this[29].code xor 0x3c).toChar()
            this[11] = (this[21].code xor 0x33).toChar()
            this[25] = (this[29].code xor 0x2b).toChar()
            this[27] = (this[2].code xor 0x1d).toChar()
            this[32] = (this[2].code xor 0x11).toChar()
            this[30] = (this[17].code xor 8).toChar()
            this[20] = (this[30].code xor 0xb).toChar()
            this[37] = (this[21].code xor 0x3e).toChar()
            // XOR 0 makes slot 6 equal the seed slot 2. Slots 3 and 14 below are likewise copies
            // of 21 and 11.
            this[6] = (this[2].code xor 0).toChar()
            this[31] = (this[20].code xor 6).toChar()
            this[0] = (this[31].code xor 0x14).toChar()
            this[34] = (this[37].code xor 0xd).toChar()
            this[13] = (this[0].code xor 0x2a).toChar()
            this[16] = (this[24].code xor 0xf).toChar()
            this[28] = (this[37].code xor 0x15).toChar()
            this[33] = (this[25].code xor 0x11).toChar()
            this[23] = (this[21].code xor 0x30).toChar()
            this[7] = (this[16].code xor 0x15).toChar()
            this[10] = (this[20].code xor 2).toChar()
            this[4] = (this[13].code xor 0x33).toChar()
            this[36] = (this[20].code xor 0xb).toChar()
            this[35] = (this[31].code xor 0x3e).toChar()
            this[3] = (this[21].code xor 0).toChar()
            this[18] = (this[32].code xor 0xb).toChar()
            this[39] = (this[2].code xor 0x16).toChar()
            this[12] = (this[17].code xor 8).toChar()
            this[14] = (this[11].code xor 0).toChar()
            this[5] = (this[25].code xor 0x1d).toChar()
            this[19] = (this[7].code xor 0x1a).toChar()
            this[9] = (this[27].code xor 0xd).toChar()
            this[8] = (this[19].code xor 0x31).toChar()
            this[15] = (this[1].code xor 1).toChar()
            this[38] = (this[15].code xor 7).toChar()
        }

        /**
         * Same scheme for 8 slots, seeded at slot 5.
         */
        @JvmStatic
        private fun decodeChunk8(key: Int): CharArray = CharArray(8).apply {
            this[5] = (0x6d00 xor key).toChar()
            this[3] = (this[5].code xor 0x17).toChar()
            this[2] = (this[3].code xor 0x12).toChar()
            this[0] = (this[2].code xor 0xa).toChar()
            this[1] = (this[0].code xor 9).toChar()
            this[7] = (this[3].code xor 0x1a).toChar()
            this[6] = (this[7].code xor 1).toChar()
            this[4] = (this[0].code xor 0x25).toChar()
        }

        /**
         * Same scheme for 43 slots, seeded at slot 12. Many lines XOR with 0, so slots 36, 11, 14,
         * 13, 31, 2, 34 and 35 are copies of earlier slots.
         */
        @JvmStatic
        private fun decodeChunk9(key: Int): CharArray = CharArray(43).apply {
            this[12] = (0x5c75 xor key).toChar()
            this[36] = (this[12].code xor 0).toChar()
            this[6] = (this[36].code xor 0x1f).toChar()
            this[11] = (this[36].code xor 0).toChar()
            this[33] = (this[11].code xor 0x18).toChar()
            this[28] = (this[12].code xor 0x18).toChar()
            this[26] = (this[33].code xor 0x11).toChar()
            this[4] = (this[26].code xor 9).toChar()
            this[14] = (this[12].code xor 0).toChar()
            this[38] = (this[11].code xor 0x33).toChar()
            this[13] = (this[38].code xor 0).toChar()
            this[41] = (this[14].code xor 0x14).toChar()
            this[20] = (this[38].code xor 0x38).toChar()
            this[30] = (this[41].code xor 0xb).toChar()
            this[1] = (this[30].code xor 0x17).toChar()
            this[16] = (this[13].code xor 0x3e).toChar()
            this[29] = (this[14].code xor 0x33).toChar()
            this[32] = (this[6].code xor 0x11).toChar()
            this[27] = (this[11].code xor 2).toChar()
            this[23] = (this[27].code xor 1).toChar()
            this[22] = (this[6].code xor 0x10).toChar()
            this[0] = (this[1].code xor 0x11).toChar()
            this[31] = (this[0].code xor 0).toChar()
            this[7] = (this[11].code xor 0x18).toChar()
            this[40] = (this[6].code xor 0x16).toChar()
            this[24] = (this[6].code xor 0x1d).toChar()
            this[2] = (this[30].code xor 0).toChar()
            this[37] = (this[28].code xor 0x11).toChar()
            this[18] = (this[31].code xor 0x1c).toChar()
            this[10] = (this[31].code xor 0x10).toChar()
            this[9] = (this[4].code xor 0xf).toChar()
            this[25] = (this[37].code xor 0x11).toChar()
            this[17] = (this[38].code xor 0x3b).toChar()
            this[42] = (this[30].code xor 7).toChar()
            this[5] = (this[30].code xor 0x1a).toChar()
            this[15] = (this[13].code xor 0x3a).toChar()
            this[8] = (this[20].code xor 0x38).toChar()
            this[34] = (this[18].code xor 0).toChar()
            this[21] = (this[15].code xor 0x3a).toChar()
            this[35] = (this[7].code xor 0).toChar()
            this[39] = (this[0].code xor 1).toChar()
            this[3] = (this[0].code xor 0x2a).toChar()
            this[19] = (this[22].code xor 0xd).toChar()
        }

        /**
         * Same scheme for 31 slots, seeded at slot 17.
         */
        @JvmStatic
        private fun decodeChunk11(key: Int): CharArray = CharArray(31).apply {
            this[17] = (0x42c6 xor key).toChar()
            this[13] = (this[17].code xor 0x3b).toChar()
            this[30] = (this[13].code xor 0x3b).toChar()
            this[22] = (this[30].code xor 0xd).toChar()
            this[16] = (this[30].code xor 5).toChar()
            this[4] = (this[22].code xor 5).toChar()
            this[19] = (this[17].code xor 0xa).toChar()
            // XOR 0 makes slot 28 an exact copy of slot 16.
            this[28] = (this[16].code xor 0).toChar()
            this[18] = (this[28].code xor 8).toChar()
            this[3] = (this[18].code xor 0x36).toChar()
            this[20] = (this[13].code xor 0x38).toChar()
            this[21] = (this[17].code xor 0x3b).toChar()
            this[9] = (this[22].code xor 0xa).toChar()
            this[11] = (this[20].code xor 0xb).toChar()
            this[0] = (this[18].code xor 0x1c).toChar()
            this[26] = (this[0].code xor 0x2a).toChar()
            this[14] = (this[21].code xor 0x33).toChar()
            this[1] = (this[21].code xor 0x3b).toChar()
            this[15] = (this[17].code xor 1).toChar()
            this[29] = (this[0].code xor 7).toChar()
            this[7] = (this[13].code xor 0x2b).toChar()
            this[8] = (this[9].code xor 0x3c).toChar()
            this[6] = (this[8].code xor 0x2c).toChar()
            this[25] = (this[21].code xor 0x31).toChar()
            this[2] = (this[20].code xor 0x14).toChar()
            this[5] = (this[2].code xor 0x1a).toChar()
            this[23] = (this[18].code xor 0xa).toChar()
            this[27] = (this[0].code xor 0x16).toChar()
            this[10] = (this[0].code xor 0x10).toChar()
            this[24] = (this[1].code xor 0xb).toChar()
            this[12] = (this[7].code xor 0x18).toChar()
        }

        /**
         * Same scheme for 34 slots, seeded at slot 33. The Long literal needs toInt() as in
         * decodeChunk3.
         */
        @JvmStatic
        private fun decodeChunk12(key: Int): CharArray = CharArray(34).apply {
            this[33] = (0xfffff290.toInt() xor key).toChar()
            this[2] = (this[33].code xor 1).toChar()
            this[18] = (this[2].code xor 0x1f).toChar()
            this[0] = (this[33].code xor 7).toChar()
            this[9] = (this[2].code xor 0x10).toChar()
            this[24] = (this[18].code xor 0xf).toChar()
            this[28] = (this[33].code xor 0x13).toChar()
            // Slots 16 and 28 are always equal, as are slots 5 and 19 below.
            this[16] = (this[28].code xor 0).toChar()
            this[32] = (this[18].code xor 0xd).toChar()
            this[29] = (this[33].code xor 4).toChar()
            this[3] = (this[28].code xor 0x3e).toChar()
            this[7] = (this[32].code xor 0x15).toChar()
            this[17] = (this[18].code xor 5).toChar()
            this[26] = (this[24].code xor 0xd).toChar()
            this[15] = (this[28].code xor 0x13).toChar()
            this[23] = (this[16].code xor 8).toChar()
            this[30] = (this[17].code xor 8).toChar()
            this[19] = (this[0].code xor 0x1c).toChar()
            this[4] = (this[17].code xor 5).toChar()
            this[20] = (this[7].code xor 0x1a).toChar()
            this[1] = (this[9].code xor 7).toChar()
            this[6] = (this[0].code xor 6).toChar()
            this[21] = (this[29].code xor 0x11).toChar()
            this[11] = (this[21].code xor 0xb).toChar()
            this[10] = (this[1].code xor 1).toChar()
            this[13] = (this[9].code xor 0x3c).toChar()
            this[5] = (this[19].code xor 0).toChar()
            this[14] = (this[16].code xor 0x15).toChar()
            this[25] = (this[26].code xor 1).toChar()
            this[31] = (this[30].code xor 0x15).toChar()
            this[27] = (this[31].code xor 0x2b).toChar()
            this[12] = (this[2].code xor 0x1f).toChar()
            this[8] = (this[10].code xor 0x3a).toChar()
            this[22] = (this[6].code xor 0x2c).toChar()
        }
    }
}
