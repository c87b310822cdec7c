/*
 * Supplies seven string tags for a navigation bar as a data class whose constructor defaults build
 * their text when the object is created. Each default computes an Int from constant arithmetic,
 * passes it to one private builder in the companion object, turns the returned CharArray into a
 * String with concatToString and interns it. Every builder seeds one array slot by XORing its
 * argument with a fixed constant, then fills the others in a chain where each line reads only a
 * slot written earlier in that builder, so the order of lines matters. Callers who pass their own
 * strings skip the builders entirely.
 */
package com.garmeren.mobrix.design.bars

/**
 * As a data class, equals, hashCode, toString and copy cover all seven tags. componentN follows
 * declaration order, not the names: component1 is firstTag, component2 sixthTag, component3
 * thirdTag, component4 fifthTag, component5 fourthTag, component6 secondTag and component7
 * seventhTag. Destructuring by position therefore yields the tags in this order. Defaults are
 * evaluated again on every construction that omits them, so the builders rerun each time. intern()
 * then returns the pooled String instance, so equal default tags from different objects are the
 * same reference.
 */
public data class NavigationBarUDSTestTags public constructor(
    public val firstTag: String = makeCharsG((0x69F42469 xor 0x375AED8F) - 80).concatToString()
        .intern(),
    public val sixthTag: String = makeCharsC((0x6884EE42 xor 0x788AE497) - 114).concatToString()
        .intern(),
    public val thirdTag: String = makeCharsB(-118 - 576426045 xor 0xA4809CE1.toInt()).concatToString()
        .intern(),
    public val fifthTag: String = makeCharsE(-74 - 1121269416 xor 0xA8A082B5.toInt()).concatToString()
        .intern(),
    public val fourthTag: String = makeCharsF(-54 - 264233762 xor 0xFD9A5DD9.toInt()).concatToString()
        .intern(),
    public val secondTag: String = makeCharsD(2031422533 - 661216730 + 45).concatToString()
        .intern(),
    public val seventhTag: String = makeCharsA(57 - 699448146 xor 0xFED6C89D.toInt()).concatToString()
        .intern(),
) {

    /**
     * Holds the builders, which are reachable only from inside this class and are used here only
     * by the constructor defaults. Their arguments are computed in Int arithmetic, which wraps on
     * overflow. In a default such as 57 - 699448146 xor 0xFED6C89D.toInt(), the subtraction runs
     * first and the result is then XORed, because a named infix function like xor binds more
     * loosely than arithmetic operators.
     */
    private companion object {

        /**
         * Backs seventhTag with a 26-element array. Since concatToString converts the whole array,
         * that tag is 26 characters long. Every index from 0 to 25 is written exactly once.
         */
        private fun makeCharsA(size: Int) = CharArray(26).apply {
            // toChar on an Int keeps only the low 16 bits and drops the high ones; for example,
            // 0x12345.toChar() has code 0x2345. Only the low half of this XOR reaches the seed
            // slot.
            this[25] = (0xFFFF8C08.toInt() xor size).toChar()
            this[3] = (this[25].code xor 0x2d).toChar()
            this[0] = (this[3].code xor 0x2a).toChar()
            this[24] = (this[25].code xor 0x17).toChar()
            this[6] = (this[24].code xor 0x13).toChar()
            this[1] = (this[0].code xor 0x11).toChar()
            this[7] = (this[0].code xor 0x1c).toChar()
            this[13] = (this[25].code xor 0x1c).toChar()
            this[19] = (this[0].code xor 0x11).toChar()
            this[14] = (this[24].code xor 0x3a).toChar()
            this[11] = (this[1].code xor 0xd).toChar()
            this[17] = (this[13].code xor 0x1c).toChar()
            this[8] = (this[0].code xor 0x12).toChar()
            this[22] = (this[1].code xor 0xd).toChar()
            this[20] = (this[1].code xor 0xd).toChar()
            this[2] = (this[24].code xor 0x16).toChar()
            this[10] = (this[2].code xor 0x7).toChar()
            this[4] = (this[24].code xor 0xb).toChar()
            this[18] = (this[2].code xor 0x2c).toChar()
            this[21] = (this[13].code xor 0x18).toChar()
            // XOR with 0 copies the value, so slots 23 and 19 end up holding the same character.
            this[23] = (this[19].code xor 0).toChar()
            this[9] = (this[8].code xor 0x6).toChar()
            this[12] = (this[10].code xor 0x1b).toChar()
            this[15] = (this[17].code xor 0x10).toChar()
            this[16] = (this[0].code xor 0x14).toChar()
            // This is the last assignment in the chain; slot 5 depends on slot 2, which is filled
            // earlier at index 2's line.
            this[5] = (this[2].code xor 0x12).toChar()
        }

        /**
         * Backs thirdTag with a 31-element array, seeded at slot 15. Each index from 0 to 30 is
         * written once, and each later slot derives from one filled before it.
         */
        private fun makeCharsB(size: Int) = CharArray(31).apply {
            // 0xFFFFF3CE is larger than Int.MAX_VALUE, so Kotlin types the literal as Long.
            // toInt() reinterprets its low 32 bits as a negative Int so that xor with the Int
            // argument compiles.
            this[15] = (0xFFFFF3CE.toInt() xor size).toChar()
            this[28] = (this[15].code xor 0x1).toChar()
            this[25] = (this[15].code xor 0x5).toChar()
            this[4] = (this[25].code xor 0x9).toChar()
            this[18] = (this[4].code xor 0x31).toChar()
            this[27] = (this[28].code xor 0xa).toChar()
            this[17] = (this[4].code xor 0x1c).toChar()
            this[23] = (this[18].code xor 0x36).toChar()
            this[22] = (this[27].code xor 0xd).toChar()
            this[0] = (this[17].code xor 0x7).toChar()
            this[11] = (this[17].code xor 0x1b).toChar()
            this[13] = (this[28].code xor 0xd).toChar()
            this[26] = (this[27].code xor 0x36).toChar()
            this[7] = (this[0].code xor 0x1c).toChar()
            this[8] = (this[28].code xor 0x4).toChar()
            this[3] = (this[13].code xor 0x31).toChar()
            this[29] = (this[0].code xor 0x1a).toChar()
            this[5] = (this[13].code xor 0xf).toChar()
            this[24] = (this[5].code xor 0xf).toChar()
            this[2] = (this[5].code xor 0x12).toChar()
            this[12] = (this[25].code xor 0x8).toChar()
            this[9] = (this[7].code xor 0x8).toChar()
            this[30] = (this[9].code xor 0xf).toChar()
            this[10] = (this[12].code xor 0x1b).toChar()
            this[20] = (this[30].code xor 0xb).toChar()
            this[19] = (this[23].code xor 0x5).toChar()
            this[14] = (this[22].code xor 0x3b).toChar()
            this[16] = (this[17].code xor 0x13).toChar()
            this[1] = (this[17].code xor 0x16).toChar()
            this[6] = (this[30].code xor 0x18).toChar()
            this[21] = (this[6].code xor 0x17).toChar()
        }

        /**
         * Backs sixthTag with a 24-element array, seeded at slot 21. The seed constant 0xA17
         * already fits in an Int, so it needs no toInt().
         */
        private fun makeCharsC(size: Int) = CharArray(24).apply {
            this[21] = (0xA17 xor size).toChar()
            this[18] = (this[21].code xor 0x2b).toChar()
            this[8] = (this[21].code xor 0x13).toChar()
            this[14] = (this[8].code xor 0x38).toChar()
            this[0] = (this[21].code xor 0x1).toChar()
            this[6] = (this[0].code xor 0x3).toChar()
            this[7] = (this[18].code xor 0x36).toChar()
            this[3] = (this[7].code xor 0x36).toChar()
            this[20] = (this[21].code xor 0x1d).toChar()
            this[10] = (this[7].code xor 0x1d).toChar()
            this[23] = (this[10].code xor 0x11).toChar()
            this[9] = (this[21].code xor 0x15).toChar()
            this[12] = (this[18].code xor 0x30).toChar()
            this[16] = (this[12].code xor 0xe).toChar()
            this[17] = (this[7].code xor 0x1b).toChar()
            this[5] = (this[10].code xor 0x15).toChar()
            this[4] = (this[3].code xor 0x31).toChar()
            this[19] = (this[20].code xor 0x1d).toChar()
            this[2] = (this[18].code xor 0x2c).toChar()
            this[1] = (this[19].code xor 0x10).toChar()
            this[15] = (this[6].code xor 0x14).toChar()
            this[22] = (this[15].code xor 0xe).toChar()
            this[13] = (this[12].code xor 0x1).toChar()
            this[11] = (this[16].code xor 0x8).toChar()
        }

        /**
         * Backs secondTag with a 30-element array, seeded at slot 26. Its argument is the only one
         * built from plain addition and subtraction, with no xor.
         */
        private fun makeCharsD(size: Int) = CharArray(30).apply {
            this[26] = (0xFFFFAEF1.toInt() xor size).toChar()
            this[5] = (this[26].code xor 0x8).toChar()
            this[29] = (this[5].code xor 0x4).toChar()
            this[16] = (this[26].code xor 0x8).toChar()
            this[1] = (this[29].code xor 0x1).toChar()
            this[27] = (this[29].code xor 0x11).toChar()
            this[0] = (this[16].code xor 0x14).toChar()
            this[8] = (this[27].code xor 0x13).toChar()
            this[15] = (this[1].code xor 0x6).toChar()
            this[13] = (this[29].code xor 0xb).toChar()
            this[22] = (this[27].code xor 0x13).toChar()
            this[7] = (this[1].code xor 0xd).toChar()
            this[23] = (this[16].code xor 0x4).toChar()
            this[20] = (this[15].code xor 0x3).toChar()
            this[25] = (this[16].code xor 0x15).toChar()
            this[11] = (this[22].code xor 0xe).toChar()
            this[19] = (this[22].code xor 0xb).toChar()
            this[9] = (this[7].code xor 0x8).toChar()
            this[28] = (this[1].code xor 0x8).toChar()
            this[6] = (this[9].code xor 0x17).toChar()
            this[17] = (this[22].code xor 0x15).toChar()
            this[3] = (this[7].code xor 0x36).toChar()
            this[4] = (this[15].code xor 0xc).toChar()
            this[24] = (this[23].code xor 0x3a).toChar()
            this[18] = (this[23].code xor 0x3a).toChar()
            // XOR with 0 makes slot 14 a copy of slot 3.
            this[14] = (this[3].code xor 0).toChar()
            this[21] = (this[6].code xor 0x4).toChar()
            // Slot 10 becomes an exact copy of slot 27.
            this[10] = (this[27].code xor 0).toChar()
            this[12] = (this[4].code xor 0x1).toChar()
            this[2] = (this[15].code xor 0x11).toChar()
        }

        /**
         * Backs fifthTag with a 32-element array, seeded at slot 14. Several slots share a source;
         * for example, slots 11 and 22 are both derived from slot 27 with the same mask, so they
         * hold equal characters.
         */
        private fun makeCharsE(size: Int) = CharArray(32).apply {
            this[14] = (0x4BE4 xor size).toChar()
            this[24] = (this[14].code xor 0x36).toChar()
            this[27] = (this[24].code xor 0x36).toChar()
            this[8] = (this[27].code xor 0x38).toChar()
            this[26] = (this[27].code xor 0x38).toChar()
            this[20] = (this[14].code xor 0x2d).toChar()
            this[6] = (this[27].code xor 0x29).toChar()
            this[9] = (this[24].code xor 0x8).toChar()
            this[15] = (this[14].code xor 0x3d).toChar()
            this[11] = (this[27].code xor 0x36).toChar()
            this[30] = (this[26].code xor 0x8).toChar()
            this[1] = (this[20].code xor 0x16).toChar()
            this[29] = (this[24].code xor 0xa).toChar()
            this[0] = (this[29].code xor 0x16).toChar()
            this[4] = (this[24].code xor 0x7).toChar()
            this[22] = (this[27].code xor 0x36).toChar()
            // XOR with 0 copies slot 22, so slots 7, 11 and 22 all hold the same character.
            this[7] = (this[22].code xor 0).toChar()
            this[18] = (this[15].code xor 0x3d).toChar()
            this[28] = (this[29].code xor 0xa).toChar()
            this[23] = (this[14].code xor 0x33).toChar()
            this[25] = (this[0].code xor 0x1b).toChar()
            this[31] = (this[20].code xor 0x1c).toChar()
            this[5] = (this[31].code xor 0xf).toChar()
            this[12] = (this[7].code xor 0x6).toChar()
            this[16] = (this[28].code xor 0x8).toChar()
            this[10] = (this[29].code xor 0x17).toChar()
            this[19] = (this[7].code xor 0x1d).toChar()
            // Slot 13 duplicates slot 31 unchanged.
            this[13] = (this[31].code xor 0).toChar()
            this[17] = (this[7].code xor 0x1b).toChar()
            // Slot 21 duplicates slot 16 unchanged.
            this[21] = (this[16].code xor 0).toChar()
            this[3] = (this[30].code xor 0x30).toChar()
            this[2] = (this[22].code xor 0x1a).toChar()
        }

        /**
         * Backs fourthTag with a 23-element array, seeded at slot 2. With 23 elements it yields
         * the shortest of the seven default tags.
         */
        private fun makeCharsF(size: Int) = CharArray(23).apply {
            this[2] = (0x4102 xor size).toChar()
            this[19] = (this[2].code xor 0x1a).toChar()
            this[9] = (this[19].code xor 0x8).toChar()
            this[5] = (this[2].code xor 0x12).toChar()
            this[10] = (this[9].code xor 0x15).toChar()
            this[16] = (this[10].code xor 0x15).toChar()
            this[21] = (this[9].code xor 0xe).toChar()
            this[13] = (this[21].code xor 0x1).toChar()
            this[22] = (this[5].code xor 0xf).toChar()
            this[7] = (this[13].code xor 0x7).toChar()
            this[18] = (this[22].code xor 0x31).toChar()
            this[8] = (this[13].code xor 0x9).toChar()
            this[17] = (this[10].code xor 0x6).toChar()
            this[11] = (this[17].code xor 0x1b).toChar()
            this[0] = (this[8].code xor 0x12).toChar()
            this[14] = (this[16].code xor 0x3e).toChar()
            this[1] = (this[19].code xor 0xd).toChar()
            this[3] = (this[8].code xor 0x38).toChar()
            this[20] = (this[17].code xor 0x11).toChar()
            // XOR with 0 copies slot 21 into slot 12.
            this[12] = (this[21].code xor 0).toChar()
            this[6] = (this[14].code xor 0x29).toChar()
            this[15] = (this[5].code xor 0x3).toChar()
            this[4] = (this[7].code xor 0x7).toChar()
        }

        /**
         * Backs firstTag with a 29-element array, seeded at slot 0. In firstTag's default the
         * parentheses make the XOR run before 80 is subtracted, the reverse of the unparenthesized
         * defaults, where the subtraction runs before the xor.
         */
        private fun makeCharsG(size: Int) = CharArray(29).apply {
            // The constant exceeds Int.MAX_VALUE, so toInt() turns it into a negative Int before
            // the XOR, and toChar then keeps only the low 16 bits.
            this[0] = (0xFFFFC9E3.toInt() xor size).toChar()
            this[20] = (this[0].code xor 0x14).toChar()
            this[23] = (this[0].code xor 0x12).toChar()
            this[18] = (this[20].code xor 0x3e).toChar()
            this[1] = (this[23].code xor 0x3).toChar()
            this[16] = (this[0].code xor 0x14).toChar()
            this[7] = (this[23].code xor 0xe).toChar()
            this[12] = (this[23].code xor 0x8).toChar()
            this[13] = (this[12].code xor 0x1).toChar()
            this[15] = (this[0].code xor 0x17).toChar()
            this[10] = (this[18].code xor 0x2b).toChar()
            this[19] = (this[12].code xor 0xd).toChar()
            this[3] = (this[13].code xor 0x31).toChar()
            this[5] = (this[7].code xor 0x8).toChar()
            this[11] = (this[3].code xor 0x36).toChar()
            this[27] = (this[3].code xor 0x31).toChar()
            this[2] = (this[7].code xor 0x1a).toChar()
            this[17] = (this[3].code xor 0x2d).toChar()
            this[4] = (this[1].code xor 0xa).toChar()
            this[21] = (this[18].code xor 0x3c).toChar()
            // XOR with 0 copies slot 23, so slots 8 and 23 match.
            this[8] = (this[23].code xor 0).toChar()
            this[14] = (this[19].code xor 0x3d).toChar()
            this[6] = (this[17].code xor 0x4).toChar()
            this[9] = (this[14].code xor 0x3e).toChar()
            this[26] = (this[21].code xor 0x16).toChar()
            this[24] = (this[16].code xor 0x13).toChar()
            this[25] = (this[26].code xor 0x1a).toChar()
            this[22] = (this[5].code xor 0xa).toChar()
            // This is the last line of the builder. Slot 28 depends on slot 4, which is filled
            // earlier from slot 1.
            this[28] = (this[4].code xor 0xa).toChar()
        }
    }
}
