package com.garmeren.mobrix.design.tables

/**
 * Every tag defaults to an empty string, so a caller sets only the tags it needs. The generated
 * equals, hashCode and copy cover all 36 tags, but toString below replaces the generated one.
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
) {

    // The label texts are stored encoded and decoded on every call.
    override fun toString(): String {
        // Each argument is a fixed Int expression, so every call passes the same value. All 37
        // decodes and String allocations still run on each toString call. intern() only makes
        // equal label texts share one pooled instance; it does not skip the decoding.
        val label01 = String(decodeChars30((0xd301d06 xor 0x5345f0ee) - 92)).intern()
        val label02 = String(decodeChars11((0x18459467 xor 0x629486ae) + 116)).intern()
        val label03 = String(decodeCharsL((22 - 1938216141) xor 0xf9e17475.toInt())).intern()
        val label04 = String(decodeChars15((-87 - 1919460669) xor 0x87b77bc4.toInt())).intern()
        val label05 = String(decodeCharsU((108 - 1220686657) xor 0x9a77945e.toInt())).intern()
        val label06 = String(decodeChars12Alt(1994929421 - 1240946002 - 16)).intern()
        val label07 = String(decodeChars19A(1742690569 - 576537845 + 52)).intern()
        val label08 = String(decodeCharsX((0x1f1f6568 xor 0x2275fe3b) - 39)).intern()
        val label09 = String(buildTagPartMu(681819990 - 74036160 + 109)).intern()
        val label10 = String(decodeChars18((0x2cabb607 xor 0x14721bde) - 8)).intern()
        val label11 = String(decodeChars19B((72 - 648880291) xor 0xc1fa5b82.toInt())).intern()
        val label12 = String(decodeChunk10((-51 - 212791467) xor 0xb3dfa1d4.toInt())).intern()
        val label13 = String(decodeChars25((-90 - 39548248) xor 0xb3fa0080.toInt())).intern()
        val label14 = String(decodeCharsK((8 - 936090379) xor 0xdedf4088.toInt())).intern()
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
        val label30 = String(decodeCharsN((0x465d3f47 xor 0x13f183ad) + 115)).intern()
        val label31 = String(decodeChunk6(67116902 + 27263194 - 115)).intern()
        val label32 = String(decodeChars23(1991532834 + 77550591 - 109)).intern()
        val label33 = String(buildTagPartEpsilon((-44 - 1933603212) xor 0xe185f47c.toInt())).intern()
        val label34 = String(buildTagPartTheta((-103 - 1316945379) xor 0xe666c51e.toInt())).intern()
        val label35 = String(decodeCharsP((0x292c9965 xor 0x6c149c13) + 75)).intern()
        val label36 = String(decodeChars17(1609197482 - 368118534 + 87)).intern()
        // label37 is the one label with no tag after it. There are 37 labels for 36 tags, so the
        // text both starts and ends with a label.
        val label37 = String(decodeChunk15((0xff21c4e xor 0x675445b2) + 92)).intern()
        // The result alternates label, tag, label, in field order from cellTag01 to cellTag36.
        // Moving a field or a label shifts every later pairing. An empty tag adds no characters,
        // so its surrounding labels appear side by side.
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
}
