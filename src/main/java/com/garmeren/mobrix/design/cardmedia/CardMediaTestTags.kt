/*
 * Holds the seven string tags of a card media layout. Each tag defaults to text rebuilt at
 * construction time from a fixed Int key by one of the companion's private decode functions. Every
 * decode function, and every block inside toString, fills a CharArray by XOR steps: the first slot
 * comes from a seed, and each later slot comes from a slot already written, so the order of steps
 * matters. The decoded strings are interned, so default-built instances share the same String
 * objects. toString joins fixed text pieces, built the same way, with the seven values in
 * declaration order.
 */
package com.garmeren.mobrix.design.cardmedia

/**
 * As a data class, equals, hashCode, copy and componentN use all seven properties, while the
 * toString written below replaces the generated one. A default expression runs only when its
 * argument is left out, so passing a value skips that decode call. Each construction that relies
 * on a default runs its decode again.
 */
data class CardMediaTestTags(
    val header: String = String(decodeHeaderChars(2022125034)).intern(),
    val image: String = String(decodeImageChars(1946803842)).intern(),
    val title: String = String(decodeTitleChars(1794801905)).intern(),
    val subtitle: String = String(decodeSubtitleChars(130168117)).intern(),
    val description: String = String(decodeDescriptionChars(1656493348)).intern(),
    val action: String = String(decodeActionChars(113972176)).intern(),
    val footer: String = String(decodeFooterChars(821137141)).intern(),
) {
    /**
     * Builds the text in one pass: seven local copies, then eight fixed pieces rebuilt and
     * interned on every call, then one concatenation. Nothing is cached, so each call repeats all
     * the XOR work and the pool lookups.
     */
    override fun toString(): String {
        // These locals shadow the properties with the same values, and the concatenation at the
        // end reads the copies.
        val header = header
        val image = image
        val title = title
        val subtitle = subtitle
        val description = description
        val action = action
        val footer = footer
        // Text pieces around the property values are assembled from obfuscated character arrays
        val beforeHeader = String(CharArray(37).apply {
            // The seed is a constant XOR of two literals. toChar() keeps only the low 16 bits of
            // the Int. Every other slot in this array ends up as this seed XOR some constant,
            // reached through a chain of earlier slots.
            this[25] = (-0x474 xor -0x41b).toChar()
            // XOR with 0 leaves the code unchanged, so slot 32 always holds the same char as slot
            // 25.
            this[32] = (this[25].code xor 0).toChar()
            this[21] = (this[25].code xor 0xd).toChar()
            this[23] = (this[25].code xor 0xc).toChar()
            this[4] = (this[32].code xor 0x24).toChar()
            this[22] = (this[25].code xor 0x24).toChar()
            this[12] = (this[23].code xor 0x11).toChar()
            this[30] = (this[4].code xor 0x39).toChar()
            this[5] = (this[21].code xor 1).toChar()
            this[24] = (this[12].code xor 0x10).toChar()
            this[17] = (this[23].code xor 0x4d).toChar()
            this[11] = (this[23].code xor 0x16).toChar()
            this[3] = (this[25].code xor 0xd).toChar()
            this[31] = (this[4].code xor 0x2c).toChar()
            this[27] = (this[31].code xor 0x22).toChar()
            this[8] = (this[25].code xor 8).toChar()
            this[34] = (this[27].code xor 0x26).toChar()
            this[35] = (this[25].code xor 0x1b).toChar()
            this[0] = (this[22].code xor 0xe).toChar()
            this[9] = (this[32].code xor 0x3d).toChar()
            this[20] = (this[27].code xor 0x31).toChar()
            this[13] = (this[24].code xor 0x30).toChar()
            this[26] = (this[22].code xor 0x2c).toChar()
            this[29] = (this[23].code xor 0xb).toChar()
            this[10] = (this[22].code xor 0x28).toChar()
            this[18] = (this[22].code xor 0x2e).toChar()
            this[7] = (this[20].code xor 0x1b).toChar()
            this[1] = (this[8].code xor 0).toChar()
            this[36] = (this[21].code xor 0x59).toChar()
            this[15] = (this[36].code xor 0x5a).toChar()
            this[19] = (this[3].code xor 5).toChar()
            this[16] = (this[24].code xor 0x17).toChar()
            this[14] = (this[23].code xor 4).toChar()
            this[33] = (this[10].code xor 0xb).toChar()
            this[6] = (this[11].code xor 0x17).toChar()
            this[2] = (this[25].code xor 0x1b).toChar()
            this[28] = (this[31].code xor 0xe).toChar()
        }).intern()
        // Same scheme with 14 slots and slot 3 as the seed. For example, slot 10 is slot 3 XOR 6,
        // slot 2 is slot 10 XOR 0x1d, and slot 8 copies slot 2 through XOR 0, so slot 8 equals
        // slot 3 XOR 0x1b.
        val beforeImage = String(CharArray(14).apply {
            this[3] = (-0x6ca6 xor -0x6ccb).toChar()
            this[0] = (this[3].code xor 0x43).toChar()
            this[11] = (this[3].code xor 3).toChar()
            this[4] = (this[0].code xor 0x5c).toChar()
            this[9] = (this[0].code xor 0x7c).toChar()
            this[6] = (this[9].code xor 0x35).toChar()
            this[13] = (this[11].code xor 0x51).toChar()
            this[5] = (this[6].code xor 0x29).toChar()
            this[7] = (this[9].code xor 0x36).toChar()
            this[10] = (this[3].code xor 6).toChar()
            this[12] = (this[9].code xor 0x3c).toChar()
            this[2] = (this[10].code xor 0x1d).toChar()
            this[1] = (this[3].code xor 0x4f).toChar()
            this[8] = (this[2].code xor 0).toChar()
        }).intern()
        // Fifteen slots are seeded at index 7 from two positive literals, and each of the
        // remaining fourteen steps reads a slot set above it.
        val beforeTitle = String(CharArray(15).apply {
            this[7] = (0x5f92 xor 0x5ff5).toChar()
            this[12] = (this[7].code xor 0xb).toChar()
            this[9] = (this[12].code xor 0x18).toChar()
            this[8] = (this[7].code xor 0xf).toChar()
            this[4] = (this[7].code xor 0x17).toChar()
            this[11] = (this[8].code xor 1).toChar()
            this[3] = (this[4].code xor 0x1f).toChar()
            this[5] = (this[4].code xor 0x22).toChar()
            this[6] = (this[8].code xor 1).toChar()
            this[1] = (this[4].code xor 0x50).toChar()
            this[14] = (this[11].code xor 0x54).toChar()
            this[13] = (this[6].code xor 5).toChar()
            this[2] = (this[7].code xor 0x13).toChar()
            this[10] = (this[8].code xor 0x38).toChar()
            this[0] = (this[3].code xor 0x43).toChar()
        }).intern()
        // Eight slots are seeded at index 7. Slot 3 depends on slot 5, which depends on slot 4, so
        // those three lines must keep their relative order.
        val beforeSubtitle = String(CharArray(8).apply {
            this[7] = (-0x5174 xor -0x514f).toChar()
            this[4] = (this[7].code xor 0x5c).toChar()
            this[0] = (this[7].code xor 0x11).toChar()
            this[5] = (this[4].code xor 6).toChar()
            this[2] = (this[7].code xor 0x54).toChar()
            this[6] = (this[4].code xor 4).toChar()
            this[3] = (this[5].code xor 0xa).toChar()
            this[1] = (this[6].code xor 0x45).toChar()
        }).intern()
        // Eleven slots are seeded at index 8. Slot 10 sits at the end of the chain 8, 3, 4, 7, 10,
        // whose constants are 0xa, 3, 0xa and 0x51.
        val beforeDescription = String(CharArray(11).apply {
            this[8] = (0x19ea xor 0x1985).toChar()
            this[3] = (this[8].code xor 0xa).toChar()
            this[4] = (this[3].code xor 3).toChar()
            this[5] = (this[3].code xor 0x11).toChar()
            this[9] = (this[8].code xor 0x1b).toChar()
            this[1] = (this[8].code xor 0x4f).toChar()
            this[0] = (this[9].code xor 0x58).toChar()
            this[6] = (this[5].code xor 0x27).toChar()
            this[2] = (this[0].code xor 0x40).toChar()
            this[7] = (this[4].code xor 0xa).toChar()
            this[10] = (this[7].code xor 0x51).toChar()
        }).intern()
        // Seven slots. Every slot except slot 4 reads slot 3 directly, while slot 4 reads slot 6,
        // so the line setting slot 6 must come before it. Slots 5 and 2 use the same source and
        // constant, so they always hold the same char.
        val beforeAction = String(CharArray(7).apply {
            this[3] = (0x6d5 xor 0x6b0).toChar()
            this[5] = (this[3].code xor 0x11).toChar()
            this[6] = (this[3].code xor 0x58).toChar()
            this[4] = (this[6].code xor 0x45).toChar()
            this[1] = (this[3].code xor 0x45).toChar()
            this[0] = (this[3].code xor 0x49).toChar()
            this[2] = (this[3].code xor 0x11).toChar()
        }).intern()
        // Twelve slots are seeded at index 3. Slot 6 copies slot 10 through XOR 0, so the two are
        // equal. Slot 7 works out to slot 3 XOR 0x1d XOR 0x27, which is slot 3 XOR 0x3a.
        val beforeFooter = String(CharArray(12).apply {
            this[3] = (-0x4d87 xor -0x4df0).toChar()
            this[2] = (this[3].code xor 0x1b).toChar()
            this[10] = (this[3].code xor 0x1d).toChar()
            this[6] = (this[10].code xor 0).toChar()
            this[4] = (this[2].code xor 0x15).toChar()
            this[1] = (this[6].code xor 0x54).toChar()
            this[11] = (this[6].code xor 0x49).toChar()
            this[5] = (this[1].code xor 0x48).toChar()
            this[8] = (this[11].code xor 0x51).toChar()
            this[0] = (this[3].code xor 0x45).toChar()
            this[9] = (this[8].code xor 3).toChar()
            this[7] = (this[6].code xor 0x27).toChar()
        }).intern()
        // A one-character piece built from a single constant XOR, placed after the footer value to
        // end the text.
        val afterFooter = String(charArrayOf((-0x1af2 xor -0x1ad9).toChar())).intern()
        // The order here fixes the output layout: each fixed piece sits right before its value,
        // matching the constructor's property order. All seven values are non-null Strings. An
        // empty value simply leaves its two neighbouring pieces adjacent.
        return beforeHeader + header + beforeImage + image + beforeTitle + title + beforeSubtitle + subtitle +
            beforeDescription + description + beforeAction + action + beforeFooter + footer + afterFooter
    }

    /**
     * Although these helpers are private, the constructor's default expressions can still call
     * them, because those expressions are evaluated in the class scope.
     */
    private companion object {
        /**
         * Writes 25 slots from one key. Slot 12 is the key XOR 11651, cut to 16 bits by toChar(),
         * and each later step loads key1 from a slot already set and XORs in a small constant.
         * Since every slot is slot 12 XOR a fixed value, XORing the key with a mask changes every
         * char by the same low 16 bits. For example, key XOR 1 toggles bit 0 of all 25 characters.
         */
        private fun decodeHeaderChars(key: Int) = CharArray(25).apply {
            val from = this
            var key1 = key
            from[12] = (11651 xor key1).toChar()
            // key1 is reloaded from a written slot before every later step, so the incoming key
            // affects slot 12 directly and every other slot only through it.
            key1 = from[12].code
            from[17] = (key1 xor 10).toChar()
            key1 = from[12].code
            from[18] = (key1 xor 2).toChar()
            key1 = from[12].code
            from[21] = (key1 xor 6).toChar()
            key1 = from[17].code
            from[15] = (key1 xor 1).toChar()
            key1 = from[18].code
            from[10] = (key1 xor 14).toChar()
            key1 = from[18].code
            from[20] = (key1 xor 25).toChar()
            key1 = from[18].code
            from[14] = (key1 xor 52).toChar()
            key1 = from[20].code
            from[16] = (key1 xor 19).toChar()
            key1 = from[17].code
            from[0] = (key1 xor 22).toChar()
            key1 = from[18].code
            from[6] = (key1 xor 25).toChar()
            key1 = from[18].code
            from[11] = (key1 xor 15).toChar()
            key1 = from[18].code
            from[23] = (key1 xor 5).toChar()
            key1 = from[20].code
            from[13] = (key1 xor 19).toChar()
            key1 = from[11].code
            from[3] = (key1 xor 59).toChar()
            key1 = from[11].code
            from[5] = (key1 xor 5).toChar()
            key1 = from[13].code
            from[4] = (key1 xor 2).toChar()
            key1 = from[17].code
            from[1] = (key1 xor 7).toChar()
            key1 = from[12].code
            from[8] = (key1 xor 54).toChar()
            key1 = from[16].code
            from[9] = (key1 xor 12).toChar()
            key1 = from[8].code
            from[22] = (key1 xor 42).toChar()
            key1 = from[17].code
            from[7] = (key1 xor 7).toChar()
            key1 = from[11].code
            from[2] = (key1 xor 23).toChar()
            key1 = from[13].code
            from[24] = (key1 xor 5).toChar()
            key1 = from[15].code
            from[19] = (key1 xor 5).toChar()
        }

        /**
         * Same pattern over 27 slots, with slot 3 as the seed. Slot 23 is slot 3 XOR 47, and slot
         * 22 is slot 23 XOR 47, so slot 22 always equals slot 3.
         */
        private fun decodeImageChars(key: Int) = CharArray(27).apply {
            val from = this
            var key1 = key
            from[3] = (57053 xor key1).toChar()
            key1 = from[3].code
            from[23] = (key1 xor 47).toChar()
            key1 = from[3].code
            from[18] = (key1 xor 59).toChar()
            key1 = from[18].code
            from[12] = (key1 xor 13).toChar()
            key1 = from[23].code
            from[20] = (key1 xor 30).toChar()
            key1 = from[3].code
            from[2] = (key1 xor 44).toChar()
            key1 = from[23].code
            from[7] = (key1 xor 20).toChar()
            key1 = from[20].code
            from[8] = (key1 xor 49).toChar()
            key1 = from[3].code
            from[15] = (key1 xor 51).toChar()
            key1 = from[12].code
            from[26] = (key1 xor 5).toChar()
            key1 = from[8].code
            from[11] = (key1 xor 59).toChar()
            key1 = from[18].code
            from[17] = (key1 xor 5).toChar()
            key1 = from[15].code
            from[14] = (key1 xor 51).toChar()
            key1 = from[14].code
            from[16] = (key1 xor 58).toChar()
            key1 = from[8].code
            from[19] = (key1 xor 54).toChar()
            key1 = from[20].code
            from[6] = (key1 xor 28).toChar()
            key1 = from[8].code
            from[25] = (key1 xor 51).toChar()
            key1 = from[17].code
            from[1] = (key1 xor 5).toChar()
            key1 = from[18].code
            from[24] = (key1 xor 13).toChar()
            key1 = from[1].code
            from[4] = (key1 xor 7).toChar()
            key1 = from[26].code
            from[9] = (key1 xor 1).toChar()
            key1 = from[16].code
            from[0] = (key1 xor 16).toChar()
            key1 = from[20].code
            from[21] = (key1 xor 9).toChar()
            key1 = from[25].code
            from[10] = (key1 xor 9).toChar()
            key1 = from[12].code
            from[5] = (key1 xor 8).toChar()
            key1 = from[18].code
            from[13] = (key1 xor 5).toChar()
            key1 = from[23].code
            from[22] = (key1 xor 47).toChar()
        }

        /**
         * 28 slots are seeded at index 14, and slot 15 is slot 14 XOR 43. Slots 3 and 23 are each
         * slot 15 XOR 43, so both always repeat slot 14's char.
         */
        private fun decodeTitleChars(key: Int) = CharArray(28).apply {
            val from = this
            var key1 = key
            from[14] = (32942 xor key1).toChar()
            key1 = from[14].code
            from[15] = (key1 xor 43).toChar()
            key1 = from[14].code
            from[25] = (key1 xor 54).toChar()
            key1 = from[15].code
            from[3] = (key1 xor 43).toChar()
            key1 = from[3].code
            from[13] = (key1 xor 62).toChar()
            key1 = from[13].code
            from[11] = (key1 xor 5).toChar()
            key1 = from[14].code
            from[7] = (key1 xor 59).toChar()
            key1 = from[7].code
            from[5] = (key1 xor 5).toChar()
            key1 = from[13].code
            from[4] = (key1 xor 2).toChar()
            key1 = from[3].code
            from[22] = (key1 xor 56).toChar()
            key1 = from[7].code
            from[17] = (key1 xor 5).toChar()
            key1 = from[11].code
            from[0] = (key1 xor 17).toChar()
            key1 = from[4].code
            from[12] = (key1 xor 10).toChar()
            key1 = from[14].code
            from[24] = (key1 xor 47).toChar()
            key1 = from[12].code
            from[26] = (key1 xor 5).toChar()
            key1 = from[22].code
            from[8] = (key1 xor 56).toChar()
            key1 = from[14].code
            from[20] = (key1 xor 54).toChar()
            key1 = from[26].code
            from[1] = (key1 xor 8).toChar()
            key1 = from[17].code
            from[27] = (key1 xor 13).toChar()
            key1 = from[8].code
            from[18] = (key1 xor 54).toChar()
            key1 = from[20].code
            from[2] = (key1 xor 26).toChar()
            key1 = from[14].code
            from[10] = (key1 xor 58).toChar()
            key1 = from[14].code
            from[19] = (key1 xor 51).toChar()
            key1 = from[7].code
            from[21] = (key1 xor 10).toChar()
            key1 = from[15].code
            from[23] = (key1 xor 43).toChar()
            key1 = from[25].code
            from[6] = (key1 xor 27).toChar()
            key1 = from[12].code
            from[16] = (key1 xor 27).toChar()
            key1 = from[18].code
            from[9] = (key1 xor 4).toChar()
        }

        /**
         * 20 slots are seeded at index 17. The XORs with 0 make slots 7, 1 and 11 hold one char
         * and slots 19 and 10 hold another. Slot 5 is slot 19 XOR 4, and slot 19 is slot 17 XOR 4,
         * so slot 5 equals slot 17.
         */
        private fun decodeSubtitleChars(key: Int) = CharArray(20).apply {
            val from = this
            var key1 = key
            from[17] = (13652 xor key1).toChar()
            key1 = from[17].code
            from[7] = (key1 xor 5).toChar()
            key1 = from[7].code
            from[1] = (key1 xor 0).toChar()
            key1 = from[17].code
            from[19] = (key1 xor 4).toChar()
            key1 = from[1].code
            from[11] = (key1 xor 0).toChar()
            key1 = from[17].code
            from[12] = (key1 xor 8).toChar()
            key1 = from[19].code
            from[10] = (key1 xor 0).toChar()
            key1 = from[17].code
            from[18] = (key1 xor 6).toChar()
            key1 = from[17].code
            from[4] = (key1 xor 2).toChar()
            key1 = from[17].code
            from[9] = (key1 xor 12).toChar()
            key1 = from[10].code
            from[3] = (key1 xor 58).toChar()
            key1 = from[19].code
            from[5] = (key1 xor 4).toChar()
            key1 = from[7].code
            from[14] = (key1 xor 59).toChar()
            key1 = from[17].code
            from[6] = (key1 xor 19).toChar()
            key1 = from[9].code
            from[2] = (key1 xor 30).toChar()
            key1 = from[9].code
            from[0] = (key1 xor 24).toChar()
            key1 = from[10].code
            from[16] = (key1 xor 8).toChar()
            key1 = from[14].code
            from[15] = (key1 xor 54).toChar()
            key1 = from[14].code
            from[13] = (key1 xor 62).toChar()
            key1 = from[1].code
            from[8] = (key1 xor 59).toChar()
        }

        /**
         * 24 slots are seeded at index 4 from the key XOR 5447. Slot 4 feeds five later steps and
         * slot 6 feeds four, so the lines writing them must stay ahead of every line that reads
         * them.
         */
        private fun decodeDescriptionChars(key: Int) = CharArray(24).apply {
            val from = this
            var key1 = key
            from[4] = (5447 xor key1).toChar()
            key1 = from[4].code
            from[6] = (key1 xor 17).toChar()
            key1 = from[4].code
            from[16] = (key1 xor 6).toChar()
            key1 = from[4].code
            from[19] = (key1 xor 60).toChar()
            key1 = from[16].code
            from[17] = (key1 xor 3).toChar()
            key1 = from[6].code
            from[1] = (key1 xor 22).toChar()
            key1 = from[6].code
            from[20] = (key1 xor 1).toChar()
            key1 = from[6].code
            from[5] = (key1 xor 19).toChar()
            key1 = from[17].code
            from[3] = (key1 xor 57).toChar()
            key1 = from[6].code
            from[18] = (key1 xor 6).toChar()
            key1 = from[1].code
            from[13] = (key1 xor 5).toChar()
            key1 = from[17].code
            from[12] = (key1 xor 15).toChar()
            key1 = from[12].code
            from[21] = (key1 xor 5).toChar()
            key1 = from[4].code
            from[8] = (key1 xor 60).toChar()
            key1 = from[5].code
            from[15] = (key1 xor 13).toChar()
            key1 = from[4].code
            from[9] = (key1 xor 14).toChar()
            key1 = from[3].code
            from[2] = (key1 xor 44).toChar()
            key1 = from[5].code
            from[7] = (key1 xor 5).toChar()
            key1 = from[19].code
            from[22] = (key1 xor 48).toChar()
            key1 = from[18].code
            from[10] = (key1 xor 17).toChar()
            key1 = from[2].code
            from[0] = (key1 xor 6).toChar()
            key1 = from[7].code
            from[14] = (key1 xor 59).toChar()
            key1 = from[7].code
            from[23] = (key1 xor 16).toChar()
            key1 = from[9].code
            from[11] = (key1 xor 9).toChar()
        }

        /**
         * 19 slots are seeded at index 2 from the key XOR 5027. Slot 18 is the main hub here, read
         * by five later steps, so its line must stay second.
         */
        private fun decodeActionChars(key: Int) = CharArray(19).apply {
            val from = this
            var key1 = key
            from[2] = (5027 xor key1).toChar()
            key1 = from[2].code
            from[18] = (key1 xor 7).toChar()
            key1 = from[18].code
            from[11] = (key1 xor 16).toChar()
            key1 = from[2].code
            from[13] = (key1 xor 18).toChar()
            key1 = from[11].code
            from[14] = (key1 xor 59).toChar()
            key1 = from[18].code
            from[7] = (key1 xor 16).toChar()
            key1 = from[13].code
            from[12] = (key1 xor 8).toChar()
            key1 = from[18].code
            from[0] = (key1 xor 1).toChar()
            key1 = from[11].code
            from[10] = (key1 xor 1).toChar()
            key1 = from[18].code
            from[3] = (key1 xor 43).toChar()
            key1 = from[18].code
            from[4] = (key1 xor 23).toChar()
            key1 = from[14].code
            from[9] = (key1 xor 50).toChar()
            key1 = from[13].code
            from[15] = (key1 xor 21).toChar()
            key1 = from[12].code
            from[17] = (key1 xor 17).toChar()
            key1 = from[2].code
            from[1] = (key1 xor 23).toChar()
            key1 = from[7].code
            from[8] = (key1 xor 59).toChar()
            key1 = from[1].code
            from[16] = (key1 xor 1).toChar()
            key1 = from[15].code
            from[5] = (key1 xor 21).toChar()
            key1 = from[3].code
            from[6] = (key1 xor 45).toChar()
        }

        /**
         * 25 slots are seeded at index 24 from the key XOR 36481, which is cut to 16 bits by
         * toChar() like the other seeds.
         */
        private fun decodeFooterChars(key: Int) = CharArray(25).apply {
            val from = this
            var key1 = key
            from[24] = (36481 xor key1).toChar()
            key1 = from[24].code
            from[8] = (key1 xor 43).toChar()
            key1 = from[8].code
            // Slot 19 is slot 8 XOR 43, and slot 8 is slot 24 XOR 43, so slot 19 always repeats
            // slot 24's char.
            from[19] = (key1 xor 43).toChar()
            key1 = from[24].code
            from[5] = (key1 xor 21).toChar()
            key1 = from[19].code
            from[10] = (key1 xor 17).toChar()
            key1 = from[19].code
            from[21] = (key1 xor 7).toChar()
            key1 = from[10].code
            from[16] = (key1 xor 12).toChar()
            key1 = from[5].code
            from[1] = (key1 xor 5).toChar()
            key1 = from[19].code
            from[6] = (key1 xor 6).toChar()
            key1 = from[8].code
            from[4] = (key1 xor 60).toChar()
            key1 = from[10].code
            from[2] = (key1 xor 22).toChar()
            key1 = from[19].code
            from[15] = (key1 xor 6).toChar()
            key1 = from[21].code
            from[23] = (key1 xor 28).toChar()
            key1 = from[15].code
            from[20] = (key1 xor 45).toChar()
            key1 = from[4].code
            from[3] = (key1 xor 60).toChar()
            key1 = from[1].code
            from[9] = (key1 xor 9).toChar()
            key1 = from[5].code
            from[7] = (key1 xor 5).toChar()
            key1 = from[23].code
            from[0] = (key1 xor 26).toChar()
            key1 = from[2].code
            from[12] = (key1 xor 26).toChar()
            key1 = from[3].code
            from[13] = (key1 xor 62).toChar()
            key1 = from[21].code
            from[17] = (key1 xor 20).toChar()
            key1 = from[9].code
            from[22] = (key1 xor 1).toChar()
            key1 = from[6].code
            from[14] = (key1 xor 45).toChar()
            key1 = from[5].code
            from[11] = (key1 xor 5).toChar()
            key1 = from[15].code
            // The last step reads slot 15, which was set earlier from slot 19. apply then returns
            // the filled array to the constructor's default expression, which wraps it in a String
            // and interns it.
            from[18] = (key1 xor 26).toChar()
        }
    }
}
