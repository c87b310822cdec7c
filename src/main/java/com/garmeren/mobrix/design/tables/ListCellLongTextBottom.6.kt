package com.garmeren.mobrix.design.tables

import androidx.compose.ui.semantics.CustomAccessibilityAction

/**
 * This file contains different options for what can be displayed at the bottom of list_cell_long_text component.
 */
sealed interface ListCellLongTextBottom {
    /**
     * Defaults to null. ButtonSmall overrides it with a non-null list, while TwoButtons keeps the
     * null default.
     */
    val customActions: List<CustomAccessibilityAction>?
        get() = null

    class ButtonSmall(
        val label: String,
        override val customActions: MutableList<CustomAccessibilityAction>,
        override val onClick: (() -> Unit)?,
    ) : ListCellLongTextBottom, ClickableComponent

    /**
     * Renders two buttons at the bottom of the list_cell_long_text.
     *
     * @param firstButton The first (start) button to display.
     * @param secondButton The second (end) button to display.
     */
    data class TwoButtons(
        val firstButton: ButtonSmall,
        val secondButton: ButtonSmall,
    ) : ListCellLongTextBottom {
        /**
         * Replaces the data-class toString. The result is the 16-character prefix, firstButton's
         * text, the 8-character separator, secondButton's text and one closing character.
         */
        override fun toString(): String {
            val first = this.firstButton
            val second = this.secondButton
            val cs = CharArray(16)
            cs[15] = (0x52f0 xor 0x52cd).toChar()
            cs[5] = (cs[15].code xor 0x49).toChar()
            cs[8] = (cs[5].code xor 0x1a).toChar()
            cs[9] = (cs[5].code xor 7).toChar()
            cs[4] = (cs[9].code xor 6).toChar()
            cs[3] = (cs[15].code xor 0x7f).toChar()
            cs[7] = (cs[8].code xor 1).toChar()
            cs[14] = (cs[9].code xor 7).toChar()
            cs[0] = (cs[15].code xor 0x69).toChar()
            cs[2] = (cs[0].code xor 0x3b).toChar()
            cs[6] = (cs[4].code xor 1).toChar()
            cs[12] = (cs[4].code xor 0x10).toChar()
            cs[13] = (cs[8].code xor 8).toChar()
            cs[11] = (cs[14].code xor 0x18).toChar()
            cs[1] = (cs[2].code xor 0x18).toChar()
            cs[10] = (cs[3].code xor 0x6a).toChar()
            val prefix = String(cs).intern()
            val firstText = first.toString()
            val cs1 = CharArray(8)
            // Both literals are too large for Int, so they are Long and the result needs toInt()
            // before toChar().
            cs1[2] = (0xfffffdd5 xor 0xfffffda7).toInt().toChar()
            cs1[3] = (cs1[2].code xor 0x1b).toChar()
            cs1[1] = (cs1[3].code xor 0x49).toChar()
            cs1[4] = (cs1[3].code xor 0xe).toChar()
            cs1[0] = (cs1[3].code xor 0x45).toChar()
            cs1[6] = (cs1[0].code xor 0x58).toChar()
            cs1[5] = (cs1[1].code xor 0x48).toChar()
            cs1[7] = (cs1[6].code xor 0x49).toChar()
            val separator = String(cs1).intern()
            val secondText = second.toString()
            val cs2 = charArrayOf((0x7cc9 xor 0x7ce0).toChar())
            return prefix + firstText + separator + secondText + String(cs2).intern()
        }
    }

}
