package com.garmeren.mobrix.design.tables

// Constructor with decoded defaults
@Suppress("PrivatePropertyName")
class ListCellUDSTestTags(
    private val tag01: String = String(buildTagPartGamma(714216726 - 212430003 + 76)).intern(),
    private val tag02: String = String(decodeTag02Chars(817089539 + 152512108 + 35)).intern(),
    private val tag03: String = String(buildTagPartIota((0x7713fcfc xor 0x36646930) + 60)).intern(),
    private val tag04: String = String(decodeChars35B(537640228 + 922397167 - 30)).intern(),
    private val tag05: String = String(xorDecodeChars33((0xef6207d xor 0x4d92ed06) + 92)).intern(),
    private val tag06: String = String(decodeChunk11(523397100 + 128506481 + 69)).intern(),
    private val tag07: String = String(decodeChunk7((114 - 384332206) xor 0xfb67338b.toInt())).intern(),
    private val tag08: String = String(buildTagPartEta(1902667672 - 71469604 - 81)).intern(),
    private val tag09: String = String(decodeCharsStatic38(2123030736 - 1824690501 + 100)).intern(),
    private val tag10: String = String(buildTagPartBeta(1631068584 - 200862809 + 6)).intern(),
    private val tag11: String = String(buildTagPartAlpha(699297472 + 1332824398 + 76)).intern(),
    private val tag12: String = String(decodeChars51((0 - 1899943879) xor 0xb76ce26a.toInt())).intern(),
    private val tag13: String = String(decodeCharsStatic50(1955695368 - 1530095943 + 97)).intern(),
    private val tag14: String = String(xorDecodeChars47(739459657 - 288536275 + 6)).intern(),
    private val tag15: String = String(xorDecodeChars46(128948351 + 75854691 + 31)).intern(),
    private val tag16: String = String(decodeTag16Chars(1301964584 - -296387295 + 114)).intern(),
    private val tag17: String = String(decodeChars47((117 - 249935761) xor 0xd4d52946.toInt())).intern(),
    private val tag18: String = String(decodeChunk9((119 - 1733911287) xor 0xe223c199.toInt())).intern(),
    private val tag19: String = String(decodeChars37((-27 - 1085602152) xor 0xd62470a5.toInt())).intern(),
    private val tag20: String = String(buildTagPartDelta(1925938246 + 173826136 + 103)).intern(),
    private val tag21: String = String(buildTagPartDelta(1925938246 + 173826136 + 103)).intern(),
    private val tag22: String =
        String(decodeThirtyFiveCharTag(1318343755 + 318806451 + 81)).intern(),
    private val tag23: String = String(decodeChars35((-74 - 451136241) xor 0xd94b5ddf.toInt())).intern(),
    private val tag24: String = String(xorDecodeChars42((0x4df336bd xor 0x6dc94109) - 118)).intern(),
    private val tag25: String = String(decodeFortyOneCharTag((112 - 1383989920) xor 0xe5d88d62.toInt())).intern(),
    private val tag26: String =
        String(decodeFortyCharTag(1762354232 + 165643205 + 109)).intern(),
    private val tag27: String = String(decodeChars35A((0x6836491c xor 0x41b9ccea) - 97)).intern(),
    private val tag28: String = String(decodeTag28Chars(963004112 - 252432888 - 95)).intern(),
    private val tag29: String = String(decodeChunk12((55 - 22936870) xor 0xf01df1f3.toInt())).intern(),
    private val tag30: String = String(decodeTag30Chars((-42 - 265735148) xor 0xfa3fa807.toInt())).intern(),
    private val tag31: String = String(decodeTag31Chars((86 - 1703675467) xor 0xf1394cc4.toInt())).intern(),
    private val tag32: String = String(decodeChars39((0x3c6d95b0 xor 0x7ed115e8) + 74)).intern(),
    private val tag33: String = String(decodeCharsStatic44((0x514f9550 xor 0x77ef963f) - 114)).intern(),
    private val tag34: String = String(decodeChars52((-119 - 2065820862) xor 0xc64140d2.toInt())).intern(),
    private val tag35: String = String(decodeCharsStatic51((19 - 521751884) xor 0xcf86016a.toInt())).intern(),
    private val tag36: String = String(decodeCharsStatic41((0x763e7cf7 xor 0x65174aa6) + 74)).intern()
) {
    // The builders read no state, so each returns the same characters for the same seed.
    // @JvmStatic makes them static methods of the outer class rather than instance methods of the
    // companion.
    companion object {
        // Each builder derives one character from the seed, then the rest by XOR chains from earlier characters.
        @JvmStatic
        private fun decodeNineCharTag(seed: Int): CharArray {
            val dst = CharArray(9)
            // toChar keeps only the low 16 bits, so the 0xffff upper half of this constant never
            // reaches the result. Two seeds that differ only above bit 15, such as 0x10000 apart,
            // give the same first character and therefore the same whole array.
            dst[7] = (0xffffe456.toInt() xor seed).toChar()
            // Both operands are below 0x10000, so the XOR fits in 16 bits and toChar loses
            // nothing. Every later step works the same way, and changing one offset changes that
            // character and every character derived from it.
            dst[4] = (dst[7].code xor 0x18).toChar()
            dst[0] = (dst[7].code xor 0x1e).toChar()
            dst[2] = (dst[0].code xor 0x15).toChar()
            dst[3] = (dst[0].code xor 0x1a).toChar()
            dst[1] = (dst[4].code xor 0x1d).toChar()
            dst[8] = (dst[4].code xor 0x18).toChar()
            // XOR with 0 copies the character, so slots 1 and 6 are always equal.
            dst[6] = (dst[1].code xor 0).toChar()
            dst[5] = (dst[8].code xor 0x3c).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeNineCharTagSecond(seed: Int): CharArray {
            // All nine slots are written exactly once, each step reading only slots already set.
            val dst = CharArray(9)
            // As in the first builder, only the low 16 bits of seed xor constant survive toChar.
            dst[6] = (0xffffb303.toInt() xor seed).toChar()
            dst[5] = (dst[6].code xor 0x2a).toChar()
            dst[4] = (dst[6].code xor 0x17).toChar()
            dst[1] = (dst[6].code xor 0xa).toChar()
            dst[7] = (dst[4].code xor 0x1b).toChar()
            dst[8] = (dst[7].code xor 1).toChar()
            dst[2] = (dst[6].code xor 4).toChar()
            dst[3] = (dst[2].code xor 0xf).toChar()
            dst[0] = (dst[7].code xor 0x1d).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeThirteenCharTag(seed: Int): CharArray {
            // All thirteen slots are written exactly once, in an order where every source slot is
            // already set.
            val dst = CharArray(13)
            // This constant has no upper bits, but toChar still discards the seed's bits above 15.
            dst[7] = (0x1a9c xor seed).toChar()
            dst[9] = (dst[7].code xor 0x38).toChar()
            dst[5] = (dst[9].code xor 0x16).toChar()
            dst[1] = (dst[9].code xor 0x3d).toChar()
            dst[8] = (dst[5].code xor 0x26).toChar()
            dst[11] = (dst[5].code xor 0x3a).toChar()
            dst[0] = (dst[9].code xor 0x26).toChar()
            dst[3] = (dst[11].code xor 0x10).toChar()
            dst[6] = (dst[11].code xor 0x17).toChar()
            dst[10] = (dst[0].code xor 0x17).toChar()
            dst[4] = (dst[0].code xor 6).toChar()
            dst[2] = (dst[9].code xor 0x33).toChar()
            dst[12] = (dst[6].code xor 0x1b).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeFortyCharTag(seed: Int): CharArray {
            val dst = CharArray(40)
            // Only the low 16 bits of seed xor constant survive toChar.
            dst[27] = (0xffffe80f.toInt() xor seed).toChar()
            dst[38] = (dst[27].code xor 0x1d).toChar()
            dst[9] = (dst[27].code xor 6).toChar()
            dst[26] = (dst[38].code xor 0xc).toChar()
            dst[39] = (dst[9].code xor 0x17).toChar()
            dst[24] = (dst[27].code xor 0xa).toChar()
            dst[35] = (dst[39].code xor 0x2b).toChar()
            // The XOR with 0 at this step and at dst[7] below makes slots 39, 36 and 7 always
            // equal.
            dst[36] = (dst[39].code xor 0).toChar()
            dst[4] = (dst[24].code xor 3).toChar()
            dst[18] = (dst[27].code xor 9).toChar()
            dst[22] = (dst[38].code xor 0x27).toChar()
            dst[7] = (dst[36].code xor 0).toChar()
            dst[33] = (dst[26].code xor 0x18).toChar()
            dst[6] = (dst[24].code xor 0x1c).toChar()
            dst[28] = (dst[35].code xor 0x31).toChar()
            dst[32] = (dst[38].code xor 0x17).toChar()
            dst[5] = (dst[32].code xor 6).toChar()
            dst[11] = (dst[7].code xor 0x18).toChar()
            dst[37] = (dst[5].code xor 0xc).toChar()
            dst[0] = (dst[22].code xor 0x2a).toChar()
            dst[2] = (dst[5].code xor 0x1a).toChar()
            dst[19] = (dst[26].code xor 0x1d).toChar()
            dst[15] = (dst[18].code xor 0x1e).toChar()
            dst[14] = (dst[4].code xor 0x18).toChar()
            dst[29] = (dst[5].code xor 0x1d).toChar()
            dst[31] = (dst[5].code xor 0xb).toChar()
            dst[25] = (dst[37].code xor 0xb).toChar()
            dst[20] = (dst[7].code xor 0x1a).toChar()
            dst[1] = (dst[35].code xor 0x3b).toChar()
            dst[10] = (dst[32].code xor 0xa).toChar()
            dst[34] = (dst[32].code xor 0xb).toChar()
            dst[30] = (dst[29].code xor 0x2b).toChar()
            dst[16] = (dst[20].code xor 0xf).toChar()
            // This shares dst[24] and the offset 3 with dst[4], so slots 4 and 12 always match.
            dst[12] = (dst[24].code xor 3).toChar()
            // This is a plain copy, so slots 9 and 23 are always equal.
            dst[23] = (dst[9].code xor 0).toChar()
            dst[21] = (dst[16].code xor 6).toChar()
            // This is a plain copy, so slots 8 and 30 are always equal.
            dst[8] = (dst[30].code xor 0).toChar()
            dst[3] = (dst[5].code xor 0x36).toChar()
            dst[17] = (dst[29].code xor 0x1d).toChar()
            dst[13] = (dst[36].code xor 0x2b).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeElevenCharTag(seed: Int): CharArray {
            // All eleven slots are written exactly once.
            val dst = CharArray(11)
            dst[9] = (0xffffde73.toInt() xor seed).toChar()
            dst[1] = (dst[9].code xor 0xa).toChar()
            dst[8] = (dst[9].code xor 0x17).toChar()
            dst[0] = (dst[1].code xor 0x1b).toChar()
            dst[6] = (dst[8].code xor 3).toChar()
            // This uses the same source and offset as dst[1], so slots 1 and 7 always match.
            dst[7] = (dst[9].code xor 0xa).toChar()
            dst[10] = (dst[6].code xor 0x1f).toChar()
            dst[4] = (dst[6].code xor 3).toChar()
            dst[3] = (dst[9].code xor 0xb).toChar()
            dst[2] = (dst[1].code xor 0xe).toChar()
            dst[5] = (dst[9].code xor 0x30).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeThirtyFiveCharTag(seed: Int): CharArray {
            // All thirty-five slots must be set before return.
            val dst = CharArray(35)
            // Only the low 16 bits of seed xor constant survive toChar.
            dst[27] = (0xffffee2a.toInt() xor seed).toChar()
            dst[7] = (dst[27].code xor 0x11).toChar()
            dst[34] = (dst[27].code xor 0xb).toChar()
            dst[6] = (dst[34].code xor 0x1d).toChar()
            dst[21] = (dst[27].code xor 2).toChar()
            dst[29] = (dst[34].code xor 0x1a).toChar()
            dst[28] = (dst[29].code xor 0x1a).toChar()
            dst[32] = (dst[29].code xor 0x17).toChar()
            dst[22] = (dst[7].code xor 0x2b).toChar()
            dst[26] = (dst[22].code xor 0x2b).toChar()
            dst[16] = (dst[29].code xor 0x15).toChar()
            dst[8] = (dst[28].code xor 0x31).toChar()
            dst[3] = (dst[16].code xor 0x3e).toChar()
            dst[19] = (dst[27].code xor 0xc).toChar()
            dst[30] = (dst[21].code xor 0x38).toChar()
            dst[11] = (dst[7].code xor 0x18).toChar()
            dst[31] = (dst[30].code xor 0x36).toChar()
            dst[12] = (dst[16].code xor 0xd).toChar()
            dst[13] = (dst[21].code xor 0x38).toChar()
            dst[24] = (dst[13].code xor 0x30).toChar()
            dst[14] = (dst[21].code xor 0x13).toChar()
            dst[23] = (dst[26].code xor 0x17).toChar()
            dst[15] = (dst[34].code xor 0x1c).toChar()
            dst[4] = (dst[34].code xor 2).toChar()
            // This uses the same source and offset as dst[34], so slots 25 and 34 always match.
            dst[25] = (dst[27].code xor 0xb).toChar()
            dst[0] = (dst[25].code xor 0x1b).toChar()
            dst[18] = (dst[0].code xor 0x19).toChar()
            dst[9] = (dst[31].code xor 0xa).toChar()
            dst[17] = (dst[21].code xor 0xe).toChar()
            dst[20] = (dst[18].code xor 2).toChar()
            dst[5] = (dst[8].code xor 0x36).toChar()
            dst[10] = (dst[13].code xor 0x3a).toChar()
            dst[1] = (dst[7].code xor 0x10).toChar()
            dst[2] = (dst[24].code xor 0x1c).toChar()
            dst[33] = (dst[14].code xor 0x1b).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeTwentyThreeCharTag(seed: Int): CharArray {
            // All twenty-three slots are written exactly once.
            val dst = CharArray(23)
            // This constant has no upper bits, and toChar drops the seed's bits above 15.
            dst[8] = (0x1743 xor seed).toChar()
            dst[5] = (dst[8].code xor 0xa).toChar()
            dst[3] = (dst[5].code xor 0x1b).toChar()
            dst[1] = (dst[3].code xor 0x11).toChar()
            dst[22] = (dst[8].code xor 0x11).toChar()
            // This is a plain copy, so slots 16 and 22 are always equal.
            dst[16] = (dst[22].code xor 0).toChar()
            dst[0] = (dst[16].code xor 0x18).toChar()
            dst[14] = (dst[1].code xor 0x11).toChar()
            dst[13] = (dst[14].code xor 0x16).toChar()
            dst[4] = (dst[13].code xor 0x21).toChar()
            dst[2] = (dst[4].code xor 0x25).toChar()
            dst[19] = (dst[16].code xor 0x20).toChar()
            dst[6] = (dst[3].code xor 0x1a).toChar()
            dst[11] = (dst[19].code xor 7).toChar()
            dst[20] = (dst[5].code xor 0xa).toChar()
            dst[9] = (dst[13].code xor 0xc).toChar()
            dst[15] = (dst[1].code xor 0xc).toChar()
            dst[7] = (dst[8].code xor 0x11).toChar()
            dst[17] = (dst[20].code xor 9).toChar()
            dst[10] = (dst[0].code xor 0x18).toChar()
            dst[18] = (dst[16].code xor 0x11).toChar()
            dst[21] = (dst[13].code xor 0x1a).toChar()
            dst[12] = (dst[18].code xor 0x10).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeFortyOneCharTag(seed: Int): CharArray {
            // All forty-one slots must be set before return.
            val dst = CharArray(41)
            // Only the low 16 bits of the seed affect the result.
            dst[16] = (0x70d3 xor seed).toChar()
            dst[13] = (dst[16].code xor 0x3e).toChar()
            dst[6] = (dst[16].code xor 0x12).toChar()
            dst[31] = (dst[16].code xor 0x11).toChar()
            dst[19] = (dst[6].code xor 0x1a).toChar()
            dst[27] = (dst[31].code xor 0x15).toChar()
            dst[24] = (dst[13].code xor 0x30).toChar()
            dst[14] = (dst[19].code xor 0x1d).toChar()
            dst[32] = (dst[6].code xor 0x1a).toChar()
            dst[21] = (dst[6].code xor 0x14).toChar()
            // This uses the same source and offset as dst[13], so slots 13 and 35 always match.
            dst[35] = (dst[16].code xor 0x3e).toChar()
            // This is a plain copy, so slots 5 and 19 are always equal.
            dst[5] = (dst[19].code xor 0).toChar()
            dst[30] = (dst[24].code xor 0x30).toChar()
            dst[18] = (dst[5].code xor 5).toChar()
            dst[29] = (dst[16].code xor 0x15).toChar()
            dst[7] = (dst[30].code xor 0x2b).toChar()
            dst[23] = (dst[6].code xor 0x10).toChar()
            dst[2] = (dst[32].code xor 0x1a).toChar()
            // This is a plain copy, so slots 12 and 18 are always equal.
            dst[12] = (dst[18].code xor 0).toChar()
            dst[25] = (dst[27].code xor 0xb).toChar()
            dst[39] = (dst[7].code xor 0x13).toChar()
            dst[3] = (dst[5].code xor 0x36).toChar()
            dst[1] = (dst[16].code xor 5).toChar()
            dst[40] = (dst[1].code xor 1).toChar()
            dst[20] = (dst[3].code xor 0x31).toChar()
            dst[9] = (dst[18].code xor 0xf).toChar()
            dst[28] = (dst[13].code xor 0x31).toChar()
            dst[36] = (dst[13].code xor 0x36).toChar()
            dst[37] = (dst[7].code xor 0x19).toChar()
            dst[38] = (dst[40].code xor 4).toChar()
            // This uses the same source and offset as dst[34], so slots 33 and 34 always match.
            dst[33] = (dst[24].code xor 3).toChar()
            dst[15] = (dst[20].code xor 0x1c).toChar()
            dst[22] = (dst[21].code xor 0x38).toChar()
            dst[10] = (dst[15].code xor 0x17).toChar()
            dst[17] = (dst[1].code xor 0xd).toChar()
            dst[11] = (dst[2].code xor 0x1f).toChar()
            dst[0] = (dst[39].code xor 0x12).toChar()
            dst[8] = (dst[31].code xor 0x2f).toChar()
            dst[4] = (dst[16].code xor 0xd).toChar()
            dst[34] = (dst[24].code xor 3).toChar()
            dst[26] = (dst[36].code xor 0x1d).toChar()
            return dst
        }

        @JvmStatic
        private fun decodeTwentySixCharTag(seed: Int): CharArray {
            // All twenty-six slots are written exactly once.
            val dst = CharArray(26)
            // Only the low 16 bits of seed xor constant survive toChar.
            dst[6] = (0xffff8f4e.toInt() xor seed).toChar()
            dst[18] = (dst[6].code xor 0xb).toChar()
            dst[22] = (dst[6].code xor 0x1a).toChar()
            dst[11] = (dst[22].code xor 0x3c).toChar()
            dst[13] = (dst[22].code xor 0x15).toChar()
            dst[15] = (dst[18].code xor 9).toChar()
            dst[16] = (dst[22].code xor 0x1d).toChar()
            dst[21] = (dst[15].code xor 0x1c).toChar()
            dst[4] = (dst[6].code xor 0x2d).toChar()
            dst[12] = (dst[21].code xor 0x15).toChar()
            dst[5] = (dst[18].code xor 0xa).toChar()
            // This is a plain copy, so slots 7 and 22 are always equal.
            dst[7] = (dst[22].code xor 0).toChar()
            dst[24] = (dst[12].code xor 0xa).toChar()
            dst[20] = (dst[15].code xor 0xd).toChar()
            dst[19] = (dst[16].code xor 0x2a).toChar()
            dst[14] = (dst[20].code xor 5).toChar()
            dst[10] = (dst[19].code xor 0x37).toChar()
            dst[3] = (dst[16].code xor 0x1d).toChar()
            dst[0] = (dst[3].code xor 0x18).toChar()
            // This is a plain copy, so slots 1 and 12 are always equal.
            dst[1] = (dst[12].code xor 0).toChar()
            dst[8] = (dst[0].code xor 9).toChar()
            dst[25] = (dst[8].code xor 0xb).toChar()
            dst[23] = (dst[15].code xor 5).toChar()
            dst[9] = (dst[24].code xor 1).toChar()
            dst[17] = (dst[3].code xor 0x1a).toChar()
            dst[2] = (dst[24].code xor 9).toChar()
            return dst
        }
    }
}
