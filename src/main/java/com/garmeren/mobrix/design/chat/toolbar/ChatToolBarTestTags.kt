/*
 * Builds a data class of eleven String properties whose default values, and the labels used to
 * print them, are produced at run time by private companion functions rather than written as
 * literals. Each default expression and each label line passes an Int key, built from constant
 * arithmetic, to a helper. The helper fills a CharArray by XOR-chaining from one seeded slot. The
 * result is wrapped in a String and interned. toString joins the eleven labels and values in a
 * fixed order and ends with a one-character closing string.
 */
package com.garmeren.mobrix.design.chat.toolbar

/**
 * Being a data class, it generates equals, hashCode, copy and component1 to component11 from all
 * eleven properties in declaration order. Default argument expressions run on every construction
 * that omits them, so each such call reruns its helper and builds a fresh array. intern() then
 * returns the JVM pool instance, so equal defaults share one String object. A caller-supplied
 * value skips its helper entirely, and any String, including an empty one, is accepted unchanged.
 */
data class ChatToolBarTestTags(
    val tag1: String = String(defaultTag1Chars(899991295 - 220882688 - 26)).intern(),
    val tag2: String = String(defaultTag2Chars(1815129275 - 1644877749 - 72)).intern(),
    val tag3: String = String(defaultTag3Chars(20 - 395517683 xor 0xe6f70d1d.toInt())).intern(),
    val tag4: String = String(defaultTag4Chars(374672122 - -1032053777 - 15)).intern(),
    val tag5: String = String(defaultTag5Chars(23757658 + 230872170 + 70)).intern(),
    val tag6: String = String(defaultTag6Chars(2073724720 - 825823631 - 39)).intern(),
    val tag7: String = String(defaultTag7Chars(21 - 1797870914 xor 0xfae2f978.toInt())).intern(),
    val tag8: String = String(defaultTag8Chars((0x3fbdd350 xor 0x2af160c7) - 101)).intern(),
    val tag9: String = String(defaultTag9Chars(2080551047 - 1043917341 + 14)).intern(),
    val tag10: String = String(defaultTag10Chars(100 - 1941216840 xor 0x9db9715b.toInt())).intern(),
    val tag11: String = String(defaultTag11Chars(998811186 - -1117016944 - 34)).intern()
) {
    /**
     * Rebuilds all twelve label pieces on every call instead of caching them, so its cost grows
     * with the combined helper array lengths (189 characters of labels plus one closing
     * character). The order of concatenation below fixes the output layout; reordering labels or
     * values changes every string that tests or logs compare against.
     */
    override fun toString(): String {
        // Destructuring relies on the generated componentN functions, so the locals shadow the
        // properties with identical values; adding or reordering constructor properties would
        // silently shift which value lands in which local.
        val (tag1, tag2, tag3, tag4, tag5, tag6, tag7, tag8, tag9, tag10, tag11) = this
        // Each label precedes its tag value; the closing text ends the string
        val tag1Label = String(tag1LabelChars(525152430 + 78684188 + 31)).intern()
        // Arguments here are plain Int arithmetic evaluated left to right; for instance 871755157
        // - 775643781 is 96111376, and subtracting 115 gives 96111261, well inside Int range, so
        // no overflow wraps the key.
        val tag2Label = String(tag2LabelChars(871755157 - 775643781 - 115)).intern()
        // Kotlin's infix xor binds more loosely than + and -, so this key is (-72 - 1519408317)
        // xor the hex constant, not -72 - (1519408317 xor ...). The hex literal exceeds
        // Int.MAX_VALUE, so it is a Long literal and toInt() keeps its low 32 bits, which yields a
        // negative Int.
        val tag3Label = String(tag3LabelChars(-72 - 1519408317 xor 0x9f2dfd30.toInt())).intern()
        val tag4Label = String(tag4LabelChars(1262902464 - 728418610 - 68)).intern()
        // Same precedence rule as the tag3 label: the subtraction runs first, then xor with a hex
        // Long literal narrowed by toInt() to its low 32 bits.
        val tag5Label = String(tag5LabelChars(-102 - 198191323 xor 0x98697040.toInt())).intern()
        // Only the low 16 bits of each key affect the result, because the helper XORs the key with
        // its seed constant and toChar() discards everything above bit 15.
        val tag6Label = String(tag6LabelChars(5697923 + 870048490 - 14)).intern()
        // The subtraction 113 - 413968336 is evaluated before the xor; changing either operand
        // changes the seed character and therefore every character derived from it.
        val tag7Label = String(tag7LabelChars(113 - 413968336 xor 0x91d7bce5.toInt())).intern()
        // As with the other xor keys, parenthesising differently (xor before the subtraction)
        // would produce another key and another string.
        val tag8Label = String(tag8LabelChars(7 - 681738927 xor 0xa265d84e.toInt())).intern()
        val tag9Label = String(tag9LabelChars(66038075 + 1241715171 - 74)).intern()
        val tag10Label = String(tag10LabelChars(1779573293 + 30363392 - 106)).intern()
        val tag11Label = String(tag11LabelChars(904897910 + 141227612 - 10)).intern()
        // closingChars yields a one-element array, so closing is a single-character String
        // appended after the last value.
        val closing = String(closingChars(399499849 - 102167141 - 117)).intern()
        // String + on the left operand chains left to right; every piece is non-null, so no "null"
        // text can enter the result.
        return tag1Label + tag1 +
                tag2Label + tag2 +
                tag3Label + tag3 +
                tag4Label + tag4 +
                tag5Label + tag5 +
                tag6Label + tag6 +
                tag7Label + tag7 +
                tag8Label + tag8 +
                tag9Label + tag9 +
                tag10Label + tag10 +
                tag11Label + tag11 +
                closing
    }

    // Each function rebuilds an obfuscated string from the given key.
    companion object {
        private fun tag3LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(9)
            decodedChars[4] = (22463 xor key).toChar()
            decodedChars[0] = (decodedChars[4].code xor 88).toChar()
            decodedChars[3] = (decodedChars[0].code xor 89).toChar()
            decodedChars[5] = (decodedChars[4].code xor 0).toChar()
            decodedChars[1] = (decodedChars[4].code xor 84).toChar()
            decodedChars[7] = (decodedChars[4].code xor 26).toChar()
            decodedChars[8] = (decodedChars[3].code xor 72).toChar()
            decodedChars[2] = (decodedChars[7].code xor 12).toChar()
            decodedChars[6] = (decodedChars[7].code xor 1).toChar()
            return decodedChars
        }

        /**
         * Produces 26 characters seeded at slot 19 from -11066 xor key. Four assignments XOR with
         * 0 and so duplicate another slot: 24 copies 18, 17 copies 7, 3 copies 21 and 20 copies 9.
         * Each read slot is filled earlier in the sequence; for example slot 21 is set before slot
         * 3 reads it. The generic narrowing rule applies: an Int of 0x10041 passed to toChar()
         * becomes code 0x41, because toChar() keeps only the low 16 bits.
         */
        private fun defaultTag2Chars(key: Int): CharArray {
            val decodedChars = CharArray(26)
            decodedChars[19] = (-11066 xor key).toChar()
            decodedChars[0] = (decodedChars[19].code xor 13).toChar()
            decodedChars[11] = (decodedChars[19].code xor 23).toChar()
            decodedChars[18] = (decodedChars[19].code xor 29).toChar()
            decodedChars[24] = (decodedChars[18].code xor 0).toChar()
            decodedChars[8] = (decodedChars[24].code xor 58).toChar()
            decodedChars[13] = (decodedChars[19].code xor 26).toChar()
            decodedChars[7] = (decodedChars[13].code xor 22).toChar()
            decodedChars[16] = (decodedChars[11].code xor 48).toChar()
            decodedChars[21] = (decodedChars[0].code xor 42).toChar()
            decodedChars[17] = (decodedChars[7].code xor 0).toChar()
            decodedChars[3] = (decodedChars[21].code xor 0).toChar()
            decodedChars[4] = (decodedChars[19].code xor 27).toChar()
            decodedChars[5] = (decodedChars[19].code xor 16).toChar()
            decodedChars[23] = (decodedChars[21].code xor 45).toChar()
            decodedChars[25] = (decodedChars[23].code xor 19).toChar()
            decodedChars[1] = (decodedChars[23].code xor 22).toChar()
            decodedChars[10] = (decodedChars[13].code xor 13).toChar()
            decodedChars[14] = (decodedChars[7].code xor 21).toChar()
            decodedChars[9] = (decodedChars[3].code xor 43).toChar()
            decodedChars[20] = (decodedChars[9].code xor 0).toChar()
            decodedChars[22] = (decodedChars[18].code xor 4).toChar()
            decodedChars[2] = (decodedChars[10].code xor 28).toChar()
            decodedChars[12] = (decodedChars[24].code xor 9).toChar()
            decodedChars[6] = (decodedChars[13].code xor 3).toChar()
            decodedChars[15] = (decodedChars[9].code xor 6).toChar()
            return decodedChars
        }

        /**
         * Fills 15 slots, with slot 7 as the seed from -11210 xor key; no step XORs with 0, so no
         * position is a plain copy. The chain is deeper than one hop: slot 2 comes from slot 12,
         * which comes from slot 14, which comes from the seed. A wrong key therefore corrupts all
         * 15 characters consistently rather than just one.
         */
        private fun tag6LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(15)
            decodedChars[7] = (-11210 xor key).toChar()
            decodedChars[11] = (decodedChars[7].code xor 10).toChar()
            decodedChars[14] = (decodedChars[7].code xor 84).toChar()
            decodedChars[3] = (decodedChars[7].code xor 25).toChar()
            decodedChars[9] = (decodedChars[7].code xor 14).toChar()
            decodedChars[13] = (decodedChars[7].code xor 7).toChar()
            decodedChars[0] = (decodedChars[14].code xor 17).toChar()
            decodedChars[8] = (decodedChars[3].code xor 30).toChar()
            decodedChars[4] = (decodedChars[11].code xor 6).toChar()
            decodedChars[1] = (decodedChars[0].code xor 12).toChar()
            decodedChars[5] = (decodedChars[9].code xor 6).toChar()
            decodedChars[12] = (decodedChars[14].code xor 82).toChar()
            decodedChars[6] = (decodedChars[8].code xor 5).toChar()
            decodedChars[2] = (decodedChars[12].code xor 28).toChar()
            decodedChars[10] = (decodedChars[0].code xor 101).toChar()
            return decodedChars
        }

        /**
         * Builds the longest default arrays together with defaultTag8Chars, at 33 characters,
         * seeding slot 3 from -4445 xor key. Slot 11 copies slot 21 and slot 10 copies slot 11
         * through xor 0. Slots 8 and 23 are both slot 12 xor 51, so they are equal. All 33 indices
         * are assigned exactly once.
         */
        private fun defaultTag4Chars(key: Int): CharArray {
            val decodedChars = CharArray(33)
            decodedChars[3] = (-4445 xor key).toChar()
            decodedChars[15] = (decodedChars[3].code xor 45).toChar()
            decodedChars[12] = (decodedChars[15].code xor 30).toChar()
            decodedChars[26] = (decodedChars[15].code xor 29).toChar()
            decodedChars[17] = (decodedChars[26].code xor 14).toChar()
            decodedChars[6] = (decodedChars[3].code xor 62).toChar()
            decodedChars[1] = (decodedChars[12].code xor 8).toChar()
            decodedChars[8] = (decodedChars[12].code xor 51).toChar()
            decodedChars[2] = (decodedChars[1].code xor 23).toChar()
            decodedChars[30] = (decodedChars[26].code xor 7).toChar()
            decodedChars[32] = (decodedChars[17].code xor 22).toChar()
            decodedChars[13] = (decodedChars[12].code xor 14).toChar()
            decodedChars[24] = (decodedChars[3].code xor 54).toChar()
            decodedChars[20] = (decodedChars[15].code xor 27).toChar()
            decodedChars[23] = (decodedChars[12].code xor 51).toChar()
            decodedChars[0] = (decodedChars[12].code xor 25).toChar()
            decodedChars[29] = (decodedChars[32].code xor 4).toChar()
            decodedChars[27] = (decodedChars[12].code xor 2).toChar()
            decodedChars[25] = (decodedChars[23].code xor 60).toChar()
            decodedChars[22] = (decodedChars[23].code xor 49).toChar()
            decodedChars[21] = (decodedChars[20].code xor 6).toChar()
            decodedChars[14] = (decodedChars[27].code xor 15).toChar()
            decodedChars[11] = (decodedChars[21].code xor 0).toChar()
            decodedChars[18] = (decodedChars[26].code xor 12).toChar()
            decodedChars[31] = (decodedChars[27].code xor 1).toChar()
            decodedChars[5] = (decodedChars[14].code xor 9).toChar()
            decodedChars[16] = (decodedChars[32].code xor 40).toChar()
            decodedChars[10] = (decodedChars[11].code xor 0).toChar()
            decodedChars[28] = (decodedChars[20].code xor 54).toChar()
            decodedChars[19] = (decodedChars[13].code xor 22).toChar()
            decodedChars[4] = (decodedChars[14].code xor 2).toChar()
            decodedChars[9] = (decodedChars[2].code xor 7).toChar()
            decodedChars[7] = (decodedChars[15].code xor 6).toChar()
            return decodedChars
        }

        /**
         * Returns 16 characters, seeding slot 4 from -27846 xor key. Slot 9 is reached through
         * slots 5 and 12 from slot 3. That means three hops back to the seed, so slot 3 must be
         * set before slot 12, and slot 12 before slot 5.
         */
        private fun tag4LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(16)
            decodedChars[4] = (-27846 xor key).toChar()
            decodedChars[14] = (decodedChars[4].code xor 3).toChar()
            decodedChars[1] = (decodedChars[4].code xor 80).toChar()
            decodedChars[3] = (decodedChars[4].code xor 8).toChar()
            decodedChars[13] = (decodedChars[14].code xor 29).toChar()
            decodedChars[8] = (decodedChars[3].code xor 57).toChar()
            decodedChars[0] = (decodedChars[1].code xor 12).toChar()
            decodedChars[10] = (decodedChars[4].code xor 4).toChar()
            decodedChars[7] = (decodedChars[10].code xor 16).toChar()
            decodedChars[12] = (decodedChars[3].code xor 23).toChar()
            decodedChars[15] = (decodedChars[14].code xor 78).toChar()
            decodedChars[11] = (decodedChars[13].code xor 7).toChar()
            decodedChars[6] = (decodedChars[12].code xor 1).toChar()
            decodedChars[5] = (decodedChars[12].code xor 14).toChar()
            decodedChars[2] = (decodedChars[15].code xor 88).toChar()
            decodedChars[9] = (decodedChars[5].code xor 2).toChar()
            return decodedChars
        }

        /**
         * Makes a 10-character array seeded at slot 8 from -25670 xor key. Every later slot is
         * derived from slot 8 directly or through slots 0, 2, 4 or 5. No slot is a copy of
         * another, and all ten indices are written.
         */
        private fun tag11LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(10)
            decodedChars[8] = (-25670 xor key).toChar()
            decodedChars[0] = (decodedChars[8].code xor 94).toChar()
            decodedChars[4] = (decodedChars[0].code xor 89).toChar()
            decodedChars[7] = (decodedChars[4].code xor 16).toChar()
            decodedChars[2] = (decodedChars[8].code xor 17).toChar()
            decodedChars[9] = (decodedChars[0].code xor 17).toChar()
            decodedChars[5] = (decodedChars[8].code xor 28).toChar()
            decodedChars[6] = (decodedChars[5].code xor 26).toChar()
            decodedChars[1] = (decodedChars[2].code xor 67).toChar()
            decodedChars[3] = (decodedChars[2].code xor 12).toChar()
            return decodedChars
        }

        /**
         * Creates 27 characters seeded at slot 26 from 24449 xor key. Slot 3 copies slot 16 via
         * xor 0. Slots 6 and 14 are both slot 7 xor 21, so they are equal. Slot 0 is set last but
         * one, from slot 8, which in turn depends on slot 18 and slot 13. Those must already
         * exist, so the order of these lines is load-bearing.
         */
        private fun defaultTag1Chars(key: Int): CharArray {
            val decodedChars = CharArray(27)
            decodedChars[26] = (24449 xor key).toChar()
            decodedChars[5] = (decodedChars[26].code xor 12).toChar()
            decodedChars[16] = (decodedChars[5].code xor 55).toChar()
            decodedChars[3] = (decodedChars[16].code xor 0).toChar()
            decodedChars[22] = (decodedChars[5].code xor 26).toChar()
            decodedChars[13] = (decodedChars[26].code xor 6).toChar()
            decodedChars[1] = (decodedChars[22].code xor 22).toChar()
            decodedChars[18] = (decodedChars[13].code xor 3).toChar()
            decodedChars[2] = (decodedChars[13].code xor 17).toChar()
            decodedChars[7] = (decodedChars[5].code xor 28).toChar()
            decodedChars[10] = (decodedChars[16].code xor 48).toChar()
            decodedChars[21] = (decodedChars[22].code xor 21).toChar()
            decodedChars[25] = (decodedChars[1].code xor 10).toChar()
            decodedChars[12] = (decodedChars[22].code xor 30).toChar()
            decodedChars[6] = (decodedChars[7].code xor 21).toChar()
            decodedChars[9] = (decodedChars[25].code xor 26).toChar()
            decodedChars[14] = (decodedChars[7].code xor 21).toChar()
            decodedChars[19] = (decodedChars[1].code xor 7).toChar()
            decodedChars[8] = (decodedChars[18].code xor 62).toChar()
            decodedChars[17] = (decodedChars[19].code xor 1).toChar()
            decodedChars[20] = (decodedChars[1].code xor 15).toChar()
            decodedChars[11] = (decodedChars[13].code xor 13).toChar()
            decodedChars[4] = (decodedChars[1].code xor 7).toChar()
            decodedChars[15] = (decodedChars[7].code xor 6).toChar()
            decodedChars[23] = (decodedChars[8].code xor 48).toChar()
            decodedChars[0] = (decodedChars[8].code xor 42).toChar()
            decodedChars[24] = (decodedChars[22].code xor 7).toChar()
            return decodedChars
        }

        /**
         * Produces 9 characters with the seed in the last slot, 8, from -22846 xor key. Slot 0 is
         * filled last, from slot 5, which itself hangs off slot 3. All nine positions are
         * assigned.
         */
        private fun tag5LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(9)
            decodedChars[8] = (-22846 xor key).toChar()
            decodedChars[3] = (decodedChars[8].code xor 94).toChar()
            decodedChars[5] = (decodedChars[3].code xor 10).toChar()
            decodedChars[7] = (decodedChars[8].code xor 83).toChar()
            decodedChars[1] = (decodedChars[3].code xor 67).toChar()
            decodedChars[6] = (decodedChars[7].code xor 1).toChar()
            decodedChars[4] = (decodedChars[5].code xor 29).toChar()
            decodedChars[2] = (decodedChars[7].code xor 15).toChar()
            decodedChars[0] = (decodedChars[5].code xor 69).toChar()
            return decodedChars
        }

        /**
         * Unlike the other helpers, there is no chain here: the single character is just -4282 xor
         * key narrowed to 16 bits.
         */
        private fun closingChars(key: Int): CharArray {
            return charArrayOf((-4282 xor key).toChar())
        }

        /**
         * Builds 24 characters seeded at slot 23 from -1550 xor key. Slots 3 and 8 are both slot
         * 23 xor 45, so they match. Slot 11 is slot 2 xor 28, and slot 2 is slot 10 xor 28, so the
         * two 28s cancel: (x xor 28) xor 28 = x, and slot 11 always equals slot 10.
         */
        private fun defaultTag11Chars(key: Int): CharArray {
            val decodedChars = CharArray(24)
            decodedChars[23] = (-1550 xor key).toChar()
            decodedChars[10] = (decodedChars[23].code xor 29).toChar()
            decodedChars[5] = (decodedChars[23].code xor 26).toChar()
            decodedChars[17] = (decodedChars[5].code xor 11).toChar()
            decodedChars[2] = (decodedChars[10].code xor 28).toChar()
            decodedChars[20] = (decodedChars[10].code xor 1).toChar()
            decodedChars[0] = (decodedChars[17].code xor 22).toChar()
            decodedChars[12] = (decodedChars[23].code xor 30).toChar()
            decodedChars[16] = (decodedChars[17].code xor 60).toChar()
            decodedChars[1] = (decodedChars[16].code xor 59).toChar()
            decodedChars[7] = (decodedChars[16].code xor 43).toChar()
            decodedChars[22] = (decodedChars[5].code xor 13).toChar()
            decodedChars[13] = (decodedChars[1].code xor 6).toChar()
            decodedChars[4] = (decodedChars[22].code xor 6).toChar()
            decodedChars[8] = (decodedChars[23].code xor 45).toChar()
            decodedChars[21] = (decodedChars[20].code xor 26).toChar()
            decodedChars[19] = (decodedChars[22].code xor 16).toChar()
            decodedChars[9] = (decodedChars[8].code xor 43).toChar()
            decodedChars[6] = (decodedChars[12].code xor 13).toChar()
            decodedChars[15] = (decodedChars[20].code xor 28).toChar()
            decodedChars[3] = (decodedChars[23].code xor 45).toChar()
            decodedChars[14] = (decodedChars[9].code xor 21).toChar()
            decodedChars[18] = (decodedChars[1].code xor 11).toChar()
            decodedChars[11] = (decodedChars[2].code xor 28).toChar()
            return decodedChars
        }

        /**
         * Fills 28 slots from a seed at slot 7 of 22654 xor key. Slot 26 copies slot 11 via xor 0.
         * Slots 3 and 8 are both slot 11 xor 48 and therefore equal. Slot 27 is slot 26 xor 1, so
         * it differs from slot 11 in the lowest bit only.
         */
        private fun defaultTag5Chars(key: Int): CharArray {
            val decodedChars = CharArray(28)
            decodedChars[7] = (22654 xor key).toChar()
            decodedChars[11] = (decodedChars[7].code xor 27).toChar()
            decodedChars[8] = (decodedChars[11].code xor 48).toChar()
            decodedChars[4] = (decodedChars[8].code xor 60).toChar()
            decodedChars[20] = (decodedChars[7].code xor 29).toChar()
            decodedChars[21] = (decodedChars[4].code xor 12).toChar()
            decodedChars[13] = (decodedChars[4].code xor 1).toChar()
            decodedChars[24] = (decodedChars[21].code xor 6).toChar()
            decodedChars[23] = (decodedChars[4].code xor 60).toChar()
            decodedChars[14] = (decodedChars[13].code xor 3).toChar()
            decodedChars[3] = (decodedChars[11].code xor 48).toChar()
            decodedChars[9] = (decodedChars[8].code xor 43).toChar()
            decodedChars[18] = (decodedChars[20].code xor 10).toChar()
            decodedChars[22] = (decodedChars[13].code xor 12).toChar()
            decodedChars[10] = (decodedChars[14].code xor 14).toChar()
            decodedChars[25] = (decodedChars[14].code xor 2).toChar()
            decodedChars[26] = (decodedChars[11].code xor 0).toChar()
            decodedChars[27] = (decodedChars[26].code xor 1).toChar()
            decodedChars[1] = (decodedChars[10].code xor 11).toChar()
            decodedChars[5] = (decodedChars[13].code xor 10).toChar()
            decodedChars[0] = (decodedChars[14].code xor 20).toChar()
            decodedChars[17] = (decodedChars[3].code xor 62).toChar()
            decodedChars[15] = (decodedChars[9].code xor 6).toChar()
            decodedChars[16] = (decodedChars[25].code xor 60).toChar()
            decodedChars[12] = (decodedChars[14].code xor 13).toChar()
            decodedChars[19] = (decodedChars[25].code xor 23).toChar()
            decodedChars[6] = (decodedChars[19].code xor 21).toChar()
            decodedChars[2] = (decodedChars[18].code xor 16).toChar()
            return decodedChars
        }

        /**
         * Returns 17 characters seeded at index 0 from -7064 xor key, the only label helper whose
         * seed sits in the first slot. No assignment XORs with 0, and each of indices 0 to 16 is
         * written once.
         */
        private fun tag7LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(17)
            decodedChars[0] = (-7064 xor key).toChar()
            decodedChars[12] = (decodedChars[0].code xor 78).toChar()
            decodedChars[8] = (decodedChars[12].code xor 12).toChar()
            decodedChars[5] = (decodedChars[0].code xor 77).toChar()
            decodedChars[16] = (decodedChars[5].code xor 92).toChar()
            decodedChars[3] = (decodedChars[16].code xor 77).toChar()
            decodedChars[1] = (decodedChars[0].code xor 12).toChar()
            decodedChars[15] = (decodedChars[0].code xor 73).toChar()
            decodedChars[4] = (decodedChars[12].code xor 7).toChar()
            decodedChars[10] = (decodedChars[12].code xor 32).toChar()
            decodedChars[11] = (decodedChars[1].code xor 85).toChar()
            decodedChars[6] = (decodedChars[4].code xor 14).toChar()
            decodedChars[9] = (decodedChars[16].code xor 90).toChar()
            decodedChars[7] = (decodedChars[3].code xor 25).toChar()
            decodedChars[2] = (decodedChars[3].code xor 3).toChar()
            decodedChars[14] = (decodedChars[16].code xor 81).toChar()
            decodedChars[13] = (decodedChars[11].code xor 23).toChar()
            return decodedChars
        }

        /**
         * Produces 13 characters from a seed at slot 6 of -29975 xor key. Slot 1 is the deepest,
         * derived through slots 2, 7 and 11 from the seed. Changing the constant on any of those
         * lines also changes slot 1.
         */
        private fun tag2LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(13)
            decodedChars[6] = (-29975 xor key).toChar()
            decodedChars[11] = (decodedChars[6].code xor 16).toChar()
            decodedChars[12] = (decodedChars[11].code xor 89).toChar()
            decodedChars[9] = (decodedChars[11].code xor 1).toChar()
            decodedChars[10] = (decodedChars[11].code xor 8).toChar()
            decodedChars[0] = (decodedChars[6].code xor 88).toChar()
            decodedChars[8] = (decodedChars[10].code xor 5).toChar()
            decodedChars[5] = (decodedChars[10].code xor 25).toChar()
            decodedChars[7] = (decodedChars[11].code xor 34).toChar()
            decodedChars[4] = (decodedChars[5].code xor 5).toChar()
            decodedChars[3] = (decodedChars[7].code xor 40).toChar()
            decodedChars[2] = (decodedChars[7].code xor 47).toChar()
            decodedChars[1] = (decodedChars[2].code xor 73).toChar()
            return decodedChars
        }

        /**
         * Yields 18 characters seeded at slot 3 from -23194 xor key. Slot 12 copies slot 3 through
         * xor 0. Slot 17 is computed from slot 4, which depends on slot 13 and then slot 16, so
         * those three lines must keep their relative order.
         */
        private fun tag8LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(18)
            decodedChars[3] = (-23194 xor key).toChar()
            decodedChars[7] = (decodedChars[3].code xor 25).toChar()
            decodedChars[0] = (decodedChars[3].code xor 92).toChar()
            decodedChars[16] = (decodedChars[3].code xor 30).toChar()
            decodedChars[13] = (decodedChars[16].code xor 26).toChar()
            decodedChars[12] = (decodedChars[3].code xor 0).toChar()
            decodedChars[5] = (decodedChars[16].code xor 15).toChar()
            decodedChars[11] = (decodedChars[12].code xor 17).toChar()
            decodedChars[10] = (decodedChars[16].code xor 45).toChar()
            decodedChars[2] = (decodedChars[0].code xor 95).toChar()
            decodedChars[8] = (decodedChars[5].code xor 15).toChar()
            decodedChars[9] = (decodedChars[16].code xor 9).toChar()
            decodedChars[4] = (decodedChars[13].code xor 17).toChar()
            decodedChars[1] = (decodedChars[11].code xor 65).toChar()
            decodedChars[14] = (decodedChars[13].code xor 29).toChar()
            decodedChars[17] = (decodedChars[4].code xor 88).toChar()
            decodedChars[6] = (decodedChars[14].code xor 2).toChar()
            decodedChars[15] = (decodedChars[10].code xor 44).toChar()
            return decodedChars
        }

        /**
         * Fills 32 slots, seeded at slot 6 from 4902 xor key. Several positions coincide: slots 17
         * and 20 are both slot 6 xor 2, slots 18 and 27 are both slot 22 xor 13, and slots 8 and
         * 23 are both slot 22 xor 51. Slot 13, assigned last, depends on slot 16, which depends on
         * slot 25.
         */
        private fun defaultTag10Chars(key: Int): CharArray {
            val decodedChars = CharArray(32)
            decodedChars[6] = (4902 xor key).toChar()
            decodedChars[1] = (decodedChars[6].code xor 5).toChar()
            decodedChars[28] = (decodedChars[1].code xor 15).toChar()
            decodedChars[5] = (decodedChars[1].code xor 12).toChar()
            decodedChars[25] = (decodedChars[5].code xor 24).toChar()
            decodedChars[0] = (decodedChars[6].code xor 20).toChar()
            decodedChars[4] = (decodedChars[25].code xor 19).toChar()
            decodedChars[21] = (decodedChars[4].code xor 6).toChar()
            decodedChars[9] = (decodedChars[1].code xor 16).toChar()
            decodedChars[22] = (decodedChars[6].code xor 13).toChar()
            decodedChars[23] = (decodedChars[22].code xor 51).toChar()
            decodedChars[18] = (decodedChars[22].code xor 13).toChar()
            decodedChars[10] = (decodedChars[18].code xor 14).toChar()
            decodedChars[2] = (decodedChars[0].code xor 6).toChar()
            decodedChars[14] = (decodedChars[1].code xor 5).toChar()
            decodedChars[8] = (decodedChars[22].code xor 51).toChar()
            decodedChars[20] = (decodedChars[6].code xor 2).toChar()
            decodedChars[30] = (decodedChars[4].code xor 13).toChar()
            decodedChars[17] = (decodedChars[6].code xor 2).toChar()
            decodedChars[19] = (decodedChars[22].code xor 2).toChar()
            decodedChars[3] = (decodedChars[19].code xor 49).toChar()
            decodedChars[27] = (decodedChars[22].code xor 13).toChar()
            decodedChars[7] = (decodedChars[25].code xor 4).toChar()
            decodedChars[24] = (decodedChars[3].code xor 44).toChar()
            decodedChars[31] = (decodedChars[20].code xor 4).toChar()
            decodedChars[11] = (decodedChars[1].code xor 11).toChar()
            decodedChars[15] = (decodedChars[25].code xor 2).toChar()
            decodedChars[29] = (decodedChars[30].code xor 7).toChar()
            decodedChars[12] = (decodedChars[25].code xor 28).toChar()
            decodedChars[16] = (decodedChars[25].code xor 47).toChar()
            decodedChars[26] = (decodedChars[24].code xor 22).toChar()
            decodedChars[13] = (decodedChars[16].code xor 61).toChar()
            return decodedChars
        }

        /**
         * Builds 30 characters seeded at slot 14 from 29979 xor key. Slots 8 and 16 are both slot
         * 14 xor 62 and so equal. Slot 20 is slot 2 xor 18, where slot 2 is slot 8 xor 44. Slot 2
         * must therefore be assigned before slot 20, as it is here.
         */
        private fun defaultTag6Chars(key: Int): CharArray {
            val decodedChars = CharArray(30)
            decodedChars[14] = (29979 xor key).toChar()
            decodedChars[16] = (decodedChars[14].code xor 62).toChar()
            decodedChars[15] = (decodedChars[14].code xor 19).toChar()
            decodedChars[27] = (decodedChars[16].code xor 60).toChar()
            decodedChars[18] = (decodedChars[16].code xor 47).toChar()
            decodedChars[12] = (decodedChars[14].code xor 13).toChar()
            decodedChars[21] = (decodedChars[16].code xor 52).toChar()
            decodedChars[11] = (decodedChars[15].code xor 29).toChar()
            decodedChars[3] = (decodedChars[12].code xor 51).toChar()
            decodedChars[8] = (decodedChars[14].code xor 62).toChar()
            decodedChars[7] = (decodedChars[11].code xor 27).toChar()
            decodedChars[10] = (decodedChars[27].code xor 12).toChar()
            decodedChars[29] = (decodedChars[12].code xor 2).toChar()
            decodedChars[28] = (decodedChars[18].code xor 31).toChar()
            decodedChars[1] = (decodedChars[14].code xor 5).toChar()
            decodedChars[6] = (decodedChars[10].code xor 14).toChar()
            decodedChars[22] = (decodedChars[8].code xor 54).toChar()
            decodedChars[17] = (decodedChars[6].code xor 18).toChar()
            decodedChars[19] = (decodedChars[7].code xor 17).toChar()
            decodedChars[0] = (decodedChars[14].code xor 20).toChar()
            decodedChars[5] = (decodedChars[16].code xor 55).toChar()
            decodedChars[13] = (decodedChars[16].code xor 61).toChar()
            decodedChars[2] = (decodedChars[8].code xor 44).toChar()
            decodedChars[4] = (decodedChars[12].code xor 15).toChar()
            decodedChars[20] = (decodedChars[2].code xor 18).toChar()
            decodedChars[25] = (decodedChars[7].code xor 43).toChar()
            decodedChars[23] = (decodedChars[22].code xor 7).toChar()
            decodedChars[9] = (decodedChars[5].code xor 28).toChar()
            decodedChars[24] = (decodedChars[14].code xor 6).toChar()
            decodedChars[26] = (decodedChars[14].code xor 8).toChar()
            return decodedChars
        }

        /**
         * Returns 12 characters seeded at slot 10 from -17743 xor key. Slot 1 acts as a secondary
         * hub for slots 0, 2, 7 and 8. Slot 5, set last, goes through slot 4 and slot 7 back to
         * slot 1.
         */
        private fun tag9LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(12)
            decodedChars[10] = (-17743 xor key).toChar()
            decodedChars[1] = (decodedChars[10].code xor 69).toChar()
            decodedChars[8] = (decodedChars[1].code xor 65).toChar()
            decodedChars[2] = (decodedChars[1].code xor 83).toChar()
            decodedChars[7] = (decodedChars[1].code xor 119).toChar()
            decodedChars[6] = (decodedChars[10].code xor 1).toChar()
            decodedChars[0] = (decodedChars[1].code xor 12).toChar()
            decodedChars[4] = (decodedChars[7].code xor 34).toChar()
            decodedChars[3] = (decodedChars[10].code xor 10).toChar()
            decodedChars[9] = (decodedChars[2].code xor 5).toChar()
            decodedChars[11] = (decodedChars[6].code xor 89).toChar()
            decodedChars[5] = (decodedChars[4].code xor 27).toChar()
            return decodedChars
        }

        /**
         * Makes 27 characters seeded at slot 23 from -14833 xor key. Slot 21 copies slot 1 and
         * slot 16 copies slot 8 via xor 0. Slots 7 and 9 are both slot 8 xor 43, so they match.
         * All 27 indices are filled, the last being slot 5 from slot 2.
         */
        private fun defaultTag9Chars(key: Int): CharArray {
            val decodedChars = CharArray(27)
            decodedChars[23] = (-14833 xor key).toChar()
            decodedChars[8] = (decodedChars[23].code xor 40).toChar()
            decodedChars[18] = (decodedChars[8].code xor 48).toChar()
            decodedChars[7] = (decodedChars[8].code xor 43).toChar()
            decodedChars[15] = (decodedChars[18].code xor 29).toChar()
            decodedChars[9] = (decodedChars[8].code xor 43).toChar()
            decodedChars[1] = (decodedChars[8].code xor 59).toChar()
            decodedChars[24] = (decodedChars[1].code xor 5).toChar()
            decodedChars[21] = (decodedChars[1].code xor 0).toChar()
            decodedChars[22] = (decodedChars[15].code xor 45).toChar()
            decodedChars[19] = (decodedChars[21].code xor 17).toChar()
            decodedChars[10] = (decodedChars[24].code xor 14).toChar()
            decodedChars[12] = (decodedChars[10].code xor 3).toChar()
            decodedChars[26] = (decodedChars[1].code xor 1).toChar()
            decodedChars[11] = (decodedChars[26].code xor 10).toChar()
            decodedChars[13] = (decodedChars[8].code xor 61).toChar()
            decodedChars[16] = (decodedChars[8].code xor 0).toChar()
            decodedChars[4] = (decodedChars[19].code xor 22).toChar()
            decodedChars[0] = (decodedChars[10].code xor 26).toChar()
            decodedChars[17] = (decodedChars[13].code xor 17).toChar()
            decodedChars[6] = (decodedChars[12].code xor 13).toChar()
            decodedChars[2] = (decodedChars[11].code xor 28).toChar()
            decodedChars[3] = (decodedChars[4].code xor 60).toChar()
            decodedChars[25] = (decodedChars[24].code xor 23).toChar()
            decodedChars[14] = (decodedChars[21].code xor 5).toChar()
            decodedChars[20] = (decodedChars[7].code xor 26).toChar()
            decodedChars[5] = (decodedChars[2].code xor 27).toChar()
            return decodedChars
        }

        /**
         * Produces 28 characters seeded at slot 6 from -5027 xor key. Slots 9 and 24 are both slot
         * 6 xor 21. The xor-1 pairs also cancel. Slot 25 is slot 23 xor 1 and slot 0 is slot 25
         * xor 1, so slot 0 equals slot 23. Likewise slot 26 equals slot 10 through slot 27.
         */
        private fun defaultTag3Chars(key: Int): CharArray {
            val decodedChars = CharArray(28)
            decodedChars[6] = (-5027 xor key).toChar()
            decodedChars[16] = (decodedChars[6].code xor 62).toChar()
            decodedChars[23] = (decodedChars[16].code xor 42).toChar()
            decodedChars[10] = (decodedChars[23].code xor 26).toChar()
            decodedChars[9] = (decodedChars[6].code xor 21).toChar()
            decodedChars[25] = (decodedChars[23].code xor 1).toChar()
            decodedChars[0] = (decodedChars[25].code xor 1).toChar()
            decodedChars[20] = (decodedChars[6].code xor 15).toChar()
            decodedChars[27] = (decodedChars[10].code xor 1).toChar()
            decodedChars[5] = (decodedChars[25].code xor 28).toChar()
            decodedChars[26] = (decodedChars[27].code xor 1).toChar()
            decodedChars[18] = (decodedChars[23].code xor 22).toChar()
            decodedChars[15] = (decodedChars[10].code xor 29).toChar()
            decodedChars[2] = (decodedChars[20].code xor 29).toChar()
            decodedChars[19] = (decodedChars[9].code xor 27).toChar()
            decodedChars[24] = (decodedChars[6].code xor 21).toChar()
            decodedChars[14] = (decodedChars[26].code xor 14).toChar()
            decodedChars[1] = (decodedChars[0].code xor 17).toChar()
            decodedChars[21] = (decodedChars[19].code xor 48).toChar()
            decodedChars[13] = (decodedChars[2].code xor 17).toChar()
            decodedChars[22] = (decodedChars[24].code xor 22).toChar()
            decodedChars[11] = (decodedChars[13].code xor 13).toChar()
            decodedChars[8] = (decodedChars[13].code xor 61).toChar()
            decodedChars[4] = (decodedChars[5].code xor 11).toChar()
            decodedChars[3] = (decodedChars[9].code xor 43).toChar()
            decodedChars[12] = (decodedChars[14].code xor 13).toChar()
            decodedChars[7] = (decodedChars[10].code xor 27).toChar()
            decodedChars[17] = (decodedChars[25].code xor 29).toChar()
            return decodedChars
        }

        /**
         * Yields 17 characters seeded at slot 13 from 28842 xor key. Slot 9 is slot 10 xor 21 and
         * slot 6 is slot 9 xor 21, so slot 6 always equals slot 10. Slot 15 depends on slot 16, so
         * slot 16 must be written first.
         */
        private fun tag10LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(17)
            decodedChars[13] = (28842 xor key).toChar()
            decodedChars[10] = (decodedChars[13].code xor 12).toChar()
            decodedChars[9] = (decodedChars[10].code xor 21).toChar()
            decodedChars[6] = (decodedChars[9].code xor 21).toChar()
            decodedChars[2] = (decodedChars[13].code xor 10).toChar()
            decodedChars[14] = (decodedChars[9].code xor 30).toChar()
            decodedChars[0] = (decodedChars[9].code xor 92).toChar()
            decodedChars[8] = (decodedChars[14].code xor 61).toChar()
            decodedChars[1] = (decodedChars[10].code xor 69).toChar()
            decodedChars[12] = (decodedChars[13].code xor 2).toChar()
            decodedChars[4] = (decodedChars[10].code xor 11).toChar()
            decodedChars[16] = (decodedChars[10].code xor 88).toChar()
            decodedChars[5] = (decodedChars[9].code xor 19).toChar()
            decodedChars[7] = (decodedChars[2].code xor 15).toChar()
            decodedChars[3] = (decodedChars[14].code xor 15).toChar()
            decodedChars[15] = (decodedChars[16].code xor 90).toChar()
            decodedChars[11] = (decodedChars[4].code xor 15).toChar()
            return decodedChars
        }

        /**
         * Fills 32 slots seeded at slot 14 from 21450 xor key. Four xor-0 copies occur: slots 26
         * and 29 copy slot 13, slot 16 copies slot 3, and slot 27 copies slot 0. Slot 25 is slot
         * 14 xor 62, the same expression as slot 3, so it also equals slot 3. Slot 7 equals slot
         * 9, because two xor-27 steps through slot 11 cancel.
         */
        private fun defaultTag7Chars(key: Int): CharArray {
            val decodedChars = CharArray(32)
            decodedChars[14] = (21450 xor key).toChar()
            decodedChars[3] = (decodedChars[14].code xor 62).toChar()
            decodedChars[13] = (decodedChars[14].code xor 3).toChar()
            decodedChars[22] = (decodedChars[3].code xor 54).toChar()
            decodedChars[10] = (decodedChars[22].code xor 6).toChar()
            decodedChars[15] = (decodedChars[14].code xor 19).toChar()
            decodedChars[6] = (decodedChars[22].code xor 8).toChar()
            decodedChars[2] = (decodedChars[3].code xor 44).toChar()
            decodedChars[4] = (decodedChars[3].code xor 60).toChar()
            decodedChars[8] = (decodedChars[22].code xor 54).toChar()
            decodedChars[0] = (decodedChars[6].code xor 20).toChar()
            decodedChars[29] = (decodedChars[13].code xor 0).toChar()
            decodedChars[17] = (decodedChars[15].code xor 1).toChar()
            decodedChars[9] = (decodedChars[15].code xor 6).toChar()
            decodedChars[1] = (decodedChars[14].code xor 5).toChar()
            decodedChars[19] = (decodedChars[10].code xor 10).toChar()
            decodedChars[26] = (decodedChars[13].code xor 0).toChar()
            decodedChars[16] = (decodedChars[3].code xor 0).toChar()
            decodedChars[5] = (decodedChars[4].code xor 11).toChar()
            decodedChars[12] = (decodedChars[8].code xor 51).toChar()
            decodedChars[30] = (decodedChars[22].code xor 5).toChar()
            decodedChars[11] = (decodedChars[9].code xor 27).toChar()
            decodedChars[31] = (decodedChars[15].code xor 23).toChar()
            decodedChars[24] = (decodedChars[0].code xor 18).toChar()
            decodedChars[20] = (decodedChars[26].code xor 3).toChar()
            decodedChars[23] = (decodedChars[10].code xor 1).toChar()
            decodedChars[7] = (decodedChars[11].code xor 27).toChar()
            decodedChars[27] = (decodedChars[0].code xor 0).toChar()
            decodedChars[25] = (decodedChars[14].code xor 62).toChar()
            decodedChars[18] = (decodedChars[4].code xor 19).toChar()
            decodedChars[21] = (decodedChars[18].code xor 27).toChar()
            decodedChars[28] = (decodedChars[3].code xor 61).toChar()
            return decodedChars
        }

        /**
         * Builds the longest label, 30 characters, seeded at its last slot, 29, from -12076 xor
         * key. Slot 6 copies slot 5 via xor 0. Slots 3 and 14 are both slot 13 xor 7. Slot 17,
         * assigned last, depends on slot 6 and therefore on slot 5 and slot 22.
         */
        private fun tag1LabelChars(key: Int): CharArray {
            val decodedChars = CharArray(30)
            decodedChars[29] = (-12076 xor key).toChar()
            decodedChars[1] = (decodedChars[29].code xor 85).toChar()
            decodedChars[23] = (decodedChars[1].code xor 28).toChar()
            decodedChars[27] = (decodedChars[29].code xor 88).toChar()
            decodedChars[4] = (decodedChars[27].code xor 49).toChar()
            decodedChars[28] = (decodedChars[1].code xor 26).toChar()
            decodedChars[22] = (decodedChars[23].code xor 26).toChar()
            decodedChars[7] = (decodedChars[22].code xor 2).toChar()
            decodedChars[20] = (decodedChars[29].code xor 94).toChar()
            decodedChars[10] = (decodedChars[29].code xor 79).toChar()
            decodedChars[0] = (decodedChars[20].code xor 32).toChar()
            decodedChars[8] = (decodedChars[28].code xor 48).toChar()
            decodedChars[5] = (decodedChars[22].code xor 1).toChar()
            decodedChars[13] = (decodedChars[28].code xor 1).toChar()
            decodedChars[19] = (decodedChars[20].code xor 75).toChar()
            decodedChars[25] = (decodedChars[4].code xor 61).toChar()
            decodedChars[15] = (decodedChars[0].code xor 23).toChar()
            decodedChars[18] = (decodedChars[23].code xor 7).toChar()
            decodedChars[6] = (decodedChars[5].code xor 0).toChar()
            decodedChars[24] = (decodedChars[13].code xor 18).toChar()
            decodedChars[2] = (decodedChars[1].code xor 9).toChar()
            decodedChars[9] = (decodedChars[25].code xor 8).toChar()
            decodedChars[11] = (decodedChars[20].code xor 55).toChar()
            decodedChars[12] = (decodedChars[7].code xor 9).toChar()
            decodedChars[3] = (decodedChars[13].code xor 7).toChar()
            decodedChars[21] = (decodedChars[1].code xor 7).toChar()
            decodedChars[16] = (decodedChars[19].code xor 73).toChar()
            decodedChars[14] = (decodedChars[13].code xor 7).toChar()
            decodedChars[26] = (decodedChars[29].code xor 83).toChar()
            decodedChars[17] = (decodedChars[6].code xor 8).toChar()
            return decodedChars
        }

        /**
         * Creates 33 characters seeded at slot 8 from -19603 xor key. Slot 25 copies the seed via
         * xor 0. Slot 16 is slot 11 xor 48 and slot 31 is slot 16 xor 48, so slot 31 equals slot
         * 11. Slot 3, written last, derives from slot 32, which must already be set.
         */
        private fun defaultTag8Chars(key: Int): CharArray {
            val decodedChars = CharArray(33)
            decodedChars[8] = (-19603 xor key).toChar()
            decodedChars[4] = (decodedChars[8].code xor 60).toChar()
            decodedChars[25] = (decodedChars[8].code xor 0).toChar()
            decodedChars[17] = (decodedChars[4].code xor 16).toChar()
            decodedChars[23] = (decodedChars[17].code xor 29).toChar()
            decodedChars[9] = (decodedChars[8].code xor 43).toChar()
            decodedChars[11] = (decodedChars[4].code xor 12).toChar()
            decodedChars[29] = (decodedChars[11].code xor 27).toChar()
            decodedChars[26] = (decodedChars[17].code xor 16).toChar()
            decodedChars[16] = (decodedChars[11].code xor 48).toChar()
            decodedChars[32] = (decodedChars[8].code xor 49).toChar()
            decodedChars[18] = (decodedChars[11].code xor 31).toChar()
            decodedChars[6] = (decodedChars[4].code xor 2).toChar()
            decodedChars[15] = (decodedChars[25].code xor 45).toChar()
            decodedChars[5] = (decodedChars[29].code xor 28).toChar()
            decodedChars[13] = (decodedChars[17].code xor 17).toChar()
            decodedChars[22] = (decodedChars[32].code xor 7).toChar()
            decodedChars[19] = (decodedChars[23].code xor 11).toChar()
            decodedChars[10] = (decodedChars[17].code xor 28).toChar()
            decodedChars[20] = (decodedChars[29].code xor 21).toChar()
            decodedChars[28] = (decodedChars[26].code xor 19).toChar()
            decodedChars[31] = (decodedChars[16].code xor 48).toChar()
            decodedChars[1] = (decodedChars[20].code xor 5).toChar()
            decodedChars[14] = (decodedChars[19].code xor 4).toChar()
            decodedChars[27] = (decodedChars[26].code xor 2).toChar()
            decodedChars[7] = (decodedChars[17].code xor 7).toChar()
            decodedChars[21] = (decodedChars[28].code xor 27).toChar()
            decodedChars[24] = (decodedChars[8].code xor 56).toChar()
            decodedChars[0] = (decodedChars[27].code xor 20).toChar()
            decodedChars[12] = (decodedChars[0].code xor 25).toChar()
            decodedChars[2] = (decodedChars[20].code xor 18).toChar()
            decodedChars[30] = (decodedChars[29].code xor 29).toChar()
            decodedChars[3] = (decodedChars[32].code xor 49).toChar()
            return decodedChars
        }
    }
}
