/*
 * Supplies six string test tags for a toolbar, each with a default that is built at construction
 * time, plus a readable description of all six. Each default fills a fixed-length CharArray inside
 * apply. One slot is seeded from the XOR of two integer literals, and every later slot is the XOR
 * of an already-filled slot with a small constant. The result is wrapped in a String and interned.
 * toString builds its literal pieces the same way and joins them with the six tags in a fixed
 * order. No state is shared between instances beyond the interned string pool.
 */
package com.garmeren.mobrix.design.bars

/**
 * As a data class, equals, hashCode, copy and componentN cover all six tags in declaration order.
 * A caller may pass any tag explicitly, in which case that default expression is never evaluated.
 */
internal data class BaseToolbarUDSTestTags(
    val tagOne: String = String(kotlin.CharArray(22).apply {
        /**
         * The seed slot must be written first because each following line reads a slot assigned on
         * an earlier line. CharArray starts zero-filled, so a slot read before it is written would
         * contribute the zero character instead of the intended one.
         */
        this[7] = (16212 xor 16177).toChar()
        this[8] = (this[7].code xor 58).toChar()
        this[9] = (this[7].code xor 17).toChar()
        this[1] = (this[8].code xor 59).toChar()
        this[17] = (this[1].code xor 16).toChar()
        this[5] = (this[7].code xor 4).toChar()
        this[11] = (this[17].code xor 27).toChar()
        this[10] = (this[7].code xor 10).toChar()
        this[4] = (this[11].code xor 13).toChar()
        this[2] = (this[8].code xor 44).toChar()
        this[18] = (this[17].code xor 29).toChar()
        this[16] = (this[4].code xor 61).toChar()
        this[20] = (this[7].code xor 9).toChar()
        this[12] = (this[17].code xor 24).toChar()
        this[6] = (this[7].code xor 22).toChar()
        this[14] = (this[18].code xor 8).toChar()
        this[13] = (this[20].code xor 14).toChar()
        this[15] = (this[20].code xor 30).toChar()
        this[0] = (this[8].code xor 42).toChar()
        this[3] = (this[2].code xor 44).toChar()
        this[21] = (this[12].code xor 9).toChar()
        /**
         * Slot 19 depends on slot 15, which was set four lines earlier. The chains can span many
         * lines, so check every read before reordering any line.
         */
        this[19] = (this[15].code xor 6).toChar()
    }).intern(),
    val tagTwo: String = String(kotlin.CharArray(21).apply {
        // Seed for this array, whose value is fixed by the two literals.
        this[11] = (28125 xor 28082).toChar()
        this[4] = (this[11].code xor 13).toChar()
        this[5] = (this[11].code xor 14).toChar()
        this[8] = (this[5].code xor 62).toChar()
        this[17] = (this[5].code xor 8).toChar()
        this[15] = (this[17].code xor 27).toChar()
        this[1] = (this[8].code xor 59).toChar()
        this[7] = (this[1].code xor 1).toChar()
        this[18] = (this[1].code xor 7).toChar()
        this[0] = (this[4].code xor 23).toChar()
        this[12] = (this[0].code xor 25).toChar()
        this[14] = (this[8].code xor 62).toChar()
        this[10] = (this[0].code xor 26).toChar()
        this[3] = (this[4].code xor 61).toChar()
        this[2] = (this[18].code xor 16).toChar()
        this[9] = (this[11].code xor 27).toChar()
        this[19] = (this[12].code xor 3).toChar()
        this[13] = (this[14].code xor 3).toChar()
        this[16] = (this[4].code xor 61).toChar()
        this[20] = (this[0].code xor 27).toChar()
        this[6] = (this[8].code xor 44).toChar()
    }).intern(),
    val tagThree: String = String(kotlin.CharArray(28).apply {
        this[12] = (41329 xor 41245).toChar()
        this[0] = (this[12].code xor 25).toChar()
        this[17] = (this[0].code xor 20).toChar()
        this[4] = (this[12].code xor 14).toChar()
        this[24] = (this[0].code xor 25).toChar()
        this[22] = (this[24].code xor 2).toChar()
        this[20] = (this[17].code xor 8).toChar()
        this[2] = (this[20].code xor 26).toChar()
        this[26] = (this[22].code xor 8).toChar()
        this[16] = (this[4].code xor 61).toChar()
        this[15] = (this[12].code xor 30).toChar()
        this[14] = (this[0].code xor 20).toChar()
        this[3] = (this[20].code xor 54).toChar()
        this[7] = (this[24].code xor 9).toChar()
        this[9] = (this[7].code xor 17).toChar()
        // XOR with 0 leaves the code unchanged, so slot 13 holds the same character as slot 4.
        this[13] = (this[4].code xor 0).toChar()
        this[1] = (this[17].code xor 5).toChar()
        this[27] = (this[0].code xor 1).toChar()
        this[6] = (this[4].code xor 17).toChar()
        this[21] = (this[22].code xor 1).toChar()
        this[18] = (this[2].code xor 16).toChar()
        this[25] = (this[21].code xor 10).toChar()
        this[19] = (this[15].code xor 6).toChar()
        this[11] = (this[26].code xor 9).toChar()
        this[10] = (this[9].code xor 27).toChar()
        this[8] = (this[18].code xor 60).toChar()
        // Likewise copies slot 8 unchanged into slot 23.
        this[23] = (this[8].code xor 0).toChar()
        this[5] = (this[20].code xor 8).toChar()
    }).intern(),
    val tagFour: String = String(kotlin.CharArray(29).apply {
        this[2] = (17348 xor 17335).toChar()
        this[9] = (this[2].code xor 7).toChar()
        this[20] = (this[2].code xor 26).toChar()
        this[12] = (this[2].code xor 31).toChar()
        this[4] = (this[9].code xor 22).toChar()
        this[27] = (this[20].code xor 1).toChar()
        this[26] = (this[2].code xor 20).toChar()
        this[6] = (this[27].code xor 27).toChar()
        // XOR with 0 makes slot 25 equal to slot 20.
        this[25] = (this[20].code xor 0).toChar()
        this[16] = (this[4].code xor 61).toChar()
        this[3] = (this[9].code xor 43).toChar()
        this[28] = (this[12].code xor 24).toChar()
        this[5] = (this[12].code xor 13).toChar()
        this[7] = (this[9].code xor 17).toChar()
        this[15] = (this[6].code xor 1).toChar()
        this[11] = (this[12].code xor 3).toChar()
        this[19] = (this[3].code xor 43).toChar()
        this[17] = (this[3].code xor 62).toChar()
        // Slot 23 duplicates slot 3 through an XOR with 0.
        this[23] = (this[3].code xor 0).toChar()
        this[24] = (this[5].code xor 19).toChar()
        this[10] = (this[3].code xor 48).toChar()
        this[8] = (this[17].code xor 62).toChar()
        this[0] = (this[6].code xor 6).toChar()
        this[22] = (this[23].code xor 49).toChar()
        this[13] = (this[16].code xor 61).toChar()
        this[18] = (this[5].code xor 2).toChar()
        this[14] = (this[9].code xor 21).toChar()
        this[1] = (this[6].code xor 23).toChar()
        this[21] = (this[18].code xor 12).toChar()
    }).intern(),
    val tagFive: String = String(kotlin.CharArray(22).apply {
        this[17] = (43112 xor 43014).toChar()
        this[11] = (this[17].code xor 1).toChar()
        this[1] = (this[17].code xor 10).toChar()
        this[21] = (this[11].code xor 7).toChar()
        this[3] = (this[1].code xor 59).toChar()
        this[2] = (this[11].code xor 28).toChar()
        this[7] = (this[3].code xor 58).toChar()
        this[9] = (this[2].code xor 7).toChar()
        this[5] = (this[9].code xor 21).toChar()
        // Slots 8 and 16 both copy slot 3 unchanged, because XOR with 0 is the identity.
        this[8] = (this[3].code xor 0).toChar()
        this[16] = (this[3].code xor 0).toChar()
        this[15] = (this[8].code xor 45).toChar()
        this[12] = (this[16].code xor 51).toChar()
        this[14] = (this[15].code xor 19).toChar()
        this[20] = (this[5].code xor 2).toChar()
        this[18] = (this[17].code xor 1).toChar()
        this[19] = (this[20].code xor 23).toChar()
        this[0] = (this[14].code xor 20).toChar()
        this[4] = (this[14].code xor 3).toChar()
        this[6] = (this[14].code xor 18).toChar()
        this[13] = (this[15].code xor 16).toChar()
        this[10] = (this[6].code xor 28).toChar()
    }).intern(),
    val tagSix: String = String(kotlin.CharArray(24).apply {
        this[2] = (43080 xor 43067).toChar()
        this[11] = (this[2].code xor 28).toChar()
        this[13] = (this[11].code xor 13).toChar()
        this[15] = (this[11].code xor 29).toChar()
        this[19] = (this[2].code xor 5).toChar()
        this[22] = (this[13].code xor 7).toChar()
        this[23] = (this[22].code xor 23).toChar()
        this[6] = (this[15].code xor 1).toChar()
        // Slot 10 is an unchanged copy of slot 11.
        this[10] = (this[11].code xor 0).toChar()
        this[20] = (this[10].code xor 6).toChar()
        this[1] = (this[6].code xor 23).toChar()
        this[12] = (this[13].code xor 14).toChar()
        this[5] = (this[22].code xor 4).toChar()
        this[16] = (this[5].code xor 62).toChar()
        this[9] = (this[11].code xor 27).toChar()
        this[4] = (this[5].code xor 3).toChar()
        this[8] = (this[22].code xor 58).toChar()
        this[21] = (this[22].code xor 1).toChar()
        this[18] = (this[16].code xor 54).toChar()
        this[0] = (this[11].code xor 26).toChar()
        this[14] = (this[9].code xor 21).toChar()
        // Slot 17 copies slot 21, which was set four lines above.
        this[17] = (this[21].code xor 0).toChar()
        this[7] = (this[14].code xor 4).toChar()
        this[3] = (this[18].code xor 54).toChar()
    }).intern(),
) {
    // Replaces the generated data-class toString. All seven literal pieces are rebuilt from their
    // arrays on every call, so a call allocates several arrays and strings before the
    // concatenation.
    override fun toString(): String {
        // Leading text placed before tagOne. Its slots are derived from slot 25 using the same
        // seed-then-XOR scheme as the defaults.
        val firstPart = String(
            CharArray(29).apply {
                this[25] = (7540 xor 7424).toChar()
                this[14] = (this[25].code xor 32).toChar()
                this[15] = (this[25].code xor 17).toChar()
                // XOR with 0 makes slot 23 the same character as slot 25.
                this[23] = (this[25].code xor 0).toChar()
                this[18] = (this[25].code xor 32).toChar()
                this[26] = (this[25].code xor 24).toChar()
                this[12] = (this[14].code xor 16).toChar()
                this[8] = (this[26].code xor 14).toChar()
                this[0] = (this[8].code xor 32).toChar()
                this[11] = (this[18].code xor 1).toChar()
                this[1] = (this[25].code xor 21).toChar()
                this[5] = (this[25].code xor 27).toChar()
                this[16] = (this[18].code xor 39).toChar()
                this[20] = (this[5].code xor 8).toChar()
                this[9] = (this[16].code xor 18).toChar()
                this[28] = (this[20].code xor 90).toChar()
                this[21] = (this[28].code xor 78).toChar()
                this[10] = (this[15].code xor 23).toChar()
                this[19] = (this[20].code xor 6).toChar()
                this[2] = (this[0].code xor 49).toChar()
                this[27] = (this[0].code xor 39).toChar()
                this[4] = (this[1].code xor 53).toChar()
                this[13] = (this[12].code xor 23).toChar()
                this[3] = (this[13].code xor 54).toChar()
                this[7] = (this[2].code xor 31).toChar()
                this[6] = (this[0].code xor 45).toChar()
                this[17] = (this[18].code xor 32).toChar()
                this[24] = (this[14].code xor 61).toChar()
                this[22] = (this[11].code xor 125).toChar()
            },
        ).intern()
        // Text placed between tagOne and tagTwo.
        val firstSeparator = String(
            CharArray(13).apply {
                this[9] = (15471 xor 15372).toChar()
                this[7] = (this[9].code xor 6).toChar()
                this[0] = (this[7].code xor 73).toChar()
                this[6] = (this[7].code xor 9).toChar()
                this[2] = (this[0].code xor 65).toChar()
                this[11] = (this[7].code xor 11).toChar()
                this[4] = (this[0].code xor 72).toChar()
                this[10] = (this[9].code xor 12).toChar()
                this[8] = (this[9].code xor 42).toChar()
                this[12] = (this[6].code xor 81).toChar()
                this[3] = (this[12].code xor 84).toChar()
                this[1] = (this[7].code xor 69).toChar()
                this[5] = (this[8].code xor 45).toChar()
            },
        ).intern()
        // Text placed between tagTwo and tagThree.
        val secondSeparator = String(
            CharArray(13).apply {
                this[6] = (3514 xor 3579).toChar()
                this[0] = (this[6].code xor 109).toChar()
                this[7] = (this[6].code xor 34).toChar()
                this[4] = (this[7].code xor 5).toChar()
                this[5] = (this[4].code xor 18).toChar()
                this[1] = (this[5].code xor 84).toChar()
                this[3] = (this[0].code xor 73).toChar()
                this[8] = (this[6].code xor 53).toChar()
                this[11] = (this[1].code xor 78).toChar()
                this[12] = (this[6].code xor 124).toChar()
                this[10] = (this[0].code xor 67).toChar()
                this[9] = (this[4].code xor 15).toChar()
                this[2] = (this[5].code xor 24).toChar()
            },
        ).intern()
        // Text placed between tagThree and tagFour.
        val thirdSeparator = String(
            CharArray(14).apply {
                this[12] = (281 xor 375).toChar()
                this[5] = (this[12].code xor 6).toChar()
                this[8] = (this[5].code xor 11).toChar()
                this[1] = (this[5].code xor 72).toChar()
                this[11] = (this[8].code xor 12).toChar()
                this[2] = (this[12].code xor 28).toChar()
                this[0] = (this[8].code xor 79).toChar()
                this[6] = (this[1].code xor 84).toChar()
                this[9] = (this[2].code xor 6).toChar()
                this[3] = (this[2].code xor 27).toChar()
                this[10] = (this[0].code xor 69).toChar()
                this[4] = (this[10].code xor 14).toChar()
                this[13] = (this[0].code xor 17).toChar()
                this[7] = (this[6].code xor 53).toChar()
            },
        ).intern()
        // Text placed between tagFour and tagFive.
        val fourthSeparator = String(
            CharArray(8).apply {
                this[2] = (26358 xor 26264).toChar()
                this[5] = (this[2].code xor 13).toChar()
                this[7] = (this[2].code xor 83).toChar()
                this[4] = (this[5].code xor 23).toChar()
                this[6] = (this[4].code xor 28).toChar()
                this[0] = (this[2].code xor 66).toChar()
                this[1] = (this[4].code xor 84).toChar()
                this[3] = (this[1].code xor 79).toChar()
            },
        ).intern()
        // Text placed between tagFive and tagSix.
        val fifthSeparator = String(
            CharArray(10).apply {
                this[3] = (56782 xor 56743).toChar()
                this[1] = (this[3].code xor 73).toChar()
                this[7] = (this[1].code xor 69).toChar()
                this[9] = (this[7].code xor 88).toChar()
                this[6] = (this[1].code xor 68).toChar()
                this[0] = (this[3].code xor 69).toChar()
                this[8] = (this[3].code xor 27).toChar()
                this[4] = (this[8].code xor 4).toChar()
                // Slot 2 repeats slot 6 unchanged.
                this[2] = (this[6].code xor 0).toChar()
                this[5] = (this[4].code xor 31).toChar()
            },
        ).intern()
        // Closing text, a single character built directly from one XOR instead of a filled array.
        val sixthPart = String(
            charArrayOf(
                (57238 xor 57279).toChar(),
            ),
        ).intern()

        // The order is fixed: each tag follows its own leading piece, and sixthPart ends the
        // string. Empty tags still leave their separators in place, so the overall shape of the
        // output stays the same.
        return firstPart + this.tagOne +
                firstSeparator + this.tagTwo +
                secondSeparator + this.tagThree +
                thirdSeparator + this.tagFour +
                fourthSeparator + this.tagFive +
                fifthSeparator + this.tagSix +
                sixthPart
    }
}
