/*
 * Holds a start value, an end value, and the text size and typeface of a label, and replaces
 * toString. That method rebuilds four literal text pieces character by character through xor
 * steps. It joins them with the four field values and a one-character ending.
 */
package com.garmeren.mobrix.charts.linechart

import android.graphics.Typeface

/**
 * As a data class it still compares all four properties in equals and hashCode; only toString is
 * replaced.
 */
internal data class LabelMaxMin(
    val startValue: Int,
    val endValue: Int,
    val textSize: Float,
    val typeface: Typeface?
) {
    override fun toString(): String {
        val firstChars = CharArray(28)
        firstChars[25] = (0x65e7 xor 0x6588).toChar()
        firstChars[3] = (firstChars[25].code xor 0xa).toChar()
        firstChars[5] = (firstChars[3].code xor 0x28).toChar()
        firstChars[8] = (firstChars[3].code xor 0x28).toChar()
        firstChars[18] = (firstChars[8].code xor 0x22).toChar()
        firstChars[2] = (firstChars[18].code xor 0xd).toChar()
        firstChars[24] = (firstChars[2].code xor 0xe).toChar()
        firstChars[9] = (firstChars[8].code xor 0x24).toChar()
        firstChars[21] = (firstChars[5].code xor 0x29).toChar()
        firstChars[10] = (firstChars[21].code xor 0xa).toChar()
        firstChars[16] = (firstChars[18].code xor 8).toChar()
        firstChars[13] = (firstChars[24].code xor 0xd).toChar()
        firstChars[4] = (firstChars[18].code xor 3).toChar()
        firstChars[1] = (firstChars[4].code xor 0xd).toChar()
        firstChars[12] = (firstChars[9].code xor 0xb).toChar()
        firstChars[20] = (firstChars[3].code xor 0xb).toChar()
        firstChars[17] = (firstChars[8].code xor 0x3f).toChar()
        firstChars[19] = (firstChars[18].code xor 0x1a).toChar()
        firstChars[23] = (firstChars[19].code xor 0x1a).toChar()
        firstChars[22] = (firstChars[12].code xor 0x21).toChar()
        firstChars[26] = (firstChars[9].code xor 0x1b).toChar()
        firstChars[6] = (firstChars[26].code xor 0x13).toChar()
        firstChars[14] = (firstChars[12].code xor 1).toChar()
        firstChars[7] = (firstChars[10].code xor 0x16).toChar()
        firstChars[15] = (firstChars[18].code xor 4).toChar()
        firstChars[27] = (firstChars[6].code xor 0x5c).toChar()
        firstChars[0] = (firstChars[23].code xor 0x23).toChar()
        firstChars[11] = (firstChars[27].code xor 0x15).toChar()
        // intern returns the pooled String instance for equal content, so repeated calls share one
        // object per piece.
        val firstPart = String(firstChars).intern()

        val secondChars = CharArray(18)
        // Both constants are Long literals, and their xor cancels the high bits, so toInt and then
        // toChar keep only the low 16 bits.
        secondChars[1] = (0xffff9726 xor 0xffff9706).toInt().toChar()
        secondChars[2] = (secondChars[1].code xor 0x42).toChar()
        secondChars[4] = (secondChars[1].code xor 0x43).toChar()
        secondChars[9] = (secondChars[2].code xor 0x17).toChar()
        secondChars[5] = (secondChars[4].code xor 8).toChar()
        secondChars[14] = (secondChars[9].code xor 5).toChar()
        secondChars[11] = (secondChars[4].code xor 7).toChar()
        secondChars[0] = (secondChars[5].code xor 0x47).toChar()
        secondChars[3] = (secondChars[2].code xor 3).toChar()
        secondChars[15] = (secondChars[2].code xor 0xa).toChar()
        // An xor with 0 copies slot 3 unchanged.
        secondChars[16] = (secondChars[3].code xor 0).toChar()
        secondChars[7] = (secondChars[16].code xor 0x13).toChar()
        secondChars[10] = (secondChars[5].code xor 5).toChar()
        secondChars[13] = (secondChars[11].code xor 8).toChar()
        secondChars[17] = (secondChars[5].code xor 0x56).toChar()
        secondChars[12] = (secondChars[0].code xor 0x6d).toChar()
        secondChars[8] = (secondChars[12].code xor 0x2e).toChar()
        secondChars[6] = (secondChars[7].code xor 0x15).toChar()
        val secondPart = String(secondChars).intern()

        // Built the same way as the first piece, with its own seed constant and 11 slots.
        val thirdChars = CharArray(11)
        thirdChars[4] = (0x4cac xor 0x4cd4).toChar()
        thirdChars[7] = (thirdChars[4].code xor 0x11).toChar()
        thirdChars[8] = (thirdChars[4].code xor 2).toChar()
        thirdChars[2] = (thirdChars[4].code xor 0xc).toChar()
        thirdChars[6] = (thirdChars[4].code xor 0x2b).toChar()
        thirdChars[3] = (thirdChars[2].code xor 0x11).toChar()
        thirdChars[1] = (thirdChars[2].code xor 0x54).toChar()
        thirdChars[9] = (thirdChars[7].code xor 0xc).toChar()
        thirdChars[0] = (thirdChars[2].code xor 0x58).toChar()
        thirdChars[5] = (thirdChars[6].code xor 0x27).toChar()
        thirdChars[10] = (thirdChars[2].code xor 0x49).toChar()
        val thirdPart = String(thirdChars).intern()

        val fourthChars = CharArray(11)
        fourthChars[5] = (0x6473 xor 0x6416).toChar()
        fourthChars[0] = (fourthChars[5].code xor 0x49).toChar()
        fourthChars[2] = (fourthChars[5].code xor 0x11).toChar()
        fourthChars[1] = (fourthChars[5].code xor 0x45).toChar()
        fourthChars[6] = (fourthChars[2].code xor 0x12).toChar()
        fourthChars[7] = (fourthChars[1].code xor 0x41).toChar()
        fourthChars[4] = (fourthChars[2].code xor 4).toChar()
        fourthChars[8] = (fourthChars[2].code xor 0x17).toChar()
        fourthChars[3] = (fourthChars[2].code xor 0xd).toChar()
        fourthChars[10] = (fourthChars[8].code xor 0x5e).toChar()
        fourthChars[9] = (fourthChars[1].code xor 0x45).toChar()
        val fourthPart = String(fourthChars).intern()

        // Kotlin's toString on a nullable receiver gives the text "null" when typeface is null, so
        // a missing typeface does not throw here.
        val typefaceText = typeface.toString()
        // A single-character piece made from two Long constants, in the same way as secondChars.
        val closingChars = charArrayOf((0xffff96fb xor 0xffff96d2).toInt().toChar())

        // Numbers are appended with Kotlin's default formatting, so a textSize of 12 appears as
        // 12.0. The order is piece, startValue, piece, endValue, piece, textSize, piece, typeface,
        // and then the closing piece.
        return firstPart + startValue +
                secondPart + endValue +
                thirdPart + textSize +
                fourthPart + typefaceText +
                String(closingChars).intern()
    }
}
