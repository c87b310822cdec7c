package com.garmeren.mobrix.design.tables

/**
 * Test tags for the list cell. Every property is computed once per instance, in declaration order,
 * during construction. Nothing here is a compile-time constant, so each new instance rebuilds all
 * of these strings.
 */
class ListCellUDSTestTags {
    val background: String = field22FromString()
    val contentContainer: String = field7FromString()
    val title: String = field21FromString()
    /**
     * Built by the same function as cellTag15 below.
     */
    val ligthDarkBadgeLabel: String = field9FromString()
    val verticalLabels: String = field5FromString()
    val cellTag03: String = field11FromString()
    val cellTag04: String = field15FromString()
    /**
     * cellTag05 must stay above disabledLabel and cellTag05Gray, which read it during
     * construction. Property initializers run top to bottom, and a property read before its own
     * initializer has run is still null.
     */
    val cellTag05: String = field6FromString()
    /**
     * Built by the same function as control below.
     */
    val cellTag06: String = field3FromString()
    /**
     * Built by the same function as divider below.
     */
    val cellTag07: String = field8FromString()
    private val cellTag08: String = field10FromString()
    val bottomLabel: String = field20FromString()
    private val cellTag10: String = field14FromString()
    private val cellTag11: String = field12FromString()
    val leadingIcon: String = field1FromString()
    val cellTag13: String = field2FromString()
    val ringIconNode: String = field4FromString()
    private val cellTag15: String = field9FromString()
    val stamp: String = field0FromString()
    /**
     * Built by the same function as cellTag05, and therefore also matches disabledLabel whenever
     * that function returns equal content.
     */
    val amountLabel: String = field6FromString()
    /**
     * Reuses the value of cellTag05 instead of building it again, so disabledLabel and cellTag05
     * are always the same string.
     */
    val disabledLabel: String = cellTag05

    val topStamp: String = field23FromString()
    val provisionalLabel: String = field37FromString()
    /**
     * Plain concatenation that runs once, at construction. If cellTag04 were "x", this would be
     * "x_gray-".
     */
    val cellTag04Gray: String = cellTag04 + "_gray-"
    val graphics: String = field34FromString()
    /**
     * Reads cellTag05, which must already be initialized above this line. If cellTag05 were "x",
     * this would be "x_gray".
     */
    val cellTag05Gray: String = "${cellTag05}_gray"
    /**
     * cellTag08 is private, and this suffixed form is the only way the class exposes it.
     */
    val cellTag08Color: String = cellTag08 + "_color"
    /**
     * Reads bottomLabel, which must already be initialized above this line.
     */
    val bottomLabelGray: String = "${bottomLabel}_gray"
    /**
     * cellTag11 is private, and this suffixed form is the only way the class exposes it.
     */
    val cellTag11Strikethrough: String = cellTag11 + "_strikethrough"
    /**
     * Built by the same function as cellTag07 above.
     */
    val divider: String = field8FromString()
    /**
     * Built by the same function as cellTag06 above.
     */
    val control: String = field3FromString()
    val actionButton: String = field44FromString()

    /**
     * Each of these helpers passes a fixed key. A call always yields the same characters, but
     * wraps them in a new String object each time.
     */
    private fun field11FromString() = String(decodeChars7(-27772))
    /**
     * An instance helper can call the companion's private decoders directly. The key must match
     * the one this decoder expects, or every character comes out shifted.
     */
    private fun field23FromString() = String(decodeChars26(-27668))
    private fun field37FromString() = String(decodeChars16(-14195))
    private fun field34FromString() = String(decodeChars47(-25031))
    private fun field44FromString() = String(decodeChars44(-20931))

    // Rebuilds the characters of an encoded string from the given key.
    private fun decodeChars23(key: Int): CharArray {
        val chars = CharArray(23)
        // Only this line reads key. Every later character is this one XORed with fixed constants,
        // so a change to key changes every character by the same bits. For example, flipping bit
        // 0x1 of key flips bit 0x1 of each character.
        chars[12] = (46298 xor key).toChar()
        chars[6] = (chars[12].code xor 0x1a).toChar()
        chars[10] = (chars[12].code xor 0x1a).toChar()
        chars[2] = (chars[10].code xor 6).toChar()
        // XOR with 0 copies chars[10] unchanged.
        chars[17] = (chars[10].code xor 0).toChar()
        chars[22] = (chars[6].code xor 0x49).toChar()
        chars[14] = (chars[6].code xor 0x37).toChar()
        chars[8] = (chars[6].code xor 0x1b).toChar()
        chars[11] = (chars[12].code xor 0xb).toChar()
        chars[19] = (chars[14].code xor 0x2c).toChar()
        chars[20] = (chars[10].code xor 0x1a).toChar()
        chars[13] = (chars[20].code xor 0x1a).toChar()
        chars[16] = (chars[10].code xor 4).toChar()
        chars[18] = (chars[20].code xor 7).toChar()
        chars[9] = (chars[2].code xor 0x1c).toChar()
        chars[15] = (chars[2].code xor 0x13).toChar()
        chars[1] = (chars[16].code xor 0x50).toChar()
        chars[7] = (chars[15].code xor 0x22).toChar()
        chars[21] = (chars[20].code xor 0x1d).toChar()
        chars[3] = (chars[7].code xor 0x2a).toChar()
        chars[4] = (chars[1].code xor 0x47).toChar()
        chars[5] = (chars[9].code xor 6).toChar()
        chars[0] = (chars[9].code xor 0x42).toChar()
        return chars
    }

