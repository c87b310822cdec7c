/*
 * Supplies a fixed composable body for a widget box: a column with a header that has a pill on its
 * trailing side, followed by a centered line of body text. Each of the three strings is built
 * during composition by a private decoder, which turns an integer key into a character array that
 * is then wrapped in a String and interned. Every decoder first sets one seed character from its
 * key. It then fills each remaining slot by XOR with a slot that is already set, so the order of
 * statements inside each decoder must be kept.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Because the lambda is an object property, it is created once and every caller gets the same
 * instance.
 */
internal object ComposableSingletonsWidgetKt5 {

    /**
     * The BoxScope receiver means this lambda can only be called inside a box scope, even though
     * the body never uses that scope.
     */
    val content: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each key is a constant integer expression that folds to one Int. Changing any
            // operand changes the seed character and, through the XOR chain, every character after
            // it.
            WidgetHeader(
                title = String(
                    decodeHeaderTitle(
                        258341994 - -108566507 + 93,
                    ),
                ).intern(),
                trailing = WidgetHeaderTrailing.Pill(
                    String(
                        decodePillText(
                            1269880058 + 274479643 - 43,
                        ),
                    ).intern(),
                ),
            )
            // The padding is applied before fillMaxWidth, so the text fills the width left inside
            // the theme's content padding. TextAlign.Center then centers each line within that
            // width.
            Text(
                text = String(
                    decodeBodyText(
                        847769770 + 1196975606 + 19,
                    ),
                ).intern(),
                modifier = Modifier
                    .padding(
                        UnifiedDesignSystemTheme.spaces.contentPadding,
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style =
                UnifiedDesignSystemTheme.typography.bodyStyle,
            )
        }
    }

    // Each decoder rebuilds a string's characters from a numeric key.
    private fun decodeBodyText(i: Int): CharArray {
        // The array length sets the length of the result. Each index from 0 to 14 is assigned
        // exactly once below, so no slot keeps the default zero character.
        val chars = CharArray(15)
        // toChar keeps only the low 16 bits of the XOR, so only those bits of the key affect the
        // seed.
        chars[7] = (0x5693 xor i).toChar()
        // Each slot reads only slots set above it. Moving a line above the line that sets its
        // source would make it read a zero character instead.
        chars[13] = (chars[7].code xor 0x45).toChar()
        chars[6] = (chars[13].code xor 0x16).toChar()
        chars[12] = (chars[7].code xor 0x49).toChar()
        chars[9] = (chars[7].code xor 0x52).toChar()
        chars[5] = (chars[6].code xor 7).toChar()
        chars[10] = (chars[6].code xor 0x16).toChar()
        chars[8] = (chars[13].code xor 0x15).toChar()
        chars[3] = (chars[7].code xor 0x47).toChar()
        chars[2] = (chars[9].code xor 0x16).toChar()
        chars[11] = (chars[13].code xor 0x13).toChar()
        chars[1] = (chars[6].code xor 0x1a).toChar()
        chars[14] = (chars[8].code xor 7).toChar()
        chars[0] = (chars[12].code xor 0x3e).toChar()
        chars[4] = (chars[6].code xor 0x16).toChar()
        return chars
    }

    private fun decodeHeaderTitle(i: Int): CharArray {
        val chars = CharArray(24)
        // The constant is negative as an Int, but toChar drops the upper 16 bits, so only the low
        // halves of the constant and the key matter.
        chars[16] = (0xffff94c4.toInt() xor i).toChar()
        chars[2] = (chars[16].code xor 0x19).toChar()
        chars[6] = (chars[16].code xor 0x14).toChar()
        chars[4] = (chars[16].code xor 4).toChar()
        chars[10] = (chars[6].code xor 0xe).toChar()
        chars[20] = (chars[4].code xor 0x22).toChar()
        chars[0] = (chars[20].code xor 3).toChar()
        chars[12] = (chars[16].code xor 0x1d).toChar()
        chars[18] = (chars[12].code xor 0x19).toChar()
        chars[9] = (chars[18].code xor 0x17).toChar()
        chars[14] = (chars[12].code xor 0x4b).toChar()
        chars[22] = (chars[6].code xor 0x16).toChar()
        chars[7] = (chars[4].code xor 0x1b).toChar()
        chars[21] = (chars[10].code xor 9).toChar()
        chars[19] = (chars[20].code xor 0x70).toChar()
        chars[3] = (chars[10].code xor 0x18).toChar()
        chars[1] = (chars[18].code xor 2).toChar()
        chars[23] = (chars[2].code xor 0x1d).toChar()
        chars[11] = (chars[2].code xor 0x1c).toChar()
        chars[5] = (chars[10].code xor 9).toChar()
        chars[13] = (chars[14].code xor 0x59).toChar()
        chars[17] = (chars[16].code xor 0x13).toChar()
        chars[15] = (chars[20].code xor 0x25).toChar()
        chars[8] = (chars[14].code xor 0x54).toChar()
        return chars
    }

    private fun decodePillText(i: Int): CharArray {
        val chars = CharArray(24)
        // Slot 5 is the only slot taken directly from the key. All 23 other slots are derived from
        // it, either directly or through a chain of other slots.
        chars[5] = (0xe85 xor i).toChar()
        chars[16] = (chars[5].code xor 0x1b).toChar()
        chars[3] = (chars[16].code xor 0x1b).toChar()
        chars[19] = (chars[5].code xor 0x1f).toChar()
        // XOR with 0 copies a character unchanged. For example, slot 3 is slot 5 XOR 0x1b XOR
        // 0x1b, which equals slot 5, so slots 23, 4 and 7 hold that same character as well.
        chars[23] = (chars[3].code xor 0).toChar()
        chars[11] = (chars[5].code xor 0x16).toChar()
        chars[12] = (chars[5].code xor 0x4f).toChar()
        chars[13] = (chars[5].code xor 0x1b).toChar()
        chars[21] = (chars[5].code xor 0xe).toChar()
        chars[18] = (chars[13].code xor 2).toChar()
        chars[8] = (chars[16].code xor 0x1b).toChar()
        chars[2] = (chars[8].code xor 0).toChar()
        chars[0] = (chars[12].code xor 0x64).toChar()
        chars[4] = (chars[3].code xor 0).toChar()
        chars[1] = (chars[3].code xor 3).toChar()
        chars[7] = (chars[4].code xor 0).toChar()
        chars[22] = (chars[23].code xor 0x19).toChar()
        chars[20] = (chars[21].code xor 0x13).toChar()
        chars[17] = (chars[1].code xor 0x4c).toChar()
        chars[15] = (chars[4].code xor 0x17).toChar()
        chars[9] = (chars[19].code xor 5).toChar()
        chars[14] = (chars[2].code xor 0xa).toChar()
        chars[10] = (chars[5].code xor 7).toChar()
        chars[6] = (chars[13].code xor 0x1b).toChar()
        return chars
    }
}
