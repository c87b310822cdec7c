/*
 * Models the title content shown in a bar as a closed set of variants: an icon with an optional
 * label, plain text with an optional style, or annotated text. Every variant stores an optional
 * tint and resolves its display color through titleColor, using that tint when present and
 * otherwise asking the given ColorMode for its default color. The annotated variant is a plain
 * class, so it writes its own equality, hashing and string form over its text and tint.
 */
package com.garmeren.mobrix.design.bars

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

sealed class BarTitle {

    /**
     * Color of the title for the given [colorMode]; falls back to the mode's default
     * color when the title has no own tint.
     */
    @Composable
    abstract fun titleColor(colorMode: ColorMode): Color

    /**
     * Being a data class, equality, hashCode and copy cover iconRes, label and tint, even though
     * tint is private.
     */
    data class IconBarTitle(
        @DrawableRes val iconRes: Int,
        val label: String? = null,
        private val tint: Color? = null,
    ) : BarTitle() {

        /**
         * Example: a null tint with any colorMode returns colorMode.defaultColor(); a non-null
         * tint is returned unchanged whatever the mode.
         */
        @Composable
        override fun titleColor(colorMode: ColorMode): Color = tint ?: colorMode.defaultColor()
    }

    /**
     * textStyle is null when no style is given; equality covers text, tint and textStyle.
     */
    data class TextBarTitle(
        val text: String,
        private val tint: Color? = null,
        val textStyle: TextStyle? = null,
    ) : BarTitle() {

        @Composable
        override fun titleColor(colorMode: ColorMode): Color = tint ?: colorMode.defaultColor()
    }

    /**
     * Marked as an experimental UDS feature.
     */
    @ExperimentalUdsFeature
    class TextBarTitleAnnotated protected constructor() : BarTitle() {
        /**
         * Can be assigned only inside this class; reading it before assignment throws
         * UninitializedPropertyAccessException, which equals, hashCode and toString would all hit.
         */
        lateinit var annotatedText: AnnotatedString
            private set
        /**
         * Stays null unless set within the class, so titleColor then falls back to the mode's
         * default color.
         */
        private var tint: Color? = null

        @Composable
        override fun titleColor(colorMode: ColorMode): Color = tint ?: colorMode.defaultColor()

        /**
         * Gives value equality over annotatedText and tint, matching what a data class would
         * generate for these two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextBarTitleAnnotated) return false
            if (annotatedText != other.annotatedText) return false
            if (tint != other.tint) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: a text hash h with a null tint gives 31 * h + 0; a tint adds its own hash
            // instead of zero.
            val result = annotatedText.hashCode() * 31
            return result + (tint?.hashCode() ?: 0)
        }

        /**
         * Builds prefix, annotatedText, separator, tint and a one-character suffix in that order;
         * each piece comes from a char array whose slots are computed by XOR, from a constant or
         * from a slot already filled, so the assignment order must be kept.
         */
        override fun toString(): String {
            // Each of the 38 slots is assigned exactly once below before the array becomes a
            // String.
            val cs = CharArray(38)
            cs[37] = (0xffffb98b xor 0xffffb9b6).toInt().toChar()
            cs[35] = (cs[37].code xor 0x53).toChar()
            cs[25] = (cs[37].code xor 0x52).toChar()
            cs[4] = (cs[35].code xor 0x2c).toChar()
            cs[31] = (cs[35].code xor 0x3d).toChar()
            cs[15] = (cs[31].code xor 0x3c).toChar()
            cs[18] = (cs[4].code xor 0x36).toChar()
            cs[21] = (cs[31].code xor 0x7b).toChar()
            cs[0] = (cs[18].code xor 0x20).toChar()
            cs[14] = (cs[21].code xor 0x46).toChar()
            cs[17] = (cs[35].code xor 0xf).toChar()
            cs[24] = (cs[25].code xor 1).toChar()
            cs[23] = (cs[17].code xor 0xf).toChar()
            cs[7] = (cs[0].code xor 0).toChar()
            cs[36] = (cs[14].code xor 9).toChar()
            cs[27] = (cs[37].code xor 0x5c).toChar()
            cs[6] = (cs[0].code xor 0x26).toChar()
            cs[33] = (cs[6].code xor 0).toChar()
            cs[29] = (cs[7].code xor 0x31).toChar()
            cs[3] = (cs[4].code xor 0x36).toChar()
            cs[20] = (cs[25].code xor 0xb).toChar()
            cs[30] = (cs[14].code xor 0xa).toChar()
            cs[22] = (cs[15].code xor 0xe).toChar()
            cs[2] = (cs[24].code xor 0x16).toChar()
            cs[19] = (cs[27].code xor 4).toChar()
            cs[5] = (cs[37].code xor 0x5c).toChar()
            cs[8] = (cs[33].code xor 0x1b).toChar()
            cs[1] = (cs[19].code xor 0).toChar()
            cs[16] = (cs[19].code xor 0x11).toChar()
            cs[12] = (cs[25].code xor 0x2e).toChar()
            cs[32] = (cs[16].code xor 0).toChar()
            cs[10] = (cs[19].code xor 9).toChar()
            cs[26] = (cs[8].code xor 0x1d).toChar()
            cs[11] = (cs[33].code xor 0x17).toChar()
            cs[28] = (cs[11].code xor 0x11).toChar()
            cs[9] = (cs[2].code xor 0xc).toChar()
            cs[34] = (cs[27].code xor 8).toChar()
            cs[13] = (cs[22].code xor 0xf).toChar()
            val prefix = String(cs).intern()
            // Each of the 12 slots is assigned once, seeded from the constant at index 8.
            val cs1 = CharArray(12)
            cs1[8] = (0xffffaea9 xor 0xffffaec5).toInt().toChar()
            cs1[2] = (cs1[8].code xor 0x18).toChar()
            cs1[3] = (cs1[8].code xor 9).toChar()
            cs1[9] = (cs1[3].code xor 0xa).toChar()
            cs1[11] = (cs1[2].code xor 0x49).toChar()
            cs1[10] = (cs1[2].code xor 6).toChar()
            cs1[7] = (cs1[10].code xor 0x1d).toChar()
            cs1[6] = (cs1[9].code xor 0x2c).toChar()
            cs1[4] = (cs1[6].code xor 0x3b).toChar()
            cs1[0] = (cs1[9].code xor 0x43).toChar()
            cs1[5] = (cs1[9].code xor 0x1b).toChar()
            cs1[1] = (cs1[9].code xor 0x4f).toChar()
            val separator = String(cs1).intern()
            val cs2 = charArrayOf((0xfffff579 xor 0xfffff550).toInt().toChar())
            // A null tint prints as "null", because Kotlin's toString on a nullable receiver
            // handles null.
            return prefix + annotatedText.toString() + separator + tint.toString() + String(cs2).intern()
        }
    }
}
