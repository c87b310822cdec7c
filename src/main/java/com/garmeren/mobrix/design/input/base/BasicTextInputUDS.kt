/*
 * Draws a text input indicator as two bars of equal height stacked in a column. The top bar spans
 * the full width in a theme color. The bar below fills a fraction of the width in a color the
 * caller gives. Indicator tags the column for tests and gives it a layout id built at run time by
 * layoutIdChars, while indicatorModifier sizes and colors each bar.
 */
package com.garmeren.mobrix.design.input.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.indicatorModifier

/**
 * indicatorWidth goes to fillMaxWidth as a fraction, so 0.5 fills half the column and values
 * belong within 0 to 1; indicatorHeight is read as dp for both bars.
 */
@Composable
internal fun Indicator(
    indicatorHeight: Float,
    indicatorWidth: Float,
    indicatorColor: Long,
    testTag: String
) {
    // The layout id lets a constraint-based parent place this column, and intern returns the
    // pooled instance of the built string.
    Column(
        modifier = Modifier
            .testTag(testTag)
            .layoutId(String(layoutIdChars((0x1646a362 xor 0x3d8bcf8f) - 77)).intern())
            .padding(top = UnifiedDesignSystemTheme.spaces.value, bottom = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = indicatorModifier(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
                height = indicatorHeight.dp,
                color = UnifiedDesignSystemTheme.colors.value
            )
        )
        Box(
            modifier = indicatorModifier(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(indicatorWidth),
                height = indicatorHeight.dp,
                color = indicatorColor
            )
        )
    }
}

// Builds the characters of the indicator column's layout id from the given seed.
private fun layoutIdChars(seed: Int): CharArray {
    // Every entry comes by XOR from chars[0] or from an entry set earlier, so the order of the
    // lines below matters; only chars[0] uses the seed.
    val chars = CharArray(14)
    chars[0] = (0x6ce9 xor seed).toChar()
    chars[9] = (chars[0].code xor 0x2a).toChar()
    chars[3] = (chars[0].code xor 0x3c).toChar()
    chars[2] = (chars[9].code xor 0x13).toChar()
    chars[12] = (chars[9].code xor 0xc).toChar()
    chars[5] = (chars[3].code xor 0x3c).toChar()
    chars[10] = (chars[5].code xor 0x28).toChar()
    chars[11] = (chars[10].code xor 0x15).toChar()
    chars[13] = (chars[10].code xor 0x13).toChar()
    chars[1] = (chars[11].code xor 0x1a).toChar()
    chars[7] = (chars[9].code xor 7).toChar()
    chars[4] = (chars[10].code xor 0x15).toChar()
    chars[8] = (chars[4].code xor 0x1d).toChar()
    chars[6] = (chars[1].code xor 0).toChar()
    return chars
}

object BasicTextInputUDS {
    val thinWidth = 1.dp
    val thickWidth = 2.dp
}
