/*
 * Builds one legend entry whose label and description text is generated from seeds by chained
 * character xors, then lays it out in a column. The column shows the entry as built, then a medium
 * spacer, then an all-hidden copy.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.ChartColors
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/*
    Shows a one-entry legend twice: once as built and once with every entry set to visible = false.
 */
object ComposableLambda6 {
    @Composable
    operator fun invoke() {
        val legendState = listOf(
            LegendData(
                label = String(xorCharsShort(35186114 + 630642474 + 21)).intern(),
                color = ChartColors.GRAPH_1_TINT.color(),
                description = String(xorCharsMedium(976557374 + 914980785 + 74)).intern()
            )

        )
        Column {
            ChartLegend(legendState)
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
            // copy changes only visible, so the hidden legend keeps the same label, colour and
            // description, and legendState itself is left unchanged.
            ChartLegend(legendState.map { it.copy(visible = false) })
        }

    }

    /**
     * Only slot 2 comes from the seed; every other slot is xored from a slot set earlier, so
     * reordering these assignments would read an unset char.
     */
    private fun xorCharsShort(seed: Int): CharArray {
        val chars = CharArray(5)
        chars[2] = (0xffffbd63.toInt() xor seed).toChar()
        chars[1] = (chars[2].code xor 0x3).toChar()
        chars[0] = (chars[2].code xor 0x2e).toChar()
        chars[4] = (chars[2].code xor 0xe).toChar()
        chars[3] = (chars[0].code xor 0x29).toChar()
        return chars
    }

    /**
     * Slot 0 alone uses the seed, and each later slot xors an earlier one; xor with 0x0 copies a
     * char unchanged.
     */
    private fun xorCharsMedium(seed: Int): CharArray {
        val chars = CharArray(9)
        chars[0] = (0xffff9508.toInt() xor seed).toChar()
        chars[7] = (chars[0].code xor 0x11).toChar()
        chars[1] = (chars[7].code xor 0x15).toChar()
        chars[8] = (chars[7].code xor 0x208c).toChar()
        chars[3] = (chars[1].code xor 0x0).toChar()
        chars[4] = (chars[0].code xor 0x1d).toChar()
        chars[5] = (chars[4].code xor 0x1c).toChar()
        chars[2] = (chars[7].code xor 0x10).toChar()
        chars[6] = (chars[2].code xor 0x0).toChar()
        return chars

    }

}
