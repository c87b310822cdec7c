/*
 * Shows a preview of a chat bubble group from the app user, with one text message marked as read
 * and a solid-colour avatar. Each call to invoke rebuilds the message text with decodeCharsB,
 * wraps it in RichText and places it in a single BubbleItem. The avatar colour is read from
 * UnifiedDesignSystemTheme.colors during composition.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object AppUserBubblePreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val richText = RichText(
            text = run {
                // The seed is worked out by integer arithmetic on each call, then handed to
                // decodeCharsB; intern() returns the pooled String for equal contents.
                val chars = decodeCharsB(1458599415 - 1419883660 - 69)
                String(chars).intern()
            },
        )
        ChatBubbleGroup(
            owner = BubbleOwner.AppUser,
            items = listOf(
                BubbleItem(
                    BubbleContentType.Text(
                        text = richText,
                    ),
                    badgeStatus = BubbleBadgeStatus.Read,
                ),
            ),
            avatar = ColorPainter(UnifiedDesignSystemTheme.colors.avatarColor),
        )
    }

    // Rebuilds the characters of the bubble's text from the seed.
    private fun decodeCharsB(seed: Int): CharArray {
        // Only index 7 comes straight from the seed. Each of the other 42 slots is set exactly
        // once, by XOR with a slot that an earlier line has already filled. Reordering these lines
        // would make some reads hit slots that are still zero.
        val chars = CharArray(43)
        // toInt() keeps the Long literal's 32-bit pattern, and toChar() keeps only the low 16 bits
        // of the XOR, so the seed's upper bits are dropped.
        chars[7] = (0xffffc155.toInt() xor seed).toChar()
        chars[15] = (chars[7].code xor 0x1c).toChar()
        chars[25] = (chars[15].code xor 0x1d).toChar()
        chars[18] = (chars[15].code xor 0x0a).toChar()
        chars[32] = (chars[15].code xor 0x05).toChar()
        chars[2] = (chars[25].code xor 0x01).toChar()
        chars[31] = (chars[18].code xor 0x00).toChar()
        chars[38] = (chars[2].code xor 0x92).toChar()
        chars[6] = (chars[2].code xor 0x53).toChar()
        chars[17] = (chars[6].code xor 0x56).toChar()
        chars[37] = (chars[6].code xor 0x55).toChar()
        chars[0] = (chars[2].code xor 0x37).toChar()
        chars[8] = (chars[32].code xor 0x05).toChar()
        chars[12] = (chars[25].code xor 0x13).toChar()
        chars[5] = (chars[8].code xor 0x03).toChar()
        chars[21] = (chars[8].code xor 0x06).toChar()
        chars[29] = (chars[38].code xor 0x93).toChar()
        chars[14] = (chars[17].code xor 0x12).toChar()
        chars[10] = (chars[7].code xor 0x53).toChar()
        chars[39] = (chars[2].code xor 0x10).toChar()
        chars[27] = (chars[8].code xor 0x04).toChar()
        chars[33] = (chars[32].code xor 0x4a).toChar()
        chars[16] = (chars[15].code xor 0x4f).toChar()
        chars[11] = (chars[37].code xor 0x06).toChar()
        chars[40] = (chars[33].code xor 0x49).toChar()
        chars[30] = (chars[14].code xor 0x0a).toChar()
        chars[20] = (chars[10].code xor 0x4d).toChar()
        chars[36] = (chars[7].code xor 0x07).toChar()
        chars[24] = (chars[25].code xor 0x02).toChar()
        chars[42] = (chars[7].code xor 0x5d).toChar()
        chars[28] = (chars[39].code xor 0x8a).toChar()
        chars[13] = (chars[38].code xor 0xc1).toChar()
        chars[26] = (chars[30].code xor 0x0b).toChar()
        chars[35] = (chars[37].code xor 0x1c).toChar()
        // This mask is wider than one byte, so this slot can differ from its source above the low
        // eight bits.
        chars[19] = (chars[30].code xor 0x150).toChar()
        chars[34] = (chars[26].code xor 0x16).toChar()
        chars[22] = (chars[31].code xor 0x45).toChar()
        chars[9] = (chars[13].code xor 0x4d).toChar()
        chars[1] = (chars[20].code xor 0x02).toChar()
        chars[4] = (chars[21].code xor 0x08).toChar()
        chars[23] = (chars[22].code xor 0x2a).toChar()
        chars[41] = (chars[37].code xor 0x10).toChar()
        chars[3] = (chars[24].code xor 0x04).toChar()
        // A new array is built on every call, and the caller turns it into a String.
        return chars
    }
}