    private fun decodeChars16(key: Int): CharArray {
        val chars = CharArray(16)
        // Same scheme as the other decoders: key is read only here, and the indices are filled in
        // dependency order rather than left to right.
        chars[0] = (23008 xor key).toChar()
        chars[13] = (chars[0].code xor 0x54).toChar()
        chars[5] = (chars[13].code xor 0x10).toChar()
        chars[9] = (chars[5].code xor 4).toChar()
        chars[2] = (chars[5].code xor 0x1a).toChar()
        chars[1] = (chars[5].code xor 0x48).toChar()
        chars[8] = (chars[1].code xor 0x4f).toChar()
        chars[4] = (chars[0].code xor 0x4b).toChar()
        chars[7] = (chars[0].code xor 0x6e).toChar()
        chars[14] = (chars[2].code xor 6).toChar()
        chars[11] = (chars[13].code xor 0x2c).toChar()
        chars[10] = (chars[2].code xor 0x16).toChar()
        chars[6] = (chars[8].code xor 0x1b).toChar()
        chars[3] = (chars[1].code xor 0x49).toChar()
        chars[15] = (chars[5].code xor 0x55).toChar()
        chars[12] = (chars[7].code xor 0x27).toChar()
        return chars
    }

    private fun decodeChars14(key: Int): CharArray {
        val chars = CharArray(14)
        // Only this line reads key. Each later slot is derived from one that has already been set
        // above it.
        chars[6] = (43956 xor key).toChar()
        chars[4] = (chars[6].code xor 0x13).toChar()
        chars[10] = (chars[4].code xor 0x13).toChar()
        chars[5] = (chars[4].code xor 0xf).toChar()
        chars[13] = (chars[6].code xor 0x49).toChar()
        chars[0] = (chars[6].code xor 0x58).toChar()
        chars[12] = (chars[0].code xor 0x42).toChar()
        chars[11] = (chars[12].code xor 1).toChar()
        chars[9] = (chars[4].code xor 0x13).toChar()
        chars[8] = (chars[11].code xor 0x1a).toChar()
        chars[7] = (chars[13].code xor 0x7f).toChar()
        chars[2] = (chars[9].code xor 6).toChar()
        chars[3] = (chars[0].code xor 0x45).toChar()
        chars[1] = (chars[2].code xor 0x52).toChar()
        return chars
    }

    private fun decodeChars17(key: Int): CharArray {
        val chars = CharArray(17)
        // Only this line reads key. Each later slot is derived from one that has already been set
        // above it.
        chars[11] = (23737 xor key).toChar()
        chars[12] = (chars[11].code xor 0x23).toChar()
        chars[3] = (chars[11].code xor 0x27).toChar()
        chars[8] = (chars[11].code xor 0x20).toChar()
        chars[16] = (chars[12].code xor 0x5c).toChar()
        chars[6] = (chars[12].code xor 0x2d).toChar()
        chars[0] = (chars[3].code xor 0x49).toChar()
        chars[7] = (chars[11].code xor 0x23).toChar()
        chars[15] = (chars[8].code xor 7).toChar()
        chars[2] = (chars[11].code xor 0x2e).toChar()
        chars[4] = (chars[8].code xor 4).toChar()
        chars[5] = (chars[3].code xor 0x11).toChar()
        chars[13] = (chars[16].code xor 0x59).toChar()
        chars[1] = (chars[12].code xor 0x41).toChar()
        chars[10] = (chars[11].code xor 0x2e).toChar()
        chars[14] = (chars[5].code xor 0x13).toChar()
        chars[9] = (chars[11].code xor 0x27).toChar()
        return chars
    }

