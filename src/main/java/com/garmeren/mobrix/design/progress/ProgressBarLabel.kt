/*
 * Holds a label's text and an optional color, with value equality, hashing and a string form.
 * equals and hashCode use the same two fields, so equal labels behave alike in hash-based
 * collections. toString builds a fixed prefix, infix and suffix from character arrays and places
 * the text and color between them.
 */
package com.garmeren.mobrix.design.progress

class ProgressBarLabel(
    val text: String,
    val color: ProgressBarColor? = null
) {
    /**
     * Labels are equal only when both text and color match, so two labels with null color are
     * equal when their text matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarLabel) return false
        if (text != other.text) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Each field's hash is mixed as 31 * text hash + color hash, and a null color adds 0.
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each slot is filled by xor from a slot that is already set, so the order of assignments
        // matters, since an unset slot reads as the zero char.
        val leading = CharArray(23)
        leading[12] = (0x5bd6 xor 0x5bb7).toChar()
        leading[20] = (leading[12].code xor 4).toChar()
        leading[6] = (leading[20].code xor 0x16).toChar()
        leading[4] = (leading[20].code xor 0x17).toChar()
        leading[15] = (leading[6].code xor 0x1f).toChar()
        leading[18] = (leading[6].code xor 0x12).toChar()
        leading[22] = (leading[20].code xor 0x58).toChar()
        leading[8] = (leading[15].code xor 0x2e).toChar()
        leading[17] = (leading[8].code xor 0x2e).toChar()
        leading[14] = (leading[12].code xor 4).toChar()
        leading[1] = (leading[17].code xor 0x1e).toChar()
        leading[0] = (leading[22].code xor 0x6d).toChar()
        leading[10] = (leading[18].code xor 0x13).toChar()
        leading[19] = (leading[4].code xor 0x10).toChar()
        leading[2] = (leading[10].code xor 0x1d).toChar()
        leading[11] = (leading[20].code xor 0x29).toChar()
        leading[3] = (leading[22].code xor 0x5a).toChar()
        leading[13] = (leading[15].code xor 0xe).toChar()
        leading[16] = (leading[6].code xor 0x5b).toChar()
        leading[21] = (leading[6].code xor 0x1f).toChar()
        leading[9] = (leading[1].code xor 0x13).toChar()
        leading[7] = (leading[0].code xor 0x23).toChar()
        leading[5] = (leading[18].code xor 4).toChar()
        val leadingText = String(leading).intern()

        // Filled the same way: index 3 is the seed, and every other slot is derived from it or
        // from a slot set earlier.
        val middle = CharArray(8)
        middle[3] = (0xfffff9bf xor 0xfffff9d0).toInt().toChar()
        middle[1] = (middle[3].code xor 0x4f).toChar()
        middle[4] = (middle[1].code xor 0x4c).toChar()
        middle[6] = (middle[3].code xor 0x1d).toChar()
        middle[7] = (middle[4].code xor 0x51).toChar()
        middle[2] = (middle[4].code xor 0xf).toChar()
        middle[0] = (middle[6].code xor 0x5e).toChar()
        middle[5] = (middle[3].code xor 0).toChar()
        val middleText = String(middle).intern()

        // Calling toString on a nullable receiver returns "null" when color is null, so this never
        // throws.
        val colorText = color.toString()
        val trailing = charArrayOf((0x2e25 xor 0x2e0c).toChar())
        return leadingText + text + middleText + colorText + String(trailing).intern()
    }
}
