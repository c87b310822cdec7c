/*
 * Holds eight string tags for a promotional card and gives them value semantics, so equality,
 * hashing and the text form all depend on the same eight fields. When a tag is not passed to the
 * constructor, its default comes from one of the private companion functions, which fills a
 * fixed-size character array from a seed; the result is wrapped in an interned String. toString
 * builds its fixed labels the same way, but the first character of each label comes from a pair of
 * constants rather than a seed. No state is shared between instances or calls, because every array
 * is created fresh inside the function that fills it, and the tags are read-only after
 * construction.
 */
package com.garmeren.mobrix.design.cardpromotional

/**
 * Each tag is a read-only property, and its default expression runs only when the caller leaves
 * out that argument, so passing explicit strings skips the character tables. A default is made in
 * three steps. First, Int arithmetic on literals gives a seed, wrapping silently on overflow.
 * Next, the matching companion function turns the seed into a CharArray. Finally,
 * String(...).intern() copies the array into a String and returns the pooled instance for that
 * content, so two instances built from defaults hold the same String objects.
 */
class CardPromotionalTestTags(
    val tag1: String = String(defaultTag1Chars(1919416273 - 1405632582 + 57)).intern()
,
    val tag2: String = String(defaultTag2Chars(508216583 - -1207625380 + 22)).intern()
,
    val tag3: String = String(defaultTag3Chars((13 - 1160009913) xor 0xe3f47782.toInt())).intern()
,
    val tag4: String = String(defaultTag4Chars((-22 - 430700181) xor 0x8f48b406.toInt())).intern()
,
    val tag5: String = String(defaultTag5Chars(1653187362 - -467572762 + 94)).intern()
,
    val tag6: String = String(defaultTag6Chars((77 - 958396711) xor 0xe49292ee.toInt())).intern()
,
    val tag7: String = String(defaultTag7Chars((93 - 559284893) xor 0xf5c6ca06.toInt())).intern()
,
    val tag8: String = String(defaultTag8Chars(596734455 - -1464407797 - 125)).intern()
){

    /**
     * Checks equality between two CardPromotionalTestTags objects.
     */
    override fun equals(other: Any?): Boolean {
        // This identity shortcut means an object always equals itself, and it skips all eight
        // string comparisons in that case.
        if (this === other) return true
        // Kotlin classes are final unless marked open, so this check admits only
        // CardPromotionalTestTags instances. A null argument also fails here, so equals(null)
        // returns false.
        if (other !is CardPromotionalTestTags) return false
        // String == compares content, not references, so equality does not depend on interning,
        // and a caller-supplied string still matches an equal default. The && chain stops at the
        // first differing tag. Every field compared here is also hashed in hashCode, which keeps
        // equal objects on equal hash codes.
        return tag1 == other.tag1 &&
        tag2 == other.tag2 &&
        tag3 == other.tag3 &&
        tag4 == other.tag4 &&
        tag5 == other.tag5 &&
        tag6 == other.tag6 &&
        tag7 == other.tag7 &&
        tag8 == other.tag8
    }

    /**
     * Calculates hash code for the object based on its properties.
     */
    override fun hashCode(): Int {
        // The hash folds the eight tag hashes in field order, multiplying the running value by 31
        // before each addition, so moving a value between two tags normally changes the result. As
        // a two-step example, if tag1 hashes to 1 and tag2 to 2, result becomes 31 * 1 + 2 = 33
        // before tag3 is folded in.
        var result = tag1.hashCode()
        result = 31 * result + tag2.hashCode()
        result = 31 * result + tag3.hashCode()
        result = 31 * result + tag4.hashCode()
        result = 31 * result + tag5.hashCode()
        result = 31 * result + tag6.hashCode()
        result = 31 * result + tag7.hashCode()
        // Int multiplication and addition wrap on overflow without error, so a negative final hash
        // is normal and no step can throw.
        result = 31 * result + tag8.hashCode()
        return result
    }

    /**
     * Returns a string representation of the CardPromotionalTestTags object.
     */
    override fun toString(): String {
        // The labels between the values are assembled from encoded character tables.
        val label1 = CharArray(49)
        // Each label is filled by a chain of XORs. One slot comes from two literals, and each
        // later line XORs an already-filled slot with a small constant. A slot read before it is
        // assigned still holds the CharArray default of code 0, so the statements must keep this
        // order: moving a line above the one that fills its source slot silently changes the
        // label. Int.toChar keeps only the low 16 bits of each result.
        label1[30] = (0x3bb3 xor 0x3bdc).toChar()
        label1[36] = (label1[30].code xor 1).toChar()
        label1[9] = (label1[30].code xor 0x1b).toChar()
        // XOR is associative, so a slot reached through several steps equals the first slot XORed
        // with every constant on its path. Here label1[9] is label1[30] xor 0x1b, so label1[7] is
        // label1[30] xor 0x1b xor 0x19, which is label1[30] xor 0x02.
        label1[7] = (label1[9].code xor 0x19).toChar()
        label1[39] = (label1[9].code xor 0x37).toChar()
        label1[24] = (label1[36].code xor 0xd).toChar()
        label1[45] = (label1[9].code xor 0x1a).toChar()
        label1[40] = (label1[39].code xor 0x2c).toChar()
        label1[5] = (label1[39].code xor 0x31).toChar()
        label1[2] = (label1[45].code xor 0x1c).toChar()
        label1[6] = (label1[36].code xor 1).toChar()
        label1[3] = (label1[5].code xor 0x16).toChar()
        label1[13] = (label1[2].code xor 0x13).toChar()
        label1[20] = (label1[3].code xor 5).toChar()
        label1[32] = (label1[39].code xor 0x2c).toChar()
        label1[31] = (label1[5].code xor 0x1f).toChar()
        label1[47] = (label1[24].code xor 0x11).toChar()
        label1[34] = (label1[31].code xor 4).toChar()
        label1[8] = (label1[31].code xor 2).toChar()
        label1[35] = (label1[34].code xor 6).toChar()
        label1[41] = (label1[8].code xor 1).toChar()
        label1[38] = (label1[41].code xor 2).toChar()
        label1[37] = (label1[34].code xor 8).toChar()
        label1[43] = (label1[31].code xor 0xc).toChar()
        label1[15] = (label1[35].code xor 0x3b).toChar()
        label1[18] = (label1[32].code xor 0x1b).toChar()
        label1[17] = (label1[15].code xor 0x27).toChar()
        label1[0] = (label1[45].code xor 0x2d).toChar()
        // XOR with 0 copies the source unchanged, so label1[19] always holds the same character as
        // label1[15].
        label1[19] = (label1[15].code xor 0).toChar()
        label1[14] = (label1[2].code xor 0x1e).toChar()
        label1[48] = (label1[19].code xor 0x69).toChar()
        label1[27] = (label1[35].code xor 0xb).toChar()
        label1[33] = (label1[38].code xor 0x18).toChar()
        label1[16] = (label1[14].code xor 9).toChar()
        label1[22] = (label1[15].code xor 0x27).toChar()
        label1[12] = (label1[38].code xor 2).toChar()
        label1[23] = (label1[6].code xor 0x47).toChar()
        label1[21] = (label1[34].code xor 0xe).toChar()
        label1[25] = (label1[45].code xor 0xf).toChar()
        label1[42] = (label1[34].code xor 0x1d).toChar()
        label1[46] = (label1[2].code xor 0x17).toChar()
        label1[28] = (label1[32].code xor 0x3f).toChar()
        label1[4] = (label1[37].code xor 0x31).toChar()
        label1[1] = (label1[27].code xor 5).toChar()
        label1[44] = (label1[43].code xor 8).toChar()
        label1[26] = (label1[30].code xor 0x1d).toChar()
        label1[10] = (label1[31].code xor 4).toChar()
        label1[11] = (label1[5].code xor 0x1d).toChar()
        // Once this line has run, each of the 49 slots of label1 has been assigned exactly once.
        // The array becomes a String only when the builder below appends it.
        label1[29] = (label1[4].code xor 0x22).toChar()

        // label2 through label8 follow the same scheme, each with its own length and starting
        // slot. Each array must be longer than the highest index it writes, or the fill throws
        // ArrayIndexOutOfBoundsException.
        val label2 = CharArray(11)
        // In Kotlin, hex literals above Int.MAX_VALUE are Long, so each needs toInt() to bring it
        // into Int range before the XOR. The conversion keeps the low 32 bits.
        label2[10] = (0xffffa789.toInt() xor 0xffffa7b4.toInt()).toChar()
        label2[0] = (label2[10].code xor 0x11).toChar()
        label2[6] = (label2[10].code xor 0x6e).toChar()
        label2[2] = (label2[0].code xor 0x40).toChar()
        label2[5] = (label2[2].code xor 0x18).toChar()
        label2[1] = (label2[5].code xor 0x54).toChar()
        label2[4] = (label2[10].code xor 0x5b).toChar()
        label2[8] = (label2[5].code xor 0x1b).toChar()
        label2[3] = (label2[2].code xor 9).toChar()
        label2[7] = (label2[8].code xor 3).toChar()
        label2[9] = (label2[7].code xor 0x18).toChar()

        // label3 starts from index 7, and its eight assignments cover indices 0 to 7 once each.
        val label3 = CharArray(8)
        label3[7] = (0xffffe4a5.toInt() xor 0xffffe498.toInt()).toChar()
        label3[3] = (label3[7].code xor 0x54).toChar()
        label3[4] = (label3[3].code xor 0x1d).toChar()
        label3[6] = (label3[7].code xor 0x58).toChar()
        label3[2] = (label3[3].code xor 0x1d).toChar()
        label3[5] = (label3[7].code xor 0x51).toChar()
        label3[1] = (label3[6].code xor 0x45).toChar()
        label3[0] = (label3[1].code xor 0xc).toChar()

        // This starting value XORs two plain Int literals, so no toInt conversion is needed,
        // unlike label2 and label3.
        val label4 = CharArray(10)
        label4[9] = (0x388b xor 0x38b6).toChar()
        label4[5] = (label4[9].code xor 0x6d).toChar()
        label4[8] = (label4[9].code xor 0x51).toChar()
        label4[6] = (label4[5].code xor 0x39).toChar()
        label4[2] = (label4[9].code xor 0x49).toChar()
        label4[3] = (label4[2].code xor 0x1b).toChar()
        label4[4] = (label4[5].code xor 0x20).toChar()
        label4[0] = (label4[5].code xor 0x7c).toChar()
        // This is another XOR with 0, so label4[7] is a copy of label4[8].
        label4[7] = (label4[8].code xor 0).toChar()
        label4[1] = (label4[5].code xor 0x70).toChar()

        // label5 starts from index 12. Each of its other 13 slots derives from that slot, either
        // directly or through earlier slots.
        val label5 = CharArray(14)
        label5[12] = (0xffffa384.toInt() xor 0xffffa3ea.toInt()).toChar()
        label5[1] = (label5[12].code xor 0x4e).toChar()
        label5[6] = (label5[12].code xor 0x1c).toChar()
        label5[5] = (label5[6].code xor 0x11).toChar()
        label5[4] = (label5[6].code xor 1).toChar()
        label5[13] = (label5[6].code xor 0x4f).toChar()
        label5[0] = (label5[13].code xor 0x11).toChar()
        label5[10] = (label5[4].code xor 0x1a).toChar()
        label5[7] = (label5[6].code xor 0x1b).toChar()
        label5[3] = (label5[10].code xor 0xc).toChar()
        label5[9] = (label5[3].code xor 0x11).toChar()
        label5[2] = (label5[12].code xor 0xa).toChar()
        label5[8] = (label5[2].code xor 0x14).toChar()
        label5[11] = (label5[13].code xor 0x52).toChar()

        // label6 starts from index 2 and fills 18 slots. label7 below has the same length but
        // starts from index 11 and follows a different chain.
        val label6 = CharArray(18)
        label6[2] = (0x5373 xor 0x5317).toChar()
        label6[1] = (label6[2].code xor 0x44).toChar()
        label6[16] = (label6[2].code xor 0xa).toChar()
        label6[10] = (label6[1].code xor 0x54).toChar()
        label6[11] = (label6[1].code xor 0x45).toChar()
        label6[14] = (label6[2].code xor 7).toChar()
        label6[6] = (label6[10].code xor 0x1d).toChar()
        label6[3] = (label6[14].code xor 6).toChar()
        label6[15] = (label6[14].code xor 0xc).toChar()
        label6[4] = (label6[11].code xor 0x11).toChar()
        label6[0] = (label6[16].code xor 0x42).toChar()
        label6[12] = (label6[6].code xor 4).toChar()
        label6[5] = (label6[11].code xor 4).toChar()
        label6[7] = (label6[14].code xor 0xf).toChar()
        label6[9] = (label6[0].code xor 0x65).toChar()
        label6[8] = (label6[4].code xor 7).toChar()
        label6[17] = (label6[16].code xor 0x53).toChar()
        // label6[9] and label6[13] both apply xor 0x65 to label6[0], so they always hold the same
        // character.
        label6[13] = (label6[0].code xor 0x65).toChar()

        val label7 = CharArray(18)
        label7[11] = (0xffff906f.toInt() xor 0xffff900a.toInt()).toChar()
        label7[16] = (label7[11].code xor 0x11).toChar()
        label7[1] = (label7[16].code xor 0x54).toChar()
        label7[17] = (label7[16].code xor 0x49).toChar()
        label7[2] = (label7[16].code xor 0x10).toChar()
        label7[8] = (label7[17].code xor 0x4e).toChar()
        label7[5] = (label7[11].code xor 4).toChar()
        label7[14] = (label7[2].code xor 1).toChar()
        label7[10] = (label7[2].code xor 0x10).toChar()
        label7[15] = (label7[14].code xor 0x1d).toChar()
        label7[6] = (label7[5].code xor 8).toChar()
        label7[3] = (label7[8].code xor 0x16).toChar()
        label7[9] = (label7[14].code xor 0x2c).toChar()
        label7[7] = (label7[15].code xor 0x14).toChar()
        label7[13] = (label7[8].code xor 0x27).toChar()
        label7[0] = (label7[1].code xor 0xc).toChar()
        label7[12] = (label7[8].code xor 0x1e).toChar()
        label7[4] = (label7[1].code xor 0x54).toChar()

        // label8 starts from index 2, and its 13 assignments cover indices 0 to 12.
        val label8 = CharArray(13)
        label8[2] = (0x166a xor 0x1608).toChar()
        label8[12] = (label8[2].code xor 0x5f).toChar()
        label8[5] = (label8[2].code xor 0x16).toChar()
        label8[10] = (label8[5].code xor 0x18).toChar()
        // label8[4] repeats the derivation of label8[5] (label8[2] xor 0x16), so the two slots
        // always match.
        label8[4] = (label8[2].code xor 0x16).toChar()
        label8[6] = (label8[5].code xor 0x1b).toChar()
        label8[1] = (label8[6].code xor 0x4f).toChar()
        label8[11] = (label8[12].code xor 0x51).toChar()
        label8[0] = (label8[10].code xor 0x40).toChar()
        label8[3] = (label8[12].code xor 0x52).toChar()
        label8[9] = (label8[5].code xor 0x1d).toChar()
        label8[8] = (label8[3].code xor 0x3f).toChar()
        label8[7] = (label8[0].code xor 0x41).toChar()

        // suffix is a single character, appended after tag8 to close the text.
        val suffix = charArrayOf((0xffffe2fe.toInt() xor 0xffffe2d7.toInt()).toChar())

        // The builder places each label before its tag in field order, from label1 + tag1 through
        // label8 + tag8, and then adds suffix. The output layout therefore depends on both the
        // label contents and this sequence. All labels are rebuilt and interned on every call, and
        // nothing is cached between calls.
        val sb1 = StringBuilder().apply {
            // intern() returns the pooled String for this content, so repeated calls reuse one
            // instance per label. The CharArray and the temporary String are still allocated on
            // each call.
            append(String(label1).intern())
            append(tag1)
            append(String(label2).intern())
            append(tag2)
            append(String(label3).intern())
            append(tag3)
            append(String(label4).intern())
            append(tag4)
            append(String(label5).intern())
            append(tag5)
            append(String(label6).intern())
            append(tag6)
            append(String(label7).intern())
            append(tag7)
            append(String(label8).intern())
            append(tag8)
            append(String(suffix).intern())
        }
        // The result is computed from the current tags each time. Because the tags are vals,
        // repeated calls on the same object give equal strings.
        return sb1.toString()
    }

    // Default tag values are assembled from encoded character tables.
    companion object {
        /**
         * Builds the 33-character default for tag7. Only the first assignment uses seed. Every
         * later slot is an earlier slot XORed with a constant, so each character equals chars[25]
         * XORed with a fixed value, and a different seed shifts all characters together. The same
         * seed always gives the same content, and each call returns a new array.
         */
        private fun defaultTag7Chars(seed: Int): CharArray {
            val chars = CharArray(33)
            // toChar keeps only the low 16 bits of 0x37af xor seed, so bits of seed above bit 15
            // have no effect on the output.
            chars[25] = (0x37af xor seed).toChar()
            chars[1] = (chars[25].code xor 0xd).toChar()
            chars[23] = (chars[25].code xor 0x1d).toChar()
            chars[20] = (chars[23].code xor 0x2b).toChar()
            // Tracing the chain: chars[23] is chars[25] xor 0x1d and chars[20] is chars[23] xor
            // 0x2b, so chars[20] equals chars[25] xor 0x36. That makes chars[7] equal to chars[25]
            // xor 0x36 xor 0x3b, which is chars[25] xor 0x0d, the same value as chars[1].
            chars[7] = (chars[20].code xor 0x3b).toChar()
            chars[26] = (chars[20].code xor 0x33).toChar()
            chars[32] = (chars[25].code xor 0x1d).toChar()
            chars[2] = (chars[20].code xor 0x2c).toChar()
            chars[11] = (chars[26].code xor 3).toChar()
            chars[21] = (chars[23].code xor 0x10).toChar()
            chars[5] = (chars[20].code xor 0x3e).toChar()
            chars[27] = (chars[32].code xor 7).toChar()
            chars[14] = (chars[25].code xor 0x1d).toChar()
            chars[10] = (chars[21].code xor 0x16).toChar()
            chars[12] = (chars[27].code xor 0x1e).toChar()
            chars[18] = (chars[23].code xor 0x15).toChar()
            chars[28] = (chars[18].code xor 0x3e).toChar()
            chars[30] = (chars[26].code xor 9).toChar()
            chars[13] = (chars[18].code xor 0xe).toChar()
            chars[4] = (chars[23].code xor 0x17).toChar()
            chars[15] = (chars[2].code xor 0x1a).toChar()
            chars[6] = (chars[18].code xor 0x13).toChar()
            chars[17] = (chars[10].code xor 0x1c).toChar()
            chars[3] = (chars[30].code xor 0x3a).toChar()
            chars[22] = (chars[14].code xor 0x11).toChar()
            chars[0] = (chars[5].code xor 0x14).toChar()
            chars[31] = (chars[12].code xor 0x15).toChar()
            chars[9] = (chars[21].code xor 0x14).toChar()
            chars[16] = (chars[9].code xor 0x1f).toChar()
            chars[24] = (chars[15].code xor 8).toChar()
            chars[19] = (chars[2].code xor 0x1f).toChar()
            // XOR with 0 makes chars[8] a copy of chars[20], and the next line makes chars[29] a
            // copy of chars[32].
            chars[8] = (chars[20].code xor 0).toChar()
            chars[29] = (chars[32].code xor 0).toChar()
            return chars
        }

        /**
         * Builds the 32-character default for tag5 from a seed placed at index 30, using the same
         * single-seed XOR chain as the other builders. The caller's seed expression is plain Int
         * arithmetic, so any overflow has already wrapped before seed arrives here.
         */
        private fun defaultTag5Chars(seed: Int): CharArray {
            val chars = CharArray(32)
            chars[30] = (0x3bf5 xor seed).toChar()
            // chars[16] is an exact copy of chars[30], so those two positions of the result always
            // carry the same character.
            chars[16] = (chars[30].code xor 0).toChar()
            chars[31] = (chars[30].code xor 1).toChar()
            chars[21] = (chars[31].code xor 0xa).toChar()
            chars[22] = (chars[16].code xor 0xa).toChar()
            chars[1] = (chars[30].code xor 0xb).toChar()
            chars[14] = (chars[21].code xor 0x10).toChar()
            chars[26] = (chars[16].code xor 6).toChar()
            chars[8] = (chars[26].code xor 0x36).toChar()
            chars[28] = (chars[1].code xor 0x10).toChar()
            chars[2] = (chars[8].code xor 0x2c).toChar()
            chars[23] = (chars[31].code xor 0x1d).toChar()
            chars[6] = (chars[30].code xor 0x1d).toChar()
            chars[5] = (chars[28].code xor 0x15).toChar()
            chars[15] = (chars[2].code xor 0x1a).toChar()
            chars[0] = (chars[5].code xor 0x14).toChar()
            chars[27] = (chars[28].code xor 4).toChar()
            chars[17] = (chars[8].code xor 0x31).toChar()
            chars[4] = (chars[22].code xor 6).toChar()
            chars[10] = (chars[21].code xor 0x16).toChar()
            chars[7] = (chars[8].code xor 0x3b).toChar()
            chars[24] = (chars[14].code xor 0x17).toChar()
            chars[20] = (chars[2].code xor 0x2c).toChar()
            chars[9] = (chars[31].code xor 0x1e).toChar()
            chars[13] = (chars[26].code xor 6).toChar()
            chars[18] = (chars[14].code xor 0x15).toChar()
            chars[12] = (chars[21].code xor 9).toChar()
            chars[3] = (chars[21].code xor 0x3b).toChar()
            chars[11] = (chars[7].code xor 0xb).toChar()
            chars[19] = (chars[13].code xor 3).toChar()
            chars[25] = (chars[15].code xor 0x1b).toChar()
            chars[29] = (chars[4].code xor 0xa).toChar()
            return chars
        }

        /**
         * Builds the 33-character default for tag6, starting at index 24. The mask literal lies
         * above Int.MAX_VALUE, so it is converted with toInt() before it is XORed with seed.
         */
        private fun defaultTag6Chars(seed: Int): CharArray {
            val chars = CharArray(33)
            chars[24] = (0xffff95a9.toInt() xor seed).toChar()
            chars[26] = (chars[24].code xor 0xd).toChar()
            chars[14] = (chars[24].code xor 0x15).toChar()
            chars[21] = (chars[24].code xor 5).toChar()
            chars[8] = (chars[24].code xor 0x3e).toChar()
            chars[28] = (chars[21].code xor 0x3b).toChar()
            chars[9] = (chars[8].code xor 0x2f).toChar()
            chars[7] = (chars[8].code xor 0x3b).toChar()
            chars[22] = (chars[8].code xor 0x3a).toChar()
            chars[11] = (chars[14].code xor 0x1b).toChar()
            chars[20] = (chars[28].code xor 0).toChar()
            chars[27] = (chars[11].code xor 0x1c).toChar()
            chars[31] = (chars[22].code xor 0xa).toChar()
            chars[3] = (chars[26].code xor 0x33).toChar()
            chars[0] = (chars[21].code xor 0x11).toChar()
            chars[5] = (chars[20].code xor 0x3e).toChar()
            chars[23] = (chars[21].code xor 0x10).toChar()
            chars[10] = (chars[3].code xor 0x2d).toChar()
            // chars[1] copies chars[21] here, just as chars[20] copies chars[28] above and
            // chars[25] copies chars[15] below.
            chars[1] = (chars[21].code xor 0).toChar()
            chars[15] = (chars[1].code xor 0xd).toChar()
            chars[29] = (chars[28].code xor 0x36).toChar()
            chars[17] = (chars[8].code xor 0x31).toChar()
            chars[16] = (chars[15].code xor 6).toChar()
            chars[32] = (chars[15].code xor 7).toChar()
            chars[2] = (chars[15].code xor 0x1a).toChar()
            chars[13] = (chars[32].code xor 1).toChar()
            chars[30] = (chars[13].code xor 0xc).toChar()
            chars[25] = (chars[15].code xor 0).toChar()
            chars[6] = (chars[22].code xor 0x17).toChar()
            chars[12] = (chars[17].code xor 3).toChar()
            chars[18] = (chars[7].code xor 5).toChar()
            chars[19] = (chars[31].code xor 3).toChar()
            chars[4] = (chars[19].code xor 0xf).toChar()
            return chars
        }

        /**
         * Builds the 26-character default for tag3, the shortest of the eight defaults, starting
         * at index 4.
         */
        private fun defaultTag3Chars(seed: Int): CharArray {
            val chars = CharArray(26)
            chars[4] = (0xffffd0b5.toInt() xor seed).toChar()
            chars[14] = (chars[4].code xor 0x17).toChar()
            chars[11] = (chars[4].code xor 0xc).toChar()
            chars[12] = (chars[11].code xor 2).toChar()
            // XOR with 0 makes chars[21] a copy of chars[14].
            chars[21] = (chars[14].code xor 0).toChar()
            chars[19] = (chars[4].code xor 0xf).toChar()
            chars[5] = (chars[19].code xor 0xd).toChar()
            chars[8] = (chars[19].code xor 0x33).toChar()
            chars[16] = (chars[14].code xor 0x1b).toChar()
            chars[25] = (chars[14].code xor 0x11).toChar()
            chars[3] = (chars[12].code xor 0x32).toChar()
            chars[10] = (chars[4].code xor 0x11).toChar()
            chars[20] = (chars[10].code xor 0x2d).toChar()
            chars[18] = (chars[16].code xor 0xe).toChar()
            chars[7] = (chars[4].code xor 7).toChar()
            chars[1] = (chars[16].code xor 0xb).toChar()
            chars[13] = (chars[25].code xor 0xa).toChar()
            chars[17] = (chars[20].code xor 0x31).toChar()
            chars[15] = (chars[14].code xor 0x1d).toChar()
            chars[0] = (chars[18].code xor 0x14).toChar()
            chars[2] = (chars[10].code xor 1).toChar()
            chars[6] = (chars[20].code xor 0x2d).toChar()
            chars[24] = (chars[14].code xor 0x18).toChar()
            chars[9] = (chars[6].code xor 2).toChar()
            chars[23] = (chars[3].code xor 0x2b).toChar()
            chars[22] = (chars[25].code xor 0xc).toChar()
            return chars
        }

        /**
         * Builds the 32-character default for tag8, starting at index 27. Each slot derives from
         * that one, directly or through earlier slots.
         */
        private fun defaultTag8Chars(seed: Int): CharArray {
            val chars = CharArray(32)
            chars[27] = (0xffff8830.toInt() xor seed).toChar()
            chars[14] = (chars[27].code xor 0x2b).toChar()
            chars[2] = (chars[27].code xor 0x2c).toChar()
            chars[16] = (chars[14].code xor 0x1b).toChar()
            chars[26] = (chars[16].code xor 2).toChar()
            chars[13] = (chars[26].code xor 2).toChar()
            chars[23] = (chars[16].code xor 0x1b).toChar()
            chars[15] = (chars[27].code xor 0x36).toChar()
            chars[1] = (chars[27].code xor 0x3b).toChar()
            chars[24] = (chars[13].code xor 0x1b).toChar()
            chars[4] = (chars[16].code xor 0xc).toChar()
            // chars[22] and, further down, chars[11] are both copies of chars[13], so the three
            // positions always match.
            chars[22] = (chars[13].code xor 0).toChar()
            chars[25] = (chars[26].code xor 2).toChar()
            chars[17] = (chars[2].code xor 0x1d).toChar()
            chars[7] = (chars[14].code xor 0x10).toChar()
            chars[29] = (chars[26].code xor 4).toChar()
            chars[5] = (chars[25].code xor 0xe).toChar()
            chars[0] = (chars[17].code xor 0x1b).toChar()
            chars[11] = (chars[13].code xor 0).toChar()
            chars[28] = (chars[29].code xor 0x19).toChar()
            chars[6] = (chars[4].code xor 0x11).toChar()
            chars[30] = (chars[7].code xor 8).toChar()
            chars[21] = (chars[2].code xor 0x11).toChar()
            chars[3] = (chars[24].code xor 0x2b).toChar()
            chars[12] = (chars[0].code xor 0x18).toChar()
            chars[19] = (chars[0].code xor 0x19).toChar()
            chars[10] = (chars[21].code xor 0x10).toChar()
            chars[18] = (chars[27].code xor 0x3e).toChar()
            chars[9] = (chars[29].code xor 0x19).toChar()
            chars[20] = (chars[30].code xor 0x33).toChar()
            chars[31] = (chars[3].code xor 0x33).toChar()
            chars[8] = (chars[2].code xor 0x2c).toChar()
            return chars
        }

        /**
         * Builds the 30-character default for tag2, starting at index 14.
         */
        private fun defaultTag2Chars(seed: Int): CharArray {
            val chars = CharArray(30)
            chars[14] = (0xffffabb5.toInt() xor seed).toChar()
            chars[8] = (chars[14].code xor 0x2b).toChar()
            chars[5] = (chars[14].code xor 0x15).toChar()
            chars[4] = (chars[8].code xor 0x3c).toChar()
            chars[13] = (chars[14].code xor 0x1b).toChar()
            chars[23] = (chars[8].code xor 0x39).toChar()
            chars[27] = (chars[23].code xor 0xa).toChar()
            chars[11] = (chars[5].code xor 0xe).toChar()
            chars[10] = (chars[4].code xor 0x11).toChar()
            chars[1] = (chars[14].code xor 0x10).toChar()
            chars[3] = (chars[27].code xor 0x33).toChar()
            chars[28] = (chars[1].code xor 0xb).toChar()
            chars[22] = (chars[3].code xor 0x3a).toChar()
            chars[15] = (chars[28].code xor 6).toChar()
            chars[7] = (chars[15].code xor 0xd).toChar()
            chars[6] = (chars[27].code xor 0x1e).toChar()
            chars[24] = (chars[5].code xor 0x15).toChar()
            // chars[25] and, further down, chars[20] are both copies of chars[8].
            chars[25] = (chars[8].code xor 0).toChar()
            chars[12] = (chars[8].code xor 0x32).toChar()
            chars[29] = (chars[10].code xor 6).toChar()
            chars[16] = (chars[5].code xor 0xe).toChar()
            chars[2] = (chars[14].code xor 7).toChar()
            chars[19] = (chars[24].code xor 0x18).toChar()
            chars[9] = (chars[27].code xor 0x1c).toChar()
            chars[21] = (chars[2].code xor 0x1f).toChar()
            chars[17] = (chars[10].code xor 0x1c).toChar()
            chars[26] = (chars[8].code xor 0x2c).toChar()
            chars[0] = (chars[26].code xor 6).toChar()
            chars[18] = (chars[4].code xor 2).toChar()
            chars[20] = (chars[8].code xor 0).toChar()
            return chars
        }

        /**
         * Builds the 29-character default for tag4, starting at index 27. The next line copies
         * that slot into chars[28].
         */
        private fun defaultTag4Chars(seed: Int): CharArray {
            val chars = CharArray(29)
            chars[27] = (0xffffbd3f.toInt() xor seed).toChar()
            chars[28] = (chars[27].code xor 0).toChar()
            chars[22] = (chars[28].code xor 3).toChar()
            chars[0] = (chars[27].code xor 0x19).toChar()
            chars[13] = (chars[27].code xor 3).toChar()
            chars[6] = (chars[13].code xor 0x1d).toChar()
            chars[9] = (chars[28].code xor 0x1c).toChar()
            chars[14] = (chars[6].code xor 6).toChar()
            chars[17] = (chars[28].code xor 2).toChar()
            chars[24] = (chars[13].code xor 0x30).toChar()
            chars[4] = (chars[0].code xor 0x16).toChar()
            chars[25] = (chars[13].code xor 0x1f).toChar()
            chars[26] = (chars[22].code xor 6).toChar()
            chars[3] = (chars[25].code xor 0x2f).toChar()
            chars[7] = (chars[28].code xor 8).toChar()
            chars[18] = (chars[26].code xor 8).toChar()
            chars[12] = (chars[27].code xor 1).toChar()
            chars[21] = (chars[25].code xor 4).toChar()
            chars[10] = (chars[22].code xor 0x1d).toChar()
            chars[20] = (chars[3].code xor 0).toChar()
            chars[1] = (chars[18].code xor 5).toChar()
            chars[2] = (chars[22].code xor 0x1c).toChar()
            chars[15] = (chars[22].code xor 6).toChar()
            chars[19] = (chars[10].code xor 0x1e).toChar()
            chars[23] = (chars[2].code xor 3).toChar()
            chars[11] = (chars[26].code xor 6).toChar()
            chars[5] = (chars[0].code xor 0x14).toChar()
            chars[16] = (chars[19].code xor 3).toChar()
            chars[8] = (chars[14].code xor 0x2b).toChar()
            return chars
        }

        /**
         * Builds the 31-character default for tag1, starting at index 25.
         */
        private fun defaultTag1Chars(seed: Int): CharArray {
            val chars = CharArray(31)
            chars[25] = (0xffffb7a3.toInt() xor seed).toChar()
            chars[18] = (chars[25].code xor 6).toChar()
            chars[15] = (chars[25].code xor 0xe).toChar()
            chars[9] = (chars[15].code xor 0x19).toChar()
            chars[16] = (chars[9].code xor 0x1f).toChar()
            chars[4] = (chars[9].code xor 0x13).toChar()
            chars[2] = (chars[9].code xor 3).toChar()
            chars[8] = (chars[9].code xor 0x2f).toChar()
            // chars[13] copies chars[16] here, and the same XOR-with-0 step makes chars[22] a copy
            // of chars[18] and chars[3] a copy of chars[8].
            chars[13] = (chars[16].code xor 0).toChar()
            chars[22] = (chars[18].code xor 0).toChar()
            chars[1] = (chars[8].code xor 0x3b).toChar()
            chars[0] = (chars[1].code xor 0x11).toChar()
            chars[17] = (chars[18].code xor 0xf).toChar()
            chars[10] = (chars[0].code xor 7).toChar()
            chars[7] = (chars[17].code xor 0xa).toChar()
            chars[11] = (chars[25].code xor 8).toChar()
            chars[24] = (chars[17].code xor 5).toChar()
            chars[3] = (chars[8].code xor 0).toChar()
            chars[14] = (chars[9].code xor 4).toChar()
            chars[12] = (chars[4].code xor 0xe).toChar()
            chars[6] = (chars[16].code xor 0x1d).toChar()
            chars[20] = (chars[12].code xor 0x32).toChar()
            chars[29] = (chars[4].code xor 0xd).toChar()
            chars[28] = (chars[3].code xor 0x2a).toChar()
            chars[5] = (chars[4].code xor 2).toChar()
            chars[27] = (chars[10].code xor 0x1d).toChar()
            chars[30] = (chars[17].code xor 0xa).toChar()
            chars[19] = (chars[14].code xor 0x18).toChar()
            chars[23] = (chars[6].code xor 0x11).toChar()
            chars[26] = (chars[12].code xor 0x1f).toChar()
            chars[21] = (chars[12].code xor 0xf).toChar()
            // The returned array belongs to the caller. The constructor wraps it in a String right
            // away and keeps no reference to it.
            return chars
        }
    }
}
