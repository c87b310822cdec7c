/*
 * Shows one title-styled line of text on a red background, with the text built at call time from
 * an integer seed. invoke folds a constant expression into the seed, and decodeLabel expands that
 * seed into a 21-character array. The array is then wrapped in a String, interned and handed to
 * Text.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BaseAppBarLambda13 {

    @Composable
    operator fun invoke() =
        Text(
            text = String(decodeLabel((-89 - 1213962206) xor 0xa699ea92.toInt())).intern(),
            style = UnifiedDesignSystemTheme.instance.typography.title,
            modifier = Modifier.background(Color.Red)
        )

    // Builds the text character by character from the seed.
    private fun decodeLabel(seed: Int): CharArray {
        val chars = CharArray(21).apply {
            this[8] = (0xffff8d28.toInt() xor seed).toChar()
            this[18] = (this[8].code xor 0x16).toChar()
            this[20] = (this[8].code xor 0x5a).toChar()
            this[3] = (this[18].code xor 0x09).toChar()
            this[14] = (this[8].code xor 0x1a).toChar()
            this[1] = (this[20].code xor 0x40).toChar()
            this[6] = (this[8].code xor 0x5b).toChar()
            this[19] = (this[8].code xor 0x01).toChar()
            this[0] = (this[18].code xor 0x31).toChar()
            this[7] = (this[6].code xor 0x41).toChar()
            this[11] = (this[0].code xor 0x3b).toChar()
            this[2] = (this[11].code xor 0x1b).toChar()
            this[13] = (this[1].code xor 0x2d).toChar()
            this[17] = (this[14].code xor 0x0d).toChar()
            this[12] = (this[2].code xor 0x03).toChar()
            this[16] = (this[6].code xor 0x41).toChar()
            this[4] = (this[12].code xor 0x12).toChar()
            this[5] = (this[3].code xor 0x4c).toChar()
            this[9] = (this[8].code xor 0x20).toChar()
            this[15] = (this[4].code xor 0x13).toChar()
            this[10] = (this[9].code xor 0x3b).toChar()
        }
        return chars
    }
}
