/*
 * Renders a preview of a chat bubble group owned by the app user, holding one file bubble with the
 * Sending badge and an avatar painter in the theme's placeholder color. invoke builds the file
 * bubble's three strings from decodeFirst, decodeSecond and emptyChars, interns each one, and
 * passes the shared FileOpenCallback as the open action. The two decoders derive every character
 * by XOR from their seed, so their statements must stay in order.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Because invoke is an operator, the object can be called like a composable function:
 * SendingBubbleGroupPreviewContent().
 */
internal object SendingBubbleGroupPreviewContent {

    @Composable
    operator fun invoke() {
        ChatBubbleGroup(
            owner = BubbleOwner.AppUser,
            items = listOf(
                BubbleItem(
                    contentType = BubbleContentType.File(
                        String(decodeSecond((-38 - 922416540) xor 0xdccf223c.toInt())).intern(),
                        String(decodeFirst(1714108450 - 1391574764 + 15)).intern(),
                        String(emptyChars(1256477304 - 343616811 + 10)).intern(),
                        FileOpenCallback,
                    ),
                    badgeStatus = BubbleBadgeStatus.Sending,
                ),
            ),
            ColorPainter(UnifiedDesignSystemTheme.colors.avatarPlaceholder),
        )
    }

    /**
     * The parameter is unused, and each call returns a new zero-length array.
     */
    private fun emptyChars(i: Int): CharArray {
        return charArrayOf()
    }

    // Each character is derived from the seed or from an earlier character by XOR.
    private fun decodeFirst(i: Int): CharArray {
        val arr = CharArray(15)
        arr[12] = (0x792a xor i).toChar()
        arr[13] = (arr[12].code xor 0xe).toChar()
        arr[9] = (arr[13].code xor 0x16).toChar()
        arr[7] = (arr[13].code xor 5).toChar()
        arr[5] = (arr[12].code xor 0).toChar()
        arr[14] = (arr[7].code xor 0).toChar()
        arr[8] = (arr[12].code xor 0).toChar()
        arr[6] = (arr[7].code xor 0x44).toChar()
        arr[0] = (arr[5].code xor 0x3b).toChar()
        arr[11] = (arr[0].code xor 0x38).toChar()
        arr[2] = (arr[9].code xor 7).toChar()
        arr[3] = (arr[14].code xor 0x44).toChar()
        arr[10] = (arr[9].code xor 0x19).toChar()
        arr[1] = (arr[6].code xor 0x41).toChar()
        arr[4] = (arr[11].code xor 0x18).toChar()
        return arr
    }

    private fun decodeSecond(i: Int): CharArray {
        val arr = CharArray(12)
        // The same scheme seeds index 5, and each of the 12 slots is written exactly once.
        arr[5] = (0x2863 xor i).toChar()
        arr[10] = (arr[5].code xor 5).toChar()
        arr[4] = (arr[5].code xor 0xf).toChar()
        arr[11] = (arr[10].code xor 2).toChar()
        arr[7] = (arr[5].code xor 4).toChar()
        arr[3] = (arr[7].code xor 0).toChar()
        arr[6] = (arr[10].code xor 9).toChar()
        arr[2] = (arr[10].code xor 8).toChar()
        arr[8] = (arr[10].code xor 0x4a).toChar()
        arr[0] = (arr[5].code xor 0x27).toChar()
        arr[1] = (arr[4].code xor 7).toChar()
        arr[9] = (arr[10].code xor 0x14).toChar()
        return arr
    }
}
