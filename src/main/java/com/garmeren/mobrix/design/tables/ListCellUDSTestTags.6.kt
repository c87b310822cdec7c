package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.internal.StabilityInferred

// Each helper rebuilds a char array from an int key: the first slot is a constant xor the key,
// every other slot is an earlier slot xor a constant.
@StabilityInferred(parameters = 1)
object ListCellUDSTestTags {

    /**
     * Builds 33 chars from the low 16 bits of key. Each slot is the seed constant xor key xor a
     * fixed mask, so flipping one bit of key flips that same bit in all 33 chars.
     */
    @JvmStatic
    private fun xorDecodeChars33(key: Int): CharArray {
        val a = CharArray(33)
        // toChar keeps only the low 16 bits, so the 0xffff upper half of the seed never matters.
        // Key 0x12345 and key 0x2345 give the same array.
        a[30] = (0xffffcda3.toInt().xor(key)).toChar()
        // Xor with 0x00 copies the slot, so a[7] always equals a[30].
        a[7] = (a[30].code xor 0x00).toChar()
        a[29] = (a[7].code xor 0x15).toChar()
        a[20] = (a[7].code xor 0x13).toChar()
        // Masks add up along the chain: a[0] = a[30] xor 0x15 xor 0x14 = a[30] xor 0x01.
        a[0] = (a[29].code xor 0x14).toChar()
        a[32] = (a[0].code xor 0x07).toChar()
        a[11] = (a[30].code xor 0x18).toChar()
        a[21] = (a[11].code xor 0x33).toChar()
        a[24] = (a[21].code xor 0x30).toChar()
        a[25] = (a[24].code xor 0x01).toChar()
        a[6] = (a[30].code xor 0x07).toChar()
        a[31] = (a[24].code xor 0x0e).toChar()
        a[19] = (a[6].code xor 0x1d).toChar()
        a[27] = (a[24].code xor 0x0e).toChar()
        a[13] = (a[32].code xor 0x2d).toChar()
        a[17] = (a[0].code xor 0x11).toChar()
        a[28] = (a[31].code xor 0x17).toChar()
        a[3] = (a[30].code xor 0x2b).toChar()
        a[4] = (a[7].code xor 0x18).toChar()
        a[10] = (a[31].code xor 0x04).toChar()
        a[8] = (a[4].code xor 0x33).toChar()
        a[18] = (a[8].code xor 0x36).toChar()
        a[16] = (a[30].code xor 0x15).toChar()
        a[23] = (a[25].code xor 0x0d).toChar()
        a[5] = (a[13].code xor 0x36).toChar()
        a[15] = (a[27].code xor 0x04).toChar()
        a[12] = (a[17].code xor 0x08).toChar()
        a[2] = (a[30].code xor 0x07).toChar()
        a[14] = (a[29].code xor 0x0d).toChar()
        a[22] = (a[28].code xor 0x1f).toChar()
        a[1] = (a[28].code xor 0x12).toChar()
        a[26] = (a[23].code xor 0x3c).toChar()
        a[9] = (a[13].code xor 0x3c).toChar()
        // All 33 slots are written exactly once before this return.
        return a
    }

    /**
     * This uses the same scheme at length 11. Its seed and masks differ, so one key gives
     * unrelated chars here and in the other helpers.
     */
    @JvmStatic
    private fun xorDecodeChars11(key: Int): CharArray {
        val a = CharArray(11)
        a[4] = (0xffffaea9.toInt().xor(key)).toChar()
        a[3] = (a[4].code xor 0x1c).toChar()
        // a[7] and a[8] are both copies of a[4], so these three chars are always equal.
        a[7] = (a[4].code xor 0x00).toChar()
        a[10] = (a[4].code xor 0x1a).toChar()
        a[5] = (a[4].code xor 0x36).toChar()
        a[9] = (a[4].code xor 0x1b).toChar()
        a[2] = (a[4].code xor 0x13).toChar()
        a[1] = (a[5].code xor 0x2b).toChar()
        a[6] = (a[1].code xor 0x1c).toChar()
        a[8] = (a[4].code xor 0x00).toChar()
        a[0] = (a[1].code xor 0x1b).toChar()
        // All 11 slots are written exactly once before this return.
        return a
    }

