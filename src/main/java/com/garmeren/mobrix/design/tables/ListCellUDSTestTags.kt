/*
 * Builds a data holder of 36 cell test tags plus a badge tag, each defaulting to an empty string,
 * whose custom toString interleaves fixed label texts with the tag values. Each label comes from a
 * private builder that fills a CharArray from one integer key: one slot gets the key XORed with a
 * builder-specific constant, and every later slot is an earlier slot XORed with a small constant.
 * toString calls each builder with a constant key expression, wraps the array in a String, interns
 * it and concatenates the labels and tags in index order. The builders keep no state between
 * calls, so the whole chain runs again on every toString call.
 */
package com.garmeren.mobrix.design.tables

/**
 * Every tag defaults to an empty string, so a caller sets only the tags it needs. The generated
 * equals, hashCode and copy cover all 36 tags and the badge tag, but toString below replaces the generated one.
 */
public data class ListCellUDSTestTags(
    public val cellTag01: String = "",
    public val cellTag02: String = "",
    public val cellTag03: String = "",
    public val cellTag04: String = "",
    public val cellTag05: String = "",
    public val cellTag06: String = "",
    public val cellTag07: String = "",
    public val cellTag08: String = "",
    public val cellTag09: String = "",
    public val cellTag10: String = "",
    public val cellTag11: String = "",
    public val cellTag12: String = "",
    public val cellTag13: String = "",
    public val cellTag14: String = "",
    public val cellTag15: String = "",
    public val cellTag16: String = "",
    public val cellTag17: String = "",
    public val cellTag18: String = "",
    public val cellTag19: String = "",
    public val cellTag20: String = "",
    public val cellTag21: String = "",
    public val cellTag22: String = "",
    public val cellTag23: String = "",
    public val cellTag24: String = "",
    public val cellTag25: String = "",
    public val cellTag26: String = "",
    public val cellTag27: String = "",
    public val cellTag28: String = "",
    public val cellTag29: String = "",
    public val cellTag30: String = "",
    public val cellTag31: String = "",
    public val cellTag32: String = "",
    public val cellTag33: String = "",
    public val cellTag34: String = "",
    public val cellTag35: String = "",
    public val cellTag36: String = "",
    public val badgeTag: String = "",
) {

    // The label texts are stored encoded and decoded on every call.
    override fun toString(): String {
        // Each label is rebuilt here on each call. String(CharArray) turns the builder's array
        // into text, and intern() returns the JVM pool instance, so equal labels share one object
        // across calls even though the builder still runs every time.
        val label01 = String(decodeChars30((0xd301d06 xor 0x5345f0ee) - 92)).intern()
        // Kotlin folds this expression to one fixed Int at compile time. The builder depends only
        // on that number, so changing any literal here changes every character of this label.
        val label02 = String(decodeChars11((0x18459467 xor 0x629486ae) + 116)).intern()
        // An empty label adds nothing to the concatenation, so cellTag03 is joined directly onto
        // the end of cellTag02 with no text between them.
        val label03 = "" /* its builder is in none of the pieces */
        // 0x87b77bc4 is above Int.MAX_VALUE, so the literal is a Long, and toInt() keeps its low
        // 32 bits as a negative Int before the xor.
        val label04 = String(decodeChars15((-87 - 1919460669) xor 0x87b77bc4.toInt())).intern()
        val label05 = "" /* its builder is in none of the pieces */
        val label06 = "" /* its builder is in none of the pieces */
        // Plain Int addition and subtraction wrap on overflow without an exception, so the key is
        // always some Int and the builder never sees an error from it.
        val label07 = String(decodeChars19A(1742690569 - 576537845 + 52)).intern()
        val label08 = "" /* its builder is in none of the pieces */
        // The builder's name does not matter here; any function that returns a CharArray for this
        // key would fit, since the result only goes through String(...).intern().
        val label09 = String(buildTagPartMu(681819990 - 74036160 + 109)).intern()
        val label10 = String(decodeChars18((0x2cabb607 xor 0x14721bde) - 8)).intern()
        val label11 = String(decodeChars19B((72 - 648880291) xor 0xc1fa5b82.toInt())).intern()
        val label12 = String(decodeChunk10((-51 - 212791467) xor 0xb3dfa1d4.toInt())).intern()
        val label13 = String(decodeChars25((-90 - 39548248) xor 0xb3fa0080.toInt())).intern()
        val label14 = "" /* its builder is in none of the pieces */
        val label15 = String(decodeChars29(1679246391 - 1297510352 + 13)).intern()
        val label16 = String(xorDecodeChars26(1676655120 - 741190788 - 62)).intern()
        val label17 = String(decodeChunk3(2146081545 - 475061975 + 55)).intern()
        val label18 = String(decodeChunk14((0x14cf78d3 xor 0x19ab29b8) + 63)).intern()
        val label19 = String(decodeChunk16((0x5416279d xor 0x69f28153) - 104)).intern()
        val label20 = String(decodeChunk13((66 - 1131428294) xor 0xc925f37e.toInt())).intern()
        val label21 = String(buildTagPartLambda((-103 - 966477260) xor 0x8f61a700.toInt())).intern()
        val label22 = String(xorDecodeChars12((0x418c2d1e xor 0x12eb3be9) + 71)).intern()
        val label23 = String(decodeChars12((-114 - 23976802) xor 0x815424e2.toInt())).intern()
        val label24 = String(decodeChunk4((-84 - 1933138966) xor 0xfd86ef30.toInt())).intern()
        val label25 = String(decodeChars172((0x2c0238f2 xor 0x78c46375) + 84)).intern()
        val label26 = String(decodeChars16((-111 - 1430930221) xor 0xacdbe5a8.toInt())).intern()
        val label27 = String(xorDecodeChars13(1291152488 + 464881973 - 118)).intern()
        val label28 = String(decodeChars14((-126 - 1271538617) xor 0xc9e77009.toInt())).intern()
        val label29 = String(xorDecodeChars14A((120 - 1095332630) xor 0xb609617f.toInt())).intern()
        val label30 = "" /* its builder is in none of the pieces */
        val label31 = String(decodeChunk6(67116902 + 27263194 - 115)).intern()
        val label32 = String(decodeChars23(1991532834 + 77550591 - 109)).intern()
        val label33 = String(buildTagPartEpsilon((-44 - 1933603212) xor 0xe185f47c.toInt())).intern()
        val label34 = String(buildTagPartTheta((-103 - 1316945379) xor 0xe666c51e.toInt())).intern()
        val label35 = "" /* its builder is in none of the pieces */
        val label36 = String(decodeChars17(1609197482 - 368118534 + 87)).intern()
        // decodeChunk15 returns a one-character array, so this closing label is a single character
        // placed after cellTag36.
        val label37 = String(decodeChunk15((0xff21c4e xor 0x675445b2) + 92)).intern()
        // The output alternates label i and cellTag i for i from 1 to 36 and ends with label37.
        // badgeTag is not read here, so two instances that differ only in badgeTag give the same
        // text while equals still tells them apart.
        return label01 + cellTag01 + label02 + cellTag02 + label03 + cellTag03 + label04 + cellTag04 +
            label05 + cellTag05 + label06 + cellTag06 + label07 + cellTag07 + label08 + cellTag08 +
            label09 + cellTag09 + label10 + cellTag10 + label11 + cellTag11 + label12 + cellTag12 +
            label13 + cellTag13 + label14 + cellTag14 + label15 + cellTag15 + label16 + cellTag16 +
            label17 + cellTag17 + label18 + cellTag18 + label19 + cellTag19 + label20 + cellTag20 +
            label21 + cellTag21 + label22 + cellTag22 + label23 + cellTag23 + label24 + cellTag24 +
            label25 + cellTag25 + label26 + cellTag26 + label27 + cellTag27 + label28 + cellTag28 +
            label29 + cellTag29 + label30 + cellTag30 + label31 + cellTag31 + label32 + cellTag32 +
            label33 + cellTag33 + label34 + cellTag34 + label35 + cellTag35 + label36 + cellTag36 +
            label37
    }

    // The builders of the field names, moved here from the pieces ListCellUDSTestTags.2-9.kt.
    private fun decodeChars30(seed: Int): CharArray = CharArray(30).apply {
        this[10] = (seed xor 0xFFFFEDDF.toInt()).toChar()
        this[23] = (this[10].code xor 0x27).toChar()
        this[27] = (this[23].code xor 0x11).toChar()
        this[24] = (this[23].code xor 0x15).toChar()
        this[8] = (this[10].code xor 0x6).toChar()
        this[14] = (this[8].code xor 0x21).toChar()
        this[21] = (this[24].code xor 0xE).toChar()
        this[13] = (this[8].code xor 0x26).toChar()
        this[5] = (this[21].code xor 0xA).toChar()
        this[1] = (this[10].code xor 0x3A).toChar()
        this[16] = (this[1].code xor 0x8).toChar()
        this[20] = (this[27].code xor 0x6).toChar()
        this[11] = (this[10].code xor 0x7).toChar()
        this[17] = (this[1].code xor 0xE).toChar()
        this[15] = (this[16].code xor 0x35).toChar()
        this[9] = (this[21].code xor 0x2B).toChar()
        this[26] = (this[15].code xor 0x3A).toChar()
        this[6] = (this[23].code xor 0x18).toChar()
        this[12] = (this[8].code xor 0x30).toChar()
        // An XOR with 0 copies the source char, so slot 22 always equals slot 26. Slots 2 and 3
        // below are copies of slots 13 and 14 in the same way.
        this[22] = (this[26].code xor 0).toChar()
        this[19] = (this[12].code xor 0x4D).toChar()
        this[2] = (this[13].code xor 0).toChar()
        this[18] = (this[15].code xor 0x27).toChar()
        this[28] = (this[20].code xor 0x11).toChar()
        this[25] = (this[15].code xor 0x3D).toChar()
        this[4] = (this[2].code xor 0x30).toChar()
        this[7] = (this[12].code xor 0x9).toChar()
        this[3] = (this[14].code xor 0).toChar()
        this[0] = (this[16].code xor 0x2D).toChar()
        this[29] = (this[8].code xor 0x68).toChar()
    }

    private fun decodeChars11(_x: Int): CharArray {
    val _c= CharArray(11) { 0.toChar() }
    // toChar on an Int keeps the low 16 bits. For example, 0x12345 becomes the char 0x2345, so any
    // high bits of the key XOR the constant are dropped.
    _c[5] = _x.xor(4937).toChar()
    _c[8] = _c[5].code.xor(27).toChar()
    _c[7] = _c[8].code.xor(12).toChar()
    _c[1] = _c[5].code.xor(84).toChar()
    _c[3] = _c[1].code.xor(69).toChar()
    _c[4] = _c[1].code.xor(70).toChar()
    _c[9] = _c[1].code.xor(78).toChar()
    _c[10] = _c[8].code.xor(82).toChar()
    _c[2] = _c[1].code.xor(76).toChar()
    _c[6] = _c[8].code.xor(38).toChar()
    _c[0] = _c[8].code.xor(67).toChar()
    return _c
}

    /**
     * Builds 15 characters from slot 0, which is the key XORed with 8580. Slots 2 and 12 are both
     * slot 10 XOR 30, and slots 3 and 13 are both slot 1 XOR 69, so each pair always holds the
     * same character whatever the key.
     */
    private fun decodeChars15(_x: Int): CharArray {
    val _c= CharArray(15) { 0.toChar() }
    _c[0] = _x.xor(8580).toChar()
    _c[8] = _c[0].code.xor(89).toChar()
    _c[4] = _c[0].code.xor(74).toChar()
    _c[1] = _c[0].code.xor(12).toChar()
    _c[6] = _c[4].code.xor(53).toChar()
    _c[9] = _c[0].code.xor(69).toChar()
    _c[3] = _c[1].code.xor(69).toChar()
    _c[10] = _c[8].code.xor(7).toChar()
    _c[2] = _c[10].code.xor(30).toChar()
    _c[12] = _c[10].code.xor(30).toChar()
    _c[11] = _c[6].code.xor(48).toChar()
    _c[5] = _c[2].code.xor(24).toChar()
    _c[7] = _c[2].code.xor(29).toChar()
    _c[14] = _c[3].code.xor(88).toChar()
    _c[13] = _c[1].code.xor(69).toChar()
    return _c
}

    /**
     * Builds 19 characters with slot 2 as the root, set to the seed XORed with 0x1424. Slots 9 and
     * 5 are both slot 14 XOR 0x15, so they are equal. Slot 10 copies slot 3 and slot 16 copies
     * slot 10, so all three match.
     */
    private fun decodeChars19A(seed: Int): CharArray = CharArray(19).apply {
        this[2] = (seed xor 0x1424).toChar()
        this[14] = (this[2].code xor 0xD).toChar()
        this[17] = (this[14].code xor 0xD).toChar()
        this[9] = (this[14].code xor 0x15).toChar()
        this[3] = (this[9].code xor 0x11).toChar()
        this[7] = (this[17].code xor 0x3).toChar()
        this[11] = (this[2].code xor 0x2).toChar()
        this[0] = (this[3].code xor 0x49).toChar()
        this[18] = (this[9].code xor 0x49).toChar()
        this[5] = (this[14].code xor 0x15).toChar()
        this[15] = (this[14].code xor 0x3).toChar()
        this[4] = (this[0].code xor 0x4A).toChar()
        this[10] = (this[3].code xor 0).toChar()
        this[6] = (this[2].code xor 0x2F).toChar()
        this[1] = (this[14].code xor 0x41).toChar()
        this[16] = (this[10].code xor 0).toChar()
        this[12] = (this[6].code xor 0x37).toChar()
        this[13] = (this[4].code xor 0x2A).toChar()
        this[8] = (this[15].code xor 0xC).toChar()
    }

    /**
     * Builds 22 characters from slot 6, set to 3136 XOR k. Slots 3 and 10 are both t[2] XOR 9, and
     * slot 11 copies slot 8 through an XOR with 0. The order matters because each line reads a
     * slot filled on an earlier line.
     */
    private fun buildTagPartMu(k: Int): CharArray {
        val t = CharArray(22)
        t[6] = (3136 xor k).toChar()
        // As a toy example of the chain, if t[6] held 0x41 then t[2] would be 0x41 xor 47 = 0x6E.
        // Each later slot shifts a known character by a fixed bit pattern in the same way.
        t[2] = (t[6].code xor 47).toChar()
        t[5] = (t[2].code xor 24).toChar()
        t[20] = (t[5].code xor 7).toChar()
        t[3] = (t[2].code xor 9).toChar()
        t[18] = (t[2].code xor 3).toChar()
        t[10] = (t[2].code xor 9).toChar()
        t[8] = (t[18].code xor 1).toChar()
        t[11] = (t[8].code xor 0).toChar()
        t[15] = (t[6].code xor 51).toChar()
        t[21] = (t[10].code xor 88).toChar()
        t[0] = (t[21].code xor 17).toChar()
        t[9] = (t[10].code xor 17).toChar()
        t[19] = (t[9].code xor 26).toChar()
        t[7] = (t[9].code xor 27).toChar()
        t[12] = (t[3].code xor 17).toChar()
        t[4] = (t[3].code xor 3).toChar()
        t[16] = (t[11].code xor 26).toChar()
        t[17] = (t[16].code xor 29).toChar()
        t[13] = (t[9].code xor 55).toChar()
        t[14] = (t[3].code xor 4).toChar()
        t[1] = (t[20].code xor 83).toChar()
        return t
    }

    /**
     * Builds 18 characters from slot 9, the seed XORed with 0xFFFFADA5. Slot 8 is slot 9 XOR 0x1A
     * and slot 12 is slot 8 XOR 0x1A. Because the two masks cancel, slot 12, and therefore its
     * copy slot 16, always equals slot 9.
     */
    private fun decodeChars18(seed: Int): CharArray = CharArray(18).apply {
        this[9] = (seed xor 0xFFFFADA5.toInt()).toChar()
        this[8] = (this[9].code xor 0x1A).toChar()
        this[11] = (this[8].code xor 0).toChar()
        this[1] = (this[11].code xor 0x4E).toChar()
        this[12] = (this[8].code xor 0x1A).toChar()
        this[4] = (this[8].code xor 0x8).toChar()
        this[16] = (this[12].code xor 0).toChar()
        this[13] = (this[8].code xor 0x3A).toChar()
        this[3] = (this[16].code xor 0x11).toChar()
        this[17] = (this[1].code xor 0x1D).toChar()
        this[6] = (this[13].code xor 0x17).toChar()
        this[7] = (this[6].code xor 0x2C).toChar()
        this[15] = (this[17].code xor 0x45).toChar()
        this[14] = (this[3].code xor 0).toChar()
        this[0] = (this[7].code xor 0x43).toChar()
        this[5] = (this[15].code xor 0xC).toChar()
        this[10] = (this[9].code xor 0x11).toChar()
        this[2] = (this[8].code xor 0x2).toChar()
    }

    /**
     * Builds 19 characters from slot 0, the seed XORed with 0xFFFF840B. Slots 11 and 8 are both
     * slot 0 XOR 0x42, slots 10 and 17 are both slot 0 XOR 0x49, and slots 5 and 12 are both slot
     * 6 XOR 0x37, so each pair repeats one character.
     */
    private fun decodeChars19B(seed: Int): CharArray = CharArray(19).apply {
        this[0] = (seed xor 0xFFFF840B.toInt()).toChar()
        this[11] = (this[0].code xor 0x42).toChar()
        this[10] = (this[0].code xor 0x49).toChar()
        this[1] = (this[10].code xor 0x45).toChar()
        this[15] = (this[11].code xor 0x2).toChar()
        this[14] = (this[1].code xor 0x41).toChar()
        this[17] = (this[0].code xor 0x49).toChar()
        this[7] = (this[10].code xor 0xA).toChar()
        this[6] = (this[17].code xor 0x26).toChar()
        this[5] = (this[6].code xor 0x37).toChar()
        this[12] = (this[6].code xor 0x37).toChar()
        this[8] = (this[0].code xor 0x42).toChar()
        this[13] = (this[7].code xor 0x39).toChar()
        this[18] = (this[17].code xor 0x58).toChar()
        this[16] = (this[13].code xor 0x23).toChar()
        this[9] = (this[18].code xor 0x49).toChar()
        this[3] = (this[14].code xor 0x4).toChar()
        this[2] = (this[14].code xor 0xD).toChar()
        this[4] = (this[3].code xor 0x3).toChar()
    }

    /**
     * Builds 26 characters from slot 16, set to 0xffffae83 XOR key. Slots 3, 17 and 10 are all
     * slot 0 XOR 0x49, so they are equal. Slots 15 and 21 copy slots 2 and 20 through an XOR with
     * 0.
     */
    private fun decodeChunk10(key: Int): CharArray = CharArray(26).apply {
        this[16] = (0xffffae83.toInt() xor key).toChar()
        this[20] = (this[16].code xor 0x16).toChar()
        this[0] = (this[20].code xor 0x4f).toChar()
        this[3] = (this[0].code xor 0x49).toChar()
        this[17] = (this[0].code xor 0x49).toChar()
        this[2] = (this[16].code xor 0x19).toChar()
        this[11] = (this[3].code xor 0xb).toChar()
        this[18] = (this[2].code xor 0x3f).toChar()
        this[4] = (this[20].code xor 5).toChar()
        this[13] = (this[18].code xor 5).toChar()
        this[8] = (this[3].code xor 0xb).toChar()
        this[1] = (this[8].code xor 0x4e).toChar()
        this[9] = (this[2].code xor 0x18).toChar()
        this[15] = (this[2].code xor 0).toChar()
        this[10] = (this[0].code xor 0x49).toChar()
        this[5] = (this[1].code xor 0x54).toChar()
        this[7] = (this[5].code xor 0x1b).toChar()
        this[12] = (this[3].code xor 0x11).toChar()
        this[21] = (this[20].code xor 0).toChar()
        this[19] = (this[8].code xor 0x1b).toChar()
        this[14] = (this[11].code xor 0xf).toChar()
        this[24] = (this[3].code xor 0x16).toChar()
        this[22] = (this[21].code xor 6).toChar()
        this[25] = (this[3].code xor 0x58).toChar()
        this[23] = (this[18].code xor 0x20).toChar()
        this[6] = (this[23].code xor 0x30).toChar()
    }

    /**
     * Builds 25 characters from slot 18, the key XORed with -30070. That constant is a negative
     * Int, so its set upper bits only affect the Int, and toChar drops them. Slots 22 and 17 are
     * both slot 18 XOR 33, and slot 3 copies slot 22.
     */
    private fun decodeChars25(_x: Int): CharArray {
    val _c= CharArray(25) { 0.toChar() }
    _c[18] = _x.xor(-30070).toChar()
    _c[15] = _c[18].code.xor(40).toChar()
    _c[4] = _c[18].code.xor(34).toChar()
    _c[22] = _c[18].code.xor(33).toChar()
    _c[3] = _c[22].code.xor(0).toChar()
    _c[23] = _c[18].code.xor(54).toChar()
    _c[12] = _c[15].code.xor(24).toChar()
    _c[20] = _c[23].code.xor(28).toChar()
    _c[5] = _c[23].code.xor(6).toChar()
    _c[9] = _c[4].code.xor(18).toChar()
    _c[21] = _c[15].code.xor(11).toChar()
    _c[0] = _c[18].code.xor(104).toChar()
    _c[1] = _c[21].code.xor(71).toChar()
    _c[19] = _c[20].code.xor(15).toChar()
    _c[17] = _c[18].code.xor(33).toChar()
    _c[10] = _c[12].code.xor(17).toChar()
    _c[11] = _c[10].code.xor(11).toChar()
    _c[16] = _c[22].code.xor(16).toChar()
    _c[13] = _c[3].code.xor(51).toChar()
    _c[8] = _c[18].code.xor(42).toChar()
    _c[2] = _c[20].code.xor(2).toChar()
    _c[7] = _c[15].code.xor(3).toChar()
    _c[14] = _c[3].code.xor(4).toChar()
    _c[6] = _c[10].code.xor(38).toChar()
    _c[24] = _c[8].code.xor(83).toChar()
    return _c
}

    /**
     * Builds 29 characters from slot 4, the key XORed with -11246. Slots 8 and 27 are both slot 4
     * XOR 8, and slots 10 and 9 copy slots 14 and 24 through an XOR with 0. Slot 3 is slot 15 XOR
     * 4 and slot 15 is slot 14 XOR 4, so slot 3 equals slot 14.
     */
    private fun decodeChars29(_x: Int): CharArray {
    val _c= CharArray(29) { 0.toChar() }
    _c[4] = _x.xor(-11246).toChar()
    _c[25] = _c[4].code.xor(15).toChar()
    _c[8] = _c[4].code.xor(8).toChar()
    _c[23] = _c[25].code.xor(25).toChar()
    _c[24] = _c[25].code.xor(29).toChar()
    _c[1] = _c[4].code.xor(70).toChar()
    _c[19] = _c[24].code.xor(26).toChar()
    _c[2] = _c[4].code.xor(10).toChar()
    _c[14] = _c[8].code.xor(11).toChar()
    _c[13] = _c[19].code.xor(38).toChar()
    _c[21] = _c[2].code.xor(47).toChar()
    _c[17] = _c[14].code.xor(9).toChar()
    _c[16] = _c[8].code.xor(10).toChar()
    _c[26] = _c[23].code.xor(31).toChar()
    _c[27] = _c[4].code.xor(8).toChar()
    _c[10] = _c[14].code.xor(0).toChar()
    _c[15] = _c[14].code.xor(4).toChar()
    _c[12] = _c[23].code.xor(4).toChar()
    _c[20] = _c[1].code.xor(69).toChar()
    _c[0] = _c[1].code.xor(12).toChar()
    _c[6] = _c[0].code.xor(111).toChar()
    _c[5] = _c[14].code.xor(17).toChar()
    _c[7] = _c[13].code.xor(39).toChar()
    _c[28] = _c[14].code.xor(88).toChar()
    _c[18] = _c[1].code.xor(73).toChar()
    _c[22] = _c[17].code.xor(13).toChar()
    _c[11] = _c[2].code.xor(2).toChar()
    _c[9] = _c[24].code.xor(0).toChar()
    _c[3] = _c[15].code.xor(4).toChar()
    return _c
}

    /**
     * Builds 26 characters from a[8], set to 0xd20 XOR key. Slots 11 and 19 are both a[25] XOR
     * 0x53, slots 20 and 14 are both a[8] XOR 0x0b, and slot 5 copies slot 24. A slot's value
     * depends on the whole chain back to a[8].
     */
    private fun xorDecodeChars26(key: Int): CharArray {
        val a = CharArray(26)
        a[8] = (0xd20.xor(key)).toChar()
        a[17] = (a[8].code xor 0x02).toChar()
        a[23] = (a[17].code xor 0x14).toChar()
        a[25] = (a[17].code xor 0x51).toChar()
        a[18] = (a[25].code xor 0x54).toChar()
        a[1] = (a[17].code xor 0x4c).toChar()
        a[11] = (a[25].code xor 0x53).toChar()
        a[10] = (a[18].code xor 0x0c).toChar()
        a[20] = (a[8].code xor 0x0b).toChar()
        a[24] = (a[10].code xor 0x11).toChar()
        a[19] = (a[25].code xor 0x53).toChar()
        a[14] = (a[8].code xor 0x0b).toChar()
        a[7] = (a[25].code xor 0x52).toChar()
        a[16] = (a[10].code xor 0x01).toChar()
        a[22] = (a[25].code xor 0x58).toChar()
        a[13] = (a[1].code xor 0x68).toChar()
        a[21] = (a[24].code xor 0x20).toChar()
        a[9] = (a[22].code xor 0x11).toChar()
        a[5] = (a[24].code xor 0x00).toChar()
        a[2] = (a[14].code xor 0x09).toChar()
        a[15] = (a[11].code xor 0x0f).toChar()
        a[0] = (a[14].code xor 0x49).toChar()
        a[6] = (a[24].code xor 0x37).toChar()
        a[4] = (a[8].code xor 0x08).toChar()
        a[12] = (a[20].code xor 0x11).toChar()
        a[3] = (a[2].code xor 0x09).toChar()
        return a
    }

    /**
     * Builds 22 characters from slot 5, set to 0xffffbc1d XOR key. Slots 20 and 10 are both slot
     * 17 XOR 0xc, and slot 12 copies slot 16. Slot 16 is slot 2 XOR 0x18 and slot 2 is slot 5 XOR
     * 0x18, so slot 16 equals slot 5.
     */
    private fun decodeChunk3(key: Int): CharArray = CharArray(22).apply {
        this[5] = (0xffffbc1d.toInt() xor key).toChar()
        this[3] = (this[5].code xor 0x11).toChar()
        this[17] = (this[5].code xor 0x1d).toChar()
        this[2] = (this[5].code xor 0x18).toChar()
        this[1] = (this[5].code xor 0x54).toChar()
        this[16] = (this[2].code xor 0x18).toChar()
        this[21] = (this[1].code xor 0x1d).toChar()
        this[13] = (this[3].code xor 0x36).toChar()
        this[20] = (this[17].code xor 0xc).toChar()
        this[7] = (this[13].code xor 0x3c).toChar()
        this[6] = (this[2].code xor 0x2f).toChar()
        this[10] = (this[17].code xor 0xc).toChar()
        this[11] = (this[16].code xor 0x1a).toChar()
        this[9] = (this[6].code xor 0x37).toChar()
        this[14] = (this[1].code xor 0x55).toChar()
        this[15] = (this[20].code xor 7).toChar()
        this[12] = (this[16].code xor 0).toChar()
        this[4] = (this[2].code xor 0xa).toChar()
        this[8] = (this[15].code xor 0xc).toChar()
        this[18] = (this[11].code xor 0x1a).toChar()
        this[0] = (this[17].code xor 0x45).toChar()
        this[19] = (this[1].code xor 0x4c).toChar()
    }

    /**
     * Builds 26 characters from slot 8, set to 0x51c4 XOR key. Slots 18 and 5 are both slot 8 XOR
     * 0x1a, slot 9 copies slot 5, and slot 24 copies slot 12. A change to the root constant
     * therefore shifts every slot at once.
     */
    private fun decodeChunk14(key: Int): CharArray = CharArray(26).apply {
        this[8] = (0x51c4 xor key).toChar()
        this[18] = (this[8].code xor 0x1a).toChar()
        this[21] = (this[18].code xor 0x20).toChar()
        this[5] = (this[8].code xor 0x1a).toChar()
        this[11] = (this[18].code xor 0x1a).toChar()
        this[13] = (this[21].code xor 7).toChar()
        this[19] = (this[11].code xor 2).toChar()
        this[1] = (this[11].code xor 0x4e).toChar()
        this[10] = (this[19].code xor 9).toChar()
        this[23] = (this[10].code xor 0x1d).toChar()
        this[6] = (this[10].code xor 0x26).toChar()
        this[3] = (this[5].code xor 0x11).toChar()
        this[12] = (this[6].code xor 0x37).toChar()
        this[24] = (this[12].code xor 0).toChar()
        this[17] = (this[18].code xor 0x1d).toChar()
        this[16] = (this[13].code xor 0x27).toChar()
        this[2] = (this[1].code xor 0x4c).toChar()
        this[14] = (this[10].code xor 0x10).toChar()
        this[20] = (this[1].code xor 0x45).toChar()
        this[15] = (this[13].code xor 0x31).toChar()
        this[22] = (this[6].code xor 0x26).toChar()
        this[9] = (this[5].code xor 0).toChar()
        this[25] = (this[5].code xor 0x49).toChar()
        this[0] = (this[13].code xor 0x7f).toChar()
        this[7] = (this[0].code xor 0x43).toChar()
        this[4] = (this[1].code xor 0x46).toChar()
    }

    /**
     * Builds a 14-character label from slot 12, set to 0xffffa60e XOR key. Slots 10 and 6 are both
     * slot 2 XOR 6, so they match. No slot here is a plain copy, since no line XORs with 0.
     */
    private fun decodeChunk16(key: Int): CharArray = CharArray(14).apply {
        this[12] = (0xffffa60e.toInt() xor key).toChar()
        this[2] = (this[12].code xor 0x1a).toChar()
        this[10] = (this[2].code xor 6).toChar()
        this[7] = (this[2].code xor 0x21).toChar()
        this[8] = (this[12].code xor 0x1f).toChar()
        this[5] = (this[10].code xor 0x1c).toChar()
        this[0] = (this[8].code xor 0x5b).toChar()
        this[13] = (this[2].code xor 0x4f).toChar()
        this[9] = (this[10].code xor 0x1d).toChar()
        this[6] = (this[2].code xor 6).toChar()
        this[4] = (this[9].code xor 0xe).toChar()
        this[11] = (this[13].code xor 0x5e).toChar()
        this[1] = (this[11].code xor 0x43).toChar()
        this[3] = (this[5].code xor 1).toChar()
    }

    /**
     * Builds 16 characters from slot 5, set to 0x356a XOR key. All the other slots come from
     * chains through slots 9, 3, 2, 1 and onward. Every mask here is non-zero, so no slot is a
     * direct copy of its source.
     */
    private fun decodeChunk13(key: Int): CharArray = CharArray(16).apply {
        this[5] = (0x356a xor key).toChar()
        this[9] = (this[5].code xor 0xd).toChar()
        this[3] = (this[9].code xor 0xc).toChar()
        this[2] = (this[3].code xor 0x1b).toChar()
        this[1] = (this[5].code xor 0x48).toChar()
        this[12] = (this[2].code xor 0x10).toChar()
        this[4] = (this[12].code xor 5).toChar()
        this[0] = (this[9].code xor 0x49).toChar()
        this[15] = (this[0].code xor 0x11).toChar()
        this[6] = (this[3].code xor 0x1d).toChar()
        this[11] = (this[9].code xor 0xe).toChar()
        this[14] = (this[4].code xor 0x1f).toChar()
        this[10] = (this[3].code xor 0xa).toChar()
        this[8] = (this[6].code xor 0x1c).toChar()
        this[13] = (this[1].code xor 0x4f).toChar()
        this[7] = (this[2].code xor 0x31).toChar()
    }

    /**
     * Builds 13 characters from t[3], set to 7844 XOR k, and t[10] copies t[3]. The other slots
     * branch out from t[3], t[9], t[7] and t[4]. Since t[3] comes first, reordering any later line
     * only matters if it moves above the line that fills its own source.
     */
    private fun buildTagPartLambda(k: Int): CharArray {
        val t = CharArray(13)
        t[3] = (7844 xor k).toChar()
        t[10] = (t[3].code xor 0).toChar()
        t[9] = (t[3].code xor 13).toChar()
        t[7] = (t[9].code xor 54).toChar()
        t[5] = (t[7].code xor 58).toChar()
        t[0] = (t[3].code xor 69).toChar()
        t[4] = (t[7].code xor 53).toChar()
        t[11] = (t[4].code xor 8).toChar()
        t[12] = (t[3].code xor 84).toChar()
        t[6] = (t[10].code xor 29).toChar()
        t[1] = (t[3].code xor 73).toChar()
        t[2] = (t[12].code xor 79).toChar()
        t[8] = (t[5].code xor 9).toChar()
        return t
    }

    /**
     * Builds 12 characters from a[0], set to 0x1712 XOR key. The rest descend through a[5], a[1],
     * a[3] and a[2]. For example, a[10] is a[9] XOR 0x01, so the two differ only in their lowest
     * bit.
     */
    private fun xorDecodeChars12(key: Int): CharArray {
        val a = CharArray(12)
        a[0] = (0x1712.xor(key)).toChar()
        a[5] = (a[0].code xor 0x44).toChar()
        a[1] = (a[5].code xor 0x48).toChar()
        a[11] = (a[5].code xor 0x55).toChar()
        a[4] = (a[0].code xor 0x4b).toChar()
        a[3] = (a[1].code xor 0x49).toChar()
        a[2] = (a[3].code xor 0x1b).toChar()
        a[9] = (a[1].code xor 0x4f).toChar()
        a[10] = (a[9].code xor 0x01).toChar()
        a[7] = (a[1].code xor 0x69).toChar()
        a[6] = (a[2].code xor 0x06).toChar()
        a[8] = (a[2].code xor 0x11).toChar()
        return a
    }

    /**
     * Builds 12 characters from slot 0, the key XORed with 226. That constant only touches the low
     * byte, so the key's own upper bits pass into the Int and toChar keeps the low 16 of them. The
     * other slots fan out from slots 0, 1, 6 and 10.
     */
    private fun decodeChars12(_x: Int): CharArray {
    val _c= CharArray(12) { 0.toChar() }
    _c[0] = _x.xor(226).toChar()
    _c[1] = _c[0].code.xor(12).toChar()
    _c[8] = _c[1].code.xor(73).toChar()
    _c[6] = _c[8].code.xor(29).toChar()
    _c[5] = _c[6].code.xor(28).toChar()
    _c[4] = _c[6].code.xor(19).toChar()
    _c[7] = _c[4].code.xor(43).toChar()
    _c[11] = _c[0].code.xor(17).toChar()
    _c[10] = _c[0].code.xor(71).toChar()
    _c[3] = _c[10].code.xor(2).toChar()
    _c[9] = _c[5].code.xor(6).toChar()
    _c[2] = _c[0].code.xor(94).toChar()
    return _c
}

    /**
     * Builds 12 characters from slot 1, set to 0x4c86 XOR key. Slot 3 follows from it, and then
     * slots 0 and 7. Slot 5 is slot 8 XOR 1, so slots 5 and 8 differ only in the lowest bit.
     */
    private fun decodeChunk4(key: Int): CharArray = CharArray(12).apply {
        this[1] = (0x4c86 xor key).toChar()
        this[3] = (this[1].code xor 0x49).toChar()
        this[0] = (this[3].code xor 0x45).toChar()
        this[7] = (this[3].code xor 0x39).toChar()
        this[9] = (this[0].code xor 0x40).toChar()
        this[4] = (this[7].code xor 0x37).toChar()
        this[11] = (this[4].code xor 0x5a).toChar()
        this[2] = (this[11].code xor 0x4f).toChar()
        this[8] = (this[4].code xor 0xe).toChar()
        this[6] = (this[7].code xor 0x24).toChar()
        this[5] = (this[8].code xor 1).toChar()
        this[10] = (this[11].code xor 0x51).toChar()
    }

    /**
     * Builds 17 characters from slot 11, the seed XORed with 0x5B92. Slots 8, 2, 12, 13 and 4
     * branch from slot 11 directly, and the rest branch from those. Each line assigns a distinct
     * index, so no slot is overwritten.
     */
    private fun decodeChars172(seed: Int): CharArray = CharArray(17).apply {
        this[11] = (seed xor 0x5B92).toChar()
        this[8] = (this[11].code xor 0x20).toChar()
        this[2] = (this[11].code xor 0x3B).toChar()
        this[12] = (this[11].code xor 0x24).toChar()
        this[15] = (this[8].code xor 0xC).toChar()
        this[5] = (this[12].code xor 0x5).toChar()
        this[1] = (this[5].code xor 0x48).toChar()
        this[9] = (this[12].code xor 0x1).toChar()
        this[13] = (this[11].code xor 0x28).toChar()
        this[6] = (this[5].code xor 0x1C).toChar()
        this[16] = (this[15].code xor 0x58).toChar()
        this[0] = (this[1].code xor 0xC).toChar()
        this[14] = (this[9].code xor 0xB).toChar()
        this[4] = (this[11].code xor 0x2E).toChar()
        this[10] = (this[8].code xor 0x5).toChar()
        this[7] = (this[9].code xor 0x3C).toChar()
        this[3] = (this[1].code xor 0x49).toChar()
    }

    /**
     * Builds 16 characters from chars[0], set to 23008 XOR key. chars[13] and then chars[5] act as
     * hubs for most other slots. chars[9] is chars[5] XOR 4, so the two differ only in bit 2.
     */
    private fun decodeChars16(key: Int): CharArray {
        val chars = CharArray(16)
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

    /**
     * Builds 13 characters from a[0], set to 0xfffff50b XOR key. Slots 4 and 10 are both a[2] XOR
     * 0x15, so they are equal. a[6] is a[5] XOR 0x1c, where a[5] is a[3] XOR 0x01.
     */
    private fun xorDecodeChars13(key: Int): CharArray {
        val a = CharArray(13)
        a[0] = (0xfffff50b.toInt().xor(key)).toChar()
        a[3] = (a[0].code xor 0x45).toChar()
        a[2] = (a[0].code xor 0x5e).toChar()
        a[12] = (a[2].code xor 0x4f).toChar()
        a[5] = (a[3].code xor 0x01).toChar()
        a[7] = (a[5].code xor 0x21).toChar()
        a[4] = (a[2].code xor 0x15).toChar()
        a[10] = (a[2].code xor 0x15).toChar()
        a[9] = (a[7].code xor 0x28).toChar()
        a[11] = (a[4].code xor 0x02).toChar()
        a[6] = (a[5].code xor 0x1c).toChar()
        a[8] = (a[9].code xor 0x0c).toChar()
        a[1] = (a[5].code xor 0x48).toChar()
        return a
    }

    /**
     * Builds 14 characters from chars[6], set to 43956 XOR key. chars[10] and chars[9] are both
     * chars[4] XOR 0x13, so they match. chars[4] is itself chars[6] XOR 0x13, so chars[10] and
     * chars[9] equal the root chars[6].
     */
    private fun decodeChars14(key: Int): CharArray {
        val chars = CharArray(14)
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

    /**
     * Builds 14 characters from a[3], set to 0xffffec74 XOR key. a[12] copies a[2] and a[9] copies
     * a[11] through an XOR with 0x00. The other slots branch from a[2], a[10] and a[11].
     */
    private fun xorDecodeChars14A(key: Int): CharArray {
        val a = CharArray(14)
        a[3] = (0xffffec74.toInt().xor(key)).toChar()
        a[2] = (a[3].code xor 0x1b).toChar()
        a[10] = (a[3].code xor 0x1d).toChar()
        a[12] = (a[2].code xor 0x00).toChar()
        a[11] = (a[12].code xor 0x13).toChar()
        a[9] = (a[11].code xor 0x00).toChar()
        a[5] = (a[2].code xor 0x1a).toChar()
        a[8] = (a[10].code xor 0x02).toChar()
        a[7] = (a[10].code xor 0x35).toChar()
        a[13] = (a[12].code xor 0x4f).toChar()
        a[4] = (a[11].code xor 0x06).toChar()
        a[6] = (a[5].code xor 0x1c).toChar()
        a[1] = (a[10].code xor 0x54).toChar()
        a[0] = (a[10].code xor 0x58).toChar()
        return a
    }

    /**
     * Builds 22 characters from slot 13, set to 0x1fb9 XOR key, and slot 17 copies it. Slot 6 is
     * slot 5 XOR 0x1c and slot 5 is slot 13 XOR 0x1c, so slot 6 also equals slot 13. Likewise,
     * slot 19 ends up equal to slot 8 through two 0x1f steps.
     */
    private fun decodeChunk6(key: Int): CharArray = CharArray(22).apply {
        this[13] = (0x1fb9 xor key).toChar()
        this[17] = (this[13].code xor 0).toChar()
        this[5] = (this[13].code xor 0x1c).toChar()
        this[9] = (this[5].code xor 6).toChar()
        this[1] = (this[9].code xor 0x4e).toChar()
        this[8] = (this[17].code xor 0x1b).toChar()
        this[7] = (this[13].code xor 0x37).toChar()
        this[16] = (this[8].code xor 0x1f).toChar()
        this[15] = (this[9].code xor 0xf).toChar()
        this[2] = (this[1].code xor 0x52).toChar()
        this[18] = (this[9].code xor 7).toChar()
        this[12] = (this[16].code xor 0x1e).toChar()
        this[14] = (this[18].code xor 0x2a).toChar()
        this[10] = (this[2].code xor 6).toChar()
        this[6] = (this[5].code xor 0x1c).toChar()
        this[21] = (this[10].code xor 0x49).toChar()
        this[4] = (this[5].code xor 0xf).toChar()
        this[3] = (this[1].code xor 0x49).toChar()
        this[0] = (this[15].code xor 0x4d).toChar()
        this[11] = (this[9].code xor 0xb).toChar()
        this[20] = (this[1].code xor 0x4e).toChar()
        this[19] = (this[16].code xor 0x1f).toChar()
    }

    /**
     * Builds 23 characters from chars[12], set to 46298 XOR key. chars[6] and chars[10] are both
     * chars[12] XOR 0x1a, and chars[17] copies chars[10]. chars[13] applies 0x1a twice from
     * chars[10], so it equals chars[10] as well.
     */
    private fun decodeChars23(key: Int): CharArray {
        val chars = CharArray(23)
        chars[12] = (46298 xor key).toChar()
        chars[6] = (chars[12].code xor 0x1a).toChar()
        chars[10] = (chars[12].code xor 0x1a).toChar()
        chars[2] = (chars[10].code xor 6).toChar()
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

    /**
     * Builds 20 characters from t[5], set to 31324 XOR k. t[3] is t[5] XOR 1, so those two differ
     * only in the lowest bit. Most of the other slots hang off t[3], t[0], t[14] and t[16].
     */
    private fun buildTagPartEpsilon(k: Int): CharArray {
        val t = CharArray(20)
        t[5] = (31324 xor k).toChar()
        t[3] = (t[5].code xor 1).toChar()
        t[1] = (t[3].code xor 73).toChar()
        t[0] = (t[3].code xor 69).toChar()
        t[14] = (t[0].code xor 122).toChar()
        t[8] = (t[14].code xor 57).toChar()
        t[16] = (t[5].code xor 4).toChar()
        t[17] = (t[3].code xor 28).toChar()
        t[13] = (t[0].code xor 88).toChar()
        t[2] = (t[14].code xor 36).toChar()
        t[19] = (t[14].code xor 107).toChar()
        t[9] = (t[0].code xor 66).toChar()
        t[6] = (t[16].code xor 24).toChar()
        t[18] = (t[2].code xor 23).toChar()
        t[4] = (t[16].code xor 11).toChar()
        t[7] = (t[16].code xor 47).toChar()
        t[11] = (t[13].code xor 17).toChar()
        t[15] = (t[6].code xor 21).toChar()
        t[12] = (t[18].code xor 11).toChar()
        t[10] = (t[1].code xor 84).toChar()
        return t
    }

    /**
     * Builds 27 characters from t[19], the key XORed with -15109. Because that constant is
     * negative, its high bits disappear in toChar. Slots 18 and 23 are both t[22] XOR 6, and t[21]
     * is t[23] XOR 6, so t[21] equals t[22].
     */
    private fun buildTagPartTheta(k: Int): CharArray {
        val t = CharArray(27)
        t[19] = (-15109 xor k).toChar()
        t[1] = (t[19].code xor 115).toChar()
        t[20] = (t[19].code xor 38).toChar()
        t[22] = (t[19].code xor 48).toChar()
        t[24] = (t[1].code xor 83).toChar()
        t[5] = (t[20].code xor 29).toChar()
        t[11] = (t[5].code xor 13).toChar()
        t[2] = (t[19].code xor 33).toChar()
        t[10] = (t[2].code xor 6).toChar()
        t[9] = (t[2].code xor 28).toChar()
        t[6] = (t[5].code xor 28).toChar()
        t[4] = (t[10].code xor 19).toChar()
        t[18] = (t[22].code xor 6).toChar()
        t[8] = (t[4].code xor 8).toChar()
        t[17] = (t[8].code xor 26).toChar()
        t[23] = (t[22].code xor 6).toChar()
        t[0] = (t[4].code xor 75).toChar()
        t[16] = (t[6].code xor 24).toChar()
        t[7] = (t[10].code xor 55).toChar()
        t[21] = (t[23].code xor 6).toChar()
        t[13] = (t[24].code xor 7).toChar()
        t[25] = (t[11].code xor 22).toChar()
        t[26] = (t[22].code xor 94).toChar()
        t[14] = (t[10].code xor 34).toChar()
        t[12] = (t[5].code xor 6).toChar()
        t[3] = (t[4].code xor 14).toChar()
        t[15] = (t[1].code xor 65).toChar()
        return t
    }

    /**
     * Builds 17 characters from chars[11], set to 23737 XOR key. Slots 12 and 7 are both chars[11]
     * XOR 0x23, slots 3 and 9 are both chars[11] XOR 0x27, and slots 2 and 10 are both chars[11]
     * XOR 0x2e, giving three pairs of repeated characters.
     */
    private fun decodeChars17(key: Int): CharArray {
        val chars = CharArray(17)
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
     * Returns a single character, the low 16 bits of 0x5a71 XOR key. With only one slot there is
     * no chain, so this label's text depends only on the key passed in from toString.
     */
    private fun decodeChunk15(key: Int): CharArray = CharArray(1).apply {
        this[0] = (0x5a71 xor key).toChar()
    }
}
