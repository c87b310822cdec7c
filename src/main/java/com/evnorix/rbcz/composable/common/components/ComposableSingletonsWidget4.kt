/*
 * Builds a card body as a column with a header carrying a trailing pill label, above a centred
 * body text. All three strings are rebuilt at runtime from character arrays. Each decodeChars
 * function XORs an integer key into one seed character, then derives every other character from
 * one already set. Because of that chaining, the assignment order inside each function matters.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class ComposableSingletonsWidget4 {
    @Composable
    fun ComposeContent(scope: BoxScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header text comes from the 19-character array and the pill label from the
            // 7-character array; each key is a constant expression evaluated at the call.
            WidgetHeader(
                text = String(decodeChars19((-107 - 92406689) xor 0xe5585df5.toInt())),
                trailing = (WidgetHeaderTrailing.Pill(String(decodeChars7((0x7fac04d9 xor 0x2ae5716e) + 62))))
            )

            // The padding comes from the theme, and fillMaxWidth lets TextAlign.Center centre the
            // text across the full column width rather than within its own measured width.
            Text(
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding)
                    .fillMaxWidth(),
                text = String(decodeChars15(524812053 + 724381525 - 103)),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.bodyStyle,
            )

        }
    }

    /**
     * The seed at index 4 must be assigned first, since every other character is XORed from it
     * directly or through a chain; a different key therefore changes every character.
     */
    private fun decodeChars15(key: Int): CharArray = CharArray(15).apply {
        this[4] = (0x2e66 xor key).toChar()
        this[2] = (this[4].code xor 1).toChar()
        this[8] = (this[2].code xor 20).toChar()
        this[11] = (this[8].code xor 6).toChar()
        // XOR with 0 copies the character, so indices 13 and 10 always equal index 4.
        this[13] = (this[4].code xor 0).toChar()
        this[14] = (this[11].code xor 1).toChar()
        this[10] = (this[4].code xor 0).toChar()
        this[1] = (this[4].code xor 12).toChar()
        this[7] = (this[8].code xor 80).toChar()
        this[9] = (this[10].code xor 23).toChar()
        this[0] = (this[2].code xor 51).toChar()
        this[5] = (this[2].code xor 16).toChar()
        this[6] = (this[7].code xor 83).toChar()
        this[3] = (this[8].code xor 23).toChar()
        this[12] = (this[13].code xor 12).toChar()
    }

    /**
     * The constant's toInt() yields a negative Int, and toChar keeps only the low 16 bits of the
     * XOR result, so the upper bits never reach the seed at index 17.
     */
    private fun decodeChars19(key: Int): CharArray = CharArray(19).apply {
        this[17] = (0xffffa664.toInt() xor key).toChar()
        this[12] = (this[17].code xor 14).toChar()
        this[16] = (this[12].code xor 29).toChar()
        this[3] = (this[16].code xor 2).toChar()
        this[0] = (this[16].code xor 37).toChar()
        this[10] = (this[16].code xor 26).toChar()
        this[7] = (this[17].code xor 0xc).toChar()
        this[13] = (this[7].code xor 16).toChar()
        this[8] = (this[16].code xor 2).toChar()
        this[1] = (this[8].code xor 4).toChar()
        this[9] = (this[0].code xor 54).toChar()
        this[2] = (this[0].code xor 60).toChar()
        this[14] = (this[16].code xor 86).toChar()
        this[18] = (this[8].code xor 6).toChar()
        this[6] = (this[12].code xor 9).toChar()
        this[5] = (this[18].code xor 23).toChar()
        this[15] = (this[17].code xor 16).toChar()
        this[11] = (this[7].code xor 26).toChar()
        this[4] = (this[17].code xor 23).toChar()
    }

    /**
     * Index 6 is the seed here; indices 5 and 0 must be set before 2 and 3, which read from them.
     */
    private fun decodeChars7(key: Int): CharArray = CharArray(7).apply {
        this[6] = (0x7581 xor key).toChar()
        this[5] = (this[6].code xor 0x11).toChar()
        this[0] = (this[6].code xor 0x4c).toChar()
        this[4] = (this[6].code xor 0x6).toChar()
        this[2] = (this[5].code xor 0xe).toChar()
        this[1] = (this[6].code xor 0x54).toChar()
        this[3] = (this[0].code xor 0x59).toChar()
    }
    /**
     * A single shared instance whose ComposeContent callers invoke.
     */
    companion object {
        val instance = ComposableSingletonsWidget4()
    }
}
