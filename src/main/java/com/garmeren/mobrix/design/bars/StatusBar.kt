/*
 * Mutable holder for how a status bar looks: whether its foreground icons are dark, and its
 * background color. Both values take part in equality, hashing and the text form.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.ui.graphics.Color

class StatusBar(darkIcons: Boolean, color: Color) {

    /**
     * determines color of system bar Foreground icons (i.e: time and indicators)
     * */
    var darkIcons: Boolean

    /**
     * determines color of system bar color
     * */
    var color: Color

    /**
     * The properties are declared without initializers, so this block must assign both before the
     * object is used. It copies the constructor arguments unchanged.
     */
    init {
        this.darkIcons = darkIcons
        this.color = color
    }

    /**
     * Two instances are equal only when both fields match, and null or another type gives false.
     * color is compared with Color's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusBar) return false

        if (darkIcons != other.darkIcons) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Combines darkIcons and then color with the factor 31, matching the fields equals checks.
     * Because both are var, changing either after the object is stored in a HashSet or used as a
     * HashMap key changes this value, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = darkIcons.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    /**
     * Recomputes a fixed prefix, a separator and a one-character suffix on every call. All 20
     * prefix slots and all 8 separator slots are written, each from a slot set before it.
     */
    override fun toString(): String {
        // Label parts are assembled from encoded characters
        val prefixChars = CharArray(20)
        prefixChars[1] = (0xffffdefd xor 0xffffde89).toInt().toChar()
        prefixChars[13] = (prefixChars[1].code xor 0x1f).toChar()
        prefixChars[4] = (prefixChars[1].code xor 1).toChar()
        prefixChars[10] = (prefixChars[13].code xor 0xf).toChar()
        prefixChars[2] = (prefixChars[10].code xor 5).toChar()
        prefixChars[3] = (prefixChars[4].code xor 1).toChar()
        prefixChars[17] = (prefixChars[10].code xor 0xa).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x26).toChar()
        prefixChars[7] = (prefixChars[3].code xor 0x15).toChar()
        prefixChars[14] = (prefixChars[1].code xor 0x3d).toChar()
        prefixChars[11] = (prefixChars[1].code xor 0x15).toChar()
        prefixChars[16] = (prefixChars[13].code xor 4).toChar()
        prefixChars[6] = (prefixChars[0].code xor 0x11).toChar()
        prefixChars[8] = (prefixChars[11].code xor 0x13).toChar()
        prefixChars[5] = (prefixChars[8].code xor 1).toChar()
        prefixChars[18] = (prefixChars[8].code xor 1).toChar()
        prefixChars[12] = (prefixChars[16].code xor 0x1d).toChar()
        prefixChars[15] = (prefixChars[17].code xor 0xd).toChar()
        prefixChars[19] = (prefixChars[0].code xor 0x6e).toChar()
        prefixChars[9] = (prefixChars[1].code xor 0x5c).toChar()
        val prefix = String(prefixChars).intern()

        val separatorChars = CharArray(8)
        separatorChars[5] = (0xffffda24 xor 0xffffda4b).toInt().toChar()
        separatorChars[3] = (separatorChars[5].code xor 0).toChar()
        separatorChars[2] = (separatorChars[5].code xor 0xc).toChar()
        separatorChars[6] = (separatorChars[3].code xor 0x1d).toChar()
        separatorChars[1] = (separatorChars[6].code xor 0x52).toChar()
        separatorChars[7] = (separatorChars[3].code xor 0x52).toChar()
        separatorChars[4] = (separatorChars[6].code xor 0x1e).toChar()
        separatorChars[0] = (separatorChars[3].code xor 0x43).toChar()
        val separator = String(separatorChars).intern()

        val suffixChars = charArrayOf((0xffff9008 xor 0xffff9021).toInt().toChar())

        // darkIcons is rendered as true or false, and color through Color's own toString, each
        // placed between the fixed pieces in this order.
        return prefix + darkIcons + separator + color + String(suffixChars).intern()
    }
}
