/*
 * Supplies a stored composable lambda that previews one chat bubble. It builds a single text item
 * with a sending badge, wraps it in a one-element list, and hands it to ChatBubbleGroup as owned
 * by the app user, together with a painter filled with a theme color. The bubble text is rebuilt
 * by decodeCharsB from one integer each time the lambda runs.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletonsChatBubbleUDSKt4 {

    /**
     * JvmField makes instance a plain static field on the object, so Java callers read it without
     * a getter.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        val content = BubbleContentType.Text(
            RichText(String(decodeCharsB(1082894018 - 1055018735 + 11)).intern())
        )
        val item = BubbleItem(contentType = content, badgeStatus = BubbleBadgeStatus.Sending)
        val list = listOf(item)
        val colour = ColorPainter(
            UnifiedDesignSystemTheme.colors.bubblePainterColor
        )
        ChatBubbleGroup(BubbleOwner.AppUser, list, colour)
    }

    // Decodes the text shown in the bubble.
    private fun decodeCharsB(key: Int): CharArray {
        val result = CharArray(43)
        // Int.toChar keeps only the low 16 bits of this value.
        var state =
            key xor 0x57aa
        // This is the seed entry: every other entry is derived from it, directly or through a
        // chain.
        result[36] = state.toChar()
        result[41] = (result[36].code xor 0x11).toChar()
        result[14] = (result[41].code xor 1).toChar()
        result[10] = (result[41].code xor 0x45).toChar()
        result[19] = (result[41].code xor 0x15b).toChar()
        result[23] = (result[36].code xor 0x7e).toChar()
        result[5] = (result[19].code xor 0x152).toChar()
        result[32] = (result[36].code xor 0x1e).toChar()
        result[38] = (result[5].code xor 0x8d).toChar()
        result[0] = (result[36].code xor 0x30).toChar()
        result[27] = (result[14].code xor 0xf).toChar()
        result[34] = (result[10].code xor 0x53).toChar()
        result[24] = (result[19].code xor 0x14e).toChar()
        result[37] = (result[19].code xor 0x14b).toChar()
        result[30] = (result[37].code xor 0x1b).toChar()
        result[31] = (result[23].code xor 0x6f).toChar()
        result[28] = (result[32].code xor 0x83).toChar()
        result[21] = (result[19].code xor 0x157).toChar()
        result[18] = (result[38].code xor 0x84).toChar()
        result[16] = (result[18].code xor 0x45).toChar()
        result[11] = (result[37].code xor 6).toChar()
        result[8] = (result[14].code xor 0xb).toChar()
        result[6] = (result[41].code xor 0x45).toChar()
        result[26] = (result[19].code xor 0x15b).toChar()
        result[4] = (result[38].code xor 0x80).toChar()
        result[22] = (result[36].code xor 0x54).toChar()
        result[35] = (result[24].code xor 0x19).toChar()
        result[9] = (result[10].code xor 0x4d).toChar()
        result[33] = (result[30].code xor 0x4e).toChar()
        result[25] = (result[18].code xor 0x17).toChar()
        result[39] = (result[14].code xor 7).toChar()
        result[1] = (result[37].code xor 0x1a).toChar()
        result[29] = (result[22].code xor 0x52).toChar()
        result[2] = (result[19].code xor 0x14d).toChar()
        result[20] = (result[10].code xor 0x4d).toChar()
        result[3] = (result[33].code xor 0x54).toChar()
        result[13] = (result[34].code xor 0x53).toChar()
        result[17] = (result[1].code xor 0x19).toChar()
        result[12] = (result[14].code xor 5).toChar()
        result[15] = (result[18].code xor 0xa).toChar()
        result[7] = (result[31].code xor 0x16).toChar()
        result[40] = (result[9].code xor 4).toChar()
        result[42] = (result[20].code xor 0x43).toChar()
        // A new array is returned on each call, and the caller copies it into a String.
        return result
    }
}
