/*
 * Groups six Compose colors, set once through the constructor and read back through matching
 * getters. Two instances are equal when all six colors match. The hash is built from the same six
 * fields in the same order, so instances behave as value keys in sets and maps. toString builds a
 * label for each field at runtime and joins the labels and colors into one string.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.ui.graphics.Color

/**
 * All six properties are private vals, so an instance cannot change after construction, and the
 * getters are the only way to read them.
 */
class InfoViewColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val iconColor: Color,
    private val titleColor: Color,
    private val textColor: Color,
) {

    /**
     * Plain accessors follow; each returns its constructor value unchanged.
     */
    fun getContainerColor(): Color {
        return containerColor
    }

    fun getIconColor(): Color {
        return iconColor
    }

    fun getTitleColor(): Color {
        return titleColor
    }

    fun getBorderColor(): Color {
        return borderColor
    }

    fun getTextColor(): Color {
        return textColor
    }

    fun getContentColor(): Color {
        return contentColor
    }

    /**
     * A new color property must be added both here and in hashCode, or two objects that compare
     * equal could produce different hashes.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field is compared.
        if (this === other) return true
        // Any other type, including a null argument, returns false here. After this smart cast the
        // checks below can read the other instance's private colors.
        if (other !is InfoViewColors) return false

        // Fields are compared one at a time, and the first mismatch returns false. Color compares
        // by its stored value, so two separately created but identical colors count as equal.
        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (borderColor != other.borderColor) return false
        if (iconColor != other.iconColor) return false
        if (titleColor != other.titleColor) return false
        if (textColor != other.textColor) return false

        // Reached only when all six colors matched.
        return true
    }

    override fun hashCode(): Int {
        // Colors are folded in constructor order with multiplier 31, so swapping two different
        // colors between fields normally changes the hash.
        var result = containerColor.hashCode()
        // Example: if containerColor hashes to 1 and contentColor to 2, result becomes 31*1+2 = 33
        // here. Values past the Int range wrap without error.
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    /**
     * Nothing is cached, so every call builds six char arrays from XOR arithmetic before
     * concatenating.
     */
    override fun toString(): String {
        // Indices are written in scrambled order, and each slot is derived from a slot already
        // written. Reordering these lines could read an unset slot, which holds the zero char, and
        // every index must be written for the same reason.
        val containerColorLabel = run {
            // The array size fixes the label length, so it must equal the number of distinct
            // indices written below.
            val chars = CharArray(31)
            // Only this seed comes from two literals, and every other character chains from it, so
            // changing it changes the whole label.
            chars[24] = (0x5027 xor 0x5043).toChar()
            chars[3] = (chars[24].code xor 0xb).toChar()
            chars[15] = (chars[3].code xor 0xd).toChar()
            chars[12] = (chars[3].code xor 0x1d).toChar()
            chars[1] = (chars[12].code xor 0x1c).toChar()
            chars[6] = (chars[15].code xor 7).toChar()
            chars[5] = (chars[12].code xor 0x1b).toChar()
            chars[10] = (chars[15].code xor 0xe).toChar()
            chars[16] = (chars[6].code xor 4).toChar()
            chars[27] = (chars[10].code xor 0).toChar()
            chars[19] = (chars[27].code xor 0xb).toChar()
            chars[26] = (chars[15].code xor 0xd).toChar()
            chars[11] = (chars[1].code xor 1).toChar()
            chars[14] = (chars[10].code xor 0x44).toChar()
            chars[4] = (chars[27].code xor 0x3a).toChar()
            chars[25] = (chars[16].code xor 0x22).toChar()
            chars[28] = (chars[25].code xor 0x2c).toChar()
            chars[21] = (chars[11].code xor 0).toChar()
            chars[29] = (chars[19].code xor 0x15).toChar()
            chars[9] = (chars[6].code xor 0xa).toChar()
            chars[2] = (chars[25].code xor 0x25).toChar()
            chars[20] = (chars[14].code xor 0x5a).toChar()
            chars[0] = (chars[19].code xor 0x2e).toChar()
            chars[18] = (chars[2].code xor 0xd).toChar()
            chars[7] = (chars[12].code xor 5).toChar()
            chars[13] = (chars[25].code xor 0x30).toChar()
            chars[30] = (chars[20].code xor 0x4f).toChar()
            chars[17] = (chars[12].code xor 0x11).toChar()
            chars[22] = (chars[29].code xor 7).toChar()
            chars[23] = (chars[28].code xor 1).toChar()
            chars[8] = (chars[3].code xor 0x2c).toChar()
            String(chars).intern()
        }
        // Built the same way: one seed from two Long literals whose shared upper bits cancel under
        // XOR, then toInt and toChar keep the low 16 bits.
        val contentColorLabel = run {
            val chars = CharArray(15)
            chars[6] = (0xffffe2d1 xor 0xffffe2b4).toInt().toChar()
            chars[11] = (chars[6].code xor 9).toChar()
            chars[3] = (chars[11].code xor 3).toChar()
            chars[0] = (chars[6].code xor 0x49).toChar()
            chars[13] = (chars[3].code xor 0x1d).toChar()
            chars[2] = (chars[13].code xor 6).toChar()
            chars[1] = (chars[3].code xor 0x4f).toChar()
            chars[12] = (chars[6].code xor 0xa).toChar()
            chars[8] = (chars[6].code xor 0x11).toChar()
            chars[5] = (chars[0].code xor 0x78).toChar()
            chars[9] = (chars[0].code xor 0x6f).toChar()
            chars[4] = (chars[3].code xor 0x1f).toChar()
            chars[10] = (chars[12].code xor 0).toChar()
            chars[14] = (chars[1].code xor 0x1d).toChar()
            chars[7] = (chars[12].code xor 0x17).toChar()
            String(chars).intern()
        }
        // Eighteen characters, again seeded from one Long pair and chained by XOR.
        val borderColorLabel = run {
            val chars = CharArray(18)
            chars[4] = (0xffffd256 xor 0xffffd232).toInt().toChar()
            chars[8] = (chars[4].code xor 0x30).toChar()
            chars[12] = (chars[8].code xor 0x17).toChar()
            chars[13] = (chars[4].code xor 0xb).toChar()
            chars[17] = (chars[13].code xor 0x52).toChar()
            chars[16] = (chars[4].code xor 0x16).toChar()
            chars[9] = (chars[17].code xor 0x58).toChar()
            chars[15] = (chars[12].code xor 0x2c).toChar()
            chars[11] = (chars[17].code xor 0x49).toChar()
            chars[0] = (chars[8].code xor 0x78).toChar()
            chars[6] = (chars[4].code xor 8).toChar()
            chars[2] = (chars[9].code xor 8).toChar()
            chars[3] = (chars[11].code xor 0x1d).toChar()
            chars[5] = (chars[9].code xor 1).toChar()
            chars[14] = (chars[13].code xor 3).toChar()
            chars[10] = (chars[9].code xor 0x1d).toChar()
            chars[1] = (chars[12].code xor 0x63).toChar()
            chars[7] = (chars[0].code xor 0x49).toChar()
            String(chars).intern()
        }
        // Also eighteen characters, but the seed comes from two Int literals, so toChar applies
        // without a toInt step.
        val iconColorLabel = run {
            val chars = CharArray(18)
            chars[17] = (0x74f6 xor 0x74cb).toChar()
            chars[14] = (chars[17].code xor 0x51).toChar()
            chars[0] = (chars[14].code xor 0x40).toChar()
            chars[8] = (chars[17].code xor 0x69).toChar()
            chars[6] = (chars[17].code xor 0x52).toChar()
            chars[15] = (chars[17].code xor 0x52).toChar()
            chars[1] = (chars[17].code xor 0x1d).toChar()
            chars[5] = (chars[6].code xor 0x1b).toChar()
            chars[12] = (chars[17].code xor 0x7e).toChar()
            chars[11] = (chars[5].code xor 0).toChar()
            chars[2] = (chars[12].code xor 0x21).toChar()
            chars[3] = (chars[15].code xor 0).toChar()
            chars[10] = (chars[2].code xor 0x1a).toChar()
            chars[9] = (chars[15].code xor 0xa).toChar()
            chars[7] = (chars[1].code xor 0x4d).toChar()
            chars[4] = (chars[14].code xor 0x18).toChar()
            chars[13] = (chars[1].code xor 0x4f).toChar()
            chars[16] = (chars[13].code xor 0x1d).toChar()
            String(chars).intern()
        }
        // Twelve characters chained from a single seed written at the last index.
        val titleColorLabel = run {
            val chars = CharArray(12)
            chars[11] = (0x45b7 xor 0x458a).toChar()
            chars[5] = (chars[11].code xor 0x53).toChar()
            chars[6] = (chars[5].code xor 0x2d).toChar()
            chars[0] = (chars[6].code xor 0x6f).toChar()
            chars[1] = (chars[11].code xor 0x1d).toChar()
            chars[2] = (chars[1].code xor 0x49).toChar()
            chars[10] = (chars[0].code xor 0x5e).toChar()
            chars[9] = (chars[11].code xor 0x52).toChar()
            chars[8] = (chars[1].code xor 0x4c).toChar()
            chars[3] = (chars[0].code xor 0x4f).toChar()
            chars[7] = (chars[3].code xor 0xc).toChar()
            chars[4] = (chars[2].code xor 6).toChar()
            String(chars).intern()
        }
        // Twenty-two characters. Slots set with XOR 0 copy another slot, so those positions always
        // hold the same character.
        val textColorLabel = run {
            val chars = CharArray(22)
            chars[4] = (0x5baa xor 0x5bc6).toChar()
            chars[18] = (chars[4].code xor 0).toChar()
            chars[16] = (chars[4].code xor 0x2f).toChar()
            chars[2] = (chars[4].code xor 0x1c).toChar()
            chars[1] = (chars[16].code xor 0x63).toChar()
            chars[10] = (chars[2].code xor 0x17).toChar()
            chars[3] = (chars[1].code xor 0x49).toChar()
            chars[5] = (chars[16].code xor 0x2f).toChar()
            chars[19] = (chars[5].code xor 3).toChar()
            chars[21] = (chars[16].code xor 0x7e).toChar()
            chars[6] = (chars[10].code xor 0x25).toChar()
            chars[8] = (chars[3].code xor 0xa).toChar()
            chars[17] = (chars[2].code xor 0x1f).toChar()
            chars[9] = (chars[5].code xor 7).toChar()
            chars[13] = (chars[21].code xor 0x48).toChar()
            chars[15] = (chars[19].code xor 0xb).toChar()
            chars[7] = (chars[9].code xor 0xa).toChar()
            chars[11] = (chars[4].code xor 0x1e).toChar()
            chars[20] = (chars[19].code xor 0x1d).toChar()
            chars[0] = (chars[15].code xor 0x48).toChar()
            chars[14] = (chars[1].code xor 0x4e).toChar()
            chars[12] = (chars[16].code xor 0x2c).toChar()
            String(chars).intern()
        }
        // A one-character string appended after the final color.
        val closing = String(charArrayOf((0xd3b xor 0xd12).toChar())).intern()
        // Each label comes just before its color, in constructor order. Concatenation uses Color's
        // own toString for the values, so their format is whatever Compose produces.
        return containerColorLabel + containerColor + contentColorLabel + contentColor +
            borderColorLabel + borderColor + iconColorLabel + iconColor +
            titleColorLabel + titleColor + textColorLabel + textColor + closing
    }

}
