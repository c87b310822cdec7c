package com.jallelor.sdk.nativebridge

/**
 * When the separator does not occur, split yields one element and the whole replaced text is
 * returned.
 */
object UrlSanitizer {
    // Applies both replacements, then keeps only the text before the first separator.
    fun extractFirstPart(value: String): String = value
        .replace(String(firstPatternChars((-56 - 162425273) xor 0xdc649040.toInt())), String(firstReplacementChars(1143149234 - 696790607 + 19)))
        .replace(String(secondPatternChars(619891908 + 1474069253 + 120)), String(secondReplacementChars(1081172570 + 96056423 + 67)))
        .split(String(separatorChars(1278478388 + 184255868 - 44)))[0]

    /**
     * Each char depends on the seed and on chars already set, so the assignment order must stay.
     */
    private fun firstPatternChars(s: Int): CharArray {
        val cs = CharArray(8)
        cs[4] = (0x63c xor s).toChar()
        cs[2] = (cs[4].code xor 7).toChar()
        cs[0] = (cs[2].code xor 0x1c).toChar()
        cs[7] = (cs[2].code xor 0x5b).toChar()
        cs[5] = (cs[4].code xor 0x49).toChar()
        cs[1] = (cs[7].code xor 0x5b).toChar()
        cs[6] = (cs[2].code xor 0x5b).toChar()
        cs[3] = (cs[1].code xor 4).toChar()
        return cs
    }

    private fun separatorChars(s: Int): CharArray = charArrayOf((0xffff8dab.toInt() xor s).toChar())

    private fun secondPatternChars(s: Int): CharArray {
        val cs = CharArray(6)
        cs[0] = (0x5036 xor s).toChar()
        cs[4] = (cs[0].code xor 0x58).toChar()
        cs[3] = (cs[4].code xor 0x15).toChar()
        cs[2] = (cs[0].code xor 4).toChar()
        cs[1] = (cs[3].code xor 0x49).toChar()
        cs[5] = (cs[1].code xor 0x5c).toChar()
        return cs
    }

    /**
     * Empty, so each occurrence of the first pattern is deleted.
     */
    private fun firstReplacementChars(s: Int): CharArray = charArrayOf()

    private fun secondReplacementChars(s: Int): CharArray = charArrayOf()
}
