/*
 * Stores a composable lambda that draws an incoming chat bubble group holding one text message
 * with a Delivered badge and a theme-colored avatar. The message text is built at run time. The
 * lambda passes an integer expression to unscrambleText, which fills a 43-character array from
 * that one value. The array is then turned into a String for RichText.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Because this is an object, its field is initialized once, so every caller gets the same lambda
 * instance.
 */
internal object ComposableSingletonsChatBubbleUDSKt2 {
    /**
     * JvmField exposes the lambda as a plain static field with no getter.
     */
    @JvmField
    val deliveredTextBubble: @Composable (() -> Unit) =
            @Composable {
                // Kotlin's infix xor binds looser than minus, so the first constant is subtracted
                // from -15 before the result is XORed with the second. The avatar color is looked
                // up from the theme each time the lambda runs, not when the object is created.
                ChatBubbleGroup(
                        owner = BubbleOwner.OtherUser,
                        items =
                                listOf(
                                        BubbleItem(
                                                contentType =
                                                        BubbleContentType.Text(
                                                                RichText(
                                                                        text =
                                                                                unscrambleText(
                                                                                                -15 -
                                                                                                        1482046236
                                                                                                        xor
                                                                                                        -919984753
                                                                                        )
                                                                                        .concatToString()
                                                                )
                                                        ),
                                                badgeStatus = BubbleBadgeStatus.Delivered
                                        )
                                ),
                        avatar =
                                ColorPainter(
                                        UnifiedDesignSystemTheme.colors.avatarBackground,
                                ),
                )
            }

    /**
     * The mask reaches the text only through result[17]. Every later statement XORs an already
     * filled slot with a constant, so each character ends up as mask XOR some fixed value. A
     * different mask therefore XORs every character with the same difference. The statements must
     * keep this order: moving one above its source slot would read a zero char.
     */
    private fun unscrambleText(mask: Int): CharArray {
        // The size 43 covers indices 0 through 42, and the statements below assign each index
        // exactly once.
        val result = CharArray(43)
        // toChar keeps only the low 16 bits of the XOR result, so higher bits of the mask never
        // reach the text.
        result[17] = (-7892 xor mask).toChar()
        result[18] = (result[17].code xor 19).toChar()
        result[4] = (result[17].code xor 23).toChar()
        result[2] = (result[17].code xor 5).toChar()
        result[6] = (result[2].code xor 83).toChar()
        result[8] = (result[18].code xor 10).toChar()
        result[3] = (result[17].code xor 2).toChar()
        result[21] = (result[17].code xor 31).toChar()
        result[20] = (result[2].code xor 30).toChar()
        result[24] = (result[21].code xor 25).toChar()
        result[11] = (result[8].code xor 28).toChar()
        result[31] = (result[8].code xor 10).toChar()
        result[42] = (result[20].code xor 67).toChar()
        result[37] = (result[11].code xor 6).toChar()
        result[34] = (result[18].code xor 22).toChar()
        result[38] = (result[17].code xor 151).toChar()
        result[9] = (result[38].code xor 140).toChar()
        result[39] = (result[21].code xor 10).toChar()
        result[19] = (result[21].code xor 343).toChar()
        result[28] = (result[42].code xor 199).toChar()
        result[40] = (result[24].code xor 25).toChar()
        result[12] = (result[38].code xor 128).toChar()
        result[1] = (result[34].code xor 28).toChar()
        result[16] = (result[12].code xor 65).toChar()
        result[23] = (result[12].code xor 107).toChar()
        result[32] = (result[40].code xor 3).toChar()
        result[10] = (result[3].code xor 84).toChar()
        result[36] = (result[20].code xor 25).toChar()
        result[0] = (result[17].code xor 50).toChar()
        result[29] = (result[40].code xor 27).toChar()
        result[22] = (result[2].code xor 83).toChar()
        result[30] = (result[28].code xor 135).toChar()
        result[27] = (result[3].code xor 31).toChar()
        result[33] = (result[36].code xor 84).toChar()
        result[41] = (result[28].code xor 140).toChar()
        result[13] = (result[8].code xor 79).toChar()
        result[14] = (result[29].code xor 22).toChar()
        result[7] = (result[16].code xor 83).toChar()
        result[15] = (result[42].code xor 65).toChar()
        result[35] = (result[13].code xor 73).toChar()
        result[5] = (result[36].code xor 24).toChar()
        result[25] = (result[42].code xor 92).toChar()
        result[26] = (result[10].code xor 69).toChar()
        // A fresh array is allocated on every call, so the text is rebuilt each time the lambda
        // runs.
        return result
    }
}
