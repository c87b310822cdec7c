/*
 * Holds what a chat bubble needs to offer a retry action: a Localizer for the label and the
 * callback to run. As a data class it gets equals, hashCode and copy over both properties. Its
 * toString builds its text at call time from three char arrays and joins them with the two
 * properties' own toString results.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer

data class BubbleError(
    val localizer: Localizer = Localizer.Res(R.string.ui_label_chat_bubble_retry),
    val onRetry: () -> Unit,
) {
    // The labels of the textual form are assembled from encoded characters.
    override fun toString(): String {
        val prefixChars = CharArray(29)
        // The constants are Long literals, so the XOR runs on Long. toInt().toChar() then keeps
        // only the low 16 bits as the seed character.
        prefixChars[0] = (0xfffffc94 xor 0xfffffcd6).toInt().toChar()
        prefixChars[12] = (prefixChars[0].code xor 0x30).toChar()
        prefixChars[27] = (prefixChars[0].code xor 0x2e).toChar()
        prefixChars[1] = (prefixChars[27].code xor 0x19).toChar()
        prefixChars[14] = (prefixChars[0].code xor 0x36).toChar()
        prefixChars[7] = (prefixChars[27].code xor 0x1e).toChar()
        prefixChars[26] = (prefixChars[14].code xor 0x11).toChar()
        prefixChars[11] = (prefixChars[1].code xor 0x5d).toChar()
        prefixChars[22] = (prefixChars[27].code xor 2).toChar()
        prefixChars[15] = (prefixChars[7].code xor 0).toChar()
        prefixChars[24] = (prefixChars[26].code xor 4).toChar()
        prefixChars[23] = (prefixChars[12].code xor 0x3e).toChar()
        prefixChars[17] = (prefixChars[27].code xor 0x2e).toChar()
        prefixChars[28] = (prefixChars[12].code xor 0x4f).toChar()
        prefixChars[21] = (prefixChars[24].code xor 0xe).toChar()
        prefixChars[9] = (prefixChars[7].code xor 0x1d).toChar()
        prefixChars[6] = (prefixChars[12].code xor 0x37).toChar()
        prefixChars[2] = (prefixChars[14].code xor 0x16).toChar()
        prefixChars[25] = (prefixChars[7].code xor 0x10).toChar()
        prefixChars[13] = (prefixChars[21].code xor 0xa).toChar()
        prefixChars[4] = (prefixChars[25].code xor 0xe).toChar()
        prefixChars[18] = (prefixChars[2].code xor 0x17).toChar()
        prefixChars[8] = (prefixChars[6].code xor 0x37).toChar()
        prefixChars[20] = (prefixChars[9].code xor 0x1b).toChar()
        prefixChars[16] = (prefixChars[4].code xor 0x15).toChar()
        prefixChars[3] = (prefixChars[2].code xor 0).toChar()
        prefixChars[5] = (prefixChars[21].code xor 0xa).toChar()
        prefixChars[19] = (prefixChars[4].code xor 0x18).toChar()
        prefixChars[10] = (prefixChars[16].code xor 0xb).toChar()
        // intern() returns the pooled instance for this content; the text itself is unchanged.
        val prefix = String(prefixChars).intern()

        // Built the same way, with all 17 indices set once, seeded from the character at index 12.
        val separatorChars = CharArray(17)
        separatorChars[12] = (0xffff9066 xor 0xffff9005).toInt().toChar()
        separatorChars[15] = (separatorChars[12].code xor 7).toChar()
        separatorChars[3] = (separatorChars[15].code xor 0xa).toChar()
        separatorChars[10] = (separatorChars[15].code xor 8).toChar()
        separatorChars[6] = (separatorChars[12].code xor 0x17).toChar()
        separatorChars[0] = (separatorChars[12].code xor 0x4f).toChar()
        separatorChars[1] = (separatorChars[12].code xor 0x43).toChar()
        separatorChars[13] = (separatorChars[0].code xor 0x47).toChar()
        separatorChars[7] = (separatorChars[0].code xor 0x5e).toChar()
        separatorChars[16] = (separatorChars[0].code xor 0x11).toChar()
        separatorChars[4] = (separatorChars[7].code xor 0x20).toChar()
        separatorChars[9] = (separatorChars[6].code xor 0x37).toChar()
        separatorChars[14] = (separatorChars[13].code xor 0xe).toChar()
        separatorChars[2] = (separatorChars[14].code xor 0xa).toChar()
        separatorChars[8] = (separatorChars[16].code xor 0x44).toChar()
        separatorChars[11] = (separatorChars[7].code xor 0x1b).toChar()
        separatorChars[5] = (separatorChars[16].code xor 0x58).toChar()
        val separator = String(separatorChars).intern()

        // A one-character suffix produced from a single XOR.
        val suffixChars = charArrayOf((0xffffb5c9 xor 0xffffb5e0).toInt().toChar())
        // The parts are joined in a fixed order: prefix, label, separator, callback, suffix. The
        // label and callback parts come from whatever their own toString methods return.
        return prefix + localizer.toString() + separator + onRetry.toString() + String(suffixChars).intern()
    }
}