    /**
     * The seed fits in 16 bits, but any bits of key above the low 16 are still dropped by toChar.
     */
    @JvmStatic
    private fun xorDecodeChars19A(key: Int): CharArray {
        val a = CharArray(19)
        a[4] = (0x6cf1.xor(key)).toChar()
        a[13] = (a[4].code xor 0x15).toChar()
        a[5] = (a[13].code xor 0x22).toChar()
        a[3] = (a[13].code xor 0x09).toChar()
        a[12] = (a[4].code xor 0x37).toChar()
        a[14] = (a[5].code xor 0x33).toChar()
        a[0] = (a[13].code xor 0x13).toChar()
        a[17] = (a[13].code xor 0x0e).toChar()
        a[15] = (a[5].code xor 0x37).toChar()
        a[16] = (a[12].code xor 0x2a).toChar()
        // a[8] copies a[15], so any change to how a[15] is derived also changes a[8].
        a[8] = (a[15].code xor 0x00).toChar()
        a[6] = (a[3].code xor 0x07).toChar()
        a[7] = (a[12].code xor 0x2d).toChar()
        a[2] = (a[8].code xor 0x13).toChar()
        a[9] = (a[16].code xor 0x0c).toChar()
        a[1] = (a[9].code xor 0x0c).toChar()
        a[18] = (a[8].code xor 0x1a).toChar()
        a[11] = (a[9].code xor 0x11).toChar()
        a[10] = (a[6].code xor 0x01).toChar()
        return a
    }