    /**
     * Shared by all instances and initialized once, on first use of the companion.
     * viewModelClassName must stay above rootContentContainer, which reads it during that
     * initialization.
     */
    companion object {
        /**
         * Decoded once for the whole class rather than once per instance.
         */
        private val viewModelClassName: String = field27FromString()
        private val rootContentContainer = viewModelClassName + "RootContentContainer"

        /**
         * Appends key with no separator. Key "7" gives the prefix followed by "7", an empty key
         * gives the bare prefix, and equal keys give equal tags.
         */
        fun rootListCellContentContainer(key: String): String =
            rootContentContainer + key
        /**
         * Decoded once when the companion initializes, unlike the per-instance tags above it.
         */
        val rootContent: String = field30FromString()

        /**
         * The key passed here is paired with this decoder. Changing either one alone changes the
         * whole prefix used by rootListCellContentContainer.
         */
        private fun field27FromString() = String(decodeChars38(-13991))
        private fun field30FromString() = String(decodeChars28(-30639))

        // Each decoder rebuilds the characters of an encoded string from the given key.
        private fun decodeChars15(key: Int): CharArray {
            val chars = CharArray(15)
            chars[13] = (19130 xor key).toChar()
            chars[10] = (chars[13].code xor 7).toChar()
            chars[1] = (chars[13].code xor 0x48).toChar()
            chars[5] = (chars[10].code xor 7).toChar()
            chars[11] = (chars[10].code xor 0x35).toChar()
            chars[4] = (chars[11].code xor 0x11).toChar()
            chars[6] = (chars[0].code xor 0).toChar()
            chars[7] = (chars[1].code xor 0x12).toChar()
            chars[9] = (chars[6].code xor 7).toChar()
            chars[2] = (chars[7].code xor 38).toChar()
            chars[8] = (chars[6].code xor 0x6e).toChar()
            chars[14] = (chars[9].code xor 0x2e).toChar()
            chars[0] = (chars[8].code xor 0x2b).toChar()
            chars[12] = (chars[4].code xor 8).toChar()
            chars[3] = (chars[6].code xor 7).toChar()
            return chars
        }

        private fun decodeChars38(key: Int): CharArray {
            val chars = CharArray(38)
            // Only this line reads key. The following lines fill the 38 slots in dependency order,
            // and some slots are copies made by XOR with 0.
            chars[24] = (15400 xor key).toChar()
            chars[22] = (chars[24].code xor 5).toChar()
            chars[17] = (chars[22].code xor 4).toChar()
            chars[34] = (chars[22].code xor 6).toChar()
            chars[13] = (chars[34].code xor 0).toChar()
            chars[23] = (chars[13].code xor 0x14).toChar()
            chars[12] = (chars[34].code xor 5).toChar()
            chars[2] = (chars[22].code xor 0xf).toChar()
            chars[1] = (chars[23].code xor 0x14).toChar()
            chars[3] = (chars[12].code xor 0x14).toChar()
            chars[20] = (chars[17].code xor 0x1e).toChar()
            chars[15] = (chars[22].code xor 0).toChar()
            chars[29] = (chars[1].code xor 0xf).toChar()
            chars[10] = (chars[22].code xor 0x36).toChar()
            chars[16] = (chars[3].code xor 0x36).toChar()
            chars[31] = (chars[29].code xor 0x11).toChar()
            chars[35] = (chars[24].code xor 0x11).toChar()
            chars[33] = (chars[23].code xor 0x14).toChar()
            chars[28] = (chars[20].code xor 0x33).toChar()
            chars[21] = (chars[34].code xor 0).toChar()
            chars[6] = (chars[13].code xor 0x14).toChar()
            chars[37] = (chars[21].code xor 0x12).toChar()
            chars[9] = (chars[10].code xor 0x1c).toChar()
            chars[5] = (chars[28].code xor 0x38).toChar()
            chars[7] = (chars[20].code xor 0x1b).toChar()
            chars[32] = (chars[16].code xor 0x14).toChar()
            chars[14] = (chars[12].code xor 0x32).toChar()
            chars[30] = (chars[21].code xor 0).toChar()
            chars[0] = (chars[29].code xor 0x11).toChar()
            chars[8] = (chars[7].code xor 0x27).toChar()
            chars[11] = (chars[13].code xor 0x14).toChar()
            // This overwrites chars[17]. chars[20] above was already derived from the earlier
            // value, and only chars[27] below sees this one.
            chars[17] = (chars[22].code xor 0x1b).toChar()
            chars[19] = (chars[23].code xor 0xa).toChar()
            chars[36] = (chars[8].code xor 0x51).toChar()
            chars[4] = (chars[19].code xor 5).toChar()
            chars[25] = (chars[12].code xor 6).toChar()
            chars[27] = (chars[17].code xor 0x2e).toChar()
            chars[26] = (chars[14].code xor 8).toChar()
            chars[18] = (chars[5].code xor 0x3f).toChar()
            return chars
        }

        private fun decodeChars51(key: Int): CharArray {
            val chars = CharArray(51)
            // Only this line reads key. Each later line reads a slot that has already been
            // assigned above it, so the order of these lines matters.
            chars[6] = (51744 xor key).toChar()
            chars[17] = (chars[6].code xor 0x17).toChar()
            chars[28] = (chars[6].code xor 7).toChar()
            chars[16] = (chars[17].code xor 5).toChar()
            chars[10] = (chars[16].code xor 4).toChar()
            chars[36] = (chars[10].code xor 0xb).toChar()
            chars[27] = (chars[36].code xor 0).toChar()
            chars[3] = (chars[16].code xor 0x3e).toChar()
            chars[39] = (chars[28].code xor 0x15).toChar()
            chars[50] = (chars[36].code xor 0x1d).toChar()
            chars[48] = (chars[10].code xor 0).toChar()
            chars[49] = (chars[36].code xor 0x1d).toChar()
            chars[37] = (chars[49].code xor 0x2c).toChar()
            chars[13] = (chars[37].code xor 0).toChar()
            chars[8] = (chars[37].code xor 0).toChar()
            chars[2] = (chars[36].code xor 0x1d).toChar()
            chars[26] = (chars[6].code xor 0x16).toChar()
            chars[40] = (chars[28].code xor 0x18).toChar()
            chars[7] = (chars[16].code xor 0x15).toChar()
            chars[41] = (chars[28].code xor 1).toChar()
            chars[38] = (chars[37].code xor 0x29).toChar()
            chars[32] = (chars[39].code xor 0x11).toChar()
            chars[33] = (chars[6].code xor 7).toChar()
            chars[5] = (chars[38].code xor 0x1f).toChar()
            chars[45] = (chars[48].code xor 0x10).toChar()
            chars[46] = (chars[7].code xor 0x17).toChar()
            chars[42] = (chars[33].code xor 0x11).toChar()
            chars[44] = (chars[33].code xor 7).toChar()
            chars[11] = (chars[7].code xor 0x18).toChar()
            chars[21] = (chars[46].code xor 0x3c).toChar()
            chars[22] = (chars[33].code xor 0x17).toChar()
            chars[15] = (chars[32].code xor 0x15).toChar()
            chars[1] = (chars[15].code xor 1).toChar()
            chars[34] = (chars[6].code xor 0x1a).toChar()
            chars[12] = (chars[39].code xor 0xd).toChar()
            chars[4] = (chars[39].code xor 0xd).toChar()
            chars[29] = (chars[12].code xor 0x33).toChar()
            chars[24] = (chars[5].code xor 7).toChar()
            chars[43] = (chars[38].code xor 0x29).toChar()
            chars[18] = (chars[24].code xor 7).toChar()
            chars[0] = (chars[49].code xor 6).toChar()
            chars[20] = (chars[29].code xor 0x38).toChar()
            chars[23] = (chars[29].code xor 0x30).toChar()
            chars[31] = (chars[17].code xor 5).toChar()
            chars[9] = (chars[4].code xor 0xf).toChar()
            chars[35] = (chars[40].code xor 3).toChar()
            chars[47] = (chars[39].code xor 2).toChar()
            chars[30] = (chars[6].code xor 0x10).toChar()
            chars[19] = (chars[2].code xor 0x1d).toChar()
            chars[14] = (chars[2].code xor 0x1f).toChar()
            chars[25] = (chars[8].code xor 0x2b).toChar()
            return chars
        }

        private fun decodeChars26(key: Int): CharArray {
            val chars = CharArray(26)
            // Only this line reads key. Each later line reads a slot that has already been
            // assigned above it, so reordering can change the result.
            chars[24] = (29699 xor key).toChar()
            chars[7] = (chars[24].code xor 0x71).toChar()
            chars[13] = (chars[7].code xor 0x77).toChar()
            chars[23] = (chars[7].code xor 0x69).toChar()
            chars[10] = (chars[23].code xor 0).toChar()
            chars[20] = (chars[7].code xor 0x60).toChar()
            chars[25] = (chars[13].code xor 0x2f).toChar()
            chars[5] = (chars[25].code xor 0).toChar()
            chars[12] = (chars[7].code xor 0x75).toChar()
            chars[17] = (chars[7].code xor 0x67).toChar()
            chars[1] = (chars[24].code xor 0x51).toChar()
            chars[0] = (chars[23].code xor 0x43).toChar()
            chars[11] = (chars[5].code xor 0x13).toChar()
            chars[8] = (chars[1].code xor 0x79).toChar()
            chars[2] = (chars[7].code xor 0x60).toChar()
            chars[22] = (chars[20].code xor 1).toChar()
            chars[3] = (chars[17].code xor 7).toChar()
            chars[21] = (chars[8].code xor 0x32).toChar()
            chars[15] = (chars[11].code xor 0x19).toChar()
            chars[14] = (chars[24].code xor 0x10).toChar()
            chars[6] = (chars[7].code xor 0x33).toChar()
            chars[16] = (chars[0].code xor 0x2b).toChar()
            chars[18] = (chars[17].code xor 0x69).toChar()
            chars[4] = (chars[16].code xor 0x72).toChar()
            chars[19] = (chars[13].code xor 0x18).toChar()
            chars[9] = (chars[3].code xor 0x6f).toChar()
            return chars
        }

        private fun decodeChars52(key: Int): CharArray {
            val chars = CharArray(52)
            // Only this line reads key. Lines that XOR with 0 copy an earlier slot unchanged.
            chars[29] = (21101 xor key).toChar()
            chars[15] = (chars[29].code xor 6).toChar()
            chars[13] = (chars[15].code xor 0x2d).toChar()
            chars[22] = (chars[13].code xor 0).toChar()
            chars[19] = (chars[13].code xor 0x36).toChar()
            chars[18] = (chars[13].code xor 0x33).toChar()
            chars[36] = (chars[29].code xor 0x1b).toChar()
            chars[11] = (chars[18].code xor 0).toChar()
            chars[43] = (chars[15].code xor 0x17).toChar()
            chars[31] = (chars[36].code xor 0xc).toChar()
            chars[50] = (chars[36].code xor 0x1c).toChar()
            chars[41] = (chars[43].code xor 9).toChar()
            chars[45] = (chars[50].code xor 0).toChar()
            chars[34] = (chars[29].code xor 0).toChar()
            chars[44] = (chars[29].code xor 0x2b).toChar()
            chars[8] = (chars[13].code xor 0).toChar()
            chars[51] = (chars[18].code xor 0x1f).toChar()
            chars[38] = (chars[44].code xor 0).toChar()
            chars[37] = (chars[34].code xor 0x1a).toChar()
            chars[21] = (chars[43].code xor 2).toChar()
            chars[4] = (chars[37].code xor 2).toChar()
            chars[25] = (chars[15].code xor 0x1c).toChar()
            chars[42] = (chars[25].code xor 0x1b).toChar()
            chars[23] = (chars[50].code xor 0x10).toChar()
            chars[24] = (chars[43].code xor 0xa).toChar()
            chars[6] = (chars[43].code xor 0x16).toChar()
            chars[10] = (chars[36].code xor 0xa).toChar()
            chars[0] = (chars[44].code xor 0x2a).toChar()
            chars[9] = (chars[50].code xor 0x10).toChar()
            chars[26] = (chars[37].code xor 0x1a).toChar()
            chars[5] = (chars[4].code xor 5).toChar()
            chars[20] = (chars[23].code xor 0xd).toChar()
            chars[48] = (chars[23].code xor 0).toChar()
            chars[33] = (chars[5].code xor 0x19).toChar()
            chars[14] = (chars[25].code xor 0x1a).toChar()
            chars[39] = (chars[6].code xor 5).toChar()
            chars[12] = (chars[18].code xor 0).toChar()
            chars[30] = (chars[37].code xor 0x31).toChar()
            chars[35] = (chars[42].code xor 0x1c).toChar()
            chars[47] = (chars[6].code xor 0x10).toChar()
            chars[16] = (chars[29].code xor 0x15).toChar()
            chars[49] = (chars[18].code xor 9).toChar()
            chars[40] = (chars[35].code xor 8).toChar()
            chars[46] = (chars[10].code xor 0x10).toChar()
            chars[2] = (chars[40].code xor 0x12).toChar()
            chars[32] = (chars[44].code xor 0x3e).toChar()
            chars[1] = (chars[38].code xor 0x3b).toChar()
            chars[3] = (chars[2].code xor 0x2c).toChar()
            chars[7] = (chars[33].code xor 4).toChar()
            chars[28] = (chars[13].code xor 0x31).toChar()
            chars[27] = (chars[47].code xor 6).toChar()
            chars[17] = (chars[12].code xor 5).toChar()
            return chars
        }

        private fun decodeChars37(key: Int): CharArray {
            val chars = CharArray(37)
            // Only this line reads key. Each later slot is derived from one that has already been
            // set.
            chars[26] = (30380 xor key).toChar()
            chars[29] = (chars[26].code xor 0).toChar()
            chars[18] = (chars[26].code xor 0x18).toChar()
            chars[31] = (chars[29].code xor 7).toChar()
            chars[9] = (chars[26].code xor 0x17).toChar()
            chars[36] = (chars[18].code xor 4).toChar()
            chars[25] = (chars[26].code xor 0x1a).toChar()
            chars[33] = (chars[36].code xor 1).toChar()
            chars[21] = (chars[31].code xor 0x14).toChar()
            chars[23] = (chars[25].code xor 0xd).toChar()
            chars[8] = (chars[21].code xor 0x38).toChar()
            chars[35] = (chars[18].code xor 0xf).toChar()
            chars[15] = (chars[21].code xor 0x15).toChar()
            chars[19] = (chars[25].code xor 7).toChar()
            chars[2] = (chars[31].code xor 0).toChar()
            chars[3] = (chars[31].code xor 0x2c).toChar()
            chars[20] = (chars[29].code xor 0x1a).toChar()
            chars[17] = (chars[3].code xor 0x36).toChar()
            chars[1] = (chars[19].code xor 0xd).toChar()
            chars[13] = (chars[35].code xor 0x3c).toChar()
            chars[14] = (chars[29].code xor 0).toChar()
            chars[28] = (chars[33].code xor 7).toChar()
            chars[4] = (chars[36].code xor 4).toChar()
            chars[32] = (chars[19].code xor 0x1e).toChar()
            chars[22] = (chars[29].code xor 0x2b).toChar()
            chars[10] = (chars[25].code xor 0xb).toChar()
            chars[7] = (chars[8].code xor 0x2b).toChar()
            chars[34] = (chars[20].code xor 0x1a).toChar()
            chars[27] = (chars[2].code xor 0x16).toChar()
            chars[12] = (chars[7].code xor 0x18).toChar()
            chars[0] = (chars[13].code xor 0x2a).toChar()
            chars[24] = (chars[7].code xor 0x1b).toChar()
            chars[5] = (chars[24].code xor 6).toChar()
            chars[16] = (chars[19].code xor 8).toChar()
            chars[30] = (chars[13].code xor 0).toChar()
            chars[6] = (chars[30].code xor 0x2c).toChar()
            chars[11] = (chars[10].code xor 9).toChar()
            return chars
        }

        private fun decodeChars28(key: Int): CharArray {
            val chars = CharArray(28)
            // Only this line reads key. rootContent depends on every line below, so the order of
            // these lines must be kept.
            chars[13] = (29363 xor key).toChar()
            chars[1] = (chars[13].code xor 0x21).toChar()
            chars[19] = (chars[1].code xor 0x65).toChar()
            chars[12] = (chars[19].code xor 0).toChar()
            chars[3] = (chars[19].code xor 0x17).toChar()
            chars[10] = (chars[19].code xor 0x15).toChar()
            chars[15] = (chars[12].code xor 3).toChar()
            chars[26] = (chars[15].code xor 0x4c).toChar()
            chars[8] = (chars[15].code xor 0x33).toChar()
            chars[6] = (chars[15].code xor 0x3f).toChar()
            chars[18] = (chars[6].code xor 0x21).toChar()
            chars[16] = (chars[18].code xor 0x19).toChar()
            chars[9] = (chars[6].code xor 8).toChar()
            chars[21] = (chars[15].code xor 0x2e).toChar()
            chars[22] = (chars[12].code xor 0x2d).toChar()
            chars[17] = (chars[6].code xor 0).toChar()
            chars[25] = (chars[12].code xor 5).toChar()
            chars[20] = (chars[13].code xor 0x22).toChar()
            chars[7] = (chars[17].code xor 0x24).toChar()
            chars[5] = (chars[16].code xor 0x65).toChar()
            chars[24] = (chars[18].code xor 0x20).toChar()
            chars[2] = (chars[1].code xor 0x2c).toChar()
            chars[4] = (chars[19].code xor 0x77).toChar()
            chars[14] = (chars[18].code xor 2).toChar()
            chars[0] = (chars[7].code xor 0x3f).toChar()
            chars[27] = (chars[4].code xor 0x17).toChar()
            chars[23] = (chars[17].code xor 0x2e).toChar()
            chars[11] = (chars[9].code xor 0x45).toChar()
            return chars
        }

        private fun decodeChars9(key: Int): CharArray {
            val chars = CharArray(9)
            // Only this line reads key. All nine slots are derived from it in the order written.
            chars[7] = (11596 xor key).toChar()
            chars[8] = (chars[7].code xor 5).toChar()
            chars[5] = (chars[8].code xor 0x27).toChar()
            chars[3] = (chars[8].code xor 3).toChar()
            chars[2] = (chars[8].code xor 0xc).toChar()
            chars[6] = (chars[2].code xor 0xe).toChar()
            chars[1] = (chars[6].code xor 0).toChar()
            chars[4] = (chars[1].code xor 0x1d).toChar()
            chars[0] = (chars[6].code xor 0x1b).toChar()
            return chars
        }

        private fun decodeChars17Second(key: Int): CharArray {
            val chars = CharArray(17)
            // Only this line reads key. Each later slot is derived from one that has already been
            // set above it.
            chars[12] = (7023 xor key).toChar()
            chars[10] = (chars[12].code xor 0x38).toChar()
            chars[13] = (chars[10].code xor 0xf).toChar()
            chars[9] = (chars[10].code xor 0xb).toChar()
            chars[8] = (chars[9].code xor 0x11).toChar()
            chars[4] = (chars[9].code xor 0x11).toChar()
            chars[2] = (chars[9].code xor 2).toChar()
            chars[0] = (chars[10].code xor 0x1c).toChar()
            chars[3] = (chars[4].code xor 0x1c).toChar()
            chars[15] = (chars[4].code xor 1).toChar()
            chars[11] = (chars[9].code xor 0x11).toChar()
            chars[14] = (chars[9].code xor 9).toChar()
            chars[1] = (chars[3].code xor 1).toChar()
            chars[16] = (chars[2].code xor 2).toChar()
            chars[5] = (chars[10].code xor 0x2d).toChar()
            chars[7] = (chars[13].code xor 0xf).toChar()
            chars[6] = (chars[5].code xor 0x2c).toChar()
            return chars
        }

        private fun decodeChars44(key: Int): CharArray {
            val chars = CharArray(44)
            chars[27] = (29509 xor key).toChar()
            chars[9] = (chars[27].code xor 0x1a).toChar()
            chars[11] = (chars[27].code xor 0x2d).toChar()
            chars[41] = (chars[11].code xor 9).toChar()
            chars[20] = (chars[9].code xor 0x7a).toChar()
            chars[19] = (chars[41].code xor 0x2b).toChar()
            chars[38] = (chars[27].code xor 0x69).toChar()
            chars[35] = (chars[38].code xor 0).toChar()
            chars[10] = (chars[19].code xor 0).toChar()
            chars[28] = (chars[10].code xor 0x2d).toChar()
            chars[7] = (chars[27].code xor 0x2c).toChar()
            chars[29] = (chars[19].code xor 0x18).toChar()
            chars[24] = (chars[11].code xor 0x5a).toChar()
            chars[39] = (chars[19].code xor 0x41).toChar()
            chars[21] = (chars[39].code xor 0x35).toChar()
            chars[22] = (chars[38].code xor 0x16).toChar()
            chars[34] = (chars[21].code xor 0x2e).toChar()
            chars[43] = (chars[21].code xor 0x1a).toChar()
            chars[4] = (chars[41].code xor 0x22).toChar()
            chars[12] = (chars[41].code xor 1).toChar()
            chars[30] = (chars[4].code xor 0x1d).toChar()
            chars[36] = (chars[4].code xor 9).toChar()
            chars[26] = (chars[36].code xor 7).toChar()
            chars[0] = (chars[35].code xor 5).toChar()
            chars[33] = (chars[43].code xor 0x1a).toChar()
            chars[18] = (chars[10].code xor 0x1b).toChar()
            chars[13] = (chars[10].code xor 3).toChar()
            chars[40] = (chars[29].code xor 0x14).toChar()
            chars[6] = (chars[7].code xor 7).toChar()
            chars[17] = (chars[21].code xor 0x18).toChar()
            chars[31] = (chars[27].code xor 0x36).toChar()
            chars[2] = (chars[21].code xor 0x33).toChar()
            chars[3] = (chars[43].code xor 0xd).toChar()
            chars[23] = (chars[11].code xor 0x60).toChar()
            chars[16] = (chars[20].code xor 7).toChar()
            chars[25] = (chars[9].code xor 0x31).toChar()
            chars[15] = (chars[31].code xor 0x3a).toChar()
            chars[37] = (chars[21].code xor 0x32).toChar()
            chars[5] = (chars[32].code xor 0x26).toChar()
            chars[42] = (chars[6].code xor 0x35).toChar()
            chars[8] = (chars[17].code xor 0x47).toChar()
            chars[1] = (chars[16].code xor 0x31).toChar()
            chars[14] = (chars[29].code xor 8).toChar()
            chars[32] = (chars[21].code xor 0x60).toChar()
            return chars
        }

        private fun decodeChars47(key: Int): CharArray {
            val chars = CharArray(47)
            // Only this line reads key. graphics depends on the characters built here, and each
            // later slot is derived from an earlier one.
            chars[10] = (25031 xor key).toChar()
            chars[27] = (chars[10].code xor 0xb).toChar()
            chars[37] = (chars[27].code xor 0xb).toChar()
            chars[43] = (chars[27].code xor 7).toChar()
            chars[34] = (chars[37].code xor 0xc).toChar()
            chars[42] = (chars[43].code xor 0x1d).toChar()
            chars[13] = (chars[34].code xor 0x36).toChar()
            chars[31] = (chars[27].code xor 0x1b).toChar()
            chars[26] = (chars[13].code xor 0x3a).toChar()
            chars[40] = (chars[13].code xor 0x2a).toChar()
            chars[17] = (chars[42].code xor 0x10).toChar()
            chars[15] = (chars[17].code xor 1).toChar()
            chars[3] = (chars[10].code xor 0x3a).toChar()
            chars[18] = (chars[40].code xor 0x1c).toChar()
            chars[4] = (chars[31].code xor 0x19).toChar()
            chars[46] = (chars[4].code xor 9).toChar()
            chars[22] = (chars[3].code xor 0x3c).toChar()
            chars[23] = (chars[4].code xor 3).toChar()
            chars[41] = (chars[15].code xor 7).toChar()
            chars[33] = (chars[26].code xor 0x11).toChar()
            chars[30] = (chars[10].code xor 0x16).toChar()
            chars[1] = (chars[27].code xor 0xa).toChar()
            chars[29] = (chars[46].code xor 0x3a).toChar()
            chars[0] = (chars[42].code xor 1).toChar()
            chars[12] = (chars[1].code xor 8).toChar()
            chars[2] = (chars[40].code xor 6).toChar()
            chars[21] = (chars[42].code xor 0x2b).toChar()
            chars[7] = (chars[0].code xor 1).toChar()
            chars[5] = (chars[18].code xor 0).toChar()
            chars[14] = (chars[37].code xor 9).toChar()
            chars[35] = (chars[41].code xor 0x16).toChar()
            chars[6] = (chars[1].code xor 0x17).toChar()
            chars[39] = (chars[46].code xor 0x16).toChar()
            chars[44] = (chars[2].code xor 7).toChar()
            chars[9] = (chars[30].code xor 0x10).toChar()
            chars[24] = (chars[10].code xor 0xb).toChar()
            chars[45] = (chars[18].code xor 5).toChar()
            chars[8] = (chars[30].code xor 0x2c).toChar()
            chars[20] = (chars[33].code xor 0x13).toChar()
            chars[28] = (chars[41].code xor 0x16).toChar()
            chars[32] = (chars[44].code xor 0x16).toChar()
            chars[25] = (chars[8].code xor 0x2b).toChar()
            chars[38] = (chars[35].code xor 0x2b).toChar()
            chars[19] = (chars[21].code xor 0x31).toChar()
            chars[16] = (chars[40].code xor 0x14).toChar()
            chars[36] = (chars[35].code xor 0x18).toChar()
            chars[11] = (chars[7].code xor 0x18).toChar()
            return chars
        }

        private fun decodeChars152(key: Int): CharArray {
            val chars = CharArray(15)
            chars[13] = (19001 xor key).toChar()
            chars[9] = (chars[13].code xor 0x16).toChar()
            chars[4] = (chars[13].code xor 0x3b).toChar()
            chars[10] = (chars[4].code xor 0x37).toChar()
            chars[14] = (chars[10].code xor 0).toChar()
            chars[11] = (chars[10].code xor 0x20).toChar()
            chars[8] = (chars[4].code xor 0x26).toChar()
            chars[7] = (chars[9].code xor 0x1a).toChar()
            chars[0] = (chars[13].code xor 0x14).toChar()
            chars[6] = (chars[7].code xor 0x1a).toChar()
            chars[3] = (chars[0].code xor 0x18).toChar()
            chars[1] = (chars[3].code xor 0x11).toChar()
            chars[12] = (chars[13].code xor 0x1d).toChar()
            chars[2] = (chars[6].code xor 8).toChar()
            chars[5] = (chars[8].code xor 0xa).toChar()
            return chars
        }

        private fun decodeChars35(key: Int): CharArray {
            val chars = CharArray(35)
            // Only this line reads key. Lines that XOR with 0 copy an earlier slot unchanged.
            chars[24] = (26997 xor key).toChar()
            chars[32] = (chars[24].code xor 6).toChar()
            chars[17] = (chars[32].code xor 0).toChar()
            chars[13] = (chars[17].code xor 0x36).toChar()
            chars[16] = (chars[32].code xor 8).toChar()
            chars[34] = (chars[17].code xor 2).toChar()
            chars[33] = (chars[34].code xor 5).toChar()
            chars[14] = (chars[17].code xor 0x1d).toChar()
            chars[7] = (chars[24].code xor 0x1b).toChar()
            chars[9] = (chars[14].code xor 0x17).toChar()
            chars[21] = (chars[9].code xor 4).toChar()
            chars[20] = (chars[13].code xor 0x31).toChar()
            chars[2] = (chars[20].code xor 0x1d).toChar()
            chars[4] = (chars[32].code xor 5).toChar()
            chars[0] = (chars[9].code xor 0x16).toChar()
            chars[29] = (chars[20].code xor 0x1a).toChar()
            chars[12] = (chars[7].code xor 0x18).toChar()
            chars[31] = (chars[14].code xor 0x18).toChar()
            chars[22] = (chars[33].code xor 0x31).toChar()
            chars[28] = (chars[0].code xor 0x1b).toChar()
            chars[19] = (chars[33].code xor 7).toChar()
            chars[10] = (chars[17].code xor 0xc).toChar()
            chars[23] = (chars[28].code xor 0xd).toChar()
            chars[5] = (chars[17].code xor 0).toChar()
            chars[3] = (chars[33].code xor 0x31).toChar()
            chars[27] = (chars[4].code xor 9).toChar()
            chars[11] = (chars[19].code xor 5).toChar()
            chars[1] = (chars[3].code xor 0x3b).toChar()
            chars[30] = (chars[33].code xor 0x31).toChar()
            chars[8] = (chars[33].code xor 0x31).toChar()
            chars[18] = (chars[16].code xor 0xd).toChar()
            chars[15] = (chars[13].code xor 0x2d).toChar()
            chars[6] = (chars[16].code xor 0x12).toChar()
            chars[26] = (chars[13].code xor 0x2b).toChar()
            chars[25] = (chars[24].code xor 1).toChar()
            return chars
        }

        private fun decodeChars20(key: Int): CharArray {
            val chars = CharArray(20)
            // Only this line reads key. Each later slot is derived from one that has already been
            // set above it.
            chars[14] = (27645 xor key).toChar()
            chars[13] = (chars[14].code xor 0x11).toChar()
            chars[5] = (chars[14].code xor 0x33).toChar()
            chars[0] = (chars[13].code xor 0x13).toChar()
            chars[11] = (chars[5].code xor 0x37).toChar()
            chars[1] = (chars[5].code xor 0x2a).toChar()
            chars[3] = (chars[14].code xor 0x18).toChar()
            chars[16] = (chars[5].code xor 0x2a).toChar()
            chars[17] = (chars[1].code xor 6).toChar()
            chars[18] = (chars[0].code xor 0x1c).toChar()
            chars[10] = (chars[16].code xor 7).toChar()
            chars[4] = (chars[3].code xor 0x1c).toChar()
            chars[19] = (chars[17].code xor 0x1c).toChar()
            chars[2] = (chars[17].code xor 8).toChar()
            chars[8] = (chars[1].code xor 0x1d).toChar()
            chars[12] = (chars[1].code xor 0x2a).toChar()
            chars[15] = (chars[5].code xor 0x37).toChar()
            chars[6] = (chars[1].code xor 6).toChar()
            chars[9] = (chars[19].code xor 0x16).toChar()
            chars[7] = (chars[15].code xor 0x1a).toChar()
            return chars
        }
    }
}
