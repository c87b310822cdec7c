package com.evnorix.rbcz.util

import java.math.BigDecimal

// The string values below are assembled at runtime from encoded character tables.
internal val decimalFirst: BigDecimal = run {
    val cs = CharArray(9)
    cs[0] = (0x5235 xor 0x520c).toChar()
    cs[2] = (cs[0].code xor 0).toChar()
    cs[3] = (cs[0].code xor 0).toChar()
    cs[4] = (cs[2].code xor 0).toChar()
    cs[5] = (cs[2].code xor 0).toChar()
    cs[7] = (cs[5].code xor 0).toChar()
    cs[6] = (cs[2].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0).toChar()
    cs[1] = (cs[3].code xor 0).toChar()
    BigDecimal(String(cs).intern())
}
/**
 * Parsed once at initialisation. An unparsable string would throw NumberFormatException here.
 */
internal val decimalSecond: BigDecimal = BigDecimal(String(decimalSecondChars(1853456109 - 835367535 - 59)).intern())

/**
 * Requires the whole string to match the pattern, so a partial match returns false.
 */
internal fun String.isAmount(): Boolean {
    val cs = CharArray(10)
    cs[2] = (0x2681 xor 0x26ab).toChar()
    cs[8] = (cs[2].code xor 0x17).toChar()
    cs[9] = (cs[8].code xor 0x60).toChar()
    cs[7] = (cs[2].code xor 0xdd).toChar()
    cs[6] = (cs[8].code xor 0x12).toChar()
    cs[3] = (cs[9].code xor 0x8a).toChar()
    cs[0] = (cs[2].code xor 0x71).toChar()
    cs[4] = (cs[3].code xor 0x8b).toChar()
    cs[1] = (cs[6].code xor 4).toChar()
    cs[5] = (cs[8].code xor 0x10).toChar()
    // The pattern is rebuilt and compiled on every call.
    return Regex(String(cs).intern()).matches(this)
}

/**
 * Accepts both the typographic (×, ÷) and ASCII (*, /) signs, plus '='.
 */
internal fun Char.isOperator(): Boolean {
    return (this == '+' || this == '-' || this == '×' || this == '*' || this == '÷' || this == '/' ||
            this == '=')
}

private fun decimalSecondChars(key: Int): CharArray {
    val cs = CharArray(12)
    cs[5] = (0xffffcc7a.toInt() xor key).toChar()
    cs[4] = (cs[5].code xor 0).toChar()
    cs[1] = (cs[4].code xor 0).toChar()
    cs[10] = (cs[4].code xor 0).toChar()
    cs[0] = (cs[4].code xor 0).toChar()
    cs[9] = (cs[1].code xor 0x17).toChar()
    cs[8] = (cs[1].code xor 0).toChar()
    cs[7] = (cs[9].code xor 0x17).toChar()
    cs[11] = (cs[1].code xor 0).toChar()
    cs[6] = (cs[9].code xor 0x17).toChar()
    cs[3] = (cs[8].code xor 0).toChar()
    cs[2] = (cs[1].code xor 0).toChar()
    return cs
}