    /**
     * This uses the same scheme at length 14. The lines run in dependency order, so each source
     * slot is written before it is read.
     */
    private fun xorDecodeChars14A(key: Int): CharArray {
        val a = CharArray(14)
        a[3] = (0xffffec74.toInt().xor(key)).toChar()
        a[2] = (a[3].code xor 0x1b).toChar()
        a[10] = (a[3].code xor 0x1d).toChar()
        // a[12] copies a[2], and a[9] below copies a[11]. Those two pairs always match.
        a[12] = (a[2].code xor 0x00).toChar()
        a[11] = (a[12].code xor 0x13).toChar()
        a[9] = (a[11].code xor 0x00).toChar()
        a[5] = (a[2].code xor 0x1a).toChar()
        a[8] = (a[10].code xor 0x02).toChar()
        a[7] = (a[10].code xor 0x35).toChar()
        a[13] = (a[12].code xor 0x4f).toChar()
        a[4] = (a[11].code xor 0x06).toChar()
        a[6] = (a[5].code xor 0x1c).toChar()
        a[1] = (a[10].code xor 0x54).toChar()
        a[0] = (a[10].code xor 0x58).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars42(key: Int): CharArray {
        val a = CharArray(42)
        // Only the low 16 bits of key reach the chars. All 42 slots derive from this first one.
        a[16] = (0x775f.xor(key)).toChar()
        a[36] = (a[16].code xor 0x12).toChar()
        a[29] = (a[16].code xor 0x15).toChar()
        a[31] = (a[36].code xor 0x03).toChar()
        a[15] = (a[36].code xor 0x01).toChar()
        a[1] = (a[29].code xor 0x10).toChar()
        a[23] = (a[36].code xor 0x10).toChar()
        a[25] = (a[36].code xor 0x1d).toChar()
        a[5] = (a[25].code xor 0x07).toChar()
        a[32] = (a[29].code xor 0x1d).toChar()
        // a[14] copies a[29], a[6] copies a[36] and a[12] copies a[33]. Each pair stays equal for
        // every key.
        a[14] = (a[29].code xor 0x00).toChar()
        a[35] = (a[1].code xor 0x3b).toChar()
        a[13] = (a[23].code xor 0x3c).toChar()
        a[11] = (a[16].code xor 0x0d).toChar()
        a[39] = (a[35].code xor 0x36).toChar()
        a[37] = (a[23].code xor 0x17).toChar()
        a[21] = (a[1].code xor 0x03).toChar()
        a[30] = (a[16].code xor 0x3e).toChar()
        a[28] = (a[16].code xor 0x0f).toChar()
        a[27] = (a[32].code xor 0x0c).toChar()
        a[41] = (a[23].code xor 0x04).toChar()
        a[33] = (a[5].code xor 0x05).toChar()
        a[0] = (a[35].code xor 0x2a).toChar()
        a[2] = (a[11].code xor 0x1f).toChar()
        a[38] = (a[33].code xor 0x1e).toChar()
        a[9] = (a[28].code xor 0x0d).toChar()
        a[8] = (a[38].code xor 0x2d).toChar()
        a[34] = (a[30].code xor 0x33).toChar()
        a[18] = (a[28].code xor 0x02).toChar()
        a[17] = (a[0].code xor 0x1c).toChar()
        a[6] = (a[36].code xor 0x00).toChar()
        a[19] = (a[34].code xor 0x05).toChar()
        a[12] = (a[33].code xor 0x00).toChar()
        a[40] = (a[39].code xor 0x07).toChar()
        a[20] = (a[9].code xor 0x0d).toChar()
        a[3] = (a[1].code xor 0x3b).toChar()
        a[22] = (a[12].code xor 0x33).toChar()
        a[7] = (a[0].code xor 0x01).toChar()
        a[10] = (a[12].code xor 0x09).toChar()
        a[4] = (a[15].code xor 0x1e).toChar()
        a[24] = (a[12].code xor 0x03).toChar()
        a[26] = (a[6].code xor 0x07).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars19B(key: Int): CharArray {
        val a = CharArray(19)
        // The 0xffff upper half of the seed is dropped by toChar, as in the other helpers.
        a[6] = (0xfffff556.toInt().xor(key)).toChar()
        a[15] = (a[6].code xor 0x02).toChar()
        a[2] = (a[6].code xor 0x08).toChar()
        a[4] = (a[6].code xor 0x2d).toChar()
        a[17] = (a[4].code xor 0x2d).toChar()
        a[8] = (a[17].code xor 0x0b).toChar()
        a[14] = (a[17].code xor 0x0a).toChar()
        // a[3] and a[7] are both a[4] xor 0x37, so they are always equal.
        a[3] = (a[4].code xor 0x37).toChar()
        a[1] = (a[17].code xor 0x0b).toChar()
        a[7] = (a[4].code xor 0x37).toChar()
        a[13] = (a[1].code xor 0x04).toChar()
        // a[9] copies a[6], and a[18] below copies a[1].
        a[9] = (a[6].code xor 0x00).toChar()
        a[10] = (a[8].code xor 0x11).toChar()
        a[11] = (a[13].code xor 0x29).toChar()
        a[16] = (a[3].code xor 0x1d).toChar()
        a[5] = (a[7].code xor 0x1b).toChar()
        a[0] = (a[1].code xor 0x09).toChar()
        a[18] = (a[1].code xor 0x00).toChar()
        a[12] = (a[9].code xor 0x0b).toChar()
        return a
    }

    private fun xorDecodeChars26(key: Int): CharArray {
        val a = CharArray(26)
        // Every other slot chains back to a[8], directly or through earlier slots.
        a[8] = (0xd20.xor(key)).toChar()
        a[17] = (a[8].code xor 0x02).toChar()
        a[23] = (a[17].code xor 0x14).toChar()
        a[25] = (a[17].code xor 0x51).toChar()
        a[18] = (a[25].code xor 0x54).toChar()
        a[1] = (a[17].code xor 0x4c).toChar()
        // a[11] and a[19] are both a[25] xor 0x53, and a[20] and a[14] are both a[8] xor 0x0b.
        // Each pair always matches.
        a[11] = (a[25].code xor 0x53).toChar()
        a[10] = (a[18].code xor 0x0c).toChar()
        a[20] = (a[8].code xor 0x0b).toChar()
        a[24] = (a[10].code xor 0x11).toChar()
        a[19] = (a[25].code xor 0x53).toChar()
        a[14] = (a[8].code xor 0x0b).toChar()
        a[7] = (a[25].code xor 0x52).toChar()
        a[16] = (a[10].code xor 0x01).toChar()
        a[22] = (a[25].code xor 0x58).toChar()
        a[13] = (a[1].code xor 0x68).toChar()
        a[21] = (a[24].code xor 0x20).toChar()
        a[9] = (a[22].code xor 0x11).toChar()
        // a[5] copies a[24].
        a[5] = (a[24].code xor 0x00).toChar()
        a[2] = (a[14].code xor 0x09).toChar()
        a[15] = (a[11].code xor 0x0f).toChar()
        a[0] = (a[14].code xor 0x49).toChar()
        a[6] = (a[24].code xor 0x37).toChar()
        a[4] = (a[8].code xor 0x08).toChar()
        a[12] = (a[20].code xor 0x11).toChar()
        a[3] = (a[2].code xor 0x09).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars14B(key: Int): CharArray {
        val a = CharArray(14)
        // Only the low 16 bits of key affect the result. All other slots chain from a[3].
        a[3] = (0xffffcdc6.toInt().xor(key)).toChar()
        a[13] = (a[3].code xor 0x0d).toChar()
        a[9] = (a[3].code xor 0x21).toChar()
        a[8] = (a[9].code xor 0x25).toChar()
        a[7] = (a[3].code xor 0x04).toChar()
        a[10] = (a[3].code xor 0x05).toChar()
        a[2] = (a[3].code xor 0x0f).toChar()
        a[4] = (a[2].code xor 0x13).toChar()
        a[6] = (a[4].code xor 0x1d).toChar()
        a[11] = (a[9].code xor 0x28).toChar()
        a[12] = (a[4].code xor 0x13).toChar()
        a[5] = (a[2].code xor 0x37).toChar()
        a[0] = (a[13].code xor 0x17).toChar()
        a[1] = (a[10].code xor 0x04).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars47(key: Int): CharArray {
        val a = CharArray(47)
        // All 47 slots derive from a[37], so a key change shifts every char by the same xor.
        a[37] = (0xffff8b19.toInt().xor(key)).toChar()
        a[29] = (a[37].code xor 0x3a).toChar()
        a[14] = (a[37].code xor 0x09).toChar()
        a[41] = (a[37].code xor 0x04).toChar()
        // a[21] copies a[29] and a[38] copies a[21], so all three are equal. a[28] copies a[7],
        // a[22] copies a[9], a[15] copies a[40] and a[19] copies a[27].
        a[21] = (a[29].code xor 0x00).toChar()
        a[0] = (a[37].code xor 0x10).toChar()
        a[7] = (a[37].code xor 0x11).toChar()
        a[39] = (a[0].code xor 0x1d).toChar()
        a[1] = (a[0].code xor 0x11).toChar()
        a[38] = (a[21].code xor 0x00).toChar()
        a[4] = (a[39].code xor 0x04).toChar()
        a[28] = (a[7].code xor 0x00).toChar()
        a[24] = (a[28].code xor 0x1a).toChar()
        a[9] = (a[1].code xor 0x07).toChar()
        a[36] = (a[9].code xor 0x0d).toChar()
        a[8] = (a[36].code xor 0x31).toChar()
        a[22] = (a[9].code xor 0x00).toChar()
        a[40] = (a[29].code xor 0x3a).toChar()
        a[16] = (a[0].code xor 0x14).toChar()
        a[42] = (a[14].code xor 0x08).toChar()
        a[18] = (a[38].code xor 0x36).toChar()
        a[46] = (a[38].code xor 0x3a).toChar()
        a[45] = (a[21].code xor 0x31).toChar()
        a[15] = (a[40].code xor 0x00).toChar()
        a[31] = (a[4].code xor 0x09).toChar()
        a[2] = (a[0].code xor 0x06).toChar()
        a[32] = (a[18].code xor 0x08).toChar()
        a[12] = (a[28].code xor 0x18).toChar()
        a[27] = (a[1].code xor 0x0a).toChar()
        a[19] = (a[27].code xor 0x00).toChar()
        a[20] = (a[29].code xor 0x38).toChar()
        a[30] = (a[37].code xor 0x0d).toChar()
        a[6] = (a[8].code xor 0x2c).toChar()
        a[13] = (a[20].code xor 0x38).toChar()
        a[26] = (a[41].code xor 0x04).toChar()
        a[10] = (a[2].code xor 0x16).toChar()
        a[25] = (a[16].code xor 0x15).toChar()
        a[23] = (a[26].code xor 0x0a).toChar()
        a[11] = (a[31].code xor 0x09).toChar()
        a[43] = (a[24].code xor 0x02).toChar()
        a[5] = (a[20].code xor 0x0e).toChar()
        a[3] = (a[27].code xor 0x31).toChar()
        a[17] = (a[43].code xor 0x08).toChar()
        a[35] = (a[10].code xor 0x0c).toChar()
        a[33] = (a[15].code xor 0x01).toChar()
        a[34] = (a[31].code xor 0x09).toChar()
        a[44] = (a[28].code xor 0x1d).toChar()
        return a
    }

    private fun xorDecodeChars13(key: Int): CharArray {
        val a = CharArray(13)
        // The 0xffff upper half of the seed is dropped by toChar.
        a[0] = (0xfffff50b.toInt().xor(key)).toChar()
        a[3] = (a[0].code xor 0x45).toChar()
        a[2] = (a[0].code xor 0x5e).toChar()
        a[12] = (a[2].code xor 0x4f).toChar()
        a[5] = (a[3].code xor 0x01).toChar()
        a[7] = (a[5].code xor 0x21).toChar()
        // a[4] and a[10] are both a[2] xor 0x15, so they are always equal.
        a[4] = (a[2].code xor 0x15).toChar()
        a[10] = (a[2].code xor 0x15).toChar()
        a[9] = (a[7].code xor 0x28).toChar()
        a[11] = (a[4].code xor 0x02).toChar()
        a[6] = (a[5].code xor 0x1c).toChar()
        a[8] = (a[9].code xor 0x0c).toChar()
        a[1] = (a[5].code xor 0x48).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars46(key: Int): CharArray {
        val a = CharArray(46)
        // All 46 slots chain back to a[10].
        a[10] = (0xc64.xor(key)).toChar()
        a[4] = (a[10].code xor 0x09).toChar()
        a[6] = (a[10].code xor 0x16).toChar()
        a[21] = (a[10].code xor 0x3a).toChar()
        // a[39], a[22] and a[9] are all a[4] xor 0x0f, so the three always match.
        a[39] = (a[4].code xor 0x0f).toChar()
        a[22] = (a[4].code xor 0x0f).toChar()
        a[20] = (a[22].code xor 0x04).toChar()
        a[33] = (a[22].code xor 0x07).toChar()
        a[41] = (a[4].code xor 0x1c).toChar()
        a[8] = (a[41].code xor 0x2f).toChar()
        // a[29] and a[3] copy a[21], a[19] copies a[24] and a[17] copies a[1].
        a[29] = (a[21].code xor 0x00).toChar()
        a[42] = (a[6].code xor 0x07).toChar()
        a[9] = (a[4].code xor 0x0f).toChar()
        a[14] = (a[8].code xor 0x33).toChar()
        a[24] = (a[6].code xor 0x1d).toChar()
        a[7] = (a[20].code xor 0x13).toChar()
        a[13] = (a[42].code xor 0x2b).toChar()
        a[28] = (a[41].code xor 0x04).toChar()
        a[12] = (a[28].code xor 0x18).toChar()
        a[30] = (a[8].code xor 0x37).toChar()
        a[1] = (a[6].code xor 0x17).toChar()
        a[45] = (a[7].code xor 0x1a).toChar()
        a[26] = (a[9].code xor 0x06).toChar()
        a[34] = (a[21].code xor 0x33).toChar()
        a[31] = (a[41].code xor 0x15).toChar()
        a[19] = (a[24].code xor 0x00).toChar()
        a[5] = (a[6].code xor 0x1a).toChar()
        a[37] = (a[22].code xor 0x06).toChar()
        a[17] = (a[1].code xor 0x00).toChar()
        a[36] = (a[26].code xor 0x0b).toChar()
        a[16] = (a[8].code xor 0x3e).toChar()
        a[35] = (a[28].code xor 0x1d).toChar()
        a[15] = (a[35].code xor 0x0c).toChar()
        a[38] = (a[31].code xor 0x3a).toChar()
        a[25] = (a[8].code xor 0x2b).toChar()
        a[2] = (a[34].code xor 0x1f).toChar()
        // a[18] and a[5] are both a[6] xor 0x1a, so they are always equal.
        a[18] = (a[6].code xor 0x1a).toChar()
        a[0] = (a[35].code xor 0x1c).toChar()
        a[44] = (a[42].code xor 0x1b).toChar()
        a[40] = (a[45].code xor 0x0f).toChar()
        a[11] = (a[18].code xor 0x05).toChar()
        a[3] = (a[21].code xor 0x00).toChar()
        a[32] = (a[37].code xor 0x04).toChar()
        a[43] = (a[33].code xor 0x0d).toChar()
        a[27] = (a[32].code xor 0x0f).toChar()
        a[23] = (a[33].code xor 0x0b).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars23(key: Int): CharArray {
        val a = CharArray(23)
        // All 23 slots chain back to a[11]. Only the low 16 bits of key matter.
        a[11] = (0x12f3.xor(key)).toChar()
        a[2] = (a[11].code xor 0x30).toChar()
        a[21] = (a[11].code xor 0x25).toChar()
        a[16] = (a[21].code xor 0x20).toChar()
        a[5] = (a[2].code xor 0x09).toChar()
        a[13] = (a[21].code xor 0x1f).toChar()
        a[0] = (a[16].code xor 0x3f).toChar()
        a[9] = (a[0].code xor 0x02).toChar()
        a[19] = (a[9].code xor 0x0d).toChar()
        a[4] = (a[2].code xor 0x25).toChar()
        a[12] = (a[16].code xor 0x32).toChar()
        a[15] = (a[21].code xor 0x16).toChar()
        // a[7] and a[3] are both a[0] xor 0x18, so they always match.
        a[7] = (a[0].code xor 0x18).toChar()
        a[8] = (a[2].code xor 0x03).toChar()
        a[22] = (a[15].code xor 0x16).toChar()
        a[18] = (a[12].code xor 0x02).toChar()
        a[6] = (a[8].code xor 0x0b).toChar()
        a[10] = (a[12].code xor 0x15).toChar()
        a[14] = (a[16].code xor 0x26).toChar()
        a[20] = (a[6].code xor 0x0b).toChar()
        a[17] = (a[13].code xor 0x19).toChar()
        a[1] = (a[5].code xor 0x0a).toChar()
        a[3] = (a[0].code xor 0x18).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars17(key: Int): CharArray {
        val a = CharArray(17)
        // All 17 slots chain back to a[0].
        a[0] = (0x640e.xor(key)).toChar()
        a[11] = (a[0].code xor 0x06).toChar()
        a[10] = (a[0].code xor 0x1c).toChar()
        // a[7] copies a[10]. a[8] and a[4] are both a[10] xor 0x1a, so they are equal too.
        a[7] = (a[10].code xor 0x00).toChar()
        a[9] = (a[10].code xor 0x0b).toChar()
        a[5] = (a[11].code xor 0x37).toChar()
        a[8] = (a[10].code xor 0x1a).toChar()
        a[4] = (a[10].code xor 0x1a).toChar()
        a[2] = (a[11].code xor 0x13).toChar()
        a[6] = (a[9].code xor 0x0a).toChar()
        a[16] = (a[4].code xor 0x18).toChar()
        a[13] = (a[0].code xor 0x13).toChar()
        a[1] = (a[0].code xor 0x1b).toChar()
        a[15] = (a[6].code xor 0x0a).toChar()
        a[12] = (a[5].code xor 0x0f).toChar()
        a[14] = (a[4].code xor 0x16).toChar()
        a[3] = (a[15].code xor 0x0d).toChar()
        return a
    }

    private fun xorDecodeChars12(key: Int): CharArray {
        val a = CharArray(12)
        // All 12 slots chain back to a[0]. No two slots here share the same derivation.
        a[0] = (0x1712.xor(key)).toChar()
        a[5] = (a[0].code xor 0x44).toChar()
        a[1] = (a[5].code xor 0x48).toChar()
        a[11] = (a[5].code xor 0x55).toChar()
        a[4] = (a[0].code xor 0x4b).toChar()
        a[3] = (a[1].code xor 0x49).toChar()
        a[2] = (a[3].code xor 0x1b).toChar()
        a[9] = (a[1].code xor 0x4f).toChar()
        a[10] = (a[9].code xor 0x01).toChar()
        a[7] = (a[1].code xor 0x69).toChar()
        a[6] = (a[2].code xor 0x06).toChar()
        a[8] = (a[2].code xor 0x11).toChar()
        return a
    }

    @JvmStatic
    private fun xorDecodeChars23B(key: Int): CharArray {
        val a = CharArray(23)
        // All 23 slots chain back to a[11].
        a[11] = (0x4824.xor(key)).toChar()
        a[20] = (a[11].code xor 0x2d).toChar()
        a[0] = (a[11].code xor 0x24).toChar()
        a[7] = (a[11].code xor 0x3c).toChar()
        a[4] = (a[7].code xor 0x37).toChar()
        a[9] = (a[7].code xor 0x1a).toChar()
        // a[6] copies a[9]. a[8], a[1] and a[18] all copy a[20], so those four chars are always
        // equal.
        a[6] = (a[9].code xor 0x00).toChar()
        a[8] = (a[20].code xor 0x00).toChar()
        a[10] = (a[6].code xor 0x1a).toChar()
        a[21] = (a[11].code xor 0x30).toChar()
        a[1] = (a[8].code xor 0x00).toChar()
        a[18] = (a[8].code xor 0x00).toChar()
        a[16] = (a[1].code xor 0x0c).toChar()
        a[15] = (a[4].code xor 0x2f).toChar()
        a[22] = (a[4].code xor 0x37).toChar()
        a[5] = (a[9].code xor 0x01).toChar()
        a[14] = (a[21].code xor 0x1c).toChar()
        a[19] = (a[6].code xor 0x3a).toChar()
        a[17] = (a[8].code xor 0x0b).toChar()
        a[3] = (a[19].code xor 0x20).toChar()
        a[2] = (a[8].code xor 0x03).toChar()
        a[12] = (a[21].code xor 0x1d).toChar()
        a[13] = (a[8].code xor 0x04).toChar()
        return a
    }

}
