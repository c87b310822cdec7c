/*
 * Holds thirteen strings that together make up one tag value, and gives the class value semantics.
 * Two instances are equal exactly when all thirteen strings are equal, and the hash code mixes the
 * same thirteen strings in the same order. Each constructor default is built when the object is
 * constructed: a companion helper turns an integer key into a character array, which is then
 * converted to a String and interned. toString builds its fixed text the same way, from a prefix
 * helper, one label helper before each of the second through thirteenth values, and a suffix
 * helper. The helpers keep no state between calls and each returns a fresh array.
 */
package com.garmeren.mobrix.design.input

/**
 * Every parameter is a val, so an instance never changes after construction. A caller may pass any
 * subset of values by name, and the rest fall back to their helper-built defaults. Each default
 * expression runs again on every construction that omits that argument, and intern() then returns
 * the JVM's pooled String for that content, so repeated defaults share one instance. In the key
 * expressions, infix xor binds more loosely than + and -, so the arithmetic on its left is done
 * first and the result is then XORed with the hex constant.
 */
class TextInputUDSTestTag(
    val tagPart1: String = defaultTagPart1Chars(1969454649 - 1536761507 + 52).concatToString().intern(),
    val tagPart2: String = defaultTagPart2Chars(-106 - 2065309131 xor 0xbb9ab53d.toInt()).concatToString().intern(),
    val tagPart3: String = defaultTagPart3Chars((0x463cb345 xor 0x438039d3) - 97).concatToString().intern(),
    val tagPart4: String = defaultTagPart4Chars(49 - 508429251 xor 0xdc9cee95.toInt()).concatToString().intern(),
    val tagPart5: String = defaultTagPart5Chars((0x4c84d52b xor 0x225e7d4c) + 42).concatToString().intern(),
    val tagPart6: String = defaultTagPart6Chars(-114 - 921450123 xor 0xd712c8c4.toInt()).concatToString().intern(),
    val tagPart7: String = defaultTagPart7Chars(-97 - 1593697394 xor 0x95798c72.toInt()).concatToString().intern(),
    val tagPart8: String = defaultTagPart8Chars(1235339139 - 325067790 + 122).concatToString().intern(),
    val tagPart9: String = defaultTagPart9Chars(116 - 2005879918 xor 0x89ca7982.toInt()).concatToString().intern(),
    private val tagPart10: String = defaultTagPart10Chars((0x547f8891 xor 0x2d8fa513) - 31).concatToString().intern(),
    val tagPart11: String = defaultTagPart11Chars(-11 - 622830143 xor 0xd16b9b6e.toInt()).concatToString().intern(),
    val tagPart12: String = defaultTagPart12Chars(1212651927 - 42599693 - 55).concatToString().intern(),
    val tagPart13: String = defaultTagPart13Chars(1307741581 - 685015909 - 128).concatToString().intern(),
) {

    /**
     * Compares by content rather than identity, one field at a time in declaration order, and
     * returns at the first mismatch. hashCode combines exactly the same thirteen fields, so equal
     * objects always produce equal hash codes, which HashMap and HashSet lookups depend on. A new
     * field must be added here and in hashCode together.
     */
    override fun equals(other: Any?): Boolean {
        // An object is always equal to itself, so this shortcut skips all thirteen string
        // comparisons.
        if (this === other) return true
        // The class is not open, so this check admits only instances of this exact class; null
        // also fails it and yields false.
        if (other !is TextInputUDSTestTag) return false

        // Kotlin's != on String calls equals, so two distinct String objects holding the same
        // characters count as equal; interning the defaults is not needed for this to hold.
        if (tagPart1 != other.tagPart1) return false
        if (tagPart2 != other.tagPart2) return false
        if (tagPart3 != other.tagPart3) return false
        if (tagPart4 != other.tagPart4) return false
        if (tagPart5 != other.tagPart5) return false
        if (tagPart6 != other.tagPart6) return false
        if (tagPart7 != other.tagPart7) return false
        if (tagPart8 != other.tagPart8) return false
        if (tagPart9 != other.tagPart9) return false
        // tagPart10 is private, but Kotlin private members are visible anywhere inside the
        // declaring class, including on another instance, so the private part still takes part in
        // equality.
        if (tagPart10 != other.tagPart10) return false
        if (tagPart11 != other.tagPart11) return false
        if (tagPart12 != other.tagPart12) return false
        if (tagPart13 != other.tagPart13) return false

        // Reached only when every one of the thirteen comparisons above found equal strings.
        return true
    }

    /**
     * Uses the usual polynomial scheme. It starts from the first field's hash, then for each later
     * field multiplies the running value by 31 and adds that field's hash, so swapping two fields'
     * values changes the result.
     */
    override fun hashCode(): Int {
        var result = tagPart1.hashCode()
        // For example, if tagPart1 hashed to 2 and tagPart2 to 3, result would become 31 * 2 + 3 =
        // 65 here, and the next line would give 31 * 65 = 2015 plus tagPart3's hash.
        result = 31 * result + tagPart2.hashCode()
        result = 31 * result + tagPart3.hashCode()
        result = 31 * result + tagPart4.hashCode()
        result = 31 * result + tagPart5.hashCode()
        result = 31 * result + tagPart6.hashCode()
        result = 31 * result + tagPart7.hashCode()
        result = 31 * result + tagPart8.hashCode()
        result = 31 * result + tagPart9.hashCode()
        // The private part is mixed in like the others, matching its place in equals.
        result = 31 * result + tagPart10.hashCode()
        result = 31 * result + tagPart11.hashCode()
        result = 31 * result + tagPart12.hashCode()
        result = 31 * result + tagPart13.hashCode()
        // Int arithmetic wraps on overflow without error, so after thirteen rounds the value can
        // be any Int, negative included; only agreement with equals matters.
        return result
    }

    /**
     * Rebuilds all of its fixed text on every call. It emits the prefix helper's output, then
     * tagPart1, then for each of tagPart2 through tagPart13 that part's label helper output
     * followed by the value, and finally the one-character suffix. Each call therefore runs
     * fourteen helpers and fourteen intern() lookups. The private tagPart10 appears in the text
     * like the other parts.
     */
    override fun toString(): String =
        toStringPrefixChars(68 - 486629525 xor 0xba18f281.toInt()).concatToString().intern() + tagPart1 +
            tagPart2LabelChars(1440503553 - -520132260 + 73).concatToString().intern() + tagPart2 +
            tagPart3LabelChars((0x5f4cc5a9 xor 0x1ffdad70) + 95).concatToString().intern() + tagPart3 +
            tagPart4LabelChars((0x4922d96e xor 0x19be066e) - 75).concatToString().intern() + tagPart4 +
            tagPart5LabelChars(992408658 - 17545895 + 61).concatToString().intern() + tagPart5 +
            tagPart6LabelChars(1209697920 - 580207092 + 34).concatToString().intern() + tagPart6 +
            tagPart7LabelChars(1036290547 - 923640243 + 27).concatToString().intern() + tagPart7 +
            tagPart8LabelChars((0x56ebd892 xor 0x1d6bce0a) + 30).concatToString().intern() + tagPart8 +
            tagPart9LabelChars((0x1a8a3e28 xor 0x42d2ef42) - 68).concatToString().intern() + tagPart9 +
            tagPart10LabelChars(2120126739 - 2084464786 + 89).concatToString().intern() + tagPart10 +
            tagPart11LabelChars(864251993 - 728296585 - 49).concatToString().intern() + tagPart11 +
            tagPart12LabelChars(1468837014 - 816350639 - 99).concatToString().intern() + tagPart12 +
            tagPart13LabelChars(295492067 - -1551900249 + 15).concatToString().intern() + tagPart13 +
            toStringSuffixChars(745345453 + 563162729 - 119).concatToString().intern()

    // Each helper rebuilds the characters of an encoded string from the given key.
    companion object {

        private fun defaultTagPart5Chars(mask: Int): CharArray {
            // .toChar() keeps only the low 16 bits of an Int, so the 0xFFFF upper half of the
            // constant and the upper bits of the key never reach any character.
            val seed = 0xFFFFA8E5.toInt() xor mask
            val chars = CharArray(30)
            chars[15] = (seed xor 0).toChar()
            chars[8] = (chars[15].code xor 43).toChar()
            // Each entry reduces to the seed XOR one fixed constant. Here index 8 is seed XOR 43,
            // so index 10 is seed XOR 43 XOR 49, which is seed XOR 26.
            chars[10] = (chars[8].code xor 49).toChar()
            chars[1] = (chars[8].code xor 59).toChar()
            chars[4] = (chars[15].code xor 0).toChar()
            chars[27] = (chars[4].code xor 4).toChar()
            chars[18] = (chars[27].code xor 25).toChar()
            chars[17] = (chars[8].code xor 62).toChar()
            chars[20] = (chars[17].code xor 8).toChar()
            chars[25] = (chars[27].code xor 21).toChar()
            chars[16] = (chars[17].code xor 19).toChar()
            chars[13] = (chars[25].code xor 17).toChar()
            chars[3] = (chars[16].code xor 45).toChar()
            chars[21] = (chars[20].code xor 7).toChar()
            chars[22] = (chars[8].code xor 56).toChar()
            chars[12] = (chars[22].code xor 18).toChar()
            chars[11] = (chars[3].code xor 47).toChar()
            chars[5] = (chars[11].code xor 21).toChar()
            chars[7] = (chars[4].code xor 0).toChar()
            chars[28] = (chars[7].code xor 17).toChar()
            chars[19] = (chars[17].code xor 13).toChar()
            chars[23] = (chars[5].code xor 58).toChar()
            chars[26] = (chars[4].code xor 24).toChar()
            chars[9] = (chars[20].code xor 0).toChar()
            chars[0] = (chars[7].code xor 1).toChar()
            chars[6] = (chars[20].code xor 17).toChar()
            chars[2] = (chars[19].code xor 31).toChar()
            chars[14] = (chars[3].code xor 0).toChar()
            chars[29] = (chars[26].code xor 30).toChar()
            chars[24] = (chars[10].code xor 6).toChar()
            return chars
        }

        // Produces 19 characters, starting at index 10. Indices 11 and 16 are both index 0 XOR 67,
        // so they always hold the same character. Indices 13 and 17 are likewise both index 12 XOR
        // 25, and index 6 is a plain copy of index 10. Flipping a bit in the low 16 bits of the
        // key flips that same bit in every character, because all entries trace back to the one
        // seed.
        private fun tagPart13LabelChars(mask: Int): CharArray {
            val seed = 0xFFFFF80F.toInt() xor mask
            val chars = CharArray(19)
            chars[10] = (seed xor 0).toChar()
            chars[0] = (chars[10].code xor 104).toChar()
            chars[11] = (chars[0].code xor 67).toChar()
            chars[16] = (chars[0].code xor 67).toChar()
            chars[3] = (chars[0].code xor 73).toChar()
            chars[5] = (chars[10].code xor 48).toChar()
            chars[12] = (chars[5].code xor 3).toChar()
            chars[4] = (chars[11].code xor 9).toChar()
            chars[9] = (chars[12].code xor 7).toChar()
            chars[2] = (chars[3].code xor 9).toChar()
            chars[6] = (chars[10].code xor 0).toChar()
            chars[15] = (chars[5].code xor 23).toChar()
            chars[17] = (chars[12].code xor 25).toChar()
            chars[1] = (chars[16].code xor 79).toChar()
            chars[13] = (chars[12].code xor 25).toChar()
            chars[8] = (chars[15].code xor 12).toChar()
            chars[14] = (chars[8].code xor 38).toChar()
            chars[7] = (chars[5].code xor 6).toChar()
            chars[18] = (chars[7].code xor 79).toChar()
            return chars
        }

        // Fills 11 characters from index 2, with no plain copies. The longest chain runs from
        // index 2 to 5, 10, 8, 3 and then 1, so index 1 is seed XOR 56 XOR 113 XOR 88 XOR 10 XOR
        // 79, which is seed XOR 84. Reordering any step of that chain breaks the later entries.
        private fun tagPart2LabelChars(mask: Int): CharArray {
            val seed = 0xFFFFED9A.toInt() xor mask
            val chars = CharArray(11)
            chars[2] = (seed xor 0).toChar()
            chars[7] = (chars[2].code xor 22).toChar()
            chars[5] = (chars[2].code xor 56).toChar()
            chars[4] = (chars[2].code xor 4).toChar()
            chars[9] = (chars[5].code xor 32).toChar()
            chars[6] = (chars[7].code xor 3).toChar()
            chars[10] = (chars[5].code xor 113).toChar()
            chars[8] = (chars[10].code xor 88).toChar()
            chars[3] = (chars[8].code xor 10).toChar()
            chars[1] = (chars[3].code xor 79).toChar()
            chars[0] = (chars[10].code xor 17).toChar()
            return chars
        }

        // Builds 33 characters from index 27. Two XOR-0 copies in a row make indices 16, 27 and 32
        // one character, and index 25 copies 30 while 28 copies 22. Indices 18 and 31 also
        // coincide, because both are index 17 XOR 5.
        private fun defaultTagPart11Chars(mask: Int): CharArray {
            val seed = 0xFFFFC6BD.toInt() xor mask
            val chars = CharArray(33)
            chars[27] = (seed xor 0).toChar()
            chars[17] = (chars[27].code xor 4).toChar()
            chars[2] = (chars[27].code xor 22).toChar()
            chars[32] = (chars[27].code xor 0).toChar()
            chars[22] = (chars[2].code xor 44).toChar()
            chars[6] = (chars[17].code xor 25).toChar()
            chars[30] = (chars[6].code xor 23).toChar()
            chars[16] = (chars[32].code xor 0).toChar()
            chars[9] = (chars[16].code xor 12).toChar()
            chars[15] = (chars[16].code xor 9).toChar()
            chars[19] = (chars[27].code xor 12).toChar()
            chars[31] = (chars[17].code xor 5).toChar()
            chars[0] = (chars[31].code xor 17).toChar()
            chars[21] = (chars[22].code xor 56).toChar()
            chars[7] = (chars[16].code xor 17).toChar()
            chars[13] = (chars[17].code xor 21).toChar()
            chars[14] = (chars[0].code xor 42).toChar()
            chars[3] = (chars[27].code xor 58).toChar()
            chars[11] = (chars[9].code xor 25).toChar()
            chars[4] = (chars[14].code xor 43).toChar()
            chars[24] = (chars[17].code xor 9).toChar()
            chars[23] = (chars[21].code xor 23).toChar()
            chars[18] = (chars[17].code xor 5).toChar()
            chars[25] = (chars[30].code xor 0).toChar()
            chars[12] = (chars[2].code xor 6).toChar()
            chars[20] = (chars[15].code xor 2).toChar()
            chars[1] = (chars[20].code xor 10).toChar()
            chars[10] = (chars[0].code xor 27).toChar()
            chars[28] = (chars[22].code xor 0).toChar()
            chars[29] = (chars[7].code xor 23).toChar()
            chars[26] = (chars[27].code xor 11).toChar()
            chars[5] = (chars[1].code xor 1).toChar()
            chars[8] = (chars[26].code xor 49).toChar()
            return chars
        }

        // Fills 11 characters from index 3, and no entry is a plain copy. Worked through its
        // chain, index 6 is index 7 XOR 42, index 7 is index 1 XOR 76, and index 1 is seed XOR 69,
        // so index 6 is seed XOR 35.
        private fun tagPart9LabelChars(mask: Int): CharArray {
            val seed = 0xFFFFD143.toInt() xor mask
            val chars = CharArray(11)
            chars[3] = (seed xor 0).toChar()
            chars[10] = (chars[3].code xor 88).toChar()
            chars[1] = (chars[3].code xor 69).toChar()
            chars[7] = (chars[1].code xor 76).toChar()
            chars[8] = (chars[1].code xor 65).toChar()
            chars[5] = (chars[1].code xor 84).toChar()
            chars[6] = (chars[7].code xor 42).toChar()
            chars[9] = (chars[7].code xor 11).toChar()
            chars[2] = (chars[3].code xor 9).toChar()
            chars[0] = (chars[1].code xor 12).toChar()
            chars[4] = (chars[8].code xor 7).toChar()
            return chars
        }

        // Builds the 30 characters that open toString's text, starting from index 16. The constant
        // 0x6D7A already fits in a positive Int, so it needs no .toInt() like the 0xFFFF-prefixed
        // constants. Index 13 copies index 1 and index 22 copies index 5. As a worked value, index
        // 25 is index 1 XOR 12, which is seed XOR 49 XOR 12, or seed XOR 61.
        private fun toStringPrefixChars(mask: Int): CharArray {
            val seed = 0x6D7A xor mask
            val chars = CharArray(30)
            chars[16] = (seed xor 0).toChar()
            chars[1] = (chars[16].code xor 49).toChar()
            chars[25] = (chars[1].code xor 12).toChar()
            chars[19] = (chars[25].code xor 65).toChar()
            chars[8] = (chars[16].code xor 32).toChar()
            chars[4] = (chars[16].code xor 29).toChar()
            chars[12] = (chars[1].code xor 49).toChar()
            chars[28] = (chars[4].code xor 59).toChar()
            chars[10] = (chars[25].code xor 45).toChar()
            chars[24] = (chars[12].code xor 53).toChar()
            chars[23] = (chars[25].code xor 29).toChar()
            chars[0] = (chars[8].code xor 32).toChar()
            chars[9] = (chars[4].code xor 28).toChar()
            chars[15] = (chars[19].code xor 92).toChar()
            chars[14] = (chars[10].code xor 55).toChar()
            chars[21] = (chars[15].code xor 27).toChar()
            chars[18] = (chars[10].code xor 35).toChar()
            chars[6] = (chars[9].code xor 37).toChar()
            chars[13] = (chars[1].code xor 0).toChar()
            chars[5] = (chars[0].code xor 58).toChar()
            chars[22] = (chars[5].code xor 0).toChar()
            chars[20] = (chars[25].code xor 10).toChar()
            chars[7] = (chars[21].code xor 26).toChar()
            chars[29] = (chars[12].code xor 105).toChar()
            chars[11] = (chars[10].code xor 23).toChar()
            chars[3] = (chars[18].code xor 19).toChar()
            chars[27] = (chars[3].code xor 17).toChar()
            chars[26] = (chars[20].code xor 13).toChar()
            chars[2] = (chars[0].code xor 44).toChar()
            chars[17] = (chars[18].code xor 6).toChar()
            return chars
        }

        // Produces 17 characters from index 10. Index 4 is index 10 XOR 3 and index 3 is index 4
        // XOR 3, so the two XORs cancel and index 3 equals index 10. Together with the copies at 7
        // and 13, four positions hold one character, and index 8 copies index 2.
        private fun tagPart4LabelChars(mask: Int): CharArray {
            val seed = 0xFFFFDED0.toInt() xor mask
            val chars = CharArray(17)
            chars[10] = (seed xor 0).toChar()
            chars[4] = (chars[10].code xor 3).toChar()
            chars[9] = (chars[10].code xor 21).toChar()
            chars[7] = (chars[10].code xor 0).toChar()
            chars[3] = (chars[4].code xor 3).toChar()
            chars[14] = (chars[7].code xor 29).toChar()
            chars[15] = (chars[14].code xor 12).toChar()
            chars[11] = (chars[3].code xor 23).toChar()
            chars[0] = (chars[14].code xor 84).toChar()
            chars[1] = (chars[7].code xor 69).toChar()
            chars[2] = (chars[3].code xor 9).toChar()
            chars[6] = (chars[10].code xor 45).toChar()
            chars[5] = (chars[7].code xor 17).toChar()
            chars[12] = (chars[7].code xor 49).toChar()
            chars[8] = (chars[2].code xor 0).toChar()
            chars[16] = (chars[6].code xor 117).toChar()
            chars[13] = (chars[10].code xor 0).toChar()
            return chars
        }

        // Builds 27 characters from index 15. Index 12 copies 22 and index 20 copies 3. Index 8
        // equals index 3, because both are index 1 XOR 59. Indices 7, 13 and 24 all reduce to
        // index 22 XOR 1, since index 7 is taken from index 12, which is a copy of 22.
        private fun defaultTagPart3Chars(mask: Int): CharArray {
            val seed = 0xFFFF8A56.toInt() xor mask
            val chars = CharArray(27)
            chars[15] = (seed xor 0).toChar()
            chars[1] = (chars[15].code xor 7).toChar()
            chars[18] = (chars[15].code xor 2).toChar()
            chars[22] = (chars[1].code xor 17).toChar()
            chars[0] = (chars[15].code xor 22).toChar()
            chars[26] = (chars[15].code xor 13).toChar()
            chars[3] = (chars[1].code xor 59).toChar()
            chars[13] = (chars[22].code xor 1).toChar()
            chars[25] = (chars[18].code xor 14).toChar()
            chars[12] = (chars[22].code xor 0).toChar()
            chars[16] = (chars[1].code xor 8).toChar()
            chars[6] = (chars[22].code xor 13).toChar()
            chars[7] = (chars[12].code xor 1).toChar()
            chars[17] = (chars[15].code xor 6).toChar()
            chars[20] = (chars[3].code xor 0).toChar()
            chars[24] = (chars[22].code xor 1).toChar()
            chars[5] = (chars[12].code xor 16).toChar()
            chars[21] = (chars[7].code xor 22).toChar()
            chars[8] = (chars[1].code xor 59).toChar()
            chars[11] = (chars[1].code xor 20).toChar()
            chars[23] = (chars[18].code xor 21).toChar()
            chars[2] = (chars[25].code xor 28).toChar()
            chars[9] = (chars[11].code xor 25).toChar()
            chars[4] = (chars[20].code xor 43).toChar()
            chars[10] = (chars[24].code xor 26).toChar()
            chars[14] = (chars[21].code xor 61).toChar()
            chars[19] = (chars[17].code xor 23).toChar()
            return chars
        }

        // Fills 18 characters from index 15, with no plain copies. Index 10 is seed XOR 8, so
        // index 13, which is index 10 XOR 36, comes out as seed XOR 44.
        private fun tagPart5LabelChars(mask: Int): CharArray {
            val seed = 0x3990 xor mask
            val chars = CharArray(18)
            chars[15] = (seed xor 0).toChar()
            chars[10] = (chars[15].code xor 8).toChar()
            chars[13] = (chars[10].code xor 36).toChar()
            chars[12] = (chars[10].code xor 2).toChar()
            chars[8] = (chars[15].code xor 29).toChar()
            chars[4] = (chars[10].code xor 23).toChar()
            chars[17] = (chars[12].code xor 79).toChar()
            chars[1] = (chars[12].code xor 82).toChar()
            chars[6] = (chars[13].code xor 32).toChar()
            chars[9] = (chars[10].code xor 28).toChar()
            chars[7] = (chars[6].code xor 60).toChar()
            chars[14] = (chars[12].code xor 23).toChar()
            chars[11] = (chars[6].code xor 17).toChar()
            chars[3] = (chars[10].code xor 25).toChar()
            chars[16] = (chars[17].code xor 73).toChar()
            chars[5] = (chars[9].code xor 4).toChar()
            chars[2] = (chars[5].code xor 26).toChar()
            chars[0] = (chars[17].code xor 17).toChar()
            return chars
        }

        // Builds 27 characters from index 6. Eight entries (indices 18, 9, 0, 11, 16, 2, 25 and
        // 21) are taken straight from index 6, so those characters depend on the seed through a
        // single XOR. Index 1 copies 18 and index 22 copies 8.
        private fun defaultTagPart8Chars(mask: Int): CharArray {
            val seed = 0xFFFFA397.toInt() xor mask
            val chars = CharArray(27)
            chars[6] = (seed xor 0).toChar()
            chars[18] = (chars[6].code xor 28).toChar()
            chars[1] = (chars[18].code xor 0).toChar()
            chars[9] = (chars[6].code xor 17).toChar()
            chars[0] = (chars[6].code xor 13).toChar()
            chars[11] = (chars[6].code xor 8).toChar()
            chars[16] = (chars[6].code xor 29).toChar()
            chars[2] = (chars[6].code xor 11).toChar()
            chars[12] = (chars[2].code xor 6).toChar()
            chars[23] = (chars[16].code xor 12).toChar()
            chars[19] = (chars[12].code xor 28).toChar()
            chars[25] = (chars[6].code xor 23).toChar()
            chars[24] = (chars[12].code xor 22).toChar()
            chars[21] = (chars[6].code xor 31).toChar()
            chars[3] = (chars[16].code xor 58).toChar()
            chars[10] = (chars[1].code xor 10).toChar()
            chars[7] = (chars[19].code xor 29).toChar()
            chars[26] = (chars[24].code xor 13).toChar()
            chars[14] = (chars[12].code xor 42).toChar()
            chars[5] = (chars[11].code xor 21).toChar()
            chars[13] = (chars[14].code xor 43).toChar()
            chars[4] = (chars[9].code xor 29).toChar()
            chars[8] = (chars[19].code xor 54).toChar()
            chars[20] = (chars[7].code xor 26).toChar()
            chars[17] = (chars[0].code xor 20).toChar()
            chars[15] = (chars[25].code xor 3).toChar()
            chars[22] = (chars[8].code xor 0).toChar()
            return chars
        }

        // Fills 19 characters from index 17. Index 5 and index 15 are both index 17 XOR 17. Index
        // 10 is index 18 XOR 88, and index 18 is index 5 XOR 88, so the two 88s cancel and indices
        // 5, 10 and 15 always match.
        private fun tagPart10LabelChars(mask: Int): CharArray {
            val seed = 0x28AE xor mask
            val chars = CharArray(19)
            chars[17] = (seed xor 0).toChar()
            chars[5] = (chars[17].code xor 17).toChar()
            chars[3] = (chars[17].code xor 26).toChar()
            chars[11] = (chars[3].code xor 43).toChar()
            chars[7] = (chars[3].code xor 2).toChar()
            chars[4] = (chars[11].code xor 33).toChar()
            chars[6] = (chars[4].code xor 22).toChar()
            chars[8] = (chars[5].code xor 12).toChar()
            chars[13] = (chars[7].code xor 9).toChar()
            chars[14] = (chars[4].code xor 9).toChar()
            chars[2] = (chars[11].code xor 48).toChar()
            chars[9] = (chars[4].code xor 10).toChar()
            chars[16] = (chars[5].code xor 11).toChar()
            chars[18] = (chars[5].code xor 88).toChar()
            chars[12] = (chars[11].code xor 41).toChar()
            chars[15] = (chars[17].code xor 17).toChar()
            chars[10] = (chars[18].code xor 88).toChar()
            chars[0] = (chars[3].code xor 66).toChar()
            chars[1] = (chars[12].code xor 76).toChar()
            return chars
        }

        // Builds the largest array here, 34 characters, from index 23. It uses no XOR-0 copies,
        // but indices 8 and 14 are both index 23 XOR 55 and so are always equal. Many entries sit
        // several steps from the seed; index 3, for example, depends on 1, then 2, then 33, then
        // 8.
        private fun defaultTagPart4Chars(mask: Int): CharArray {
            val seed = 0x1293 xor mask
            val chars = CharArray(34)
            chars[23] = (seed xor 0).toChar()
            chars[8] = (chars[23].code xor 55).toChar()
            chars[33] = (chars[8].code xor 43).toChar()
            chars[10] = (chars[23].code xor 6).toChar()
            chars[5] = (chars[23].code xor 13).toChar()
            chars[13] = (chars[5].code xor 17).toChar()
            chars[15] = (chars[13].code xor 24).toChar()
            chars[32] = (chars[8].code xor 39).toChar()
            chars[19] = (chars[8].code xor 54).toChar()
            chars[2] = (chars[33].code xor 7).toChar()
            chars[0] = (chars[23].code xor 29).toChar()
            chars[16] = (chars[32].code xor 29).toChar()
            chars[28] = (chars[33].code xor 6).toChar()
            chars[1] = (chars[2].code xor 23).toChar()
            chars[26] = (chars[16].code xor 21).toChar()
            chars[14] = (chars[23].code xor 55).toChar()
            chars[4] = (chars[23].code xor 28).toChar()
            chars[3] = (chars[1].code xor 59).toChar()
            chars[17] = (chars[8].code xor 62).toChar()
            chars[6] = (chars[4].code xor 12).toChar()
            chars[25] = (chars[2].code xor 31).toChar()
            chars[21] = (chars[28].code xor 21).toChar()
            chars[31] = (chars[33].code xor 17).toChar()
            chars[18] = (chars[5].code xor 1).toChar()
            chars[12] = (chars[5].code xor 16).toChar()
            chars[11] = (chars[10].code xor 30).toChar()
            chars[27] = (chars[3].code xor 58).toChar()
            chars[29] = (chars[26].code xor 47).toChar()
            chars[7] = (chars[3].code xor 43).toChar()
            chars[24] = (chars[0].code xor 16).toChar()
            chars[30] = (chars[25].code xor 24).toChar()
            chars[22] = (chars[0].code xor 42).toChar()
            chars[9] = (chars[21].code xor 14).toChar()
            chars[20] = (chars[33].code xor 26).toChar()
            return chars
        }

        // Produces 24 characters from index 2, and index 13 copies index 7. As a worked value,
        // index 6 is seed XOR 11 and index 3 is index 6 XOR 39, so index 3 is seed XOR 44.
        private fun defaultTagPart10Chars(mask: Int): CharArray {
            val seed = 0x2D10 xor mask
            val chars = CharArray(24)
            chars[2] = (seed xor 0).toChar()
            chars[6] = (chars[2].code xor 11).toChar()
            chars[23] = (chars[2].code xor 22).toChar()
            chars[3] = (chars[6].code xor 39).toChar()
            chars[20] = (chars[23].code xor 9).toChar()
            chars[12] = (chars[20].code xor 25).toChar()
            chars[7] = (chars[6].code xor 12).toChar()
            chars[9] = (chars[2].code xor 26).toChar()
            chars[1] = (chars[7].code xor 16).toChar()
            chars[8] = (chars[23].code xor 58).toChar()
            chars[11] = (chars[20].code xor 28).toChar()
            chars[18] = (chars[12].code xor 16).toChar()
            chars[21] = (chars[7].code xor 29).toChar()
            chars[16] = (chars[11].code xor 30).toChar()
            chars[13] = (chars[7].code xor 0).toChar()
            chars[17] = (chars[9].code xor 13).toChar()
            chars[0] = (chars[1].code xor 17).toChar()
            chars[14] = (chars[21].code xor 54).toChar()
            chars[22] = (chars[9].code xor 7).toChar()
            chars[5] = (chars[3].code xor 58).toChar()
            chars[15] = (chars[14].code xor 42).toChar()
            chars[19] = (chars[12].code xor 7).toChar()
            chars[10] = (chars[0].code xor 27).toChar()
            chars[4] = (chars[15].code xor 1).toChar()
            return chars
        }

        // Builds 19 characters from index 6, using the small positive constant 0x01BF. Index 7
        // copies 18, index 15 copies 4 and index 5 copies 16. Indices 8 and 14 are both index 6
        // XOR 39.
        private fun defaultTagPart6Chars(mask: Int): CharArray {
            val seed = 0x01BF xor mask
            val chars = CharArray(19)
            chars[6] = (seed xor 0).toChar()
            chars[18] = (chars[6].code xor 12).toChar()
            chars[14] = (chars[6].code xor 39).toChar()
            chars[7] = (chars[18].code xor 0).toChar()
            chars[10] = (chars[6].code xor 22).toChar()
            chars[3] = (chars[7].code xor 43).toChar()
            chars[4] = (chars[10].code xor 26).toChar()
            chars[15] = (chars[4].code xor 0).toChar()
            chars[2] = (chars[18].code xor 7).toChar()
            chars[17] = (chars[15].code xor 12).toChar()
            chars[16] = (chars[14].code xor 58).toChar()
            chars[11] = (chars[17].code xor 8).toChar()
            chars[0] = (chars[6].code xor 13).toChar()
            chars[1] = (chars[11].code xor 20).toChar()
            chars[13] = (chars[0].code xor 1).toChar()
            chars[5] = (chars[16].code xor 0).toChar()
            chars[9] = (chars[11].code xor 25).toChar()
            chars[12] = (chars[14].code xor 42).toChar()
            chars[8] = (chars[6].code xor 39).toChar()
            return chars
        }

        // Fills 26 characters from index 14. Index 8 copies the root index 14, and index 22 copies
        // index 16. Indices 19 and 24 coincide, because both are index 7 XOR 17.
        private fun defaultTagPart7Chars(mask: Int): CharArray {
            val seed = 0xFFFF9700.toInt() xor mask
            val chars = CharArray(26)
            chars[14] = (seed xor 0).toChar()
            chars[9] = (chars[14].code xor 54).toChar()
            chars[25] = (chars[14].code xor 45).toChar()
            chars[20] = (chars[14].code xor 55).toChar()
            chars[7] = (chars[14].code xor 43).toChar()
            chars[13] = (chars[20].code xor 28).toChar()
            chars[19] = (chars[7].code xor 17).toChar()
            chars[16] = (chars[25].code xor 30).toChar()
            chars[11] = (chars[13].code xor 4).toChar()
            chars[22] = (chars[16].code xor 0).toChar()
            chars[24] = (chars[7].code xor 17).toChar()
            chars[23] = (chars[13].code xor 16).toChar()
            chars[5] = (chars[9].code xor 12).toChar()
            chars[2] = (chars[25].code xor 1).toChar()
            chars[10] = (chars[14].code xor 49).toChar()
            chars[0] = (chars[5].code xor 16).toChar()
            chars[3] = (chars[5].code xor 58).toChar()
            chars[1] = (chars[11].code xor 20).toChar()
            chars[15] = (chars[14].code xor 47).toChar()
            chars[12] = (chars[7].code xor 1).toChar()
            chars[18] = (chars[7].code xor 23).toChar()
            chars[6] = (chars[1].code xor 28).toChar()
            chars[8] = (chars[14].code xor 0).toChar()
            chars[21] = (chars[10].code xor 1).toChar()
            chars[4] = (chars[23].code xor 16).toChar()
            chars[17] = (chars[2].code xor 18).toChar()
            return chars
        }

        // Produces the 14-character label placed before tagPart3, starting from index 5. Indices 6
        // and 9 are both index 1 XOR 84, so they always match. No entry is a plain copy.
        private fun tagPart3LabelChars(mask: Int): CharArray {
            val seed = 0x6950 xor mask
            val chars = CharArray(14)
            chars[5] = (seed xor 0).toChar()
            chars[1] = (chars[5].code xor 72).toChar()
            chars[6] = (chars[1].code xor 84).toChar()
            chars[9] = (chars[1].code xor 84).toChar()
            chars[11] = (chars[1].code xor 79).toChar()
            chars[12] = (chars[5].code xor 6).toChar()
            chars[2] = (chars[11].code xor 29).toChar()
            chars[4] = (chars[11].code xor 8).toChar()
            chars[7] = (chars[1].code xor 98).toChar()
            chars[3] = (chars[4].code xor 14).toChar()
            chars[0] = (chars[5].code xor 68).toChar()
            chars[13] = (chars[0].code xor 17).toChar()
            chars[10] = (chars[3].code xor 29).toChar()
            chars[8] = (chars[13].code xor 72).toChar()
            return chars
        }

        // Builds 32 characters from index 22. Index 20 copies index 10. Indices 4 and 13 are both
        // index 27 XOR 6, so those two positions always hold the same character.
        private fun defaultTagPart12Chars(mask: Int): CharArray {
            val seed = 0xFFFF940C.toInt() xor mask
            val chars = CharArray(32)
            chars[22] = (seed xor 0).toChar()
            chars[27] = (chars[22].code xor 45).toChar()
            chars[9] = (chars[27].code xor 27).toChar()
            chars[2] = (chars[9].code xor 26).toChar()
            chars[19] = (chars[22].code xor 54).toChar()
            chars[25] = (chars[27].code xor 2).toChar()
            chars[29] = (chars[22].code xor 43).toChar()
            chars[10] = (chars[25].code xor 30).toChar()
            chars[21] = (chars[19].code xor 14).toChar()
            chars[15] = (chars[2].code xor 31).toChar()
            chars[11] = (chars[21].code xor 23).toChar()
            chars[14] = (chars[21].code xor 56).toChar()
            chars[20] = (chars[10].code xor 0).toChar()
            chars[24] = (chars[15].code xor 9).toChar()
            chars[6] = (chars[24].code xor 29).toChar()
            chars[12] = (chars[2].code xor 6).toChar()
            chars[28] = (chars[14].code xor 62).toChar()
            chars[0] = (chars[9].code xor 28).toChar()
            chars[16] = (chars[22].code xor 58).toChar()
            chars[23] = (chars[14].code xor 44).toChar()
            chars[4] = (chars[27].code xor 6).toChar()
            chars[7] = (chars[14].code xor 43).toChar()
            chars[3] = (chars[12].code xor 42).toChar()
            chars[1] = (chars[3].code xor 59).toChar()
            chars[26] = (chars[2].code xor 18).toChar()
            chars[17] = (chars[25].code xor 17).toChar()
            chars[18] = (chars[4].code xor 16).toChar()
            chars[30] = (chars[21].code xor 8).toChar()
            chars[13] = (chars[27].code xor 6).toChar()
            chars[5] = (chars[6].code xor 29).toChar()
            chars[8] = (chars[0].code xor 42).toChar()
            chars[31] = (chars[15].code xor 30).toChar()
            return chars
        }

        // Yields a single character: the low 16 bits of 0x3FB6 XOR the key. toString appends it
        // after tagPart13.
        private fun toStringSuffixChars(mask: Int): CharArray {
            val seed = 0x3FB6 xor mask
            val chars = CharArray(1)
            chars[0] = (seed xor 0).toChar()
            return chars
        }

        // Fills 16 characters from index 15, with no plain copies. Tracing index 8: it is index 6
        // XOR 35, index 6 is index 0 XOR 127, and index 0 is seed XOR 17. Since 17 XOR 127 XOR 35
        // is 77, index 8 is seed XOR 77.
        private fun tagPart12LabelChars(mask: Int): CharArray {
            val seed = 0x26B9 xor mask
            val chars = CharArray(16)
            chars[15] = (seed xor 0).toChar()
            chars[12] = (chars[15].code xor 73).toChar()
            chars[0] = (chars[15].code xor 17).toChar()
            chars[4] = (chars[12].code xor 18).toChar()
            chars[3] = (chars[15].code xor 88).toChar()
            chars[11] = (chars[3].code xor 4).toChar()
            chars[6] = (chars[0].code xor 127).toChar()
            chars[8] = (chars[6].code xor 35).toChar()
            chars[13] = (chars[15].code xor 82).toChar()
            chars[9] = (chars[15].code xor 92).toChar()
            chars[14] = (chars[6].code xor 33).toChar()
            chars[7] = (chars[8].code xor 21).toChar()
            chars[5] = (chars[6].code xor 39).toChar()
            chars[1] = (chars[9].code xor 65).toChar()
            chars[10] = (chars[15].code xor 79).toChar()
            chars[2] = (chars[0].code xor 64).toChar()
            return chars
        }

        // Builds 20 characters rooted at index 0. Index 7 is index 0 XOR 1 and index 12 is index 7
        // XOR 1, so index 12 always equals index 0.
        private fun defaultTagPart2Chars(mask: Int): CharArray {
            val seed = 0x5483 xor mask
            val chars = CharArray(20)
            chars[0] = (seed xor 0).toChar()
            chars[16] = (chars[0].code xor 20).toChar()
            chars[5] = (chars[16].code xor 4).toChar()
            chars[19] = (chars[0].code xor 25).toChar()
            chars[6] = (chars[5].code xor 29).toChar()
            chars[7] = (chars[0].code xor 1).toChar()
            chars[12] = (chars[7].code xor 1).toChar()
            chars[18] = (chars[19].code xor 9).toChar()
            chars[4] = (chars[6].code xor 12).toChar()
            chars[9] = (chars[19].code xor 5).toChar()
            chars[8] = (chars[9].code xor 54).toChar()
            chars[15] = (chars[6].code xor 20).toChar()
            chars[10] = (chars[12].code xor 27).toChar()
            chars[11] = (chars[16].code xor 17).toChar()
            chars[3] = (chars[4].code xor 43).toChar()
            chars[1] = (chars[8].code xor 59).toChar()
            chars[14] = (chars[12].code xor 42).toChar()
            chars[17] = (chars[19].code xor 14).toChar()
            chars[13] = (chars[17].code xor 22).toChar()
            chars[2] = (chars[7].code xor 7).toChar()
            return chars
        }

        // Produces 16 characters from index 11. Indices 3 and 14 are both index 0 XOR 73, and
        // index 10 copies 14, so these three positions always share one character.
        private fun tagPart11LabelChars(mask: Int): CharArray {
            val seed = 0xFFFF83DC.toInt() xor mask
            val chars = CharArray(16)
            chars[11] = (seed xor 0).toChar()
            chars[6] = (chars[11].code xor 19).toChar()
            chars[0] = (chars[11].code xor 111).toChar()
            chars[8] = (chars[11].code xor 44).toChar()
            chars[14] = (chars[0].code xor 73).toChar()
            chars[2] = (chars[0].code xor 64).toChar()
            chars[12] = (chars[14].code xor 10).toChar()
            chars[15] = (chars[6].code xor 109).toChar()
            chars[10] = (chars[14].code xor 0).toChar()
            chars[13] = (chars[8].code xor 11).toChar()
            chars[1] = (chars[13].code xor 68).toChar()
            chars[3] = (chars[0].code xor 73).toChar()
            chars[7] = (chars[12].code xor 7).toChar()
            chars[4] = (chars[12].code xor 9).toChar()
            chars[9] = (chars[4].code xor 8).toChar()
            chars[5] = (chars[6].code xor 36).toChar()
            return chars
        }

        // Fills the 14-character label that precedes tagPart7, starting at index 11. Index 6 is a
        // plain copy of index 11. Index 13 hangs off index 3, which in turn comes from index 4.
        private fun tagPart7LabelChars(mask: Int): CharArray {
            val seed = 0xFFFFE83E.toInt() xor mask
            val chars = CharArray(14)
            chars[11] = (seed xor 0).toChar()
            chars[4] = (chars[11].code xor 4).toChar()
            chars[0] = (chars[4].code xor 77).toChar()
            chars[10] = (chars[4].code xor 5).toChar()
            chars[3] = (chars[4].code xor 13).toChar()
            chars[6] = (chars[11].code xor 0).toChar()
            chars[8] = (chars[10].code xor 11).toChar()
            chars[12] = (chars[6].code xor 23).toChar()
            chars[1] = (chars[0].code xor 12).toChar()
            chars[2] = (chars[12].code xor 2).toChar()
            chars[5] = (chars[4].code xor 2).toChar()
            chars[7] = (chars[10].code xor 12).toChar()
            chars[13] = (chars[3].code xor 81).toChar()
            chars[9] = (chars[2].code xor 28).toChar()
            return chars
        }

        // Builds 31 characters from index 5. Index 25 copies index 28. The chain from the root to
        // index 9 passes through indices 11, 24, 7, 27 and 3, so those lines must keep their
        // relative order.
        private fun defaultTagPart13Chars(mask: Int): CharArray {
            val seed = 0x09CD xor mask
            val chars = CharArray(31)
            chars[5] = (seed xor 0).toChar()
            chars[11] = (chars[5].code xor 21).toChar()
            chars[24] = (chars[11].code xor 2).toChar()
            chars[7] = (chars[24].code xor 6).toChar()
            chars[22] = (chars[5].code xor 58).toChar()
            chars[21] = (chars[5].code xor 2).toChar()
            chars[19] = (chars[5].code xor 12).toChar()
            chars[28] = (chars[22].code xor 48).toChar()
            chars[25] = (chars[28].code xor 0).toChar()
            chars[15] = (chars[19].code xor 5).toChar()
            chars[0] = (chars[15].code xor 25).toChar()
            chars[27] = (chars[7].code xor 16).toChar()
            chars[16] = (chars[0].code xor 16).toChar()
            chars[10] = (chars[0].code xor 27).toChar()
            chars[26] = (chars[28].code xor 31).toChar()
            chars[1] = (chars[28].code xor 11).toChar()
            chars[18] = (chars[26].code xor 20).toChar()
            chars[2] = (chars[1].code xor 23).toChar()
            chars[4] = (chars[27].code xor 16).toChar()
            chars[3] = (chars[27].code xor 59).toChar()
            chars[9] = (chars[3].code xor 54).toChar()
            chars[12] = (chars[22].code xor 42).toChar()
            chars[8] = (chars[4].code xor 43).toChar()
            chars[14] = (chars[2].code xor 44).toChar()
            chars[17] = (chars[26].code xor 17).toChar()
            chars[30] = (chars[14].code xor 49).toChar()
            chars[23] = (chars[25].code xor 11).toChar()
            chars[6] = (chars[0].code xor 13).toChar()
            chars[29] = (chars[5].code xor 18).toChar()
            chars[20] = (chars[21].code xor 9).toChar()
            chars[13] = (chars[10].code xor 26).toChar()
            return chars
        }

        // Produces 27 characters from index 5. Index 8 copies 3 and index 12 copies 0. Index 14 is
        // index 19 XOR 54 and index 19 is index 22 XOR 54, so index 14 equals index 22. Indices 1
        // and 18 share index 19 XOR 13, and indices 15 and 24 share index 14 XOR 51.
        private fun defaultTagPart9Chars(mask: Int): CharArray {
            val seed = 0xFFFFCDE1.toInt() xor mask
            val chars = CharArray(27)
            chars[5] = (seed xor 0).toChar()
            chars[22] = (chars[5].code xor 58).toChar()
            chars[19] = (chars[22].code xor 54).toChar()
            chars[14] = (chars[19].code xor 54).toChar()
            chars[0] = (chars[14].code xor 42).toChar()
            chars[26] = (chars[14].code xor 56).toChar()
            chars[1] = (chars[19].code xor 13).toChar()
            chars[13] = (chars[22].code xor 43).toChar()
            chars[23] = (chars[13].code xor 18).toChar()
            chars[3] = (chars[26].code xor 56).toChar()
            chars[20] = (chars[13].code xor 26).toChar()
            chars[9] = (chars[3].code xor 54).toChar()
            chars[8] = (chars[3].code xor 0).toChar()
            chars[18] = (chars[19].code xor 13).toChar()
            chars[7] = (chars[9].code xor 29).toChar()
            chars[12] = (chars[0].code xor 0).toChar()
            chars[16] = (chars[3].code xor 58).toChar()
            chars[21] = (chars[18].code xor 3).toChar()
            chars[2] = (chars[20].code xor 29).toChar()
            chars[10] = (chars[0].code xor 27).toChar()
            chars[17] = (chars[2].code xor 18).toChar()
            chars[15] = (chars[14].code xor 51).toChar()
            chars[11] = (chars[2].code xor 3).toChar()
            chars[6] = (chars[7].code xor 12).toChar()
            chars[4] = (chars[1].code xor 16).toChar()
            chars[25] = (chars[20].code xor 15).toChar()
            chars[24] = (chars[14].code xor 51).toChar()
            return chars
        }

        // Fills 11 characters from index 2, with no plain copies. Index 10 is seed XOR 81 and
        // index 4 is index 10 XOR 91, so index 4 reduces to seed XOR 10.
        private fun tagPart8LabelChars(mask: Int): CharArray {
            val seed = 0x16DA xor mask
            val chars = CharArray(11)
            chars[2] = (seed xor 0).toChar()
            chars[10] = (chars[2].code xor 81).toChar()
            chars[1] = (chars[10].code xor 29).toChar()
            chars[3] = (chars[10].code xor 88).toChar()
            chars[8] = (chars[1].code xor 79).toChar()
            chars[6] = (chars[3].code xor 44).toChar()
            chars[7] = (chars[2].code xor 15).toChar()
            chars[5] = (chars[8].code xor 27).toChar()
            chars[9] = (chars[8].code xor 1).toChar()
            chars[4] = (chars[10].code xor 91).toChar()
            chars[0] = (chars[9].code xor 66).toChar()
            return chars
        }

        // Builds the 25-character default for tagPart1, starting from index 18. Indices 7 and 13
        // are both index 11 XOR 4. Indices 0 and 22 are both index 19 XOR 18, so each pair always
        // matches.
        private fun defaultTagPart1Chars(mask: Int): CharArray {
            val seed = 0x5FA1 xor mask
            val chars = CharArray(25)
            chars[18] = (seed xor 0).toChar()
            chars[11] = (chars[18].code xor 27).toChar()
            chars[4] = (chars[18].code xor 31).toChar()
            chars[19] = (chars[18].code xor 12).toChar()
            chars[12] = (chars[4].code xor 1).toChar()
            chars[0] = (chars[19].code xor 18).toChar()
            chars[24] = (chars[11].code xor 20).toChar()
            chars[2] = (chars[19].code xor 20).toChar()
            chars[6] = (chars[2].code xor 11).toChar()
            chars[20] = (chars[2].code xor 1).toChar()
            chars[7] = (chars[11].code xor 4).toChar()
            chars[1] = (chars[2].code xor 23).toChar()
            chars[15] = (chars[20].code xor 16).toChar()
            chars[17] = (chars[7].code xor 23).toChar()
            chars[8] = (chars[6].code xor 39).toChar()
            chars[10] = (chars[1].code xor 10).toChar()
            chars[23] = (chars[0].code xor 27).toChar()
            chars[5] = (chars[11].code xor 21).toChar()
            chars[13] = (chars[11].code xor 4).toChar()
            chars[22] = (chars[19].code xor 18).toChar()
            chars[21] = (chars[7].code xor 27).toChar()
            chars[14] = (chars[17].code xor 60).toChar()
            chars[9] = (chars[4].code xor 29).toChar()
            chars[16] = (chars[11].code xor 17).toChar()
            chars[3] = (chars[19].code xor 56).toChar()
            return chars
        }

        // Produces the 7-character label placed before tagPart6, starting from index 2. Index 1 is
        // index 2 XOR 84 and index 5 is index 1 XOR 84, so index 5 equals index 2.
        private fun tagPart6LabelChars(mask: Int): CharArray {
            val seed = 0x44DA xor mask
            val chars = CharArray(7)
            chars[2] = (seed xor 0).toChar()
            chars[1] = (chars[2].code xor 84).toChar()
            chars[6] = (chars[2].code xor 73).toChar()
            chars[3] = (chars[2].code xor 17).toChar()
            chars[4] = (chars[1].code xor 88).toChar()
            chars[0] = (chars[6].code xor 17).toChar()
            chars[5] = (chars[1].code xor 84).toChar()
            return chars
        }
    }
}
