/*
 * Draws one text label on a red background in the theme's body typography, rebuilt at each
 * recomposition from a seed. xorDecodeText fills a 19-char array out of index order, each slot
 * XORed from one set earlier, and the result is interned before Text shows it.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsBaseAppBarKt12 {
    public val `instance`: @Composable () -> Unit = {
          val style = UnifiedDesignSystemTheme.typography.body
          val modifier = Modifier.background(Color.Red)
          val cs = xorDecodeText((0x250a5811 xor 0x56cf15c0) + 106)
          val message = String(cs).intern()
          Text(text = message, modifier = modifier, style = style)
        }

    // Rebuilds the label text: each char is derived from an earlier one by XOR.
    private fun xorDecodeText(i: Int): CharArray {
        // All 19 slots, indices 0 to 18, are assigned below, so none keeps the default zero char.
        val cs = CharArray(19)
        // This is the only slot that reads i, and every later line depends on it through a chain
        // of earlier slots, so each line must come after the slot it reads.
        cs[6] = (0x4e13 xor i).toChar()
        cs[2] = (cs[6].code xor 0x5c).toChar()
        cs[1] = (cs[2].code xor 0x1d).toChar()
        cs[18] = (cs[2].code xor 0x5d).toChar()
        cs[12] = (cs[1].code xor 0x1e).toChar()
        cs[8] = (cs[1].code xor 0x1a).toChar()
        cs[5] = (cs[12].code xor 0x57).toChar()
        cs[17] = (cs[18].code xor 0x41).toChar()
        cs[14] = (cs[5].code xor 0x4f).toChar()
        cs[10] = (cs[1].code xor 1).toChar()
        cs[16] = (cs[12].code xor 0x14).toChar()
        cs[15] = (cs[14].code xor 0x1b).toChar()
        cs[11] = (cs[12].code xor 0x18).toChar()
        cs[13] = (cs[11].code xor 0x21).toChar()
        cs[0] = (cs[13].code xor 0x1a).toChar()
        cs[4] = (cs[0].code xor 0x31).toChar()
        cs[3] = (cs[18].code xor 0x45).toChar()
        cs[7] = (cs[14].code xor 0x06).toChar()
        cs[9] = (cs[14].code xor 0x3c).toChar()
        return cs
    }
}
