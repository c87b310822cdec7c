/*
 * Draws one text label on a red background in the theme's body typography. The lambda computes a
 * seed, and xorDecodeText expands it into a char array. The array becomes an interned String
 * passed to Text. Slots fill out of index order, each XORed from one already set.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsBaseAppBarKt11 {
    /**
     * The label is rebuilt and interned on every recomposition, because nothing caches it between
     * calls.
     */
    public val `instance`: @Composable () -> Unit = {
          val style = UnifiedDesignSystemTheme.typography.body
          val modifier = Modifier.background(Color.Red)
          val cs = xorDecodeText((61 - 906436957) xor 0xc06945a8.toInt())
          val message = String(cs).intern()
          Text(text = message, modifier = modifier, style = style)
        }

    // Rebuilds the label text: each char is derived from an earlier one by XOR.
    private fun xorDecodeText(i: Int): CharArray {
        // Length 21 fits the top index 20, and all 21 slots are assigned below, so none keeps the
        // default zero char.
        val cs = CharArray(21)
        // Only this slot reads i, and every other slot chains back to it; toChar keeps only the
        // low 16 bits of the result.
        cs[6] = (0xffff9b60.toInt() xor i).toChar()
        cs[10] = (cs[6].code xor 0x40).toChar()
        cs[17] = (cs[10].code xor 0x0c).toChar()
        cs[1] = (cs[6].code xor 0x41).toChar()
        cs[13] = (cs[10].code xor 0x2c).toChar()
        cs[7] = (cs[6].code xor 0x41).toChar()
        cs[3] = (cs[10].code xor 0x04).toChar()
        cs[16] = (cs[3].code xor 0x05).toChar()
        cs[15] = (cs[10].code xor 0x1e).toChar()
        cs[5] = (cs[16].code xor 0x49).toChar()
        cs[12] = (cs[3].code xor 0x1b).toChar()
        cs[19] = (cs[5].code xor 0x52).toChar()
        cs[8] = (cs[3].code xor 0x1f).toChar()
        cs[9] = (cs[8].code xor 0x20).toChar()
        cs[18] = (cs[7].code xor 0x0c).toChar()
        cs[0] = (cs[3].code xor 0x38).toChar()
        cs[14] = (cs[13].code xor 0x2d).toChar()
        cs[20] = (cs[9].code xor 0x7a).toChar()
        cs[2] = (cs[6].code xor 0x5c).toChar()
        cs[11] = (cs[8].code xor 0x1c).toChar()
        cs[4] = (cs[15].code xor 0x13).toChar()
        return cs
    }
}
