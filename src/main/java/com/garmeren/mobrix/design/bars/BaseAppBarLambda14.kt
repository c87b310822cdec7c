/*
 * Shows one title-styled line of text on a red background, its characters computed at call time
 * from an integer seed. invoke evaluates the seed expression, and decodeLabel expands it into a
 * 32-character array. That array becomes an interned String, which is passed to Text along with
 * the shared theme's title typography.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BaseAppBarLambda14 {

    @Composable
    operator fun invoke() =
        Text(
            text = String(decodeLabel((-118 - 1773797505) xor 0xb03d1e60.toInt())).intern(),
            style = UnifiedDesignSystemTheme.instance.typography.title,
            modifier = Modifier.background(Color.Red)
        )

    // Builds the text character by character from the seed.
    private fun decodeLabel(seed: Int): CharArray {
        val chars = CharArray(32).apply {
            // Only the low 16 bits of this xor survive toChar, and this is the only slot read
            // directly from the seed.
            this[23] = (0xffffe101.toInt() xor seed).toChar()
            this[26] = (this[23].code xor 0x26).toChar()
            this[11] = (this[23].code xor 0x0d).toChar()
            this[25] = (this[26].code xor 0x39).toChar()
            this[28] = (this[25].code xor 3).toChar()
            this[10] = (this[11].code xor 0x0d).toChar()
            this[13] = (this[11].code xor 0x11).toChar()
            this[4] = (this[23].code xor 0x0d).toChar()
            this[3] = (this[13].code xor 0x18).toChar()
            this[31] = (this[25].code xor 0x5e).toChar()
            this[7] = (this[28].code xor 0x1d).toChar()
            this[29] = (this[31].code xor 0x4a).toChar()
            this[18] = (this[11].code xor 0x43).toChar()
            this[24] = (this[26].code xor 0x21).toChar()
            this[8] = (this[11].code xor 0x16).toChar()
            this[15] = (this[28].code xor 0x15).toChar()
            this[2] = (this[10].code xor 0x1c).toChar()
            this[19] = (this[7].code xor 0x49).toChar()
            this[16] = (this[25].code xor 0x05).toChar()
            this[20] = (this[26].code xor 0x27).toChar()
            this[0] = (this[25].code xor 0x23).toChar()
            this[14] = (this[16].code xor 0x30).toChar()
            this[9] = (this[11].code xor 0x36).toChar()
            this[17] = (this[15].code xor 0x41).toChar()
            this[27] = (this[16].code xor 0x1d).toChar()
            this[5] = (this[29].code xor 0x43).toChar()
            this[6] = (this[18].code xor 0x0e).toChar()
            this[22] = (this[8].code xor 0x20).toChar()
            this[1] = (this[17].code xor 0x49).toChar()
            this[30] = (this[4].code xor 0x0d).toChar()
            this[21] = (this[14].code xor 0x31).toChar()
            this[12] = (this[29].code xor 0x06).toChar()
        }
        return chars
    }
}
