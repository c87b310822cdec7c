/*
 * Builds one composable lambda that stacks four CardUDS variants in a Column, all sized 275 by 172
 * dp: no state, full state, state without a description, and a painter background instead of a
 * color. Its title, subtitle and description come from three private helpers that turn an integer
 * seed into a fixed-length CharArray. Each array is wrapped in a String and interned.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp

object ComposableSingletonsCardUDSKt {
    /**
     * The seed arguments are constant Int expressions whose arithmetic wraps on overflow, so each
     * helper gets the same seed every time. The state object is rebuilt on every recomposition of
     * this lambda.
     */
    val cardLambda1: @Composable () -> Unit = {
        val state = CardUiState(
            title = String(buildNineteenChars((97 - 1705387387) xor 0x9de00659.toInt())).intern(),
            subtitle = String(buildFiveChars(2101156400 - 1277155533 + 93)).intern(),
            description = String(buildSixteenChars((63 - 1225325309) xor 0xaf07fc61.toInt())).intern()
        )
        val modifier = Modifier.size(275.dp, 172.dp)
        Column {
            // Passes a null state, so this first card exercises how CardUDS handles having no
            // data, on a white background.
            CardUDS(
                state = null,
                modifier = modifier,
                backgroundColor = Color.White
            )
            CardUDS(
                state = state,
                modifier = modifier,
                backgroundColor = Color.White
            )
            // copy clears only the description, and no background argument is given, so CardUDS
            // uses its own defaults here.
            CardUDS(
                state = state.copy(description = null),
                modifier = modifier
            )
            // The background comes from a ColorPainter rather than from backgroundColor.
            CardUDS(
                state = state,
                modifier = modifier,
                backgroundPainter = ColorPainter(Color.Yellow)
            )
        }
    }

    // Derives the characters of an encoded text value from the given seed.
    private fun buildFiveChars(code: Int): CharArray {
        // Element 0 is set from the seed first, and every other element is XORed from an element
        // that is already set. Reordering these assignments would read still-unset zero characters
        // and change the result.
        val chars = CharArray(5)
        chars[0] = (0x41f1 xor code).toChar()
        chars[4] = (chars[0].code xor 2).toChar()
        chars[2] = (chars[0].code xor 0x1e).toChar()
        chars[3] = (chars[0].code xor 3).toChar()
        chars[1] = (chars[3].code xor 0).toChar()
        return chars
    }

    // Derives the characters of an encoded text value from the given seed.
    private fun buildNineteenChars(code: Int): CharArray {
        val chars = CharArray(19)
        // Element 14 is the root. toChar keeps only the low 16 bits of the XOR, so the high bits
        // of the sign-extended constant and of the seed never reach the output.
        chars[14] = (0xffffdc9f.toInt() xor code).toChar()
        chars[13] = (chars[14].code xor 0x12).toChar()
        chars[5] = (chars[13].code xor 5).toChar()
        chars[7] = (chars[14].code xor 0x11).toChar()
        chars[2] = (chars[13].code xor 3).toChar()
        chars[15] = (chars[13].code xor 1).toChar()
        chars[12] = (chars[15].code xor 2).toChar()
        chars[3] = (chars[2].code xor 3).toChar()
        chars[16] = (chars[3].code xor 6).toChar()
        chars[11] = (chars[16].code xor 0).toChar()
        chars[10] = (chars[14].code xor 0x13).toChar()
        chars[17] = (chars[3].code xor 7).toChar()
        chars[18] = (chars[12].code xor 7).toChar()
        chars[9] = (chars[11].code xor 0x14).toChar()
        chars[1] = (chars[2].code xor 5).toChar()
        chars[4] = (chars[9].code xor 0).toChar()
        chars[0] = (chars[10].code xor 6).toChar()
        chars[8] = (chars[13].code xor 0).toChar()
        chars[6] = (chars[10].code xor 6).toChar()
        return chars
    }

    // Derives the characters of an encoded text value from the given seed.
    private fun buildSixteenChars(code: Int): CharArray {
        // Uses the same scheme with element 5 as the root, and each later line reads only elements
        // assigned above it.
        val chars = CharArray(16)
        chars[5] = (0xfffff90d.toInt() xor code).toChar()
        chars[4] = (chars[5].code xor 0x63).toChar()
        chars[3] = (chars[4].code xor 0x6d).toChar()
        chars[7] = (chars[4].code xor 0x2c).toChar()
        chars[13] = (chars[4].code xor 0x29).toChar()
        chars[0] = (chars[3].code xor 0x6c).toChar()
        chars[10] = (chars[7].code xor 0x29).toChar()
        chars[15] = (chars[10].code xor 0x3a).toChar()
        chars[9] = (chars[5].code xor 0x4a).toChar()
        chars[6] = (chars[10].code xor 0xb).toChar()
        chars[11] = (chars[13].code xor 0xb).toChar()
        chars[8] = (chars[7].code xor 0x13).toChar()
        chars[14] = (chars[5].code xor 0x4b).toChar()
        chars[2] = (chars[0].code xor 0x29).toChar()
        chars[1] = (chars[13].code xor 1).toChar()
        chars[12] = (chars[6].code xor 0x2f).toChar()
        return chars
    }
}
