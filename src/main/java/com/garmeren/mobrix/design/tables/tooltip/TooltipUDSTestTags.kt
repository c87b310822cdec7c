/*
 * Holds ten string tags, each one rebuilt by default when the object is constructed, from an
 * integer key passed to a private decoder in the companion, and gives the holder value semantics
 * over those ten strings. Each decoder fills one slot of a fixed-length char array from the key
 * and derives the remaining slots by XORing a slot that is already set with a constant, so the
 * order of statements inside a decoder is part of its logic. equals and hashCode read the same ten
 * properties in the same order, so equal instances always get equal hash codes. toString rebuilds
 * its fixed separator pieces with the same XOR scheme on every call and places the ten tags
 * between them.
 */
package com.garmeren.mobrix.design.tables.tooltip

/**
 * Every constructor parameter is a read-only String property with a default, so a caller may pass
 * any subset and the rest are decoded; passed values are stored as given, with no checks on
 * content or length. Because each default calls a decoder, building an instance with no arguments
 * runs all ten decoders once.
 */
class TooltipUDSTestTags(
    val tagOne: String = String(decodeTagOne(1368287487 - 378347846 + 104)).intern(),
    val tagTwo: String = String(decodeTagFour(711957686 + 701648116 - 73)).intern(),
    val tagThree: String = String(decodeTagTwo(1742301661 - 1290190329 - 34)).intern(),
    val tagFour: String = String(decodeTagSeven(885529496 + 785391309 + 4)).intern(),
    val tagFive: String = String(decodeTagSix(443068650 - 357115132 + 11)).intern(),
    val tagSix: String = String(decodeTagTen(1414618311 - -323548013 + 99)).intern(),
    val tagSeven: String = String(decodeTagEight(21360108 + 1946229838 - 55)).intern(),
    val tagEight: String = String(decodeTagThree((-21 - 2106469196) xor 0xf5a99c79.toInt())).intern(),
    val tagNine: String = String(decodeTagFive(858092700 - -580231752 - 14)).intern(),
    val tagTen: String = String(decodeTagNine((-113 - 59241254) xor 0xd81fad54.toInt())).intern()
) {
    /**
     * The decoders are private and hold no state. In this class they are called only from the
     * constructor defaults, and each one returns a new array that String(...) then copies into a
     * string.
     */
    companion object {
        /**
         * Builds a 22-char array: slot 13 is taken from the key, and each of the other 21 slots is
         * assigned exactly once from a slot set earlier. Moving a line above the line that fills
         * its source slot would read the array default of code 0 and silently produce a different
         * string.
         */
        private fun decodeTagOne(key: Int): CharArray {
            val chars = CharArray(22)
            // The Int XOR result is narrowed by toChar to its low 16 bits, so the high half of the
            // key never affects the output.
            chars[13] = (0x4840 xor key).toChar()
            // Both operands are below 0x10000, so every chained XOR from here on stays within a
            // Char and toChar truncates nothing.
            chars[19] = (chars[13].code xor 0x14).toChar()
            chars[17] = (chars[19].code xor 7).toChar()
            chars[21] = (chars[19].code xor 0x11).toChar()
            // Slots 3 and 11 are built from the same source and constant, so they always hold the
            // same character.
            chars[3] = (chars[19].code xor 0x2a).toChar()
            chars[11] = (chars[19].code xor 0x2a).toChar()
            chars[16] = (chars[17].code xor 0x15).toChar()
            chars[14] = (chars[13].code xor 2).toChar()
            chars[18] = (chars[14].code xor 0xc).toChar()
            chars[8] = (chars[13].code xor 0x15).toChar()
            chars[7] = (chars[13].code xor 0xd).toChar()
            // XOR with 0 copies the value, so slot 5 always equals slot 18.
            chars[5] = (chars[18].code xor 0).toChar()
            chars[20] = (chars[18].code xor 1).toChar()
            // Another plain copy: slot 1 mirrors slot 21, and slots 0 and 9 below are derived from
            // it, so they depend on slot 21 through slot 1.
            chars[1] = (chars[21].code xor 0).toChar()
            chars[6] = (chars[11].code xor 0x30).toChar()
            chars[10] = (chars[20].code xor 0x1e).toChar()
            chars[2] = (chars[17].code xor 1).toChar()
            chars[4] = (chars[19].code xor 1).toChar()
            chars[12] = (chars[14].code xor 1).toChar()
            chars[0] = (chars[1].code xor 0x11).toChar()
            chars[9] = (chars[1].code xor 0xd).toChar()
            chars[15] = (chars[14].code xor 8).toChar()
            return chars
        }

        /**
         * Builds a 24-char array with slot 7 as the seed; the remaining slots are chained off
         * slots 7, 1, 2, 5, 9 and others that are already filled.
         */
        private fun decodeTagTwo(key: Int): CharArray {
            val chars = CharArray(24)
            // The constant is a Long literal narrowed to a negative Int; its upper 16 bits are all
            // ones, but toChar drops them, so only the low half matters.
            chars[7] = (0xffffabae.toInt() xor key).toChar()
            chars[4] = (chars[7].code xor 0x18).toChar()
            chars[2] = (chars[7].code xor 0x1f).toChar()
            chars[1] = (chars[2].code xor 0x17).toChar()
            chars[9] = (chars[1].code xor 0xd).toChar()
            chars[5] = (chars[9].code xor 6).toChar()
            chars[21] = (chars[1].code xor 8).toChar()
            chars[22] = (chars[21].code xor 3).toChar()
            chars[10] = (chars[21].code xor 0x1c).toChar()
            chars[14] = (chars[5].code xor 0xe).toChar()
            chars[23] = (chars[5].code xor 0x1b).toChar()
            chars[17] = (chars[22].code xor 1).toChar()
            // XOR 0, so slot 15 is a copy of slot 1.
            chars[15] = (chars[1].code xor 0).toChar()
            chars[18] = (chars[17].code xor 9).toChar()
            chars[13] = (chars[5].code xor 0xa).toChar()
            // Slots 11 and 19 share a source and constant and are therefore always the same
            // character.
            chars[11] = (chars[5].code xor 0x30).toChar()
            chars[19] = (chars[5].code xor 0x30).toChar()
            chars[12] = (chars[9].code xor 5).toChar()
            chars[3] = (chars[18].code xor 0x38).toChar()
            chars[6] = (chars[10].code xor 0x1f).toChar()
            chars[20] = (chars[23].code xor 7).toChar()
            chars[0] = (chars[1].code xor 0x11).toChar()
            chars[16] = (chars[1].code xor 0xd).toChar()
            chars[8] = (chars[18].code xor 0x13).toChar()
            return chars
        }

        /**
         * Builds a 27-char array seeded at slot 19, and several slots repeat one another, as the
         * notes below point out.
         */
        private fun decodeTagThree(key: Int): CharArray {
            val chars = CharArray(27)
            chars[19] = (0x488f xor key).toChar()
            chars[13] = (chars[19].code xor 8).toChar()
            chars[2] = (chars[13].code xor 0x12).toChar()
            // Slots 8 and 25 are computed identically from slot 2, so they are always equal.
            chars[8] = (chars[2].code xor 7).toChar()
            chars[25] = (chars[2].code xor 7).toChar()
            chars[3] = (chars[8].code xor 0x2b).toChar()
            chars[14] = (chars[3].code xor 0x38).toChar()
            chars[10] = (chars[8].code xor 4).toChar()
            chars[1] = (chars[10].code xor 0x14).toChar()
            chars[15] = (chars[8].code xor 0x1d).toChar()
            chars[21] = (chars[13].code xor 0xf).toChar()
            // XOR 0 makes slot 9 a copy of the seed slot 19, and slot 18 below is a copy of slot
            // 8.
            chars[9] = (chars[19].code xor 0).toChar()
            chars[5] = (chars[8].code xor 0x1b).toChar()
            chars[0] = (chars[13].code xor 0x14).toChar()
            chars[18] = (chars[8].code xor 0).toChar()
            chars[7] = (chars[19].code xor 5).toChar()
            chars[6] = (chars[15].code xor 6).toChar()
            chars[16] = (chars[8].code xor 0x1a).toChar()
            chars[17] = (chars[6].code xor 0xe).toChar()
            chars[11] = (chars[6].code xor 0x30).toChar()
            // Slot 24 below uses the same source and constant, so slots 20 and 24 always match.
            chars[20] = (chars[9].code xor 6).toChar()
            chars[4] = (chars[15].code xor 0x1d).toChar()
            chars[23] = (chars[13].code xor 5).toChar()
            chars[12] = (chars[2].code xor 3).toChar()
            chars[24] = (chars[9].code xor 6).toChar()
            chars[22] = (chars[19].code xor 0x36).toChar()
            chars[26] = (chars[11].code xor 0x2c).toChar()
            return chars
        }

        /**
         * Builds a 17-char array seeded at slot 4; slot 8 is a copy of slot 4, and many later
         * slots read from it.
         */
        private fun decodeTagFour(key: Int): CharArray {
            val chars = CharArray(17)
            // As in decodeTagTwo, the negative Int constant's high bits are discarded by toChar.
            chars[4] = (0xffffe915.toInt() xor key).toChar()
            chars[15] = (chars[4].code xor 0x1d).toChar()
            chars[8] = (chars[4].code xor 0).toChar()
            chars[1] = (chars[8].code xor 0x10).toChar()
            chars[5] = (chars[15].code xor 6).toChar()
            chars[14] = (chars[4].code xor 0x10).toChar()
            chars[2] = (chars[4].code xor 7).toChar()
            chars[10] = (chars[2].code xor 3).toChar()
            chars[6] = (chars[14].code xor 0xb).toChar()
            chars[9] = (chars[5].code xor 6).toChar()
            chars[3] = (chars[9].code xor 0x36).toChar()
            chars[11] = (chars[8].code xor 0x2b).toChar()
            chars[7] = (chars[9].code xor 5).toChar()
            chars[12] = (chars[8].code xor 0x19).toChar()
            chars[13] = (chars[10].code xor 0x15).toChar()
            chars[0] = (chars[9].code xor 0x1c).toChar()
            chars[16] = (chars[3].code xor 0x3e).toChar()
            return chars
        }

        /**
         * Builds a 27-char array seeded at slot 0, so slot 0 is the only position that depends on
         * the key directly.
         */
        private fun decodeTagFive(key: Int): CharArray {
            val chars = CharArray(27)
            chars[0] = (0x16a3 xor key).toChar()
            chars[26] = (chars[0].code xor 0x1e).toChar()
            chars[18] = (chars[26].code xor 0x1f).toChar()
            chars[6] = (chars[0].code xor 0x1a).toChar()
            chars[3] = (chars[18].code xor 0x2b).toChar()
            chars[10] = (chars[26].code xor 0x1b).toChar()
            chars[9] = (chars[18].code xor 0x1d).toChar()
            chars[25] = (chars[6].code xor 0xc).toChar()
            chars[1] = (chars[6].code xor 0xb).toChar()
            chars[2] = (chars[0].code xor 6).toChar()
            chars[12] = (chars[3].code xor 0x2f).toChar()
            chars[4] = (chars[3].code xor 0x2b).toChar()
            // Slot 24 and slot 13 further down are both slot 26 XOR 0xa, so they are always the
            // same.
            chars[24] = (chars[26].code xor 0xa).toChar()
            chars[20] = (chars[18].code xor 0x1b).toChar()
            chars[23] = (chars[18].code xor 0x16).toChar()
            chars[17] = (chars[18].code xor 0x15).toChar()
            chars[5] = (chars[2].code xor 0x1c).toChar()
            chars[14] = (chars[9].code xor 0xe).toChar()
            chars[19] = (chars[0].code xor 0x1c).toChar()
            chars[8] = (chars[6].code xor 0x1b).toChar()
            chars[7] = (chars[24].code xor 0xd).toChar()
            chars[15] = (chars[1].code xor 0xd).toChar()
            chars[11] = (chars[9].code xor 0x36).toChar()
            chars[13] = (chars[26].code xor 0xa).toChar()
            chars[16] = (chars[7].code xor 2).toChar()
            chars[22] = (chars[26].code xor 0x34).toChar()
            chars[21] = (chars[12].code xor 0x1e).toChar()
            return chars
        }

        /**
         * Builds a 17-char array seeded at slot 9.
         */
        private fun decodeTagSix(key: Int): CharArray {
            val chars = CharArray(17)
            chars[9] = (0xffff8b90.toInt() xor key).toChar()
            chars[15] = (chars[9].code xor 5).toChar()
            chars[5] = (chars[9].code xor 6).toChar()
            // XOR 0 copies, so slot 6 equals slot 5, and slots 8 and 12 below both equal slot 14.
            chars[6] = (chars[5].code xor 0).toChar()
            chars[2] = (chars[5].code xor 0x1c).toChar()
            chars[14] = (chars[2].code xor 7).toChar()
            chars[3] = (chars[15].code xor 0x33).toChar()
            chars[8] = (chars[14].code xor 0).toChar()
            chars[12] = (chars[14].code xor 0).toChar()
            chars[13] = (chars[14].code xor 0x1d).toChar()
            chars[11] = (chars[2].code xor 0x2c).toChar()
            chars[16] = (chars[12].code xor 0x11).toChar()
            chars[1] = (chars[15].code xor 8).toChar()
            chars[4] = (chars[11].code xor 0x2b).toChar()
            chars[7] = (chars[2].code xor 0x1f).toChar()
            chars[0] = (chars[16].code xor 0x10).toChar()
            chars[10] = (chars[8].code xor 4).toChar()
            return chars
        }

        /**
         * Builds a 25-char array seeded at slot 15, with chains running through slots 4, 18 and
         * 22.
         */
        private fun decodeTagSeven(key: Int): CharArray {
            val chars = CharArray(25)
            chars[15] = (0x3a00 xor key).toChar()
            chars[18] = (chars[15].code xor 7).toChar()
            chars[1] = (chars[15].code xor 0xd).toChar()
            chars[4] = (chars[18].code xor 0x1a).toChar()
            chars[6] = (chars[4].code xor 0x1b).toChar()
            // Slot 7 further down is also slot 4 XOR 0x18, so slots 22 and 7 always match.
            chars[22] = (chars[4].code xor 0x18).toChar()
            chars[2] = (chars[22].code xor 0x1f).toChar()
            chars[14] = (chars[18].code xor 0xf).toChar()
            chars[10] = (chars[4].code xor 4).toChar()
            chars[19] = (chars[22].code xor 0xb).toChar()
            chars[9] = (chars[10].code xor 0x19).toChar()
            chars[0] = (chars[6].code xor 0x1a).toChar()
            chars[20] = (chars[4].code xor 0x2b).toChar()
            chars[12] = (chars[2].code xor 7).toChar()
            chars[23] = (chars[2].code xor 0x1c).toChar()
            chars[21] = (chars[20].code xor 0x2c).toChar()
            chars[16] = (chars[15].code xor 5).toChar()
            chars[7] = (chars[4].code xor 0x18).toChar()
            chars[3] = (chars[21].code xor 0x2c).toChar()
            chars[17] = (chars[3].code xor 0x36).toChar()
            chars[5] = (chars[12].code xor 0x1b).toChar()
            chars[13] = (chars[19].code xor 0x15).toChar()
            chars[24] = (chars[15].code xor 0x1d).toChar()
            chars[8] = (chars[20].code xor 0x2b).toChar()
            chars[11] = (chars[18].code xor 0x31).toChar()
            return chars
        }

        /**
         * Builds an 18-char array seeded at slot 10.
         */
        private fun decodeTagEight(key: Int): CharArray {
            val chars = CharArray(18)
            chars[10] = (0xa73 xor key).toChar()
            // Slots 15 and 9 are both slot 10 XOR 0x19 and therefore identical; slot 14 below
            // equals slot 8 for the same reason.
            chars[15] = (chars[10].code xor 0x19).toChar()
            chars[9] = (chars[10].code xor 0x19).toChar()
            chars[8] = (chars[9].code xor 0x1d).toChar()
            chars[2] = (chars[10].code xor 3).toChar()
            chars[16] = (chars[8].code xor 0x1b).toChar()
            chars[13] = (chars[15].code xor 0xa).toChar()
            chars[0] = (chars[10].code xor 5).toChar()
            chars[12] = (chars[15].code xor 8).toChar()
            chars[1] = (chars[13].code xor 7).toChar()
            chars[6] = (chars[10].code xor 0x1f).toChar()
            chars[4] = (chars[2].code xor 7).toChar()
            chars[17] = (chars[2].code xor 0x1d).toChar()
            chars[7] = (chars[10].code xor 0x1c).toChar()
            chars[5] = (chars[15].code xor 6).toChar()
            chars[11] = (chars[13].code xor 0x3c).toChar()
            chars[14] = (chars[9].code xor 0x1d).toChar()
            chars[3] = (chars[14].code xor 0x2b).toChar()
            return chars
        }

        /**
         * Builds a 30-char array seeded at slot 19, the longest of these decoders.
         */
        private fun decodeTagNine(key: Int): CharArray {
            val chars = CharArray(30)
            chars[19] = (0xffffa154.toInt() xor key).toChar()
            chars[10] = (chars[19].code xor 0x19).toChar()
            chars[28] = (chars[10].code xor 2).toChar()
            chars[6] = (chars[28].code xor 0x1d).toChar()
            chars[22] = (chars[6].code xor 0x30).toChar()
            chars[14] = (chars[6].code xor 8).toChar()
            chars[2] = (chars[22].code xor 0x2c).toChar()
            // Slots 13 and 17 are both slot 22 XOR 0x3e, and slots 10 and 12 are both slot 19 XOR
            // 0x19, so each pair is equal.
            chars[13] = (chars[22].code xor 0x3e).toChar()
            chars[29] = (chars[19].code xor 0xd).toChar()
            chars[27] = (chars[28].code xor 0x13).toChar()
            chars[21] = (chars[10].code xor 0x1e).toChar()
            chars[12] = (chars[19].code xor 0x19).toChar()
            chars[1] = (chars[6].code xor 0xb).toChar()
            chars[4] = (chars[29].code xor 0x10).toChar()
            chars[25] = (chars[2].code xor 1).toChar()
            chars[17] = (chars[22].code xor 0x3e).toChar()
            chars[0] = (chars[2].code xor 6).toChar()
            chars[15] = (chars[29].code xor 0xd).toChar()
            chars[5] = (chars[2].code xor 0x1c).toChar()
            chars[26] = (chars[22].code xor 0x28).toChar()
            chars[8] = (chars[22].code xor 0x2b).toChar()
            chars[23] = (chars[14].code xor 1).toChar()
            chars[7] = (chars[19].code xor 5).toChar()
            chars[3] = (chars[14].code xor 0x38).toChar()
            chars[16] = (chars[0].code xor 0x1b).toChar()
            chars[18] = (chars[10].code xor 4).toChar()
            chars[20] = (chars[0].code xor 0x1a).toChar()
            chars[11] = (chars[6].code xor 0x30).toChar()
            chars[9] = (chars[3].code xor 0x36).toChar()
            chars[24] = (chars[28].code xor 0x1d).toChar()
            return chars
        }

        /**
         * Builds a 19-char array seeded at slot 11.
         */
        private fun decodeTagTen(key: Int): CharArray {
            val chars = CharArray(19)
            chars[11] = (0x50c8 xor key).toChar()
            chars[7] = (chars[11].code xor 0x33).toChar()
            chars[4] = (chars[7].code xor 0x18).toChar()
            chars[0] = (chars[11].code xor 0x2a).toChar()
            chars[18] = (chars[4].code xor 0x1a).toChar()
            chars[10] = (chars[7].code xor 0x1c).toChar()
            chars[12] = (chars[11].code xor 0x3c).toChar()
            chars[6] = (chars[10].code xor 0x1f).toChar()
            chars[17] = (chars[4].code xor 0x1b).toChar()
            chars[8] = (chars[18].code xor 0x1a).toChar()
            chars[1] = (chars[4].code xor 0x10).toChar()
            chars[9] = (chars[8].code xor 0x1d).toChar()
            chars[14] = (chars[8].code xor 4).toChar()
            chars[2] = (chars[10].code xor 3).toChar()
            // XOR 0 makes slot 15 a copy of slot 8.
            chars[15] = (chars[8].code xor 0).toChar()
            chars[13] = (chars[15].code xor 0x15).toChar()
            chars[16] = (chars[17].code xor 6).toChar()
            chars[3] = (chars[16].code xor 0x36).toChar()
            chars[5] = (chars[14].code xor 0x1f).toChar()
            return chars
        }
    }

    /**
     * Compares by content: two instances are equal when all ten tags are equal as strings, whether
     * they were decoded or passed in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not open, so this type check admits only instances of this exact class.
        if (other !is TooltipUDSTestTags) return false

        // In Kotlin, != on Strings calls equals, so this compares content rather than references;
        // interning is not needed for these comparisons to work. The chain returns false at the
        // first tag that differs.
        if (tagOne != other.tagOne) return false
        if (tagTwo != other.tagTwo) return false
        if (tagThree != other.tagThree) return false
        if (tagFour != other.tagFour) return false
        if (tagFive != other.tagFive) return false
        if (tagSix != other.tagSix) return false
        if (tagSeven != other.tagSeven) return false
        if (tagEight != other.tagEight) return false
        if (tagNine != other.tagNine) return false
        if (tagTen != other.tagTen) return false

        return true
    }

    /**
     * Combines the ten tag hashes in the same order equals compares them. Any property added to
     * equals must be added here too, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = tagOne.hashCode()
        // Int multiplication wraps on overflow, which is harmless for a hash. Example: if tagOne
        // hashed to 1 and tagTwo to 2, the result after this step would be 31 * 1 + 2 = 33.
        result = 31 * result + tagTwo.hashCode()
        result = 31 * result + tagThree.hashCode()
        result = 31 * result + tagFour.hashCode()
        result = 31 * result + tagFive.hashCode()
        result = 31 * result + tagSix.hashCode()
        result = 31 * result + tagSeven.hashCode()
        result = 31 * result + tagEight.hashCode()
        result = 31 * result + tagNine.hashCode()
        result = 31 * result + tagTen.hashCode()
        return result
    }

    /**
     * Rebuilds the constant text pieces on every call, with no caching, then joins them with the
     * current tag values.
     */
    override fun toString(): String {
        // The lead piece has 29 chars. Its seed comes only from two literal constants, so the lead
        // text is the same on every call.
        val leadChars = CharArray(29)
        // Both literals are negative Ints with the same high halves, which cancel under XOR and
        // leave a value that fits in a Char.
        leadChars[4] = (0xffff8660.toInt() xor 0xffff8614.toInt()).toChar()
        leadChars[27] = (leadChars[4].code xor 6).toChar()
        leadChars[18] = (leadChars[27].code xor 0x5a).toChar()
        leadChars[26] = (leadChars[4].code xor 0x11).toChar()
        leadChars[1] = (leadChars[18].code xor 0x47).toChar()
        leadChars[23] = (leadChars[26].code xor 4).toChar()
        leadChars[25] = (leadChars[26].code xor 0xb).toChar()
        leadChars[17] = (leadChars[4].code xor 7).toChar()
        leadChars[22] = (leadChars[23].code xor 0x15).toChar()
        // XOR 0, so lead slots 15 and 23 are the same; slot 13 below likewise copies slot 22.
        leadChars[15] = (leadChars[23].code xor 0).toChar()
        leadChars[28] = (leadChars[22].code xor 0x49).toChar()
        leadChars[12] = (leadChars[25].code xor 0x1d).toChar()
        leadChars[11] = (leadChars[4].code xor 0x11).toChar()
        leadChars[16] = (leadChars[1].code xor 8).toChar()
        leadChars[20] = (leadChars[26].code xor 0xa).toChar()
        leadChars[19] = (leadChars[15].code xor 2).toChar()
        leadChars[7] = (leadChars[27].code xor 0x27).toChar()
        leadChars[2] = (leadChars[28].code xor 0x52).toChar()
        leadChars[6] = (leadChars[16].code xor 0x17).toChar()
        leadChars[5] = (leadChars[18].code xor 0x41).toChar()
        leadChars[3] = (leadChars[23].code xor 0xd).toChar()
        leadChars[13] = (leadChars[22].code xor 0).toChar()
        leadChars[9] = (leadChars[6].code xor 0x23).toChar()
        leadChars[0] = (leadChars[3].code xor 0x38).toChar()
        leadChars[21] = (leadChars[6].code xor 0x1e).toChar()
        leadChars[24] = (leadChars[18].code xor 0x41).toChar()
        leadChars[8] = (leadChars[6].code xor 0x34).toChar()
        leadChars[14] = (leadChars[20].code xor 0x3b).toChar()
        leadChars[10] = (leadChars[15].code xor 0x35).toChar()
        // intern returns the pooled instance for this content, so repeated calls share one lead
        // string object.
        val lead = String(leadChars).intern()

        // The separator placed after tagOne has 8 chars, seeded at slot 4.
        val afterTagOneChars = CharArray(8)
        afterTagOneChars[4] = (0x6734 xor 0x6750).toChar()
        afterTagOneChars[7] = (afterTagOneChars[4].code xor 0x59).toChar()
        afterTagOneChars[2] = (afterTagOneChars[4].code xor 9).toChar()
        afterTagOneChars[5] = (afterTagOneChars[2].code xor 4).toChar()
        afterTagOneChars[3] = (afterTagOneChars[5].code xor 0xc).toChar()
        afterTagOneChars[6] = (afterTagOneChars[5].code xor 8).toChar()
        afterTagOneChars[1] = (afterTagOneChars[7].code xor 0x1d).toChar()
        afterTagOneChars[0] = (afterTagOneChars[4].code xor 0x48).toChar()
        val afterTagOne = String(afterTagOneChars).intern()

        // The separator after tagTwo has 11 chars, seeded at slot 2.
        val afterTagTwoChars = CharArray(11)
        afterTagTwoChars[2] = (0xffffbaaa.toInt() xor 0xffffbac6.toInt()).toChar()
        afterTagTwoChars[5] = (afterTagTwoChars[2].code xor 0x18).toChar()
        afterTagTwoChars[7] = (afterTagTwoChars[5].code xor 0x18).toChar()
        afterTagTwoChars[3] = (afterTagTwoChars[2].code xor 9).toChar()
        afterTagTwoChars[8] = (afterTagTwoChars[3].code xor 0xa).toChar()
        afterTagTwoChars[9] = (afterTagTwoChars[8].code xor 0x1b).toChar()
        afterTagTwoChars[0] = (afterTagTwoChars[2].code xor 0x40).toChar()
        afterTagTwoChars[10] = (afterTagTwoChars[3].code xor 0x58).toChar()
        afterTagTwoChars[6] = (afterTagTwoChars[0].code xor 0x7f).toChar()
        afterTagTwoChars[1] = (afterTagTwoChars[6].code xor 0x73).toChar()
        afterTagTwoChars[4] = (afterTagTwoChars[1].code xor 0x46).toChar()
        val afterTagTwo = String(afterTagTwoChars).intern()

        // The separator after tagThree has 12 chars, seeded at slot 11.
        val afterTagThreeChars = CharArray(12)
        afterTagThreeChars[11] = (0xffffdf1e.toInt() xor 0xffffdf23.toInt()).toChar()
        afterTagThreeChars[0] = (afterTagThreeChars[11].code xor 0x11).toChar()
        afterTagThreeChars[1] = (afterTagThreeChars[0].code xor 0xc).toChar()
        afterTagThreeChars[5] = (afterTagThreeChars[0].code xor 0x44).toChar()
        afterTagThreeChars[7] = (afterTagThreeChars[0].code xor 0x7f).toChar()
        afterTagThreeChars[4] = (afterTagThreeChars[0].code xor 0x4b).toChar()
        afterTagThreeChars[2] = (afterTagThreeChars[1].code xor 0x52).toChar()
        afterTagThreeChars[6] = (afterTagThreeChars[5].code xor 0x1c).toChar()
        afterTagThreeChars[8] = (afterTagThreeChars[1].code xor 0x4c).toChar()
        afterTagThreeChars[10] = (afterTagThreeChars[8].code xor 0x18).toChar()
        afterTagThreeChars[3] = (afterTagThreeChars[0].code xor 0x45).toChar()
        afterTagThreeChars[9] = (afterTagThreeChars[3].code xor 6).toChar()
        val afterTagThree = String(afterTagThreeChars).intern()

        // The separator after tagFour has 8 chars; slot 2 below is a copy of slot 4.
        val afterTagFourChars = CharArray(8)
        afterTagFourChars[6] = (0x2077 xor 0x2012).toChar()
        afterTagFourChars[7] = (afterTagFourChars[6].code xor 0x58).toChar()
        afterTagFourChars[5] = (afterTagFourChars[7].code xor 0x51).toChar()
        afterTagFourChars[4] = (afterTagFourChars[7].code xor 0x49).toChar()
        afterTagFourChars[1] = (afterTagFourChars[7].code xor 0x1d).toChar()
        afterTagFourChars[2] = (afterTagFourChars[4].code xor 0).toChar()
        afterTagFourChars[0] = (afterTagFourChars[7].code xor 0x11).toChar()
        afterTagFourChars[3] = (afterTagFourChars[7].code xor 0x54).toChar()
        val afterTagFour = String(afterTagFourChars).intern()

        // The separator after tagFive has 10 chars, seeded at slot 8.
        val afterTagFiveChars = CharArray(10)
        afterTagFiveChars[8] = (0xffffc6e8.toInt() xor 0xffffc686.toInt()).toChar()
        afterTagFiveChars[9] = (afterTagFiveChars[8].code xor 0x53).toChar()
        afterTagFiveChars[6] = (afterTagFiveChars[8].code xor 7).toChar()
        afterTagFiveChars[3] = (afterTagFiveChars[8].code xor 0xf).toChar()
        afterTagFiveChars[0] = (afterTagFiveChars[6].code xor 0x45).toChar()
        afterTagFiveChars[2] = (afterTagFiveChars[6].code xor 0xa).toChar()
        afterTagFiveChars[7] = (afterTagFiveChars[2].code xor 0xc).toChar()
        afterTagFiveChars[1] = (afterTagFiveChars[0].code xor 0xc).toChar()
        afterTagFiveChars[4] = (afterTagFiveChars[3].code xor 0x11).toChar()
        afterTagFiveChars[5] = (afterTagFiveChars[9].code xor 0x49).toChar()
        val afterTagFive = String(afterTagFiveChars).intern()

        // The separator after tagSix has 9 chars, seeded at slot 5.
        val afterTagSixChars = CharArray(9)
        afterTagSixChars[5] = (0xffffec44.toInt() xor 0xffffec2d.toInt()).toChar()
        afterTagSixChars[6] = (afterTagSixChars[5].code xor 6).toChar()
        afterTagSixChars[1] = (afterTagSixChars[5].code xor 0x49).toChar()
        afterTagSixChars[4] = (afterTagSixChars[5].code xor 0x1d).toChar()
        afterTagSixChars[7] = (afterTagSixChars[5].code xor 7).toChar()
        afterTagSixChars[8] = (afterTagSixChars[7].code xor 0x53).toChar()
        afterTagSixChars[0] = (afterTagSixChars[1].code xor 0xc).toChar()
        afterTagSixChars[3] = (afterTagSixChars[4].code xor 0x17).toChar()
        afterTagSixChars[2] = (afterTagSixChars[8].code xor 0x5c).toChar()
        val afterTagSix = String(afterTagSixChars).intern()

        // The separator after tagSeven has 22 chars, seeded at slot 12.
        val afterTagSevenChars = CharArray(22)
        afterTagSevenChars[12] = (0xffff9d02.toInt() xor 0xffff9d4b.toInt()).toChar()
        afterTagSevenChars[21] = (afterTagSevenChars[12].code xor 0x74).toChar()
        afterTagSevenChars[5] = (afterTagSevenChars[21].code xor 0x54).toChar()
        afterTagSevenChars[0] = (afterTagSevenChars[5].code xor 0x45).toChar()
        afterTagSevenChars[11] = (afterTagSevenChars[21].code xor 0x53).toChar()
        afterTagSevenChars[10] = (afterTagSevenChars[5].code xor 6).toChar()
        afterTagSevenChars[19] = (afterTagSevenChars[21].code xor 0x52).toChar()
        afterTagSevenChars[18] = (afterTagSevenChars[19].code xor 0x1b).toChar()
        afterTagSevenChars[3] = (afterTagSevenChars[0].code xor 0x4d).toChar()
        afterTagSevenChars[9] = (afterTagSevenChars[21].code xor 0x54).toChar()
        afterTagSevenChars[6] = (afterTagSevenChars[21].code xor 0x53).toChar()
        afterTagSevenChars[20] = (afterTagSevenChars[18].code xor 6).toChar()
        afterTagSevenChars[8] = (afterTagSevenChars[19].code xor 0x1b).toChar()
        afterTagSevenChars[4] = (afterTagSevenChars[11].code xor 9).toChar()
        afterTagSevenChars[13] = (afterTagSevenChars[20].code xor 0x1c).toChar()
        afterTagSevenChars[15] = (afterTagSevenChars[13].code xor 7).toChar()
        afterTagSevenChars[1] = (afterTagSevenChars[15].code xor 0x49).toChar()
        afterTagSevenChars[17] = (afterTagSevenChars[10].code xor 0xe).toChar()
        afterTagSevenChars[7] = (afterTagSevenChars[1].code xor 0x41).toChar()
        afterTagSevenChars[14] = (afterTagSevenChars[4].code xor 3).toChar()
        afterTagSevenChars[2] = (afterTagSevenChars[7].code xor 0x11).toChar()
        afterTagSevenChars[16] = (afterTagSevenChars[7].code xor 2).toChar()
        val afterTagSeven = String(afterTagSevenChars).intern()

        // The separator after tagEight has 17 chars; slot 7 below is a copy of slot 13.
        val afterTagEightChars = CharArray(17)
        afterTagEightChars[16] = (0x1412 xor 0x142f).toChar()
        afterTagEightChars[12] = (afterTagEightChars[16].code xor 0x7f).toChar()
        afterTagEightChars[8] = (afterTagEightChars[12].code xor 0x36).toChar()
        afterTagEightChars[15] = (afterTagEightChars[8].code xor 0x1f).toChar()
        afterTagEightChars[13] = (afterTagEightChars[8].code xor 0x15).toChar()
        afterTagEightChars[6] = (afterTagEightChars[12].code xor 0x2c).toChar()
        afterTagEightChars[14] = (afterTagEightChars[12].code xor 0x21).toChar()
        afterTagEightChars[2] = (afterTagEightChars[14].code xor 0x13).toChar()
        afterTagEightChars[3] = (afterTagEightChars[14].code xor 2).toChar()
        afterTagEightChars[7] = (afterTagEightChars[13].code xor 0).toChar()
        afterTagEightChars[9] = (afterTagEightChars[16].code xor 0x54).toChar()
        afterTagEightChars[5] = (afterTagEightChars[14].code xor 0xa).toChar()
        afterTagEightChars[11] = (afterTagEightChars[14].code xor 0xd).toChar()
        afterTagEightChars[1] = (afterTagEightChars[5].code xor 0x49).toChar()
        afterTagEightChars[0] = (afterTagEightChars[8].code xor 0x58).toChar()
        afterTagEightChars[10] = (afterTagEightChars[11].code xor 1).toChar()
        afterTagEightChars[4] = (afterTagEightChars[13].code xor 6).toChar()
        val afterTagEight = String(afterTagEightChars).intern()

        // The separator after tagNine has 20 chars; slot 3 is a copy of slot 7, and slots 11 and 6
        // are both slot 13 XOR 1.
        val afterTagNineChars = CharArray(20)
        afterTagNineChars[13] = (0x6103 xor 0x616c).toChar()
        afterTagNineChars[7] = (afterTagNineChars[13].code xor 0xe).toChar()
        afterTagNineChars[17] = (afterTagNineChars[7].code xor 0x13).toChar()
        afterTagNineChars[2] = (afterTagNineChars[13].code xor 0x1f).toChar()
        afterTagNineChars[11] = (afterTagNineChars[13].code xor 1).toChar()
        afterTagNineChars[4] = (afterTagNineChars[13].code xor 8).toChar()
        afterTagNineChars[1] = (afterTagNineChars[11].code xor 0x4e).toChar()
        afterTagNineChars[6] = (afterTagNineChars[13].code xor 1).toChar()
        afterTagNineChars[18] = (afterTagNineChars[1].code xor 0x44).toChar()
        afterTagNineChars[15] = (afterTagNineChars[6].code xor 0x19).toChar()
        afterTagNineChars[0] = (afterTagNineChars[13].code xor 0x43).toChar()
        afterTagNineChars[12] = (afterTagNineChars[17].code xor 0x34).toChar()
        afterTagNineChars[3] = (afterTagNineChars[7].code xor 0).toChar()
        afterTagNineChars[5] = (afterTagNineChars[13].code xor 6).toChar()
        afterTagNineChars[16] = (afterTagNineChars[15].code xor 0x16).toChar()
        afterTagNineChars[14] = (afterTagNineChars[7].code xor 0x13).toChar()
        afterTagNineChars[10] = (afterTagNineChars[18].code xor 0xb).toChar()
        afterTagNineChars[8] = (afterTagNineChars[4].code xor 0x13).toChar()
        afterTagNineChars[19] = (afterTagNineChars[14].code xor 0x4f).toChar()
        afterTagNineChars[9] = (afterTagNineChars[3].code xor 8).toChar()
        val afterTagNine = String(afterTagNineChars).intern()

        // The closing piece is a single character formed from two constants.
        val trailChars = charArrayOf((0x4ccf xor 0x4ce6).toChar())
        // Order of the result: lead, then each tag followed by its separator, ending with tagTen
        // and the closing character, giving ten tags and eleven fixed pieces. Changing this order
        // changes the output without any compile error.
        return lead + tagOne + afterTagOne + tagTwo + afterTagTwo + tagThree + afterTagThree + tagFour +
            afterTagFour + tagFive + afterTagFive + tagSix + afterTagSix + tagSeven + afterTagSeven + tagEight +
            afterTagEight + tagNine + afterTagNine + tagTen + String(trailChars).intern()
    }
}
