/*
 * Shows one Text on a green background in the theme's text style. Its 44-character label comes
 * from decodeLabel, which fills each slot from a single starting character. Every later slot is an
 * earlier slot XORed with a fixed constant, so the whole string depends on the one inline seed.
 * The CharArray is made into a String and interned before display.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object DynamicRowLayoutLambda2 {

    @Composable
    fun Content() {
        val style = UnifiedDesignSystemTheme.typography.textStyle
        val modifier = Modifier.background(Color.Green)
        // The seed mixes subtraction and XOR in Int arithmetic. Altering it shifts all 44
        // characters at once.
        val label = decodeLabel((-98 - 1840789981) xor 0xe6486274.toInt())
        Text(
            text = String(label).intern(),
            modifier = modifier,
            style = style
        )
    }

    // Rebuilds the obfuscated label text from the seed.
    private fun decodeLabel(seed: Int): CharArray {
        // The size 44 matches the highest index written, 43. Indices 0 through 43 are each
        // assigned exactly once, so no slot keeps the default zero char.
        val cs = CharArray(44)
        cs[42] = (0xffffa7c7.toInt() xor seed).toChar()
        // Order matters here. Each line reads a slot already written above it, so moving a line
        // ahead of its source would XOR against the zero char.
        cs[37] = (cs[42].code xor 0x1e).toChar()
        cs[41] = (cs[37].code xor 3).toChar()
        cs[25] = (cs[37].code xor 0x1f).toChar()
        cs[23] = (cs[37].code xor 0x4c).toChar()
        cs[39] = (cs[42].code xor 0x52).toChar()
        cs[35] = (cs[41].code xor 0x1b).toChar()
        cs[18] = (cs[39].code xor 0x57).toChar()
        cs[28] = (cs[41].code xor 7).toChar()
        cs[9] = (cs[42].code xor 0x52).toChar()
        cs[32] = (cs[25].code xor 0x53).toChar()
        cs[21] = (cs[28].code xor 0xb).toChar()
        cs[40] = (cs[35].code xor 0x19).toChar()
        cs[4] = (cs[37].code xor 0xb).toChar()
        cs[12] = (cs[23].code xor 0x4e).toChar()
        cs[13] = (cs[9].code xor 0x54).toChar()
        cs[10] = (cs[25].code xor 0x10).toChar()
        cs[0] = (cs[28].code xor 9).toChar()
        cs[15] = (cs[40].code xor 3).toChar()
        cs[16] = (cs[39].code xor 0x54).toChar()
        cs[3] = (cs[21].code xor 6).toChar()
        cs[6] = (cs[28].code xor 4).toChar()
        cs[17] = (cs[21].code xor 0x43).toChar()
        cs[19] = (cs[12].code xor 6).toChar()
        cs[33] = (cs[25].code xor 0x1f).toChar()
        cs[43] = (cs[39].code xor 0x45).toChar()
        cs[26] = (cs[4].code xor 0x47).toChar()
        cs[5] = (cs[9].code xor 0x55).toChar()
        cs[24] = (cs[41].code xor 6).toChar()
        cs[29] = (cs[37].code xor 3).toChar()
        // XOR with 0 copies cs[28] unchanged into cs[22]. cs[34] below is likewise an exact copy
        // of cs[24].
        cs[22] = (cs[28].code xor 0).toChar()
        cs[31] = (cs[22].code xor 0x1c).toChar()
        cs[30] = (cs[6].code xor 0x1e).toChar()
        cs[7] = (cs[37].code xor 0xd).toChar()
        cs[27] = (cs[23].code xor 0x53).toChar()
        cs[8] = (cs[41].code xor 0x1d).toChar()
        cs[20] = (cs[10].code xor 0xa).toChar()
        cs[11] = (cs[35].code xor 0x1b).toChar()
        cs[14] = (cs[19].code xor 0xd).toChar()
        cs[34] = (cs[24].code xor 0).toChar()
        cs[1] = (cs[20].code xor 0x49).toChar()
        cs[36] = (cs[27].code xor 7).toChar()
        cs[2] = (cs[21].code xor 0x11).toChar()
        cs[38] = (cs[41].code xor 0xa).toChar()
        // The array is returned as built, and Content makes it a String.
        return cs
    }
}
