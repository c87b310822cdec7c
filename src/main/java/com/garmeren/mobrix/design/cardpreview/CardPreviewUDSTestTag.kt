/*
 * Holds twenty-one tag strings as one immutable value, with equality, hashing and a text form
 * built from every tag. Each default tag, and each fixed piece of the text form, is rebuilt at run
 * time: a private decoder takes an integer key, fills a CharArray, and the result is wrapped in a
 * String and interned. The default parameters use the decoders in the companion object, and
 * toString uses the instance decoders, one per piece. equals and hashCode read the same twenty-one
 * fields in the same order, so equal instances always hash equally.
 */
package com.garmeren.mobrix.design.cardpreview

/**
 * Test Tags for Card Preview UDS components.
 */
class CardPreviewUDSTestTag(
    val tagPart1: String = String(decodeChars36(56 - 548373109 xor 0xeab0442e.toInt())).intern(),
    val tagPart2: String = String(decodeChars49(594821541 - 29369246 + 59)).intern(),
    val tagPart3: String = String(decodeChars10((0x241efcbb xor 0x204a7a7c) - 72)).intern(),
    val tagPart4: String = String(decodeChars55(1984454643 - 714592186 - 110)).intern(),
    val tagPart5: String = String(decodeChars45(54 - 1842538565 xor 0xefd2a403.toInt())).intern(),
    val tagPart6: String = String(decodeChars34(138870901 + 126280349 - 49)).intern(),
    val tagPart7: String = String(decodeChars4(679623653 + 348984367 + 38)).intern(),
    val tagPart8: String = String(decodeChars24((0x6c8061d2 xor 0x5ab14055) + 110)).intern(),
    val tagPart9: String = String(decodeChars35((0x22dddaaa xor 0x43cef547) - 111)).intern(),
    val tagPart10: String = String(decodeChars16(14 - 1976711691 xor 0xf5e2b968.toInt())).intern(),
    val tagPart11: String = String(decodeChars11(1808468141 - 683850135 - 105)).intern(),
    val tagPart12: String = String(decodeChars62(77 - 1641557086 xor 0xd68a3e42.toInt())).intern(),
    val tagPart13: String = String(decodeChars59(1972463037 - 1320000663 - 119)).intern(),
    val tagPart14: String = String(decodeChars46(1624381459 - 1274221093 + 87)).intern(),
    val tagPart15: String = String(decodeChars18(85 - 1431470480 xor 0xa90de0e3.toInt())).intern(),
    val tagPart16: String = String(decodeChars39((0x123cd460 xor 0xd5f1285) - 57)).intern(),
    val tagPart17: String = String(decodeChars5((0x181bc461 xor 0x6ac85064) - 115)).intern(),
    val tagPart18: String = String(decodeChars22(22 - 2035557552 xor 0x8d15ce65.toInt())).intern(),
    val tagPart19: String = String(decodeChars43((0x41343f25 xor 0x3885213a) - 103)).intern(),
    val tagPart20: String = String(decodeChars15(868681615 - -1059837571 + 81)).intern(),
    val tagPart21: String = String(decodeChars38(1962502477 + 28172019 - 110)).intern()
) {

    // Compares the twenty-one parts in declaration order and returns false at the first mismatch,
    // so the cost grows with how many leading parts match. Kotlin's != on String is structural, so
    // two instances holding equal text in distinct String objects still compare equal. The class
    // is final, so a subclass cannot override this check and break symmetry.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips all twenty-one comparisons when an instance is compared with
        // itself, for example inside a hash set lookup.
        if (this === other) {
            return true
        }
        // Null also fails this check, because null is not an instance of any class, so
        // equals(null) returns false without touching a field.
        if (other !is CardPreviewUDSTestTag) {
            return false
        }
        if (tagPart1 != other.tagPart1) {
            return false
        }
        if (tagPart2 != other.tagPart2) {
            return false
        }
        if (tagPart3 != other.tagPart3) {
            return false
        }
        if (tagPart4 != other.tagPart4) {
            return false
        }
        if (tagPart5 != other.tagPart5) {
            return false
        }
        if (tagPart6 != other.tagPart6) {
            return false
        }
        if (tagPart7 != other.tagPart7) {
            return false
        }
        if (tagPart8 != other.tagPart8) {
            return false
        }
        if (tagPart9 != other.tagPart9) {
            return false
        }
        if (tagPart10 != other.tagPart10) {
            return false
        }
        if (tagPart11 != other.tagPart11) {
            return false
        }
        if (tagPart12 != other.tagPart12) {
            return false
        }
        if (tagPart13 != other.tagPart13) {
            return false
        }
        if (tagPart14 != other.tagPart14) {
            return false
        }
        if (tagPart15 != other.tagPart15) {
            return false
        }
        if (tagPart16 != other.tagPart16) {
            return false
        }
        if (tagPart17 != other.tagPart17) {
            return false
        }
        if (tagPart18 != other.tagPart18) {
            return false
        }
        if (tagPart19 != other.tagPart19) {
            return false
        }
        if (tagPart20 != other.tagPart20) {
            return false
        }
        if (tagPart21 != other.tagPart21) {
            return false
        }
        // Reached only when all twenty-one parts matched.
        return true
    }

    // Folds the hash of every field with the multiplier 31, over exactly the fields equals
    // compares, which keeps the equals and hashCode contract. The order of folding matters, so
    // swapping two different parts usually changes the result. Example: if tagPart1 hashes to 1
    // and tagPart2 hashes to 2, the first two steps give 1 and then 1 * 31 + 2 = 33.
    override fun hashCode(): Int {
        var result = tagPart1.hashCode()
        // Int multiplication wraps silently on overflow, so after a few steps the value routinely
        // passes Int.MAX_VALUE and folds back into the signed 32-bit range without an exception.
        result = result * 31 + tagPart2.hashCode()
        result = result * 31 + tagPart3.hashCode()
        result = result * 31 + tagPart4.hashCode()
        result = result * 31 + tagPart5.hashCode()
        result = result * 31 + tagPart6.hashCode()
        result = result * 31 + tagPart7.hashCode()
        result = result * 31 + tagPart8.hashCode()
        result = result * 31 + tagPart9.hashCode()
        result = result * 31 + tagPart10.hashCode()
        result = result * 31 + tagPart11.hashCode()
        result = result * 31 + tagPart12.hashCode()
        result = result * 31 + tagPart13.hashCode()
        result = result * 31 + tagPart14.hashCode()
        result = result * 31 + tagPart15.hashCode()
        result = result * 31 + tagPart16.hashCode()
        result = result * 31 + tagPart17.hashCode()
        result = result * 31 + tagPart18.hashCode()
        result = result * 31 + tagPart19.hashCode()
        result = result * 31 + tagPart20.hashCode()
        result = result * 31 + tagPart21.hashCode()
        return result
    }

    // Alternates twenty-two fixed pieces with the twenty-one fields: one leading piece, then each
    // field preceded by a piece of its own, then a single trailing character. Every call reruns
    // all twenty-two instance decoders and allocates new arrays, so nothing is cached between
    // calls. intern() applies to each fixed piece on its own; the joined result is a new String
    // each time. Each decoder here is called only from this expression.
    override fun toString(): String = String(decodeChars57(1226733452 - 269759537 - 104)).intern() + tagPart1 +
            String(decodeChars2(1209896730 - -188741088 - 108)).intern() + tagPart2 +
            String(decodeChars6(1075596589 - 909073564 - 63)).intern() + tagPart3 +
            String(decodeChars27((0x7ed7868b xor 0x5fa4e6b) + 47)).intern() + tagPart4 +
            String(decodeChars31((0x3a1a9acc xor 0x4b37909d) - 49)).intern() + tagPart5 +
            String(decodeChars7(2144307988 - 944001590 + 91)).intern() + tagPart6 +
            String(decodeChars29(546814266 - -241454266 + 60)).intern() + tagPart7 +
            String(decodeChars19(1856448019 - 561488480 + 81)).intern() + tagPart8 +
            String(decodeChars56(1018568861 - -799730114 + 32)).intern() + tagPart9 +
            String(decodeChars8((0x94aeae1 xor 0x237f7c5) + 19)).intern() + tagPart10 +
            String(decodeChars33(1949263852 - 1720489882 - 93)).intern() + tagPart11 +
            String(decodeChars28(383405196 - 352041844 - 53)).intern() + tagPart12 +
            String(decodeChars13((0x3bf50b8e xor 0x2fb013a3) + 34)).intern() + tagPart13 +
            String(decodeChars1(561471593 - -132017358 - 37)).intern() + tagPart14 +
            String(decodeChars14(11 - 750083057 xor 0xe9256b21.toInt())).intern() + tagPart15 +
            String(decodeChars64(910666064 - -897992390 - 53)).intern() + tagPart16 +
            String(decodeChars52((0x3c207d0 xor 0x705c45ac) - 48)).intern() + tagPart17 +
            String(decodeChars30((0x1ffca67e xor 0x2adf512e) + 56)).intern() + tagPart18 +
            String(decodeChars37(1205337980 - 83117314 + 30)).intern() + tagPart19 +
            String(decodeChars44(58 - 1254974080 xor 0xffda9ae1.toInt())).intern() + tagPart20 +
            String(decodeChars58(-38 - 829414507 xor 0xbf83a768.toInt())).intern() + tagPart21 +
            String(decodeChars23((0x54038ffb xor 0x6adf2935) + 31)).intern()

    private fun decodeChars1(key: Int): CharArray {
        val array = CharArray(29)
        // Only the low 16 bits of the Int survive toChar(), so the 0xffff upper half of the
        // constant and the upper half of the key never affect the character. For example, an Int
        // of 0x12345 becomes the char with code 0x2345.
        array[25] = (0xffffcd70.toInt() xor key).toChar()
        // XOR of two values that both fit in 16 bits also fits in 16 bits, so none of the later
        // toChar() calls truncate anything.
        array[6] = (array[25].code xor 50).toChar()
        array[26] = (array[6].code xor 53).toChar()
        array[1] = (array[26].code xor 69).toChar()
        array[3] = (array[1].code xor 65).toChar()
        array[12] = (array[25].code xor 21).toChar()
        array[27] = (array[25].code xor 14).toChar()
        array[21] = (array[3].code xor 23).toChar()
        array[11] = (array[1].code xor 69).toChar()
        array[10] = (array[12].code xor 30).toChar()
        array[18] = (array[6].code xor 51).toChar()
        array[15] = (array[6].code xor 3).toChar()
        array[0] = (array[25].code xor 78).toChar()
        array[9] = (array[27].code xor 26).toChar()
        array[20] = (array[21].code xor 53).toChar()
        array[2] = (array[1].code xor 67).toChar()
        array[5] = (array[9].code xor 18).toChar()
        array[14] = (array[18].code xor 39).toChar()
        array[17] = (array[27].code xor 13).toChar()
        array[24] = (array[21].code xor 23).toChar()
        array[7] = (array[14].code xor 54).toChar()
        array[28] = (array[0].code xor 17).toChar()
        array[23] = (array[24].code xor 45).toChar()
        array[22] = (array[14].code xor 50).toChar()
        array[19] = (array[25].code xor 9).toChar()
        array[4] = (array[11].code xor 23).toChar()
        array[8] = (array[18].code xor 6).toChar()
        array[13] = (array[27].code xor 57).toChar()
        array[16] = (array[10].code xor 43).toChar()

        return array
    }

    // Fills a 26-character array for the piece placed before tagPart2 in toString, seeding slot 16
    // from the key and deriving the rest by chained XOR. Slot 9 feeds slots 2, 8 and 18, and
    // several later slots hang off those, so a change to slot 9's constant alters a large part of
    // the piece.
    private fun decodeChars2(key: Int): CharArray {
        val array = CharArray(26)
        // The only slot that depends on the key; all other slots follow from it.
        array[16] = (0xffff84c8.toInt() xor key).toChar()
        array[9] = (array[16].code xor 48).toChar()
        array[2] = (array[9].code xor 21).toChar()
        array[19] = (array[2].code xor 13).toChar()
        array[8] = (array[9].code xor 19).toChar()
        array[6] = (array[8].code xor 53).toChar()
        array[0] = (array[16].code xor 106).toChar()
        array[20] = (array[16].code xor 50).toChar()
        array[18] = (array[9].code xor 25).toChar()
        array[1] = (array[18].code xor 79).toChar()
        array[17] = (array[8].code xor 23).toChar()
        array[23] = (array[0].code xor 65).toChar()
        array[13] = (array[2].code xor 54).toChar()
        array[15] = (array[18].code xor 60).toChar()
        array[12] = (array[13].code xor 34).toChar()
        array[14] = (array[23].code xor 41).toChar()
        array[4] = (array[23].code xor 31).toChar()
        array[24] = (array[17].code xor 23).toChar()
        array[21] = (array[23].code xor 35).toChar()
        array[25] = (array[20].code xor 73).toChar()
        array[7] = (array[18].code xor 29).toChar()
        array[22] = (array[18].code xor 14).toChar()
        array[3] = (array[13].code xor 52).toChar()
        array[11] = (array[20].code xor 17).toChar()
        array[10] = (array[20].code xor 29).toChar()
        array[5] = (array[0].code xor 72).toChar()

        return array
    }

    // Fills a 28-character array for the piece before tagPart3 in toString. Slot 15 is the seed,
    // and slots 9, 26, 19 and 27 are taken from it directly; the rest branch from those. The key
    // argument, 1075596589 - 909073564 - 63, is plain Int arithmetic that stays well inside the
    // Int range.
    private fun decodeChars6(key: Int): CharArray {
        val array = CharArray(28)
        array[15] = (0xfffff001.toInt() xor key).toChar()
        array[9] = (array[15].code xor 37).toChar()
        array[18] = (array[9].code xor 25).toChar()
        array[26] = (array[15].code xor 33).toChar()
        array[19] = (array[15].code xor 61).toChar()
        array[11] = (array[19].code xor 11).toChar()
        array[17] = (array[9].code xor 4).toChar()
        array[13] = (array[9].code xor 35).toChar()
        array[21] = (array[13].code xor 27).toChar()
        array[4] = (array[18].code xor 29).toChar()
        array[24] = (array[18].code xor 13).toChar()
        array[6] = (array[26].code xor 34).toChar()
        array[14] = (array[26].code xor 54).toChar()
        array[0] = (array[24].code xor 78).toChar()
        array[5] = (array[21].code xor 42).toChar()
        array[7] = (array[11].code xor 23).toChar()
        array[12] = (array[18].code xor 24).toChar()
        array[10] = (array[13].code xor 60).toChar()
        array[16] = (array[26].code xor 52).toChar()
        array[2] = (array[19].code xor 13).toChar()
        array[20] = (array[11].code xor 17).toChar()
        array[25] = (array[10].code xor 12).toChar()
        array[23] = (array[21].code xor 35).toChar()
        array[8] = (array[24].code xor 7).toChar()
        array[1] = (array[19].code xor 78).toChar()
        array[22] = (array[20].code xor 1).toChar()
        array[3] = (array[8].code xor 4).toChar()
        array[27] = (array[15].code xor 110).toChar()

        return array
    }

    // Fills a 31-character array for the piece before tagPart6 in toString. The seed constant
    // 0x396a is a small positive Int rather than one with an 0xffff upper half, but since toChar()
    // keeps only the low 16 bits the two forms behave alike. Slot 15 seeds slot 6, which starts a
    // long chain through 24, 26 and 27.
    private fun decodeChars7(key: Int): CharArray {
        val array = CharArray(31)
        array[15] = (0x396a xor key).toChar()
        array[6] = (array[15].code xor 3).toChar()
        array[24] = (array[6].code xor 55).toChar()
        array[26] = (array[24].code xor 8).toChar()
        array[27] = (array[26].code xor 26).toChar()
        array[12] = (array[27].code xor 2).toChar()
        array[13] = (array[24].code xor 50).toChar()
        array[20] = (array[6].code xor 18).toChar()
        array[1] = (array[27].code xor 85).toChar()
        array[25] = (array[27].code xor 7).toChar()
        array[18] = (array[24].code xor 4).toChar()
        array[16] = (array[18].code xor 33).toChar()
        array[9] = (array[16].code xor 52).toChar()
        array[8] = (array[15].code xor 54).toChar()
        array[17] = (array[24].code xor 6).toChar()
        array[23] = (array[13].code xor 62).toChar()
        array[28] = (array[25].code xor 28).toChar()
        array[14] = (array[8].code xor 33).toChar()
        array[10] = (array[20].code xor 43).toChar()
        array[2] = (array[10].code xor 10).toChar()
        array[4] = (array[17].code xor 19).toChar()
        array[5] = (array[28].code xor 10).toChar()
        array[21] = (array[8].code xor 4).toChar()
        array[11] = (array[6].code xor 53).toChar()
        array[0] = (array[28].code xor 66).toChar()
        array[30] = (array[24].code xor 90).toChar()
        array[22] = (array[9].code xor 21).toChar()
        array[7] = (array[15].code xor 33).toChar()
        array[19] = (array[7].code xor 25).toChar()
        array[29] = (array[2].code xor 7).toChar()
        array[3] = (array[0].code xor 77).toChar()

        return array
    }

    // Fills a 37-character array for the piece before tagPart10 in toString, seeded at slot 20.
    // The key argument is written (0x94aeae1 xor 0x237f7c5) + 19; the parentheses are needed,
    // because infix xor has lower precedence than +, and without them the 19 would be added before
    // the XOR.
    private fun decodeChars8(key: Int): CharArray {
        val array = CharArray(37)
        array[20] = (0x1d79 xor key).toChar()
        array[23] = (array[20].code xor 44).toChar()
        array[3] = (array[20].code xor 47).toChar()
        array[13] = (array[20].code xor 27).toChar()
        array[10] = (array[23].code xor 11).toChar()
        array[17] = (array[23].code xor 3).toChar()
        array[30] = (array[13].code xor 23).toChar()
        array[36] = (array[13].code xor 104).toChar()
        array[29] = (array[36].code xor 68).toChar()
        array[31] = (array[3].code xor 20).toChar()
        array[6] = (array[10].code xor 57).toChar()
        array[28] = (array[36].code xor 77).toChar()
        array[8] = (array[20].code xor 43).toChar()
        array[34] = (array[6].code xor 63).toChar()
        array[35] = (array[36].code xor 83).toChar()
        array[15] = (array[36].code xor 110).toChar()
        array[32] = (array[31].code xor 1).toChar()
        array[16] = (array[15].code xor 17).toChar()
        array[14] = (array[13].code xor 17).toChar()
        array[0] = (array[8].code xor 73).toChar()
        array[26] = (array[17].code xor 34).toChar()
        array[21] = (array[28].code xor 5).toChar()
        array[19] = (array[23].code xor 9).toChar()
        array[1] = (array[6].code xor 112).toChar()
        array[25] = (array[30].code xor 48).toChar()
        array[33] = (array[16].code xor 54).toChar()
        array[18] = (array[10].code xor 10).toChar()
        array[22] = (array[26].code xor 46).toChar()
        array[27] = (array[20].code xor 33).toChar()
        array[4] = (array[16].code xor 48).toChar()
        array[9] = (array[26].code xor 53).toChar()
        // XOR with 0 leaves the code unchanged, so slot 7 holds the same character as slot 4.
        array[7] = (array[4].code xor 0).toChar()
        array[2] = (array[35].code xor 13).toChar()
        array[12] = (array[0].code xor 91).toChar()
        array[24] = (array[19].code xor 14).toChar()
        array[11] = (array[29].code xor 28).toChar()
        array[5] = (array[23].code xor 6).toChar()

        return array
    }

    // Fills a 24-character array for the piece before tagPart13 in toString, seeded at slot 15.
    // Slot 11 is the main branch point, feeding slots 9, 14, 8, 3 and 7, so editing its constant
    // changes much of the piece.
    private fun decodeChars13(key: Int): CharArray {
        val array = CharArray(24)
        array[15] = (0x181c xor key).toChar()
        array[11] = (array[15].code xor 54).toChar()
        array[9] = (array[11].code xor 19).toChar()
        array[10] = (array[15].code xor 58).toChar()
        array[14] = (array[11].code xor 33).toChar()
        array[0] = (array[15].code xor 127).toChar()
        array[17] = (array[15].code xor 50).toChar()
        array[18] = (array[10].code xor 10).toChar()
        // XOR with 0 copies slot 11 into slot 8 unchanged.
        array[8] = (array[11].code xor 0).toChar()
        array[2] = (array[14].code xor 39).toChar()
        array[3] = (array[11].code xor 4).toChar()
        array[6] = (array[14].code xor 20).toChar()
        array[1] = (array[9].code xor 86).toChar()
        array[4] = (array[1].code xor 82).toChar()
        array[13] = (array[1].code xor 117).toChar()
        array[5] = (array[0].code xor 72).toChar()
        array[23] = (array[4].code xor 79).toChar()
        array[21] = (array[23].code xor 75).toChar()
        array[12] = (array[17].code xor 22).toChar()
        array[16] = (array[15].code xor 17).toChar()
        array[20] = (array[0].code xor 111).toChar()
        array[7] = (array[11].code xor 23).toChar()
        array[19] = (array[17].code xor 10).toChar()
        array[22] = (array[18].code xor 21).toChar()

        return array
    }

    // Fills a 34-character array for the piece before tagPart15 in toString, seeded at slot 28.
    // Its key is written 11 - 750083057 xor 0xe9256b21.toInt(): infix xor binds more loosely than
    // -, so the subtraction runs first. The hex literal is larger than Int.MAX_VALUE and so is a
    // Long, and toInt() keeps its low 32 bits.
    private fun decodeChars14(key: Int): CharArray {
        val array = CharArray(34)
        array[28] = (0xffffcf4e.toInt() xor key).toChar()
        array[13] = (array[28].code xor 32).toChar()
        array[3] = (array[13].code xor 52).toChar()
        array[32] = (array[13].code xor 59).toChar()
        array[16] = (array[13].code xor 23).toChar()
        array[24] = (array[13].code xor 58).toChar()
        array[11] = (array[13].code xor 48).toChar()
        array[33] = (array[11].code xor 88).toChar()
        array[1] = (array[32].code xor 78).toChar()
        array[14] = (array[16].code xor 6).toChar()
        array[19] = (array[3].code xor 10).toChar()
        array[23] = (array[11].code xor 38).toChar()
        array[30] = (array[28].code xor 1).toChar()
        array[2] = (array[23].code xor 32).toChar()
        array[18] = (array[11].code xor 6).toChar()
        array[31] = (array[1].code xor 79).toChar()
        array[5] = (array[28].code xor 17).toChar()
        array[26] = (array[2].code xor 26).toChar()
        array[21] = (array[11].code xor 19).toChar()
        array[29] = (array[5].code xor 16).toChar()
        array[4] = (array[14].code xor 54).toChar()
        array[10] = (array[18].code xor 10).toChar()
        array[7] = (array[28].code xor 7).toChar()
        array[27] = (array[11].code xor 39).toChar()
        array[8] = (array[3].code xor 4).toChar()
        array[0] = (array[7].code xor 94).toChar()
        array[6] = (array[7].code xor 34).toChar()
        array[17] = (array[10].code xor 8).toChar()
        array[20] = (array[30].code xor 55).toChar()
        array[12] = (array[11].code xor 18).toChar()
        array[25] = (array[32].code xor 30).toChar()
        array[15] = (array[23].code xor 16).toChar()
        array[22] = (array[30].code xor 2).toChar()
        array[9] = (array[23].code xor 53).toChar()

        return array
    }

    // Fills a 27-character array for the piece before tagPart8 in toString, seeded at slot 20. Two
    // steps XOR with 0, so slot 3 equals slot 17 and slot 8 equals slot 11; edits to those sources
    // carry into the copies.
    private fun decodeChars19(key: Int): CharArray {
        val array = CharArray(27)
        array[20] = (0xffff844a.toInt() xor key).toChar()
        array[17] = (array[20].code xor 47).toChar()
        // XOR with 0 makes slot 3 a plain copy of slot 17.
        array[3] = (array[17].code xor 0).toChar()
        array[25] = (array[3].code xor 19).toChar()
        array[14] = (array[25].code xor 54).toChar()
        array[11] = (array[3].code xor 4).toChar()
        array[9] = (array[11].code xor 19).toChar()
        array[21] = (array[14].code xor 49).toChar()
        array[22] = (array[11].code xor 8).toChar()
        array[26] = (array[21].code xor 72).toChar()
        array[23] = (array[25].code xor 16).toChar()
        array[8] = (array[11].code xor 0).toChar()
        array[12] = (array[17].code xor 22).toChar()
        array[6] = (array[14].code xor 20).toChar()
        array[15] = (array[6].code xor 3).toChar()
        array[13] = (array[14].code xor 17).toChar()
        array[16] = (array[11].code xor 39).toChar()
        array[19] = (array[3].code xor 10).toChar()
        array[18] = (array[16].code xor 33).toChar()
        array[4] = (array[13].code xor 39).toChar()
        array[0] = (array[19].code xor 71).toChar()
        array[10] = (array[8].code xor 12).toChar()
        array[2] = (array[11].code xor 6).toChar()
        array[7] = (array[15].code xor 33).toChar()
        array[5] = (array[8].code xor 1).toChar()
        array[1] = (array[8].code xor 69).toChar()
        array[24] = (array[0].code xor 73).toChar()

        return array
    }

    // Returns a one-character array: the trailing character that closes the toString result after
    // tagPart21. Unlike the other decoders it has no chain; the single character comes straight
    // from the constant and the key, keeping only the low 16 bits.
    private fun decodeChars23(key: Int): CharArray {
        val array = CharArray(1)
        array[0] = (0xffffa6c4.toInt() xor key).toChar()
        return array
    }

    // Fills a 32-character array for the piece before tagPart4 in toString, seeded at slot 11.
    // Slot 30 is an exact copy of the seed through the XOR with 0 below, and it then serves as a
    // second root for slots 13, 18, 25, 24, 2 and 12.
    private fun decodeChars27(key: Int): CharArray {
        val array = CharArray(32)
        array[11] = (0xffffc96a.toInt() xor key).toChar()
        array[27] = (array[11].code xor 33).toChar()
        array[0] = (array[11].code xor 73).toChar()
        // XOR with 0 copies the seed in slot 11 into slot 30.
        array[30] = (array[11].code xor 0).toChar()
        array[14] = (array[0].code xor 104).toChar()
        array[13] = (array[30].code xor 48).toChar()
        array[18] = (array[30].code xor 10).toChar()
        array[17] = (array[13].code xor 39).toChar()
        array[1] = (array[11].code xor 69).toChar()
        array[9] = (array[0].code xor 90).toChar()
        array[25] = (array[30].code xor 23).toChar()
        array[6] = (array[13].code xor 5).toChar()
        array[24] = (array[30].code xor 12).toChar()
        array[7] = (array[24].code xor 27).toChar()
        array[15] = (array[1].code xor 115).toChar()
        array[31] = (array[27].code xor 121).toChar()
        array[21] = (array[25].code xor 55).toChar()
        array[8] = (array[24].code xor 12).toChar()
        array[16] = (array[1].code xor 102).toChar()
        array[20] = (array[18].code xor 27).toChar()
        array[5] = (array[0].code xor 72).toChar()
        array[10] = (array[5].code xor 13).toChar()
        array[3] = (array[1].code xor 65).toChar()
        array[19] = (array[13].code xor 59).toChar()
        array[22] = (array[3].code xor 25).toChar()
        array[2] = (array[30].code xor 6).toChar()
        array[23] = (array[27].code xor 52).toChar()
        array[28] = (array[20].code xor 21).toChar()
        array[26] = (array[16].code xor 35).toChar()
        array[4] = (array[23].code xor 2).toChar()
        array[12] = (array[30].code xor 18).toChar()
        array[29] = (array[22].code xor 12).toChar()

        return array
    }

    // Fills a 36-character array for the piece before tagPart12 in toString, seeded at slot 30.
    // Slots 33, 8 and 11 are each slot 20 XOR 32, so those three positions always hold the same
    // character; changing that constant on one line only breaks their equality.
    private fun decodeChars28(key: Int): CharArray {
        val array = CharArray(36)
        array[30] = (0xffff90af.toInt() xor key).toChar()
        array[23] = (array[30].code xor 37).toChar()
        array[0] = (array[23].code xor 69).toChar()
        array[34] = (array[30].code xor 32).toChar()
        array[29] = (array[23].code xor 12).toChar()
        array[3] = (array[29].code xor 4).toChar()
        array[15] = (array[34].code xor 63).toChar()
        array[26] = (array[23].code xor 45).toChar()
        array[24] = (array[23].code xor 27).toChar()
        array[20] = (array[24].code xor 55).toChar()
        array[22] = (array[3].code xor 17).toChar()
        array[4] = (array[15].code xor 33).toChar()
        // Same source and constant as the next line and as slot 11 further down, so slots 33, 8
        // and 11 match.
        array[33] = (array[20].code xor 32).toChar()
        array[8] = (array[20].code xor 32).toChar()
        array[1] = (array[23].code xor 73).toChar()
        array[12] = (array[4].code xor 5).toChar()
        array[13] = (array[0].code xor 121).toChar()
        array[16] = (array[3].code xor 35).toChar()
        array[19] = (array[33].code xor 14).toChar()
        array[6] = (array[19].code xor 59).toChar()
        array[32] = (array[15].code xor 49).toChar()
        array[27] = (array[16].code xor 35).toChar()
        array[11] = (array[20].code xor 32).toChar()
        array[25] = (array[27].code xor 4).toChar()
        array[10] = (array[32].code xor 11).toChar()
        array[2] = (array[6].code xor 51).toChar()
        array[7] = (array[20].code xor 55).toChar()
        array[18] = (array[3].code xor 2).toChar()
        array[35] = (array[33].code xor 88).toChar()
        array[14] = (array[8].code xor 33).toChar()
        array[17] = (array[18].code xor 2).toChar()
        array[9] = (array[1].code xor 86).toChar()
        array[31] = (array[23].code xor 8).toChar()
        array[21] = (array[0].code xor 84).toChar()
        array[28] = (array[17].code xor 21).toChar()
        array[5] = (array[29].code xor 1).toChar()

        return array
    }

    // Fills a 25-character array for the piece before tagPart7 in toString, seeded at slot 11 from
    // the positive constant 0x655. Slot 17 feeds eight other slots directly, so it carries most of
    // the piece.
    private fun decodeChars29(key: Int): CharArray {
        val array = CharArray(25)
        array[11] = (0x655 xor key).toChar()
        array[17] = (array[11].code xor 4).toChar()
        array[5] = (array[17].code xor 5).toChar()
        array[19] = (array[11].code xor 14).toChar()
        array[16] = (array[19].code xor 41).toChar()
        array[20] = (array[17].code xor 47).toChar()
        array[9] = (array[5].code xor 18).toChar()
        array[22] = (array[19].code xor 6).toChar()
        array[6] = (array[17].code xor 49).toChar()
        array[24] = (array[17].code xor 92).toChar()
        array[0] = (array[20].code xor 98).toChar()
        array[1] = (array[17].code xor 65).toChar()
        array[18] = (array[1].code xor 67).toChar()
        array[8] = (array[5].code xor 1).toChar()
        array[7] = (array[20].code xor 60).toChar()
        array[21] = (array[24].code xor 92).toChar()
        array[12] = (array[22].code xor 26).toChar()
        array[2] = (array[17].code xor 2).toChar()
        array[15] = (array[8].code xor 54).toChar()
        array[10] = (array[9].code xor 31).toChar()
        array[13] = (array[0].code xor 121).toChar()
        array[14] = (array[18].code xor 39).toChar()
        array[4] = (array[5].code xor 22).toChar()
        array[23] = (array[0].code xor 73).toChar()
        array[3] = (array[9].code xor 23).toChar()

        return array
    }

    // Fills a 34-character array for the piece before tagPart18 in toString, seeded at slot 25.
    // Slot 21 is slot 27 XORed with 0, so the two are the same character.
    private fun decodeChars30(key: Int): CharArray {
        val array = CharArray(34)
        array[25] = (0xfffff7ec.toInt() xor key).toChar()
        array[20] = (array[25].code xor 52).toChar()
        array[3] = (array[25].code xor 5).toChar()
        array[27] = (array[25].code xor 22).toChar()
        array[10] = (array[3].code xor 8).toChar()
        // XOR with 0 copies slot 27 into slot 21 unchanged.
        array[21] = (array[27].code xor 0).toChar()
        array[6] = (array[3].code xor 49).toChar()
        array[0] = (array[27].code xor 94).toChar()
        array[32] = (array[10].code xor 12).toChar()
        array[26] = (array[21].code xor 23).toChar()
        array[4] = (array[10].code xor 27).toChar()
        array[9] = (array[20].code xor 38).toChar()
        array[11] = (array[20].code xor 53).toChar()
        array[23] = (array[27].code xor 4).toChar()
        array[29] = (array[20].code xor 61).toChar()
        array[18] = (array[21].code xor 17).toChar()
        array[8] = (array[25].code xor 1).toChar()
        array[15] = (array[29].code xor 62).toChar()
        array[24] = (array[6].code xor 57).toChar()
        array[19] = (array[4].code xor 25).toChar()
        array[5] = (array[3].code xor 5).toChar()
        array[31] = (array[11].code xor 2).toChar()
        array[12] = (array[4].code xor 5).toChar()
        array[1] = (array[11].code xor 69).toChar()
        array[14] = (array[10].code xor 45).toChar()
        array[2] = (array[6].code xor 51).toChar()
        array[13] = (array[29].code xor 56).toChar()
        array[22] = (array[2].code xor 12).toChar()
        array[17] = (array[15].code xor 50).toChar()
        array[33] = (array[12].code xor 74).toChar()
        array[30] = (array[2].code xor 2).toChar()
        array[28] = (array[31].code xor 46).toChar()
        array[16] = (array[5].code xor 38).toChar()
        array[7] = (array[1].code xor 82).toChar()

        return array
    }

    // Fills a 28-character array for the piece before tagPart5 in toString, seeded at slot 26.
    // Slots 22 and 20 are both slot 26 XOR 7 and so always match, and slot 7 copies slot 17
    // through an XOR with 0.
    private fun decodeChars31(key: Int): CharArray {
        val array = CharArray(28)
        array[26] = (0xa53 xor key).toChar()
        array[25] = (array[26].code xor 6).toChar()
        array[1] = (array[26].code xor 83).toChar()
        array[3] = (array[1].code xor 65).toChar()
        array[24] = (array[25].code xor 1).toChar()
        array[17] = (array[25].code xor 7).toChar()
        array[8] = (array[1].code xor 69).toChar()
        array[22] = (array[26].code xor 7).toChar()
        array[16] = (array[3].code xor 39).toChar()
        // XOR with 0 makes slot 7 equal to slot 17.
        array[7] = (array[17].code xor 0).toChar()
        array[19] = (array[25].code xor 27).toChar()
        array[27] = (array[19].code xor 83).toChar()
        array[21] = (array[7].code xor 33).toChar()
        array[9] = (array[26].code xor 5).toChar()
        array[14] = (array[25].code xor 49).toChar()
        array[4] = (array[19].code xor 28).toChar()
        array[23] = (array[17].code xor 19).toChar()
        array[18] = (array[25].code xor 26).toChar()
        array[2] = (array[18].code xor 12).toChar()
        array[0] = (array[4].code xor 94).toChar()
        array[6] = (array[9].code xor 38).toChar()
        array[12] = (array[8].code xor 18).toChar()
        array[5] = (array[4].code xor 22).toChar()
        array[20] = (array[26].code xor 7).toChar()
        array[10] = (array[22].code xor 29).toChar()
        array[13] = (array[20].code xor 33).toChar()
        array[11] = (array[10].code xor 12).toChar()
        array[15] = (array[4].code xor 33).toChar()

        return array
    }

    // Fills a 31-character array for the piece before tagPart11 in toString, seeded at slot 21.
    // The derivation branches quickly: slots 20, 26, 10 and 11 come straight from the seed, and
    // slot 27 ends up as a copy of slot 3 through an XOR with 0.
    private fun decodeChars33(key: Int): CharArray {
        val array = CharArray(31)
        array[21] = (0xffffcf8d.toInt() xor key).toChar()
        array[20] = (array[21].code xor 61).toChar()
        array[26] = (array[21].code xor 60).toChar()
        array[6] = (array[20].code xor 21).toChar()
        array[10] = (array[21].code xor 17).toChar()
        array[9] = (array[20].code xor 51).toChar()
        array[2] = (array[6].code xor 51).toChar()
        array[12] = (array[9].code xor 1).toChar()
        array[11] = (array[21].code xor 29).toChar()
        array[1] = (array[2].code xor 67).toChar()
        array[13] = (array[2].code xor 54).toChar()
        array[28] = (array[10].code xor 29).toChar()
        array[7] = (array[1].code xor 82).toChar()
        array[18] = (array[12].code xor 20).toChar()
        array[24] = (array[6].code xor 34).toChar()
        array[16] = (array[20].code xor 7).toChar()
        array[17] = (array[1].code xor 65).toChar()
        array[3] = (array[10].code xor 8).toChar()
        array[8] = (array[20].code xor 32).toChar()
        array[19] = (array[17].code xor 10).toChar()
        array[14] = (array[2].code xor 39).toChar()
        array[5] = (array[11].code xor 1).toChar()
        array[22] = (array[6].code xor 32).toChar()
        array[0] = (array[5].code xor 72).toChar()
        array[29] = (array[13].code xor 48).toChar()
        array[15] = (array[1].code xor 115).toChar()
        array[4] = (array[20].code xor 55).toChar()
        array[23] = (array[28].code xor 29).toChar()
        // XOR with 0 makes slot 27 a copy of slot 3.
        array[27] = (array[3].code xor 0).toChar()
        array[25] = (array[14].code xor 33).toChar()
        array[30] = (array[5].code xor 89).toChar()

        return array
    }

    // Fills a 21-character array for the piece before tagPart19 in toString, seeded at slot 9.
    // Slot 18 is slot 3 XOR 8 and slot 3 is slot 10 XOR 8, so the two XORs cancel and slot 18
    // equals slot 10.
    private fun decodeChars37(key: Int): CharArray {
        val array = CharArray(21)
        array[9] = (0xffffbaee.toInt() xor key).toChar()
        array[4] = (array[9].code xor 4).toChar()
        array[12] = (array[4].code xor 5).toChar()
        array[14] = (array[9].code xor 50).toChar()
        array[6] = (array[14].code xor 20).toChar()
        array[0] = (array[9].code xor 90).toChar()
        array[13] = (array[0].code xor 121).toChar()
        array[10] = (array[6].code xor 57).toChar()
        array[20] = (array[9].code xor 75).toChar()
        array[3] = (array[10].code xor 8).toChar()
        array[18] = (array[3].code xor 8).toChar()
        array[15] = (array[6].code xor 3).toChar()
        array[16] = (array[13].code xor 19).toChar()
        array[7] = (array[0].code xor 94).toChar()
        array[5] = (array[0].code xor 72).toChar()
        array[17] = (array[15].code xor 63).toChar()
        array[19] = (array[13].code xor 37).toChar()
        array[2] = (array[14].code xor 39).toChar()
        array[8] = (array[16].code xor 35).toChar()
        array[1] = (array[7].code xor 82).toChar()
        array[11] = (array[10].code xor 12).toChar()

        return array
    }

    // Fills a 28-character array for the piece before tagPart20 in toString, seeded at slot 12
    // from the positive constant 0x72c. Slot 7 copies slot 21 and slot 22 copies slot 14 through
    // XOR with 0, and slots 24 and 2 are both slot 8 XOR 6, so several positions are tied
    // together.
    private fun decodeChars44(key: Int): CharArray {
        val array = CharArray(28)
        array[12] = (0x72c xor key).toChar()
        array[9] = (array[12].code xor 1).toChar()
        array[23] = (array[12].code xor 62).toChar()
        array[5] = (array[9].code xor 18).toChar()
        array[10] = (array[12].code xor 30).toChar()
        array[19] = (array[23].code xor 10).toChar()
        array[15] = (array[23].code xor 45).toChar()
        array[4] = (array[9].code xor 4).toChar()
        array[11] = (array[9].code xor 19).toChar()
        array[21] = (array[15].code xor 22).toChar()
        array[1] = (array[9].code xor 86).toChar()
        array[26] = (array[1].code xor 78).toChar()
        array[8] = (array[12].code xor 18).toChar()
        array[16] = (array[21].code xor 60).toChar()
        array[6] = (array[23].code xor 25).toChar()
        // Same source and constant as the assignment to slot 2 below, so slots 24 and 2 always
        // match.
        array[24] = (array[8].code xor 6).toChar()
        array[20] = (array[4].code xor 19).toChar()
        array[14] = (array[11].code xor 1).toChar()
        array[18] = (array[20].code xor 22).toChar()
        array[7] = (array[21].code xor 0).toChar()
        array[25] = (array[6].code xor 63).toChar()
        array[3] = (array[4].code xor 19).toChar()
        array[17] = (array[14].code xor 1).toChar()
        array[27] = (array[17].code xor 88).toChar()
        array[0] = (array[10].code xor 69).toChar()
        array[2] = (array[8].code xor 6).toChar()
        array[22] = (array[14].code xor 0).toChar()
        array[13] = (array[18].code xor 54).toChar()

        return array
    }

    // Fills a 27-character array for the piece before tagPart17 in toString, seeded at slot 17.
    // Slot 11 copies slot 8 and slot 22 copies slot 3 through XOR with 0; slot 3 is itself slot 8
    // XOR 4, where slot 8 is the seed XOR 4, so slot 3 equals the seed.
    private fun decodeChars52(key: Int): CharArray {
        val array = CharArray(27)
        array[17] = (0x422d xor key).toChar()
        array[8] = (array[17].code xor 4).toChar()
        // XORing with 4 twice cancels: slot 8 is the seed XOR 4, so slot 3 ends up equal to slot
        // 17.
        array[3] = (array[8].code xor 4).toChar()
        array[6] = (array[3].code xor 49).toChar()
        array[20] = (array[8].code xor 54).toChar()
        array[16] = (array[8].code xor 39).toChar()
        array[24] = (array[6].code xor 37).toChar()
        array[11] = (array[8].code xor 0).toChar()
        array[7] = (array[8].code xor 23).toChar()
        array[0] = (array[6].code xor 124).toChar()
        array[14] = (array[3].code xor 37).toChar()
        array[2] = (array[17].code xor 2).toChar()
        array[15] = (array[14].code xor 23).toChar()
        array[9] = (array[8].code xor 19).toChar()
        array[19] = (array[14].code xor 47).toChar()
        array[26] = (array[16].code xor 127).toChar()
        array[22] = (array[3].code xor 0).toChar()
        array[23] = (array[2].code xor 23).toChar()
        array[21] = (array[20].code xor 39).toChar()
        array[1] = (array[7].code xor 82).toChar()
        array[12] = (array[14].code xor 51).toChar()
        array[13] = (array[2].code xor 54).toChar()
        array[5] = (array[20].code xor 55).toChar()
        array[10] = (array[3].code xor 8).toChar()
        array[4] = (array[23].code xor 6).toChar()
        array[25] = (array[7].code xor 1).toChar()
        array[18] = (array[20].code xor 48).toChar()

        return array
    }

    // Fills a 32-character array for the piece before tagPart9 in toString, seeded at slot 6.
    // Slots 8 and 24 are both slot 6 XOR 53 and so match, and slot 7 copies slot 25 through XOR
    // with 0.
    private fun decodeChars56(key: Int): CharArray {
        val array = CharArray(32)
        array[6] = (0xa2f xor key).toChar()
        array[26] = (array[6].code xor 28).toChar()
        array[3] = (array[26].code xor 45).toChar()
        array[10] = (array[6].code xor 57).toChar()
        array[21] = (array[26].code xor 57).toChar()
        array[16] = (array[26].code xor 14).toChar()
        array[29] = (array[26].code xor 41).toChar()
        array[18] = (array[21].code xor 22).toChar()
        array[25] = (array[29].code xor 23).toChar()
        array[14] = (array[18].code xor 39).toChar()
        array[4] = (array[14].code xor 54).toChar()
        array[22] = (array[3].code xor 12).toChar()
        array[8] = (array[6].code xor 53).toChar()
        array[28] = (array[25].code xor 16).toChar()
        array[17] = (array[26].code xor 45).toChar()
        array[9] = (array[22].code xor 27).toChar()
        array[23] = (array[8].code xor 7).toChar()
        array[27] = (array[21].code xor 20).toChar()
        array[19] = (array[16].code xor 41).toChar()
        array[11] = (array[9].code xor 19).toChar()
        array[1] = (array[27].code xor 65).toChar()
        array[13] = (array[29].code xor 48).toChar()
        array[30] = (array[1].code xor 76).toChar()
        array[31] = (array[9].code xor 75).toChar()
        // XOR with 0 makes slot 7 a copy of slot 25.
        array[7] = (array[25].code xor 0).toChar()
        array[0] = (array[21].code xor 89).toChar()
        array[24] = (array[6].code xor 53).toChar()
        array[2] = (array[26].code xor 47).toChar()
        array[20] = (array[14].code xor 10).toChar()
        array[15] = (array[11].code xor 54).toChar()
        array[12] = (array[7].code xor 5).toChar()
        array[5] = (array[18].code xor 7).toChar()

        return array
    }

    // Fills the longest instance array, 52 characters, for the leading piece of toString that
    // precedes tagPart1. Slot 36 is the seed; slots 22, 30, 18 and 20 branch from it, and many
    // later slots reach back through several links, so the line order matters most here. Slot 5
    // copies slot 2 and slot 6 copies slot 28 through XOR with 0.
    private fun decodeChars57(key: Int): CharArray {
        val array = CharArray(52)
        array[36] = (0x42b5 xor key).toChar()
        array[22] = (array[36].code xor 37).toChar()
        array[10] = (array[22].code xor 20).toChar()
        array[30] = (array[36].code xor 47).toChar()
        array[18] = (array[36].code xor 18).toChar()
        array[15] = (array[22].code xor 6).toChar()
        array[48] = (array[22].code xor 22).toChar()
        array[32] = (array[30].code xor 30).toChar()
        array[3] = (array[48].code xor 17).toChar()
        array[0] = (array[18].code xor 23).toChar()
        array[29] = (array[32].code xor 1).toChar()
        array[43] = (array[29].code xor 21).toChar()
        array[20] = (array[36].code xor 33).toChar()
        array[26] = (array[43].code xor 51).toChar()
        array[35] = (array[32].code xor 36).toChar()
        array[2] = (array[20].code xor 21).toChar()
        array[37] = (array[32].code xor 5).toChar()
        array[16] = (array[2].code xor 1).toChar()
        array[38] = (array[20].code xor 8).toChar()
        // XOR with 0 makes slot 5 equal to slot 2.
        array[5] = (array[2].code xor 0).toChar()
        array[27] = (array[38].code xor 29).toChar()
        array[11] = (array[5].code xor 39).toChar()
        array[34] = (array[18].code xor 16).toChar()
        array[39] = (array[30].code xor 7).toChar()
        array[4] = (array[34].code xor 20).toChar()
        array[44] = (array[43].code xor 8).toChar()
        array[1] = (array[16].code xor 18).toChar()
        array[28] = (array[48].code xor 16).toChar()
        array[17] = (array[20].code xor 19).toChar()
        array[19] = (array[0].code xor 34).toChar()
        array[6] = (array[28].code xor 0).toChar()
        array[51] = (array[19].code xor 92).toChar()
        array[46] = (array[0].code xor 49).toChar()
        array[42] = (array[48].code xor 20).toChar()
        array[21] = (array[34].code xor 108).toChar()
        array[24] = (array[11].code xor 39).toChar()
        array[49] = (array[27].code xor 28).toChar()
        array[12] = (array[2].code xor 54).toChar()
        array[41] = (array[10].code xor 53).toChar()
        array[47] = (array[1].code xor 14).toChar()
        array[33] = (array[32].code xor 34).toChar()
        array[9] = (array[47].code xor 10).toChar()
        array[13] = (array[24].code xor 33).toChar()
        array[40] = (array[5].code xor 6).toChar()
        array[25] = (array[19].code xor 5).toChar()
        array[8] = (array[6].code xor 12).toChar()
        array[7] = (array[40].code xor 2).toChar()
        array[45] = (array[38].code xor 8).toChar()
        array[23] = (array[5].code xor 19).toChar()
        array[14] = (array[37].code xor 38).toChar()
        array[50] = (array[49].code xor 10).toChar()
        array[31] = (array[25].code xor 1).toChar()

        return array
    }

    // Fills a 29-character array for the piece before tagPart21 in toString, seeded at slot 22.
    // Slot 8 copies slot 26 through XOR with 0, and slot 26 is slot 15 XOR 1, so these two differ
    // from slot 15 only in the lowest bit.
    private fun decodeChars58(key: Int): CharArray {
        val array = CharArray(29)
        array[22] = (0xffff8463.toInt() xor key).toChar()
        array[16] = (array[22].code xor 42).toChar()
        array[28] = (array[16].code xor 115).toChar()
        array[10] = (array[22].code xor 13).toChar()
        array[11] = (array[16].code xor 43).toChar()
        array[9] = (array[11].code xor 19).toChar()
        array[15] = (array[28].code xor 89).toChar()
        array[27] = (array[9].code xor 26).toChar()
        array[24] = (array[16].code xor 47).toChar()
        array[3] = (array[11].code xor 4).toChar()
        array[5] = (array[11].code xor 1).toChar()
        array[25] = (array[10].code xor 11).toChar()
        array[1] = (array[22].code xor 68).toChar()
        array[26] = (array[15].code xor 1).toChar()
        array[7] = (array[5].code xor 22).toChar()
        // XOR with 0 copies slot 26 into slot 8.
        array[8] = (array[26].code xor 0).toChar()
        array[0] = (array[15].code xor 72).toChar()
        array[2] = (array[3].code xor 2).toChar()
        array[12] = (array[10].code xor 30).toChar()
        array[19] = (array[3].code xor 34).toChar()
        array[14] = (array[7].code xor 22).toChar()
        array[23] = (array[14].code xor 40).toChar()
        array[20] = (array[8].code xor 4).toChar()
        array[6] = (array[20].code xor 49).toChar()
        array[18] = (array[22].code xor 19).toChar()
        array[17] = (array[2].code xor 6).toChar()
        array[4] = (array[12].code xor 5).toChar()
        array[13] = (array[26].code xor 36).toChar()
        array[21] = (array[6].code xor 34).toChar()

        return array
    }

    // Fills a 32-character array for the piece before tagPart16 in toString, seeded at slot 8.
    // Worked example of cancelling XORs: slot 19 is slot 20 XOR 47 and slot 14 is slot 19 XOR 47,
    // so slot 14 equals slot 20; likewise slots 18 and 23 are both slot 14 XOR 39 and match.
    private fun decodeChars64(key: Int): CharArray {
        val array = CharArray(32)
        array[8] = (0xffffef84.toInt() xor key).toChar()
        array[17] = (array[8].code xor 4).toChar()
        array[20] = (array[8].code xor 33).toChar()
        array[19] = (array[20].code xor 47).toChar()
        array[22] = (array[17].code xor 18).toChar()
        array[7] = (array[17].code xor 19).toChar()
        // Undoes the XOR 47 applied to slot 19, so slot 14 gets back slot 20's character.
        array[14] = (array[19].code xor 47).toChar()
        array[23] = (array[14].code xor 39).toChar()
        array[13] = (array[7].code xor 39).toChar()
        array[27] = (array[7].code xor 6).toChar()
        array[31] = (array[13].code xor 104).toChar()
        array[1] = (array[19].code xor 75).toChar()
        array[3] = (array[22].code xor 18).toChar()
        array[18] = (array[14].code xor 39).toChar()
        array[15] = (array[22].code xor 32).toChar()
        array[11] = (array[18].code xor 6).toChar()
        array[10] = (array[13].code xor 60).toChar()
        array[12] = (array[13].code xor 34).toChar()
        array[28] = (array[8].code xor 12).toChar()
        array[30] = (array[8].code xor 11).toChar()
        array[25] = (array[7].code xor 27).toChar()
        array[5] = (array[7].code xor 22).toChar()
        array[0] = (array[19].code xor 71).toChar()
        array[29] = (array[25].code xor 6).toChar()
        array[2] = (array[27].code xor 23).toChar()
        array[4] = (array[1].code xor 82).toChar()
        array[9] = (array[11].code xor 19).toChar()
        array[6] = (array[2].code xor 51).toChar()
        array[21] = (array[9].code xor 19).toChar()
        array[24] = (array[25].code xor 27).toChar()
        array[16] = (array[20].code xor 6).toChar()
        array[26] = (array[2].code xor 19).toChar()

        return array
    }

    // Decoders for the default tag values; they run before an instance exists.
    private companion object {

        /**
         * Builds the default for tagPart7: a 21-character array seeded at slot 10 from the
         * positive constant 0x5048, with every other slot a chained XOR of a slot written above
         * it. As a companion member it can run while the constructor's default arguments are
         * evaluated. Slots 16 and 8 are both slot 0 XOR 42 and always match.
         */
        private fun decodeChars4(key: Int): CharArray {
            val array = CharArray(21)
            array[10] = (0x5048 xor key).toChar()
            array[17] = (array[10].code xor 28).toChar()
            array[9] = (array[17].code xor 30).toChar()
            array[5] = (array[9].code xor 17).toChar()
            array[19] = (array[9].code xor 29).toChar()
            array[14] = (array[10].code xor 23).toChar()
            array[13] = (array[9].code xor 25).toChar()
            array[18] = (array[9].code xor 17).toChar()
            array[0] = (array[17].code xor 27).toChar()
            array[20] = (array[18].code xor 4).toChar()
            array[15] = (array[19].code xor 26).toChar()
            array[6] = (array[13].code xor 27).toChar()
            array[3] = (array[13].code xor 54).toChar()
            array[12] = (array[10].code xor 4).toChar()
            array[4] = (array[3].code xor 60).toChar()
            array[11] = (array[4].code xor 6).toChar()
            array[16] = (array[0].code xor 42).toChar()
            array[1] = (array[19].code xor 9).toChar()
            array[7] = (array[6].code xor 22).toChar()
            array[2] = (array[7].code xor 23).toChar()
            array[8] = (array[0].code xor 42).toChar()

            return array
        }

        /**
         * Builds the default for tagPart17, a 23-character array seeded at slot 20. Its key is
         * written as a parenthesised XOR minus 115, so the XOR is taken before the subtraction.
         * Slot 0 copies slot 21 through XOR with 0.
         */
        private fun decodeChars5(key: Int): CharArray {
            val array = CharArray(23)
            array[20] = (0xffff93e6.toInt() xor key).toChar()
            array[9] = (array[20].code xor 4).toChar()
            array[1] = (array[20].code xor 16).toChar()
            array[11] = (array[9].code xor 21).toChar()
            array[13] = (array[20].code xor 29).toChar()
            array[4] = (array[11].code xor 6).toChar()
            array[19] = (array[13].code xor 8).toChar()
            array[14] = (array[19].code xor 4).toChar()
            array[17] = (array[13].code xor 26).toChar()
            array[21] = (array[14].code xor 16).toChar()
            array[10] = (array[21].code xor 7).toChar()
            array[18] = (array[14].code xor 17).toChar()
            array[6] = (array[20].code xor 6).toChar()
            array[8] = (array[17].code xor 44).toChar()
            // XOR with 0 makes slot 0 equal to slot 21.
            array[0] = (array[21].code xor 0).toChar()
            array[16] = (array[4].code xor 60).toChar()
            array[2] = (array[11].code xor 22).toChar()
            array[22] = (array[1].code xor 23).toChar()
            array[3] = (array[1].code xor 59).toChar()
            array[12] = (array[3].code xor 41).toChar()
            array[5] = (array[12].code xor 23).toChar()
            array[7] = (array[14].code xor 1).toChar()
            array[15] = (array[19].code xor 22).toChar()

            return array
        }

        /**
         * Builds the default for tagPart3, a 29-character array seeded at slot 14. Slot 27 is slot
         * 21 XOR 17 while slot 21 is the seed XOR 17, so slot 27 equals slot 14; slots 17 and 15
         * relate the same way through slot 15's XOR 17, and slots 4 and 26 hang off slot 27.
         */
        private fun decodeChars10(key: Int): CharArray {
            val array = CharArray(29)
            array[14] = (0xffff861a.toInt() xor key).toChar()
            array[13] = (array[14].code xor 12).toChar()
            array[15] = (array[14].code xor 18).toChar()
            array[21] = (array[14].code xor 17).toChar()
            array[24] = (array[13].code xor 28).toChar()
            // The two XORs with 17 cancel, so slot 27 holds the seed's character.
            array[27] = (array[21].code xor 17).toChar()
            array[17] = (array[15].code xor 17).toChar()
            array[7] = (array[24].code xor 17).toChar()
            array[19] = (array[15].code xor 24).toChar()
            array[26] = (array[27].code xor 7).toChar()
            array[4] = (array[27].code xor 6).toChar()
            array[10] = (array[14].code xor 23).toChar()
            array[3] = (array[14].code xor 58).toChar()
            array[2] = (array[19].code xor 28).toChar()
            array[0] = (array[26].code xor 23).toChar()
            array[22] = (array[24].code xor 42).toChar()
            array[11] = (array[10].code xor 23).toChar()
            array[9] = (array[17].code xor 22).toChar()
            array[20] = (array[7].code xor 10).toChar()
            array[5] = (array[10].code xor 19).toChar()
            array[25] = (array[10].code xor 31).toChar()
            array[12] = (array[0].code xor 3).toChar()
            array[8] = (array[4].code xor 60).toChar()
            array[23] = (array[0].code xor 27).toChar()
            array[1] = (array[2].code xor 23).toChar()
            array[18] = (array[22].code xor 45).toChar()
            array[28] = (array[9].code xor 2).toChar()
            array[6] = (array[7].code xor 22).toChar()
            array[16] = (array[7].code xor 59).toChar()

            return array
        }

        /**
         * Builds the default for tagPart11, a 27-character array seeded at slot 0, the first slot.
         * Slot 14 is the main branch, feeding 23, 12, 18, 25, 9 and 11, and slot 11 is an exact
         * copy of slot 14 through XOR with 0.
         */
        private fun decodeChars11(key: Int): CharArray {
            val array = CharArray(27)
            array[0] = (0x4ed8 xor key).toChar()
            array[14] = (array[0].code xor 16).toChar()
            array[23] = (array[14].code xor 17).toChar()
            array[12] = (array[14].code xor 19).toChar()
            array[18] = (array[14].code xor 29).toChar()
            array[22] = (array[18].code xor 25).toChar()
            array[16] = (array[0].code xor 42).toChar()
            array[17] = (array[12].code xor 19).toChar()
            array[5] = (array[17].code xor 4).toChar()
            array[24] = (array[5].code xor 8).toChar()
            array[25] = (array[14].code xor 10).toChar()
            array[2] = (array[25].code xor 28).toChar()
            array[4] = (array[18].code xor 27).toChar()
            array[3] = (array[2].code xor 44).toChar()
            array[6] = (array[17].code xor 23).toChar()
            array[10] = (array[4].code xor 17).toChar()
            array[9] = (array[14].code xor 21).toChar()
            // XOR with 0 copies slot 14 into slot 11.
            array[11] = (array[14].code xor 0).toChar()
            array[20] = (array[25].code xor 6).toChar()
            array[15] = (array[3].code xor 40).toChar()
            array[7] = (array[0].code xor 17).toChar()
            array[26] = (array[22].code xor 15).toChar()
            array[21] = (array[7].code xor 22).toChar()
            array[1] = (array[9].code xor 20).toChar()
            array[8] = (array[6].code xor 45).toChar()
            array[19] = (array[17].code xor 21).toChar()
            array[13] = (array[23].code xor 29).toChar()

            return array
        }

        /**
         * Builds the default for tagPart20, a 29-character array seeded at slot 9. Its key is
         * written 868681615 - -1059837571 + 81, which adds the negated term; the total stays below
         * Int.MAX_VALUE. Many slots come straight from the seed, so pairs match: slots 22 and 11
         * (XOR 21), 8 and 3 (XOR 47), and 23 and 15 (XOR 7).
         */
        private fun decodeChars15(key: Int): CharArray {
            val array = CharArray(29)
            array[9] = (0xffffde13.toInt() xor key).toChar()
            array[1] = (array[9].code xor 20).toChar()
            array[6] = (array[9].code xor 2).toChar()
            array[22] = (array[9].code xor 21).toChar()
            array[8] = (array[9].code xor 47).toChar()
            array[13] = (array[9].code xor 25).toChar()
            array[23] = (array[9].code xor 7).toChar()
            array[20] = (array[1].code xor 59).toChar()
            array[4] = (array[6].code xor 17).toChar()
            array[0] = (array[13].code xor 28).toChar()
            array[11] = (array[9].code xor 21).toChar()
            array[10] = (array[4].code xor 17).toChar()
            array[19] = (array[10].code xor 22).toChar()
            array[3] = (array[9].code xor 47).toChar()
            array[16] = (array[0].code xor 42).toChar()
            array[12] = (array[9].code xor 6).toChar()
            array[25] = (array[11].code xor 12).toChar()
            // XOR with 0 copies slot 8 into slot 24, which therefore also equals slot 3.
            array[24] = (array[8].code xor 0).toChar()
            array[17] = (array[3].code xor 62).toChar()
            array[27] = (array[0].code xor 26).toChar()
            array[2] = (array[11].code xor 22).toChar()
            array[18] = (array[23].code xor 19).toChar()
            array[5] = (array[9].code xor 17).toChar()
            array[14] = (array[3].code xor 58).toChar()
            array[21] = (array[4].code xor 13).toChar()
            array[28] = (array[24].code xor 49).toChar()
            array[7] = (array[3].code xor 59).toChar()
            array[15] = (array[9].code xor 7).toChar()
            array[26] = (array[1].code xor 7).toChar()

            return array
        }

        /**
         * Builds the default for tagPart10, a 28-character array seeded at slot 25 from the
         * positive constant 0x7f04. Its key comes from an expression where the subtraction runs
         * before the looser-binding infix xor. Slot 14 copies slot 21 and slot 18 copies slot 0
         * through XOR with 0.
         */
        private fun decodeChars16(key: Int): CharArray {
            val array = CharArray(28)
            array[25] = (0x7f04 xor key).toChar()
            array[7] = (array[25].code xor 11).toChar()
            array[0] = (array[25].code xor 26).toChar()
            array[27] = (array[0].code xor 12).toChar()
            array[3] = (array[25].code xor 48).toChar()
            array[17] = (array[0].code xor 27).toChar()
            array[1] = (array[0].code xor 17).toChar()
            array[24] = (array[7].code xor 7).toChar()
            array[23] = (array[27].code xor 38).toChar()
            array[21] = (array[1].code xor 1).toChar()
            array[6] = (array[1].code xor 22).toChar()
            array[10] = (array[7].code xor 22).toChar()
            array[14] = (array[21].code xor 0).toChar()
            array[8] = (array[17].code xor 49).toChar()
            array[9] = (array[0].code xor 5).toChar()
            array[4] = (array[0].code xor 22).toChar()
            // XOR with 0 makes slot 18 equal to slot 0.
            array[18] = (array[0].code xor 0).toChar()
            array[11] = (array[4].code xor 6).toChar()
            array[16] = (array[18].code xor 42).toChar()
            array[12] = (array[8].code xor 41).toChar()
            array[19] = (array[1].code xor 9).toChar()
            array[15] = (array[23].code xor 40).toChar()
            array[5] = (array[8].code xor 62).toChar()
            array[26] = (array[16].code xor 47).toChar()
            array[13] = (array[19].code xor 4).toChar()
            array[22] = (array[25].code xor 29).toChar()
            array[2] = (array[21].code xor 22).toChar()
            array[20] = (array[15].code xor 21).toChar()

            return array
        }

        /**
         * Builds the default for tagPart15, a 25-character array seeded at slot 7. Three steps XOR
         * with 0: slot 3 copies slot 20, slot 19 copies slot 18 and slot 17 copies slot 4. Slots 9
         * and 23 are both slot 20 XOR 47 and always match.
         */
        private fun decodeChars18(key: Int): CharArray {
            val array = CharArray(25)
            array[7] = (0xffff9e42.toInt() xor key).toChar()
            array[4] = (array[7].code xor 7).toChar()
            array[20] = (array[4].code xor 60).toChar()
            array[3] = (array[20].code xor 0).toChar()
            array[0] = (array[3].code xor 42).toChar()
            // Slot 20 is slot 4 XOR 60, so XOR 60 again gives slot 21 the same character as slot
            // 4.
            array[21] = (array[20].code xor 60).toChar()
            array[5] = (array[3].code xor 62).toChar()
            array[18] = (array[3].code xor 41).toChar()
            array[11] = (array[18].code xor 19).toChar()
            array[19] = (array[18].code xor 0).toChar()
            array[10] = (array[5].code xor 19).toChar()
            array[9] = (array[20].code xor 47).toChar()
            array[22] = (array[18].code xor 25).toChar()
            array[14] = (array[0].code xor 16).toChar()
            array[13] = (array[18].code xor 31).toChar()
            array[8] = (array[7].code xor 59).toChar()
            array[6] = (array[21].code xor 17).toChar()
            array[16] = (array[10].code xor 45).toChar()
            array[15] = (array[8].code xor 40).toChar()
            array[24] = (array[5].code xor 24).toChar()
            array[1] = (array[3].code xor 59).toChar()
            array[17] = (array[4].code xor 0).toChar()
            array[23] = (array[20].code xor 47).toChar()
            array[2] = (array[0].code xor 6).toChar()
            array[12] = (array[4].code xor 21).toChar()

            return array
        }

        /**
         * Builds the default for tagPart18, a 31-character array seeded at slot 16 from the
         * positive constant 0x155c. Slot 10 is slot 2 XOR 1 while slot 2 is slot 24 XOR 1, so slot
         * 10 equals slot 24; slot 23 copies slot 30 through XOR with 0.
         */
        private fun decodeChars22(key: Int): CharArray {
            val array = CharArray(31)
            array[16] = (0x155c xor key).toChar()
            array[22] = (array[16].code xor 59).toChar()
            array[24] = (array[16].code xor 45).toChar()
            array[2] = (array[24].code xor 1).toChar()
            array[30] = (array[2].code xor 22).toChar()
            array[7] = (array[24].code xor 22).toChar()
            // The two XORs with 1 cancel, giving slot 10 the character of slot 24.
            array[10] = (array[2].code xor 1).toChar()
            array[17] = (array[10].code xor 2).toChar()
            array[20] = (array[24].code xor 4).toChar()
            array[0] = (array[22].code xor 17).toChar()
            array[5] = (array[20].code xor 23).toChar()
            array[11] = (array[22].code xor 1).toChar()
            array[18] = (array[5].code xor 19).toChar()
            array[29] = (array[2].code xor 20).toChar()
            array[26] = (array[10].code xor 27).toChar()
            array[27] = (array[24].code xor 31).toChar()
            array[9] = (array[16].code xor 47).toChar()
            array[25] = (array[17].code xor 47).toChar()
            array[23] = (array[30].code xor 0).toChar()
            array[6] = (array[22].code xor 22).toChar()
            array[21] = (array[0].code xor 28).toChar()
            array[1] = (array[21].code xor 13).toChar()
            array[3] = (array[10].code xor 45).toChar()
            array[15] = (array[17].code xor 7).toChar()
            array[14] = (array[7].code xor 1).toChar()
            array[28] = (array[7].code xor 5).toChar()
            array[13] = (array[1].code xor 13).toChar()
            array[12] = (array[14].code xor 19).toChar()
            array[8] = (array[9].code xor 47).toChar()
            array[4] = (array[11].code xor 6).toChar()
            array[19] = (array[13].code xor 6).toChar()

            return array
        }

        /**
         * Builds the default for tagPart8, a 23-character array seeded at slot 13. Its key is a
         * parenthesised XOR plus 110. Slot 14 copies slot 21 and slot 1 copies slot 7 through XOR
         * with 0, and slots 22 and 10 are both slot 5 XOR 19.
         */
        private fun decodeChars24(key: Int): CharArray {
            val array = CharArray(23)
            array[13] = (0x219c xor key).toChar()
            array[12] = (array[13].code xor 31).toChar()
            array[7] = (array[12].code xor 18).toChar()
            array[18] = (array[7].code xor 17).toChar()
            array[4] = (array[18].code xor 22).toChar()
            array[21] = (array[18].code xor 16).toChar()
            // XOR with 0 copies slot 21 into slot 14.
            array[14] = (array[21].code xor 0).toChar()
            array[2] = (array[21].code xor 22).toChar()
            array[9] = (array[7].code xor 20).toChar()
            array[19] = (array[4].code xor 14).toChar()
            array[6] = (array[19].code xor 31).toChar()
            array[1] = (array[7].code xor 0).toChar()
            array[8] = (array[19].code xor 50).toChar()
            array[20] = (array[18].code xor 23).toChar()
            array[15] = (array[18].code xor 2).toChar()
            array[0] = (array[9].code xor 5).toChar()
            array[5] = (array[19].code xor 12).toChar()
            array[17] = (array[21].code xor 11).toChar()
            array[22] = (array[5].code xor 19).toChar()
            array[11] = (array[19].code xor 8).toChar()
            array[3] = (array[5].code xor 62).toChar()
            array[16] = (array[2].code xor 44).toChar()
            array[10] = (array[5].code xor 19).toChar()

            return array
        }

        /**
         * Builds the default for tagPart6, a 27-character array seeded at slot 2. Slot 24 copies
         * slot 0 and slot 18 copies slot 5 through XOR with 0. Slot 5 is slot 0 XOR 20 and slot 14
         * is slot 18 XOR 4, so much of the array descends from slot 0 rather than from the seed
         * directly.
         */
        private fun decodeChars34(key: Int): CharArray {
            val array = CharArray(27)
            array[2] = (0xffffe292.toInt() xor key).toChar()
            array[0] = (array[2].code xor 6).toChar()
            array[5] = (array[0].code xor 20).toChar()
            array[24] = (array[0].code xor 0).toChar()
            array[8] = (array[5].code xor 62).toChar()
            array[21] = (array[2].code xor 20).toChar()
            array[25] = (array[0].code xor 27).toChar()
            array[22] = (array[5].code xor 19).toChar()
            array[18] = (array[5].code xor 0).toChar()
            array[17] = (array[21].code xor 5).toChar()
            array[14] = (array[18].code xor 4).toChar()
            array[7] = (array[21].code xor 3).toChar()
            array[10] = (array[17].code xor 16).toChar()
            array[13] = (array[21].code xor 14).toChar()
            array[6] = (array[0].code xor 7).toChar()
            array[3] = (array[22].code xor 45).toChar()
            array[16] = (array[24].code xor 42).toChar()
            array[1] = (array[18].code xor 5).toChar()
            array[19] = (array[18].code xor 2).toChar()
            array[26] = (array[22].code xor 22).toChar()
            array[4] = (array[10].code xor 17).toChar()
            array[12] = (array[17].code xor 20).toChar()
            array[9] = (array[14].code xor 21).toChar()
            array[20] = (array[6].code xor 25).toChar()
            array[23] = (array[1].code xor 11).toChar()
            array[15] = (array[3].code xor 40).toChar()
            array[11] = (array[22].code xor 23).toChar()

            return array
        }

        /**
         * Builds the default for tagPart9, a 29-character array seeded at slot 22. Worked example
         * of cancelling XORs: slot 17 is slot 16 XOR 49, and slots 8 and 23 are each slot 17 XOR
         * 49, so both equal slot 16. Slot 7 then builds on slot 8.
         */
        private fun decodeChars35(key: Int): CharArray {
            val array = CharArray(29)
            array[22] = (0x2f0c xor key).toChar()
            array[13] = (array[22].code xor 27).toChar()
            array[2] = (array[22].code xor 1).toChar()
            array[19] = (array[2].code xor 30).toChar()
            array[3] = (array[2].code xor 44).toChar()
            array[12] = (array[19].code xor 27).toChar()
            array[24] = (array[3].code xor 51).toChar()
            array[18] = (array[2].code xor 6).toChar()
            array[27] = (array[18].code xor 16).toChar()
            array[20] = (array[24].code xor 14).toChar()
            array[6] = (array[19].code xor 31).toChar()
            array[0] = (array[27].code xor 16).toChar()
            array[9] = (array[2].code xor 3).toChar()
            array[16] = (array[24].code xor 51).toChar()
            array[5] = (array[16].code xor 62).toChar()
            array[1] = (array[24].code xor 8).toChar()
            array[26] = (array[2].code xor 17).toChar()
            array[17] = (array[16].code xor 49).toChar()
            // XORing with 49 a second time restores slot 16's character in slot 8.
            array[8] = (array[17].code xor 49).toChar()
            array[7] = (array[8].code xor 59).toChar()
            array[25] = (array[1].code xor 5).toChar()
            array[14] = (array[0].code xor 16).toChar()
            array[10] = (array[13].code xor 27).toChar()
            array[15] = (array[27].code xor 18).toChar()
            array[21] = (array[20].code xor 7).toChar()
            array[4] = (array[10].code xor 17).toChar()
            array[11] = (array[20].code xor 7).toChar()
            array[23] = (array[17].code xor 49).toChar()
            array[28] = (array[7].code xor 8).toChar()

            return array
        }

        /**
         * Builds the default for tagPart1, a 33-character array seeded at slot 2. Its key is
         * written 56 - 548373109 xor 0xeab0442e.toInt(), so the subtraction runs before the infix
         * xor, and toInt() keeps the low 32 bits of the Long-sized hex literal. Slots 16 and 8 are
         * both slot 2 XOR 44 and match, and slots 3 and 32 are XOR-0 copies of slots 16 and 1.
         */
        private fun decodeChars36(key: Int): CharArray {
            val array = CharArray(33)
            array[2] = (0x399e xor key).toChar()
            array[17] = (array[2].code xor 21).toChar()
            array[21] = (array[2].code xor 7).toChar()
            array[1] = (array[17].code xor 2).toChar()
            array[16] = (array[2].code xor 44).toChar()
            array[8] = (array[2].code xor 44).toChar()
            array[6] = (array[17].code xor 20).toChar()
            array[25] = (array[21].code xor 23).toChar()
            // XOR with 0 makes slot 3 a copy of slot 16, which in turn equals slot 8.
            array[3] = (array[16].code xor 0).toChar()
            array[13] = (array[21].code xor 29).toChar()
            array[10] = (array[16].code xor 45).toChar()
            array[28] = (array[13].code xor 27).toChar()
            array[27] = (array[13].code xor 14).toChar()
            array[23] = (array[16].code xor 61).toChar()
            array[26] = (array[23].code xor 9).toChar()
            array[7] = (array[3].code xor 59).toChar()
            array[5] = (array[25].code xor 2).toChar()
            array[15] = (array[3].code xor 40).toChar()
            array[12] = (array[15].code xor 1).toChar()
            array[22] = (array[25].code xor 60).toChar()
            array[9] = (array[6].code xor 2).toChar()
            array[11] = (array[8].code xor 58).toChar()
            array[19] = (array[1].code xor 11).toChar()
            array[20] = (array[19].code xor 1).toChar()
            array[31] = (array[26].code xor 5).toChar()
            array[14] = (array[26].code xor 14).toChar()
            array[4] = (array[16].code xor 60).toChar()
            array[24] = (array[22].code xor 62).toChar()
            array[0] = (array[9].code xor 5).toChar()
            array[18] = (array[20].code xor 28).toChar()
            array[32] = (array[1].code xor 0).toChar()
            array[30] = (array[32].code xor 17).toChar()
            array[29] = (array[6].code xor 29).toChar()

            return array
        }

        /**
         * Builds the default for tagPart21, a 30-character array seeded at slot 11. Its key is a
         * plain sum, 1962502477 + 28172019 - 110, with no overflow. Slots 24 and 20 are both slot
         * 1 XOR 59, and slot 7 is slot 24 XOR 59, which cancels back to slot 1's character.
         */
        private fun decodeChars38(key: Int): CharArray {
            val array = CharArray(30)
            array[11] = (0x47b7 xor key).toChar()
            array[21] = (array[11].code xor 11).toChar()
            array[9] = (array[11].code xor 21).toChar()
            array[29] = (array[21].code xor 2).toChar()
            array[17] = (array[11].code xor 4).toChar()
            array[25] = (array[9].code xor 28).toChar()
            array[1] = (array[9].code xor 20).toChar()
            array[2] = (array[17].code xor 18).toChar()
            array[5] = (array[29].code xor 13).toChar()
            array[24] = (array[1].code xor 59).toChar()
            array[13] = (array[1].code xor 13).toChar()
            // Slot 24 is slot 1 XOR 59, so XOR 59 again gives slot 7 the same character as slot 1.
            array[7] = (array[24].code xor 59).toChar()
            array[20] = (array[1].code xor 59).toChar()
            array[28] = (array[29].code xor 9).toChar()
            array[23] = (array[7].code xor 19).toChar()
            array[4] = (array[9].code xor 19).toChar()
            array[8] = (array[4].code xor 60).toChar()
            array[6] = (array[25].code xor 30).toChar()
            array[19] = (array[25].code xor 8).toChar()
            array[16] = (array[5].code xor 62).toChar()
            array[0] = (array[13].code xor 28).toChar()
            array[12] = (array[8].code xor 41).toChar()
            array[22] = (array[17].code xor 4).toChar()
            array[14] = (array[6].code xor 23).toChar()
            array[10] = (array[21].code xor 28).toChar()
            array[15] = (array[29].code xor 27).toChar()
            array[3] = (array[2].code xor 44).toChar()
            array[18] = (array[23].code xor 19).toChar()
            array[26] = (array[0].code xor 20).toChar()
            array[27] = (array[22].code xor 7).toChar()

            return array
        }

        /**
         * Builds the default for tagPart16, a 28-character array seeded at slot 12. Slot 2 copies
         * slot 19 through XOR with 0, slots 6 and 21 are both slot 19 XOR 1, and slots 11 and 18
         * are both slot 3 XOR 58, so several positions are pairs.
         */
        private fun decodeChars39(key: Int): CharArray {
            val array = CharArray(28)
            array[12] = (0xffffc6da.toInt() xor key).toChar()
            array[27] = (array[12].code xor 24).toChar()
            array[0] = (array[12].code xor 3).toChar()
            array[1] = (array[27].code xor 10).toChar()
            array[19] = (array[12].code xor 5).toChar()
            // XOR with 0 makes slot 2 a copy of slot 19.
            array[2] = (array[19].code xor 0).toChar()
            array[15] = (array[2].code xor 4).toChar()
            array[3] = (array[19].code xor 44).toChar()
            array[16] = (array[2].code xor 44).toChar()
            array[22] = (array[12].code xor 31).toChar()
            array[8] = (array[27].code xor 49).toChar()
            array[6] = (array[19].code xor 1).toChar()
            array[4] = (array[0].code xor 22).toChar()
            array[26] = (array[2].code xor 28).toChar()
            array[5] = (array[3].code xor 62).toChar()
            array[9] = (array[16].code xor 47).toChar()
            array[13] = (array[0].code xor 28).toChar()
            array[10] = (array[1].code xor 22).toChar()
            array[24] = (array[9].code xor 4).toChar()
            array[20] = (array[2].code xor 16).toChar()
            array[17] = (array[10].code xor 22).toChar()
            array[11] = (array[3].code xor 58).toChar()
            array[14] = (array[2].code xor 22).toChar()
            array[21] = (array[19].code xor 1).toChar()
            array[25] = (array[21].code xor 27).toChar()
            array[23] = (array[13].code xor 25).toChar()
            array[18] = (array[3].code xor 58).toChar()
            array[7] = (array[0].code xor 17).toChar()

            return array
        }

        /**
         * Builds the default for tagPart19, a 28-character array seeded at slot 16. Its key is a
         * parenthesised XOR minus 103. Slot 27 is reached through slot 10 and then feeds slots 14,
         * 17, 4, 24 and 12, making it the busiest branch point; slot 13 copies slot 19 through XOR
         * with 0.
         */
        private fun decodeChars43(key: Int): CharArray {
            val array = CharArray(28)
            array[16] = (0x1de7 xor key).toChar()
            array[19] = (array[16].code xor 54).toChar()
            array[10] = (array[16].code xor 45).toChar()
            array[27] = (array[10].code xor 28).toChar()
            array[14] = (array[27].code xor 11).toChar()
            array[17] = (array[27].code xor 8).toChar()
            array[4] = (array[27].code xor 13).toChar()
            array[21] = (array[14].code xor 58).toChar()
            array[18] = (array[16].code xor 51).toChar()
            array[25] = (array[4].code xor 23).toChar()
            array[20] = (array[4].code xor 19).toChar()
            array[11] = (array[18].code xor 9).toChar()
            array[0] = (array[17].code xor 19).toChar()
            array[24] = (array[27].code xor 26).toChar()
            array[26] = (array[20].code xor 31).toChar()
            array[22] = (array[20].code xor 18).toChar()
            array[1] = (array[18].code xor 8).toChar()
            array[7] = (array[11].code xor 1).toChar()
            array[15] = (array[25].code xor 3).toChar()
            array[2] = (array[11].code xor 22).toChar()
            array[9] = (array[2].code xor 3).toChar()
            array[12] = (array[27].code xor 24).toChar()
            array[6] = (array[14].code xor 23).toChar()
            array[23] = (array[4].code xor 22).toChar()
            array[5] = (array[12].code xor 23).toChar()
            array[8] = (array[25].code xor 43).toChar()
            array[3] = (array[20].code xor 47).toChar()
            // XOR with 0 copies slot 19 into slot 13.
            array[13] = (array[19].code xor 0).toChar()

            return array
        }

        /**
         * Builds the default for tagPart5, a 31-character array seeded at slot 26. Slot 4 is slot
         * 17 XOR 5 while slot 17 is the seed XOR 5, so slot 4 equals the seed; slots 27 and 21 are
         * both slot 2 XOR 7 and match.
         */
        private fun decodeChars45(key: Int): CharArray {
            val array = CharArray(31)
            array[26] = (0xffffb391.toInt() xor key).toChar()
            array[2] = (array[26].code xor 16).toChar()
            array[17] = (array[26].code xor 5).toChar()
            // The two XORs with 5 cancel, so slot 4 holds the seed's character.
            array[4] = (array[17].code xor 5).toChar()
            array[28] = (array[26].code xor 10).toChar()
            array[11] = (array[28].code xor 12).toChar()
            array[10] = (array[26].code xor 17).toChar()
            array[12] = (array[11].code xor 19).toChar()
            array[6] = (array[28].code xor 27).toChar()
            array[5] = (array[4].code xor 2).toChar()
            array[13] = (array[17].code xor 15).toChar()
            array[9] = (array[26].code xor 19).toChar()
            array[30] = (array[13].code xor 12).toChar()
            array[3] = (array[9].code xor 47).toChar()
            array[0] = (array[2].code xor 6).toChar()
            array[27] = (array[2].code xor 7).toChar()
            array[25] = (array[30].code xor 4).toChar()
            array[23] = (array[27].code xor 29).toChar()
            array[1] = (array[4].code xor 7).toChar()
            array[24] = (array[9].code xor 30).toChar()
            array[15] = (array[0].code xor 2).toChar()
            array[29] = (array[17].code xor 16).toChar()
            array[21] = (array[2].code xor 7).toChar()
            array[8] = (array[12].code xor 41).toChar()
            array[22] = (array[6].code xor 45).toChar()
            array[14] = (array[27].code xor 17).toChar()
            array[20] = (array[6].code xor 28).toChar()
            array[7] = (array[28].code xor 13).toChar()
            array[19] = (array[22].code xor 48).toChar()
            array[18] = (array[0].code xor 7).toChar()
            array[16] = (array[28].code xor 54).toChar()

            return array
        }

        /**
         * Builds the default for tagPart14, a 26-character array seeded at slot 17 from the
         * positive constant 0x626. Slots 8 and 16 are both slot 9 XOR 47, and slots 11 and 24 are
         * both the seed XOR 6, so those pairs always match.
         */
        private fun decodeChars46(key: Int): CharArray {
            val array = CharArray(26)
            array[17] = (0x626 xor key).toChar()
            array[0] = (array[17].code xor 22).toChar()
            // Same source and constant as the assignment to slot 24 further down, so slots 11 and
            // 24 match.
            array[11] = (array[17].code xor 6).toChar()
            array[12] = (array[11].code xor 19).toChar()
            array[3] = (array[17].code xor 60).toChar()
            array[20] = (array[0].code xor 42).toChar()
            array[9] = (array[12].code xor 6).toChar()
            array[14] = (array[20].code xor 58).toChar()
            array[15] = (array[14].code xor 18).toChar()
            array[19] = (array[17].code xor 21).toChar()
            array[7] = (array[3].code xor 59).toChar()
            array[5] = (array[20].code xor 62).toChar()
            array[25] = (array[11].code xor 9).toChar()
            array[13] = (array[17].code xor 10).toChar()
            array[8] = (array[9].code xor 47).toChar()
            array[22] = (array[15].code xor 22).toChar()
            array[1] = (array[5].code xor 5).toChar()
            array[21] = (array[20].code xor 51).toChar()
            array[16] = (array[9].code xor 47).toChar()
            array[18] = (array[5].code xor 23).toChar()
            array[4] = (array[19].code xor 21).toChar()
            array[24] = (array[17].code xor 6).toChar()
            array[23] = (array[17].code xor 1).toChar()
            array[6] = (array[7].code xor 22).toChar()
            array[2] = (array[15].code xor 4).toChar()
            array[10] = (array[4].code xor 17).toChar()

            return array
        }

        /**
         * Builds the default for tagPart2, a 27-character array seeded at slot 24. Slot 6 copies
         * slot 10 and slot 18 copies slot 6 through XOR with 0, so all three match. Slots 16 and 8
         * are both slot 10 XOR 45, and slot 7 is slot 2 XOR 23 where slot 2 is slot 1 XOR 23, so
         * slot 7 equals slot 1.
         */
        private fun decodeChars49(key: Int): CharArray {
            val array = CharArray(27)
            array[24] = (0x1e23 xor key).toChar()
            array[10] = (array[24].code xor 19).toChar()
            array[0] = (array[24].code xor 20).toChar()
            array[26] = (array[0].code xor 16).toChar()
            array[12] = (array[26].code xor 19).toChar()
            array[11] = (array[24].code xor 4).toChar()
            array[25] = (array[26].code xor 8).toChar()
            array[3] = (array[24].code xor 62).toChar()
            array[1] = (array[26].code xor 1).toChar()
            array[9] = (array[12].code xor 6).toChar()
            // XOR with 0 makes slot 6 equal to slot 10; slot 18 later copies it again.
            array[6] = (array[10].code xor 0).toChar()
            array[2] = (array[1].code xor 23).toChar()
            array[13] = (array[10].code xor 27).toChar()
            array[20] = (array[6].code xor 28).toChar()
            array[4] = (array[9].code xor 19).toChar()
            array[21] = (array[4].code xor 23).toChar()
            array[14] = (array[2].code xor 22).toChar()
            array[23] = (array[0].code xor 27).toChar()
            array[16] = (array[10].code xor 45).toChar()
            array[8] = (array[10].code xor 45).toChar()
            array[22] = (array[23].code xor 49).toChar()
            array[18] = (array[6].code xor 0).toChar()
            array[19] = (array[23].code xor 1).toChar()
            array[17] = (array[18].code xor 20).toChar()
            array[7] = (array[2].code xor 23).toChar()
            array[15] = (array[13].code xor 30).toChar()
            array[5] = (array[20].code xor 15).toChar()

            return array
        }

        /**
         * Builds the default for tagPart4, a 33-character array seeded at slot 16. Slot 20 is the
         * seed XOR 49 and slot 8 is slot 20 XOR 49, so slot 8 equals the seed; slot 3 also copies
         * the seed through XOR with 0.
         */
        private fun decodeChars55(key: Int): CharArray {
            val array = CharArray(33)
            array[16] = (0xffff8f94.toInt() xor key).toChar()
            array[20] = (array[16].code xor 49).toChar()
            // The second XOR with 49 cancels the first, so slot 8 carries the seed's character.
            array[8] = (array[20].code xor 49).toChar()
            array[4] = (array[16].code xor 60).toChar()
            array[2] = (array[8].code xor 44).toChar()
            array[6] = (array[20].code xor 28).toChar()
            array[25] = (array[8].code xor 47).toChar()
            array[24] = (array[2].code xor 11).toChar()
            array[3] = (array[16].code xor 0).toChar()
            array[15] = (array[6].code xor 5).toChar()
            array[9] = (array[4].code xor 19).toChar()
            array[17] = (array[16].code xor 57).toChar()
            array[27] = (array[9].code xor 2).toChar()
            array[19] = (array[2].code xor 28).toChar()
            array[7] = (array[4].code xor 7).toChar()
            array[12] = (array[16].code xor 41).toChar()
            array[32] = (array[12].code xor 24).toChar()
            array[10] = (array[2].code xor 1).toChar()
            array[26] = (array[32].code xor 7).toChar()
            array[13] = (array[8].code xor 54).toChar()
            array[1] = (array[3].code xor 59).toChar()
            array[14] = (array[12].code xor 19).toChar()
            array[30] = (array[10].code xor 27).toChar()
            array[31] = (array[20].code xor 1).toChar()
            array[23] = (array[25].code xor 21).toChar()
            array[21] = (array[31].code xor 27).toChar()
            array[11] = (array[27].code xor 23).toChar()
            array[18] = (array[1].code xor 22).toChar()
            array[0] = (array[21].code xor 1).toChar()
            array[5] = (array[13].code xor 8).toChar()
            array[28] = (array[25].code xor 17).toChar()
            array[22] = (array[23].code xor 58).toChar()
            array[29] = (array[11].code xor 17).toChar()

            return array
        }

        /**
         * Builds the default for tagPart13, the shortest array in the companion at 20 characters,
         * seeded at slot 13. Slot 14 feeds slots 15, 6, 12, 4, 7 and 0, and slot 16 copies slot 3
         * through XOR with 0.
         */
        private fun decodeChars59(key: Int): CharArray {
            val array = CharArray(20)
            array[13] = (0xffffc8c6.toInt() xor key).toChar()
            array[5] = (array[13].code xor 8).toChar()
            array[14] = (array[13].code xor 12).toChar()
            array[19] = (array[13].code xor 31).toChar()
            array[15] = (array[14].code xor 18).toChar()
            array[3] = (array[13].code xor 54).toChar()
            array[6] = (array[14].code xor 23).toChar()
            array[17] = (array[6].code xor 17).toChar()
            array[12] = (array[14].code xor 19).toChar()
            // XOR with 0 copies slot 3 into slot 16.
            array[16] = (array[3].code xor 0).toChar()
            array[4] = (array[14].code xor 6).toChar()
            array[7] = (array[14].code xor 1).toChar()
            array[1] = (array[13].code xor 13).toChar()
            array[0] = (array[14].code xor 16).toChar()
            array[9] = (array[4].code xor 19).toChar()
            array[10] = (array[9].code xor 2).toChar()
            array[18] = (array[15].code xor 1).toChar()
            array[2] = (array[5].code xor 18).toChar()
            array[11] = (array[2].code xor 22).toChar()
            array[8] = (array[0].code xor 42).toChar()

            return array
        }

        /**
         * Builds the default for tagPart12, the longest array in the companion at 38 characters,
         * seeded at slot 0. Its key uses subtraction before the looser-binding infix xor, with
         * toInt() keeping the low 32 bits of the Long-sized hex literal. Slot 26 is the main
         * branch point, and slots 17 and 27 are XOR-0 copies of slots 14 and 8.
         */
        private fun decodeChars62(key: Int): CharArray {
            val array = CharArray(38)
            array[0] = (0xffffedd8.toInt() xor key).toChar()
            array[26] = (array[0].code xor 27).toChar()
            array[16] = (array[26].code xor 49).toChar()
            array[9] = (array[16].code xor 47).toChar()
            array[37] = (array[26].code xor 2).toChar()
            array[15] = (array[26].code xor 25).toChar()
            array[7] = (array[26].code xor 10).toChar()
            array[12] = (array[9].code xor 6).toChar()
            array[34] = (array[7].code xor 5).toChar()
            array[24] = (array[12].code xor 31).toChar()
            array[1] = (array[0].code xor 17).toChar()
            array[18] = (array[16].code xor 39).toChar()
            array[33] = (array[1].code xor 8).toChar()
            array[22] = (array[18].code xor 25).toChar()
            array[11] = (array[12].code xor 19).toChar()
            array[20] = (array[15].code xor 30).toChar()
            array[31] = (array[22].code xor 4).toChar()
            array[14] = (array[7].code xor 1).toChar()
            array[3] = (array[26].code xor 49).toChar()
            array[19] = (array[20].code xor 25).toChar()
            // XOR with 0 copies slot 14 into slot 17.
            array[17] = (array[14].code xor 0).toChar()
            array[21] = (array[9].code xor 2).toChar()
            array[28] = (array[14].code xor 1).toChar()
            array[4] = (array[16].code xor 60).toChar()
            array[10] = (array[31].code xor 23).toChar()
            array[29] = (array[28].code xor 5).toChar()
            array[2] = (array[26].code xor 29).toChar()
            array[8] = (array[19].code xor 47).toChar()
            array[13] = (array[10].code xor 27).toChar()
            array[23] = (array[7].code xor 16).toChar()
            array[6] = (array[29].code xor 19).toChar()
            array[35] = (array[28].code xor 6).toChar()
            array[25] = (array[9].code xor 31).toChar()
            array[27] = (array[8].code xor 0).toChar()
            array[5] = (array[15].code xor 22).toChar()
            array[32] = (array[5].code xor 62).toChar()
            array[30] = (array[19].code xor 4).toChar()
            array[36] = (array[6].code xor 23).toChar()

            return array
        }
    }
}
