/*
 * Holds one text line of a header together with an optional text style, optional spacing and an
 * emphasis flag, and gives it value semantics written out by hand. equals and hashCode work over
 * the same four properties in the same order, so items with equal fields match in sets and maps
 * and hash alike. toString builds its fixed label pieces at run time with XOR arithmetic and joins
 * them with the property values.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Text sub-item of header items.
 */
class HeaderItemsTextSubItem(
    val text: String,
    val textStyle: TextStyle? = null,
    val spacing: Dp? = null,
    val emphasized: Boolean = false,
) {

    /**
     * Reference identity short-circuits to true, and anything that is not a
     * HeaderItemsTextSubItem, including null, is unequal. The style and spacing checks rely on
     * their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItemsTextSubItem) return false

        if (text != other.text) return false
        if (textStyle != other.textStyle) return false
        if (spacing != other.spacing) return false
        if (emphasized != other.emphasized) return false

        return true
    }

    /**
     * Folds the fields that equals checks with the usual multiplier of 31. A null style or spacing
     * adds 0, so items that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (textStyle?.hashCode() ?: 0)
        result = 31 * result + (spacing?.hashCode() ?: 0)
        result = 31 * result + emphasized.hashCode()
        return result
    }

    /**
     * Only the four properties vary the output. The label pieces come from fixed constants, so
     * they are the same on every call, but all four arrays are rebuilt each time.
     */
    override fun toString(): String {
        // Label parts are built character by character.
        val head = CharArray(28)
        // The seed slot comes from XORing two wide literals whose shared high bits cancel, and
        // toInt().toChar() turns the remainder into one character.
        head[22] = (0xffffa0f0 xor 0xffffa0d8).toInt().toChar()
        head[4] = (head[22].code xor 0x4d).toChar()
        head[12] = (head[22].code xor 0x4d).toChar()
        head[14] = (head[22].code xor 0x5c).toChar()
        head[11] = (head[14].code xor 0x20).toChar()
        head[5] = (head[14].code xor 6).toChar()
        head[16] = (head[11].code xor 0x21).toChar()
        head[10] = (head[11].code xor 0x27).toChar()
        head[8] = (head[16].code xor 0x10).toChar()
        head[24] = (head[4].code xor 0).toChar()
        head[21] = (head[22].code xor 0x45).toChar()
        head[17] = (head[14].code xor 0x16).toChar()
        head[18] = (head[4].code xor 0x2c).toChar()
        head[0] = (head[12].code xor 0x2d).toChar()
        head[20] = (head[12].code xor 0).toChar()
        head[19] = (head[24].code xor 0x11).toChar()
        head[27] = (head[0].code xor 0x75).toChar()
        head[2] = (head[11].code xor 0x35).toChar()
        head[9] = (head[4].code xor 8).toChar()
        head[26] = (head[0].code xor 0x3c).toChar()
        head[23] = (head[5].code xor 6).toChar()
        head[3] = (head[23].code xor 0x10).toChar()
        head[15] = (head[4].code xor 0x36).toChar()
        head[7] = (head[3].code xor 0x10).toChar()
        head[13] = (head[3].code xor 0x1c).toChar()
        head[25] = (head[3].code xor 0x1c).toChar()
        head[1] = (head[27].code xor 0x58).toChar()
        head[6] = (head[27].code xor 0x74).toChar()

        // Each further array repeats the same scheme with its own seed: one literal pair is XORed
        // for the first slot, then chained XORs fill the rest.
        val afterText = CharArray(8)
        afterText[6] = (0xffff8549 xor 0xffff852c).toInt().toChar()
        afterText[4] = (afterText[6].code xor 0x1c).toChar()
        afterText[5] = (afterText[6].code xor 9).toChar()
        afterText[2] = (afterText[4].code xor 0xa).toChar()
        afterText[1] = (afterText[5].code xor 0x4c).toChar()
        afterText[3] = (afterText[6].code xor 0x11).toChar()
        afterText[0] = (afterText[2].code xor 0x5f).toChar()
        afterText[7] = (afterText[5].code xor 0x51).toChar()

        // As above, the slots here are filled in dependency order rather than index order, and
        // each one reads only earlier assignments.
        val afterTextStyle = CharArray(15)
        afterTextStyle[5] = (0xffffc3d5 xor 0xffffc385).toInt().toChar()
        afterTextStyle[10] = (afterTextStyle[5].code xor 0x3e).toChar()
        afterTextStyle[0] = (afterTextStyle[5].code xor 0x7c).toChar()
        afterTextStyle[2] = (afterTextStyle[10].code xor 0x1a).toChar()
        afterTextStyle[9] = (afterTextStyle[2].code xor 0x1d).toChar()
        afterTextStyle[12] = (afterTextStyle[10].code xor 0x2a).toChar()
        afterTextStyle[7] = (afterTextStyle[10].code xor 0xa).toChar()
        afterTextStyle[6] = (afterTextStyle[10].code xor 0xf).toChar()
        afterTextStyle[4] = (afterTextStyle[9].code xor 0x19).toChar()
        afterTextStyle[11] = (afterTextStyle[2].code xor 0x13).toChar()
        afterTextStyle[8] = (afterTextStyle[12].code xor 0x20).toChar()
        afterTextStyle[14] = (afterTextStyle[0].code xor 0x11).toChar()
        afterTextStyle[13] = (afterTextStyle[11].code xor 0x17).toChar()
        afterTextStyle[1] = (afterTextStyle[12].code xor 0x64).toChar()
        afterTextStyle[3] = (afterTextStyle[4].code xor 0x1f).toChar()

        // This piece follows the same pattern with a longer chain. Every index from 0 to 21 is
        // assigned exactly once.
        val afterSpacing = CharArray(22)
        afterSpacing[6] = (0xffffc1bd xor 0xffffc1d3).toInt().toChar()
        afterSpacing[16] = (afterSpacing[6].code xor 0x1b).toChar()
        afterSpacing[1] = (afterSpacing[16].code xor 0x55).toChar()
        afterSpacing[18] = (afterSpacing[16].code xor 0x17).toChar()
        afterSpacing[7] = (afterSpacing[1].code xor 0x4b).toChar()
        afterSpacing[21] = (afterSpacing[6].code xor 0x53).toChar()
        afterSpacing[15] = (afterSpacing[7].code xor 0x25).toChar()
        afterSpacing[17] = (afterSpacing[18].code xor 0xf).toChar()
        afterSpacing[13] = (afterSpacing[18].code xor 0xc).toChar()
        afterSpacing[2] = (afterSpacing[17].code xor 4).toChar()
        afterSpacing[19] = (afterSpacing[16].code xor 0x10).toChar()
        afterSpacing[20] = (afterSpacing[7].code xor 0x19).toChar()
        afterSpacing[14] = (afterSpacing[6].code xor 0x1a).toChar()
        afterSpacing[0] = (afterSpacing[21].code xor 0x11).toChar()
        afterSpacing[5] = (afterSpacing[19].code xor 4).toChar()
        afterSpacing[10] = (afterSpacing[15].code xor 0x2d).toChar()
        afterSpacing[9] = (afterSpacing[16].code xor 0x16).toChar()
        afterSpacing[8] = (afterSpacing[10].code xor 0x22).toChar()
        afterSpacing[4] = (afterSpacing[19].code xor 0x27).toChar()
        afterSpacing[3] = (afterSpacing[2].code xor 0x1a).toChar()
        afterSpacing[11] = (afterSpacing[0].code xor 0x43).toChar()
        afterSpacing[12] = (afterSpacing[11].code xor 0x1a).toChar()

        // The closing piece is a single character taken from one XOR pair.
        val tail = charArrayOf((0xffffca58 xor 0xffffca71).toInt().toChar())

        // The pieces are interned and interleaved with the properties in declaration order. A null
        // textStyle or spacing is printed as "null" by string concatenation, and emphasized is
        // printed as true or false.
        return String(head).intern() + text + String(afterText).intern() + textStyle +
                String(afterTextStyle).intern() + spacing + String(afterSpacing).intern() +
                emphasized + String(tail).intern()
    }
}
