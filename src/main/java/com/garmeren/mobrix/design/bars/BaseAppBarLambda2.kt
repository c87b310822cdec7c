/*
 * Renders a fixed text label on a red background in the theme's text style. The label's characters
 * are rebuilt from an integer seed on every composition, then interned.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object BaseAppBarLambda2 {
    @Composable
    operator fun invoke() {
        val style = UnifiedDesignSystemTheme.typography.textStyle()
        val modifier = Modifier.background(Color.Red)
        // Infix xor binds looser than minus, so the subtraction runs first and its result is xor'd
        // with the constant's Int bits.
        val cs = unmaskShort(94 - 146838083 xor 0xDA93FEC5.toInt())
        Text(
            text = String(cs).intern(),
            modifier = modifier,
            style = style,
        )
    }

    // Builds the label characters from the seed, each derived from an earlier one.
    private fun unmaskShort(seed: Int): CharArray {
        val cs = CharArray(15)
        // Only this slot reads the seed, and toChar keeps the low 16 bits. Each later slot reads
        // one already set, so these statements must stay in this order.
        cs[7] = (0xFFFF90B1.toInt() xor seed).toChar()
        cs[8] = (cs[7].code xor 0x01).toChar()
        cs[5] = (cs[8].code xor 0x42).toChar()
        cs[11] = (cs[7].code xor 0x06).toChar()
        cs[10] = (cs[5].code xor 0x0C).toChar()
        cs[13] = (cs[8].code xor 0x01).toChar()
        cs[1] = (cs[7].code xor 0x06).toChar()
        cs[3] = (cs[8].code xor 0x02).toChar()
        cs[9] = (cs[10].code xor 0x45).toChar()
        cs[12] = (cs[5].code xor 0x4F).toChar()
        cs[4] = (cs[3].code xor 0x09).toChar()
        cs[0] = (cs[13].code xor 0x3B).toChar()
        cs[6] = (cs[12].code xor 0x43).toChar()
        cs[2] = (cs[1].code xor 0x1D).toChar()
        cs[14] = (cs[4].code xor 0x0B).toChar()
        return cs
    }
}
