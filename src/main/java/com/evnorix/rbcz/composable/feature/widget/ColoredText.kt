/*
 * Holds an optional text and an optional color with structural equality, so instances with equal
 * fields compare and hash alike. toString builds its fixed separator pieces one character at a
 * time at run time, then puts the text and the color between them.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.ui.graphics.Color

class ColoredText(val text: String?, val color: Color?) {
    /**
     * Creates an instance with text only, leaving color null.
     */
    constructor(text: String?) : this(text, null)

    /**
     * Only text and color are compared; a null field matches only a null field in the other
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColoredText) return false
        if (text != other.text) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and the text hash is multiplied by 31 before the color hash
        // is added. For example, null text and null color give 31*0+0 = 0.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each of the 17 characters is derived by XOR, mostly from a character set earlier, so
        // these assignments must keep this order. Reordering them would read a still-unset zero
        // character.
        val startChars = CharArray(17)
        startChars[12] = (0x36a9 xor 0x36dd).toChar()
        startChars[7] = (startChars[12].code xor 0x20).toChar()
        startChars[8] = (startChars[12].code xor 0x11).toChar()
        startChars[6] = (startChars[8].code xor 1).toChar()
        startChars[4] = (startChars[6].code xor 0x16).toChar()
        startChars[15] = (startChars[4].code xor 6).toChar()
        startChars[16] = (startChars[15].code xor 0x49).toChar()
        startChars[11] = (startChars[8].code xor 0x4d).toChar()
        startChars[5] = (startChars[4].code xor 0x17).toChar()
        startChars[3] = (startChars[7].code xor 0x3b).toChar()
        startChars[2] = (startChars[3].code xor 3).toChar()
        startChars[9] = (startChars[5].code xor 0x1d).toChar()
        startChars[10] = (startChars[16].code xor 0x49).toChar()
        startChars[0] = (startChars[7].code xor 0x17).toChar()
        startChars[1] = (startChars[12].code xor 0x1b).toChar()
        startChars[13] = (startChars[6].code xor 1).toChar()
        startChars[14] = (startChars[5].code xor 0x1d).toChar()
        // intern returns the pooled canonical instance of the built string.
        val start = String(startChars).intern()
        // The 8-character middle piece is derived the same way, with each step depending on an
        // earlier one.
        val middleChars = CharArray(8)
        middleChars[0] = (0xffffd1bd xor 0xffffd191).toInt().toChar()
        middleChars[4] = (middleChars[0].code xor 0x40).toChar()
        middleChars[7] = (middleChars[4].code xor 0x51).toChar()
        middleChars[1] = (middleChars[0].code xor 0xc).toChar()
        middleChars[3] = (middleChars[7].code xor 0x52).toChar()
        middleChars[2] = (middleChars[0].code xor 0x4f).toChar()
        middleChars[5] = (middleChars[1].code xor 0x4f).toChar()
        middleChars[6] = (middleChars[4].code xor 0x1e).toChar()
        val middle = String(middleChars).intern()
        // The end piece is a single derived character.
        val endChars = charArrayOf((0xffffb264 xor 0xffffb24d).toInt().toChar())
        val end = String(endChars).intern()
        // String templates render a null text or color as the word null.
        return "$start$text$middle$color$end"
    }
}
