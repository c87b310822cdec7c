/*
 * Draws a shimmering skeleton bar chart for the loading state and supplies sample data and preview
 * composables that show BarChartUDS inside the design-system theme. The skeleton has two layouts:
 * vertical, with an axis line under the bars, and horizontal, with the axis line at the left. The
 * loading composable and the previews share only the theme objects. The previews build a Default
 * state from SampleValues, while barChartUDSLoadingContent passes BarChartState.Loading. The rest
 * of the file is standalone functions that each fill a fixed-size CharArray from an Int key: one
 * entry is the key XORed with a constant, and every later entry is an earlier entry XORed with a
 * small constant.
 */
package com.garmeren.mobrix.charts.barchart

import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.compose.ui.unit.sp
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartGroup
import com.garmeren.mobrix.charts.barchart.model.BarChartData
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.shimmer
import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.charts.barchart.model.BarChartState

private val loadingBarValues: List<Float> = listOf(25f, 60f, 40f)

private val loadingBarLimits: List<Float> = (25..100).map { it.toFloat() }

/**
 * Shimmering skeleton bars shown while the chart is loading.
 */
@Composable
internal fun BarChartLoading(
    modifier: Modifier = Modifier,
    orientation: BarChartOrientation,
    testTag: BarChartUDSTestTags,
) {
    // The theme is read once and used only for spacing values in both layouts.
    val theme = UnifiedDesignSystemTheme

    // Only Vertical and Horizontal produce content; any other orientation value falls to the empty
    // else branch and emits nothing, so no test tag is placed either.
    when (orientation) {
        BarChartOrientation.Vertical -> {
            // The caller's modifier is padded before the test tag is attached, so the tagged node
            // includes the content padding. Bottom arrangement keeps the bars resting on the
            // divider drawn after them.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = modifier
                    .padding(theme.spaces.contentPadding)
                    .testTag(testTag.tag),
            ) {
                // Bottom alignment makes bars of different heights rise from one baseline, like a
                // real vertical bar chart.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(theme.spaces.space2),
                    verticalAlignment = Alignment.Bottom,
                    modifier = Modifier.padding(horizontal = theme.spaces.space1),
                ) {
                    // One Box per entry of loadingBarValues, so the vertical skeleton always shows
                    // exactly three bars.
                    loadingBarValues.forEach {
                        // weight(1f) shares the row width equally among the three bars, and
                        // fillMaxHeight(it / 100) sets each height as a fraction of the row's
                        // available height. Background is applied before shimmer, so the shimmer
                        // paints over the bar color.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight(it / 100)
                                .weight(1f)
                                .background(barColorDark())
                                .shimmer(
                                    visible = true,
                                    shape = RectangleShape,
                                ),
                        )
                    }
                }
                // A 1.dp line across the full width under the bars acts as the x-axis; it comes
                // after the Row in the Column, so it sits below the bars.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = accentBarColor(),
                )
            }
        }

        // Horizontal layout puts the axis line first, on the left, and lets the bars grow to the
        // right from it.
        BarChartOrientation.Horizontal -> {
            // The caller's modifier again gets padding and then the test tag, matching the
            // vertical branch so tests find either layout by the same tag.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .padding(theme.spaces.contentPadding)
                    .testTag(testTag.tag),
            ) {
                // Placed before the Column in the Row, so it is drawn to the left of every bar and
                // serves as the y-axis.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .height(1.dp),
                    color = accentBarColor(),
                )
                // Bars stack top to bottom with space1 between them and start-aligned, so every
                // bar begins at the axis line.
                Column(
                    verticalArrangement = Arrangement.spacedBy(theme.spaces.space1),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(vertical = theme.spaces.space1),
                ) {
                    // reversed() puts the 100 entry first, so the widest bar is at the top and
                    // widths shrink to 0.25 at the bottom.
                    loadingBarLimits.reversed().forEach {
                        // weight(1f) splits the column height equally among all 76 bars, so each
                        // bar gets roughly one seventy-sixth of it after spacing. fillMaxWidth(it
                        // / 100) sets the length: for the top entry 100/100 gives full width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(it / 100)
                                .weight(1f)
                                .background(barColorDark())
                                .shimmer(
                                    visible = true,
                                    shape = RectangleShape,
                                ),
                        )
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Twelve sample bar values built from two cycles: base is index % 8 + 2 and lift is (index % 5) *
 * 1.5. For example, index 0 gives 2 + 0 = 2, index 4 gives 6 + 6 = 12, and index 11 gives 5 + 1.5
 * = 6.5. The results range from 2 to 12.
 */
private val SampleValues: List<Float> = List(12) { index ->
    val base = (index % 8) + 2f
    val lift = ((index % 5) * 1.5f)
    base + lift
}

/**
 * Each limit sits exactly 2 above its value, so index 0 pairs value 2 with limit 4 and index 4
 * pairs 12 with 14.
 */
private val SampleLimits: List<Float> = SampleValues.map { value -> value + 2f }

/**
 * Kept as a composable lambda rather than a Color because UnifiedDesignSystemTheme.colors can only
 * be read during composition; the color resolves each time the lambda is invoked.
 */
private val SampleBarValueColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.primary }

/**
 * Composable lambda for the same reason as SampleBarValueColor; it resolves to the theme's divider
 * color when invoked.
 */
private val SampleBarLimitColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.divider }

/**
 * Resolves to the theme's surface color when invoked inside composition.
 */
private val SampleSelectedBarColor: @Composable () -> Color = { UnifiedDesignSystemTheme.colors.surface }

/**
 * Wraps the example in the design-system theme and a Surface on the theme's surface color.
 * BarChartUDSExampleLambda(orientation) returns a composable function that the trailing () invokes
 * right away, so the example is composed inside this Surface.
 */
@Composable
private fun barChartUDSExampleContent(orientation: BarChartOrientation) {
    designSystemTheme {
        Surface(
            color = UnifiedDesignSystemTheme.colors.surface
        ) {
            BarChartUDSExampleLambda(orientation)()
        }
    }
}

/**
 * Shows BarChartUDS in the Loading state at full width. Unlike the other helpers it applies no
 * theme itself, so the caller must already be inside designSystemTheme for any theme reads inside
 * BarChartUDS to resolve.
 */
@Composable
private fun barChartUDSLoadingContent(orientation: BarChartOrientation) {
    BarChartUDS(
        state = BarChartState.Loading,
        modifier = Modifier.fillMaxWidth(),
        orientation = orientation
    )
}

/**
 * The two Preview annotations render this composable twice, once in the default mode and once with
 * UI_MODE_NIGHT_YES, so the chart can be checked against both color schemes.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun barChartVerticalUDSPreview() {
    designSystemTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = UnifiedDesignSystemTheme.colors.surface
        ) {
            // Each sample value becomes BarChartEntry(index as a float, value); for example, index
            // 0 gives BarChartEntry(0f, 2f) and index 4 gives BarChartEntry(4f, 12f). The entries
            // form one BarChartGroup, which is wrapped in SingleGrouped, a BarChartConfiguration
            // and finally BarChartState.Default.
            BarChartUDS(
                state = BarChartState.Default(
                    BarChartConfiguration(
                        BarChartData.SingleGrouped(
                            BarChartGroup(SampleValues.mapIndexed { index, value -> BarChartEntry(index.toFloat(), value) })
                        )
                    )
                ),
                orientation = BarChartOrientation.Vertical,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// Each table starts from one character derived from the key; every other entry is derived
// from an entry set before it.
private fun decodeFirstTable(
    key: Int
): CharArray {
    // Valid indices are 0 to 74. Any slot that no statement assigns stays at the default char with
    // code 0.
    val table = CharArray(75)
    // toChar keeps only the low 16 bits of the XOR, and the later steps XOR with constants below
    // 128, so only the key's low 16 bits affect any entry. Flipping one bit in the key flips the
    // same bit in every derived entry.
    table[14] = (0x7646 xor key).toChar()
    table[10] = (table[14].code xor 27).toChar()
    table[16] = (table[14].code xor 7).toChar()
    table[42] = (table[16].code xor 64).toChar()
    table[63] = (table[14].code xor 29).toChar()
    table[15] = (table[14].code xor 6).toChar()
    table[66] = (table[14].code xor 58).toChar()
    table[71] = (table[63].code xor 69).toChar()
    table[30] = (table[42].code xor 92).toChar()
    table[9] = (table[15].code xor 10).toChar()
    table[31] = (table[9].code xor 17).toChar()
    table[44] = (table[16].code xor 15).toChar()
    table[48] = (table[30].code xor 19).toChar()
    table[35] = (table[63].code xor 21).toChar()
    table[52] = (table[14].code xor 45).toChar()
    table[69] = (table[10].code xor 6).toChar()
    table[39] = (table[35].code xor 0).toChar()
    table[68] = (table[9].code xor 14).toChar()
    table[26] = (table[44].code xor 79).toChar()
    table[7] = (table[66].code xor 61).toChar()
    table[73] = (table[16].code xor 93).toChar()
    table[58] = (table[68].code xor 25).toChar()
    table[72] = (table[10].code xor 65).toChar()
    table[37] = (table[44].code xor 2).toChar()
    table[24] = (table[39].code xor 8).toChar()
    table[65] = (table[73].code xor 119).toChar()
    table[60] = (table[7].code xor 6).toChar()
    table[41] = (table[15].code xor 27).toChar()
    table[59] = (table[65].code xor 7).toChar()
    table[45] = (table[69].code xor 6).toChar()
    table[29] = (table[14].code xor 8).toChar()
    table[17] = (table[9].code xor 4).toChar()
    table[20] = (table[48].code xor 12).toChar()
    table[43] = (table[26].code xor 108).toChar()
    table[6] = (table[48].code xor 8).toChar()
    table[61] = (table[59].code xor 34).toChar()
    table[3] = (table[52].code xor 106).toChar()
    table[36] = (table[48].code xor 19).toChar()
    table[54] = (table[60].code xor 72).toChar()
    table[21] = (table[48].code xor 14).toChar()
    table[0] = (table[45].code xor 17).toChar()
    table[25] = (table[61].code xor 25).toChar()
    table[4] = (table[71].code xor 67).toChar()
    table[19] = (table[66].code xor 125).toChar()
    table[51] = (table[71].code xor 100).toChar()
    table[56] = (table[37].code xor 33).toChar()
    table[74] = (table[17].code xor 72).toChar()
    table[40] = (table[26].code xor 92).toChar()
    table[2] = (table[16].code xor 3).toChar()
    table[27] = (table[16].code xor 13).toChar()
    table[22] = (table[40].code xor 16).toChar()
    table[64] = (table[19].code xor 123).toChar()
    table[1] = (table[68].code xor 4).toChar()
    table[11] = (table[63].code xor 26).toChar()
    table[12] = (table[3].code xor 79).toChar()
    table[8] = (table[42].code xor 90).toChar()
    table[5] = (table[21].code xor 13).toChar()
    table[32] = (table[65].code xor 55).toChar()
    table[38] = (table[9].code xor 13).toChar()
    table[55] = (table[72].code xor 27).toChar()
    table[67] = (table[26].code xor 0).toChar()
    table[28] = (table[27].code xor 11).toChar()
    table[34] = (table[40].code xor 16).toChar()
    table[57] = (table[59].code xor 34).toChar()
    table[70] = (table[39].code xor 91).toChar()
    table[62] = (table[52].code xor 54).toChar()
    table[47] = (table[67].code xor 70).toChar()
    table[18] = (table[68].code xor 7).toChar()
    table[13] = (table[43].code xor 54).toChar()
    table[49] = (table[21].code xor 29).toChar()
    table[46] = (table[42].code xor 109).toChar()
    table[50] = (table[25].code xor 12).toChar()
    table[23] = (table[18].code xor 30).toChar()
    table[53] = (table[1].code xor 60).toChar()
    // This entry depends on table[14] through the chain 15, 9, 68, 18, 23. Combining the constants
    // gives 6 ^ 10 ^ 14 ^ 7 ^ 30 ^ 92 = 71, so table[33] equals table[14] XOR 71. Each source
    // entry is assigned before it is read; moving a line above its source would read the code-0
    // default instead.
    table[33] = (table[23].code xor 92).toChar()
    return table
}

/**
 * Builds a 13-entry table from the key, using the same chaining rule as the other table functions.
 */
private fun decodeSecondTable(
    key: Int
): CharArray {
    val table = CharArray(13)
    // 0xffffe8ff.toInt() is a negative Int; after the XOR, toChar drops everything above the low
    // 16 bits, so the upper bits of both the constant and the key have no effect.
    table[1] = (0xffffe8ff.toInt() xor key).toChar()
    table[7] = (table[1].code xor 22).toChar()
    table[10] = (table[1].code xor 75).toChar()
    table[6] = (table[10].code xor 71).toChar()
    table[12] = (table[6].code xor 64).toChar()
    table[5] = (table[6].code xor 17).toChar()
    table[2] = (table[10].code xor 90).toChar()
    // Via table[12] = table[6] XOR 64, this entry is table[6] XOR (64 ^ 113) = table[6] XOR 49.
    table[3] = (table[12].code xor 113).toChar()
    table[9] = (table[12].code xor 7).toChar()
    table[4] = (table[10].code xor 111).toChar()
    table[8] = (table[4].code xor 105).toChar()
    table[11] = (table[5].code xor 86).toChar()
    table[0] = (table[12].code xor 78).toChar()
    return table
}

/**
 * Builds an 82-entry table from the key; entry 23 is the seed and every other entry is chained
 * from entries set before it.
 */
private fun decodeThirdTable(
    key: Int
): CharArray {
    val table = CharArray(82)
    table[23] = (0x5fa3 xor key).toChar()
    table[6] = (table[23].code xor 27).toChar()
    table[15] = (table[23].code xor 29).toChar()
    table[16] = (table[15].code xor 1).toChar()
    table[79] = (table[23].code xor 68).toChar()
    table[74] = (table[23].code xor 92).toChar()
    table[76] = (table[74].code xor 90).toChar()
    table[0] = (table[15].code xor 12).toChar()
    // XOR with 0 makes table[41] a copy of table[76]; the same holds for table[3] from table[19],
    // table[26] from table[74], table[17] from table[56] and table[18] from table[59].
    table[41] = (table[76].code xor 0).toChar()
    table[19] = (table[16].code xor 64).toChar()
    table[78] = (table[23].code xor 69).toChar()
    table[73] = (table[79].code xor 101).toChar()
    table[37] = (table[23].code xor 17).toChar()
    table[13] = (table[78].code xor 67).toChar()
    table[43] = (table[15].code xor 45).toChar()
    table[29] = (table[23].code xor 19).toChar()
    table[28] = (table[0].code xor 11).toChar()
    table[66] = (table[16].code xor 45).toChar()
    table[14] = (table[29].code xor 8).toChar()
    table[50] = (table[15].code xor 27).toChar()
    table[62] = (table[79].code xor 30).toChar()
    table[3] = (table[19].code xor 0).toChar()
    table[47] = (table[16].code xor 6).toChar()
    table[31] = (table[62].code xor 92).toChar()
    table[40] = (table[29].code xor 19).toChar()
    table[8] = (table[6].code xor 29).toChar()
    table[56] = (table[3].code xor 79).toChar()
    table[55] = (table[73].code xor 43).toChar()
    table[24] = (table[3].code xor 71).toChar()
    table[7] = (table[15].code xor 1).toChar()
    table[52] = (table[73].code xor 23).toChar()
    table[75] = (table[76].code xor 31).toChar()
    table[54] = (table[19].code xor 107).toChar()
    table[34] = (table[0].code xor 1).toChar()
    table[36] = (table[50].code xor 6).toChar()
    table[17] = (table[56].code xor 0).toChar()
    table[39] = (table[3].code xor 79).toChar()
    table[26] = (table[74].code xor 0).toChar()
    table[51] = (table[31].code xor 33).toChar()
    table[27] = (table[28].code xor 11).toChar()
    table[81] = (table[74].code xor 7).toChar()
    table[68] = (table[79].code xor 87).toChar()
    table[80] = (table[43].code xor 123).toChar()
    table[60] = (table[3].code xor 75).toChar()
    table[57] = (table[41].code xor 25).toChar()
    table[59] = (table[17].code xor 13).toChar()
    table[38] = (table[6].code xor 1).toChar()
    table[71] = (table[55].code xor 45).toChar()
    table[11] = (table[54].code xor 43).toChar()
    table[67] = (table[36].code xor 26).toChar()
    table[65] = (table[16].code xor 28).toChar()
    table[70] = (table[14].code xor 29).toChar()
    table[5] = (table[26].code xor 76).toChar()
    table[12] = (table[74].code xor 79).toChar()
    table[69] = (table[62].code xor 90).toChar()
    table[77] = (table[50].code xor 78).toChar()
    table[58] = (table[57].code xor 29).toChar()
    table[1] = (table[71].code xor 58).toChar()
    table[44] = (table[7].code xor 15).toChar()
    table[32] = (table[62].code xor 91).toChar()
    table[33] = (table[71].code xor 123).toChar()
    table[53] = (table[5].code xor 49).toChar()
    table[64] = (table[14].code xor 8).toChar()
    table[72] = (table[1].code xor 43).toChar()
    table[2] = (table[19].code xor 67).toChar()
    table[18] = (table[59].code xor 0).toChar()
    table[48] = (table[18].code xor 13).toChar()
    table[22] = (table[18].code xor 14).toChar()
    table[63] = (table[15].code xor 45).toChar()
    table[35] = (table[16].code xor 15).toChar()
    table[49] = (table[24].code xor 27).toChar()
    table[45] = (table[34].code xor 16).toChar()
    table[10] = (table[74].code xor 92).toChar()
    table[9] = (table[18].code xor 9).toChar()
    table[4] = (table[39].code xor 19).toChar()
    table[46] = (table[23].code xor 49).toChar()
    table[21] = (table[74].code xor 65).toChar()
    table[42] = (table[70].code xor 90).toChar()
    table[20] = (table[16].code xor 3).toChar()
    table[61] = (table[39].code xor 65).toChar()
    table[25] = (table[56].code xor 25).toChar()
    table[30] = (table[2].code xor 31).toChar()
    return table
}

/**
 * Builds a 79-entry table from the key, seeded at index 17.
 */
private fun decodeFourthTable(
    key: Int
): CharArray {
    val table = CharArray(79)
    table[17] = (0x15c2 xor key).toChar()
    table[16] = (table[17].code xor 15).toChar()
    table[36] = (table[16].code xor 28).toChar()
    table[13] = (table[16].code xor 26).toChar()
    table[75] = (table[36].code xor 68).toChar()
    table[78] = (table[16].code xor 71).toChar()
    table[22] = (table[13].code xor 22).toChar()
    table[49] = (table[17].code xor 19).toChar()
    table[25] = (table[49].code xor 10).toChar()
    table[35] = (table[25].code xor 25).toChar()
    table[70] = (table[49].code xor 33).toChar()
    table[21] = (table[49].code xor 29).toChar()
    table[26] = (table[36].code xor 92).toChar()
    table[72] = (table[35].code xor 10).toChar()
    table[53] = (table[13].code xor 21).toChar()
    table[60] = (table[70].code xor 17).toChar()
    table[56] = (table[35].code xor 15).toChar()
    table[71] = (table[60].code xor 108).toChar()
    table[73] = (table[70].code xor 39).toChar()
    table[77] = (table[17].code xor 86).toChar()
    table[12] = (table[60].code xor 35).toChar()
    table[20] = (table[21].code xor 2).toChar()
    table[47] = (table[16].code xor 6).toChar()
    table[41] = (table[20].code xor 25).toChar()
    table[59] = (table[72].code xor 67).toChar()
    table[44] = (table[70].code xor 50).toChar()
    table[2] = (table[36].code xor 31).toChar()
    table[48] = (table[60].code xor 35).toChar()
    table[8] = (table[59].code xor 92).toChar()
    table[0] = (table[44].code xor 2).toChar()
    table[6] = (table[2].code xor 4).toChar()
    table[76] = (table[20].code xor 89).toChar()
    table[14] = (table[47].code xor 1).toChar()
    table[62] = (table[20].code xor 31).toChar()
    table[42] = (table[53].code xor 79).toChar()
    table[7] = (table[76].code xor 90).toChar()
    table[9] = (table[48].code xor 4).toChar()
    table[58] = (table[14].code xor 73).toChar()
    table[10] = (table[42].code xor 92).toChar()
    table[57] = (table[8].code xor 19).toChar()
    table[34] = (table[56].code xor 12).toChar()
    table[46] = (table[71].code xor 109).toChar()
    table[27] = (table[16].code xor 13).toChar()
    table[45] = (table[53].code xor 19).toChar()
    table[64] = (table[35].code xor 9).toChar()
    table[55] = (table[26].code xor 71).toChar()
    table[1] = (table[14].code xor 6).toChar()
    table[54] = (table[58].code xor 68).toChar()
    table[5] = (table[36].code xor 16).toChar()
    table[43] = (table[25].code xor 58).toChar()
    table[30] = (table[56].code xor 28).toChar()
    table[31] = (table[49].code xor 6).toChar()
    table[69] = (table[45].code xor 54).toChar()
    table[68] = (table[21].code xor 58).toChar()
    table[39] = (table[54].code xor 5).toChar()
    table[37] = (table[34].code xor 1).toChar()
    table[32] = (table[8].code xor 7).toChar()
    table[63] = (table[10].code xor 49).toChar()
    table[52] = (table[64].code xor 7).toChar()
    table[67] = (table[32].code xor 7).toChar()
    // table[36] is table[16] XOR 28, so XORing 28 again returns table[11] to exactly table[16].
    table[11] = (table[36].code xor 28).toChar()
    table[65] = (table[58].code xor 65).toChar()
    table[38] = (table[60].code xor 42).toChar()
    table[3] = (table[26].code xor 0).toChar()
    table[51] = (table[69].code xor 8).toChar()
    table[33] = (table[22].code xor 76).toChar()
    table[15] = (table[56].code xor 1).toChar()
    table[4] = (table[17].code xor 19).toChar()
    table[19] = (table[54].code xor 74).toChar()
    table[74] = (table[2].code xor 87).toChar()
    table[23] = (table[41].code xor 6).toChar()
    table[18] = (table[57].code xor 11).toChar()
    table[61] = (table[31].code xor 21).toChar()
    table[24] = (table[74].code xor 83).toChar()
    // table[49] is table[17] XOR 19, so this second XOR with 19 makes table[29] equal to the seed
    // entry table[17].
    table[29] = (table[49].code xor 19).toChar()
    table[28] = (table[53].code xor 9).toChar()
    table[50] = (table[22].code xor 22).toChar()
    table[66] = (table[33].code xor 92).toChar()
    table[40] = (table[52].code xor 29).toChar()
    return table
}

/**
 * Ignores its key and always returns a zero-length array. Any indexing into the result fails with
 * an out-of-bounds exception. It is internal, while every other table function here is private.
 */
internal fun emptyCharTable(
    key: Int
): CharArray = CharArray(0)

/**
 * Builds a 77-entry table from the key, seeded at index 50.
 */
private fun decodeFifthTable(
    key: Int
): CharArray {
    val table = CharArray(77)
    table[50] = (0x319e xor key).toChar()
    table[56] = (table[50].code xor 84).toChar()
    table[6] = (table[56].code xor 73).toChar()
    table[33] = (table[6].code xor 71).toChar()
    table[35] = (table[50].code xor 21).toChar()
    table[60] = (table[50].code xor 6).toChar()
    table[20] = (table[50].code xor 25).toChar()
    table[53] = (table[33].code xor 94).toChar()
    table[18] = (table[20].code xor 1).toChar()
    table[22] = (table[60].code xor 16).toChar()
    table[49] = (table[22].code xor 16).toChar()
    table[3] = (table[49].code xor 92).toChar()
    table[45] = (table[35].code xor 19).toChar()
    table[25] = (table[53].code xor 8).toChar()
    table[43] = (table[3].code xor 108).toChar()
    table[73] = (table[49].code xor 68).toChar()
    table[58] = (table[50].code xor 54).toChar()
    table[31] = (table[60].code xor 6).toChar()
    table[27] = (table[45].code xor 17).toChar()
    table[67] = (table[53].code xor 52).toChar()
    table[1] = (table[45].code xor 29).toChar()
    table[48] = (table[22].code xor 3).toChar()
    table[47] = (table[50].code xor 28).toChar()
    table[17] = (table[6].code xor 8).toChar()
    table[16] = (table[27].code xor 13).toChar()
    table[7] = (table[58].code xor 44).toChar()
    table[28] = (table[53].code xor 24).toChar()
    table[68] = (table[60].code xor 33).toChar()
    table[54] = (table[49].code xor 6).toChar()
    table[63] = (table[56].code xor 65).toChar()
    table[10] = (table[1].code xor 29).toChar()
    table[5] = (table[1].code xor 13).toChar()
    table[11] = (table[73].code xor 88).toChar()
    // XOR with 0 makes table[15] a copy of table[1].
    table[15] = (table[1].code xor 0).toChar()
    table[57] = (table[67].code xor 108).toChar()
    table[64] = (table[56].code xor 82).toChar()
    table[4] = (table[60].code xor 0).toChar()
    table[74] = (table[11].code xor 94).toChar()
    table[75] = (table[25].code xor 79).toChar()
    table[29] = (table[4].code xor 19).toChar()
    table[30] = (table[67].code xor 54).toChar()
    table[9] = (table[68].code xor 54).toChar()
    table[39] = (table[10].code xor 19).toChar()
    table[32] = (table[11].code xor 29).toChar()
    table[46] = (table[35].code xor 34).toChar()
    table[71] = (table[17].code xor 21).toChar()
    table[62] = (table[5].code xor 10).toChar()
    table[65] = (table[5].code xor 22).toChar()
    table[76] = (table[46].code xor 106).toChar()
    table[55] = (table[20].code xor 20).toChar()
    table[26] = (table[74].code xor 30).toChar()
    table[14] = (table[39].code xor 8).toChar()
    table[24] = (table[73].code xor 95).toChar()
    table[8] = (table[53].code xor 4).toChar()
    table[70] = (table[76].code xor 66).toChar()
    table[41] = (table[24].code xor 29).toChar()
    table[40] = (table[74].code xor 66).toChar()
    table[69] = (table[74].code xor 30).toChar()
    table[19] = (table[32].code xor 93).toChar()
    table[0] = (table[3].code xor 77).toChar()
    table[23] = (table[55].code xor 11).toChar()
    table[12] = (table[58].code xor 35).toChar()
    table[42] = (table[17].code xor 79).toChar()
    table[66] = (table[39].code xor 52).toChar()
    table[21] = (table[49].code xor 29).toChar()
    table[72] = (table[69].code xor 20).toChar()
    table[61] = (table[35].code xor 34).toChar()
    table[44] = (table[41].code xor 21).toChar()
    table[38] = (table[23].code xor 26).toChar()
    table[36] = (table[48].code xor 19).toChar()
    table[59] = (table[27].code xor 2).toChar()
    table[37] = (table[63].code xor 2).toChar()
    table[2] = (table[41].code xor 25).toChar()
    table[13] = (table[9].code xor 17).toChar()
    table[51] = (table[27].code xor 38).toChar()
    table[34] = (table[32].code xor 17).toChar()
    table[52] = (table[31].code xor 25).toChar()
    return table
}

// Private helper functions that each build a table of characters from a seed value.

private fun charTableWide(seed: Int): CharArray {
    // Holds 90 entries, indices 0 to 89, seeded at index 75 from 0x361 XOR seed. Only the seed's
    // low 16 bits reach the result.
    val cs = CharArray(90)
    cs[75] = (0x361 xor seed).toChar()
    cs[66] = (cs[75].code xor 0x01).toChar()
    cs[38] = (cs[75].code xor 0x00).toChar()
    cs[79] = (cs[66].code xor 0x3c).toChar()
    cs[67] = (cs[38].code xor 0x0d).toChar()
    cs[82] = (cs[75].code xor 0x46).toChar()
    cs[1] = (cs[67].code xor 0x0a).toChar()
    cs[6] = (cs[82].code xor 0x47).toChar()
    cs[2] = (cs[38].code xor 0x05).toChar()
    cs[60] = (cs[2].code xor 0x29).toChar()
    // cs[14] and cs[66] are both cs[75] XOR 0x01, so they always hold the same char.
    cs[14] = (cs[75].code xor 0x01).toChar()
    cs[45] = (cs[38].code xor 0x1a).toChar()
    cs[46] = (cs[82].code xor 0x6d).toChar()
    cs[74] = (cs[45].code xor 0x31).toChar()
    cs[84] = (cs[1].code xor 0x1b).toChar()
    cs[41] = (cs[84].code xor 0x00).toChar()
    cs[85] = (cs[46].code xor 0x79).toChar()
    cs[19] = (cs[66].code xor 0x47).toChar()
    cs[50] = (cs[45].code xor 0x06).toChar()
    cs[44] = (cs[2].code xor 0x0c).toChar()
    cs[33] = (cs[6].code xor 0x47).toChar()
    cs[65] = (cs[14].code xor 0x1f).toChar()
    cs[8] = (cs[46].code xor 0x37).toChar()
    cs[15] = (cs[45].code xor 0x1d).toChar()
    cs[3] = (cs[85].code xor 0x14).toChar()
    cs[73] = (cs[75].code xor 0x1a).toChar()
    cs[7] = (cs[2].code xor 0x03).toChar()
    cs[32] = (cs[1].code xor 0x1c).toChar()
    cs[48] = (cs[67].code xor 0x04).toChar()
    cs[51] = (cs[32].code xor 0x25).toChar()
    cs[52] = (cs[44].code xor 0x04).toChar()
    cs[29] = (cs[65].code xor 0x17).toChar()
    cs[86] = (cs[48].code xor 0x59).toChar()
    cs[42] = (cs[73].code xor 0x5c).toChar()
    cs[57] = (cs[33].code xor 0x4f).toChar()
    cs[47] = (cs[32].code xor 0x1b).toChar()
    cs[39] = (cs[60].code xor 0x25).toChar()
    cs[62] = (cs[57].code xor 0x31).toChar()
    cs[43] = (cs[50].code xor 0x36).toChar()
    cs[21] = (cs[45].code xor 0x1d).toChar()
    cs[25] = (cs[48].code xor 0x19).toChar()
    cs[69] = (cs[82].code xor 0x0e).toChar()
    cs[54] = (cs[7].code xor 0x1a).toChar()
    cs[71] = (cs[74].code xor 0x01).toChar()
    cs[0] = (cs[45].code xor 0x11).toChar()
    cs[77] = (cs[7].code xor 0x1c).toChar()
    cs[23] = (cs[15].code xor 0x1d).toChar()
    cs[53] = (cs[86].code xor 0x4a).toChar()
    cs[16] = (cs[57].code xor 0x0f).toChar()
    cs[9] = (cs[69].code xor 0x45).toChar()
    cs[5] = (cs[75].code xor 0x0a).toChar()
    cs[17] = (cs[85].code xor 0x5b).toChar()
    cs[80] = (cs[9].code xor 0x21).toChar()
    cs[30] = (cs[73].code xor 0x00).toChar()
    cs[55] = (cs[53].code xor 0x1b).toChar()
    cs[68] = (cs[79].code xor 0x22).toChar()
    cs[27] = (cs[33].code xor 0x4d).toChar()
    cs[4] = (cs[82].code xor 0x5c).toChar()
    cs[58] = (cs[6].code xor 0x05).toChar()
    cs[64] = (cs[41].code xor 0x11).toChar()
    cs[37] = (cs[1].code xor 0x0c).toChar()
    cs[12] = (cs[57].code xor 0x00).toChar()
    cs[13] = (cs[44].code xor 0x15).toChar()
    cs[78] = (cs[37].code xor 0x17).toChar()
    cs[89] = (cs[65].code xor 0x5f).toChar()
    cs[28] = (cs[41].code xor 0x1c).toChar()
    cs[31] = (cs[32].code xor 0x07).toChar()
    cs[56] = (cs[50].code xor 0x17).toChar()
    cs[24] = (cs[58].code xor 0x05).toChar()
    cs[72] = (cs[58].code xor 0x0d).toChar()
    cs[83] = (cs[48].code xor 0x0a).toChar()
    cs[61] = (cs[79].code xor 0x06).toChar()
    cs[36] = (cs[21].code xor 0x1d).toChar()
    cs[22] = (cs[1].code xor 0x0d).toChar()
    cs[76] = (cs[15].code xor 0x0e).toChar()
    cs[88] = (cs[48].code xor 0x50).toChar()
    cs[10] = (cs[5].code xor 0x10).toChar()
    cs[20] = (cs[17].code xor 0x0c).toChar()
    cs[63] = (cs[42].code xor 0x5c).toChar()
    cs[35] = (cs[73].code xor 0x13).toChar()
    cs[81] = (cs[27].code xor 0x30).toChar()
    cs[59] = (cs[89].code xor 0x7c).toChar()
    cs[18] = (cs[56].code xor 0x0f).toChar()
    cs[87] = (cs[66].code xor 0x5a).toChar()
    cs[70] = (cs[84].code xor 0x5c).toChar()
    cs[26] = (cs[68].code xor 0x59).toChar()
    cs[34] = (cs[66].code xor 0x0b).toChar()
    cs[49] = (cs[46].code xor 0x31).toChar()
    cs[11] = (cs[16].code xor 0x00).toChar()
    cs[40] = (cs[44].code xor 0x13).toChar()
    return cs
}

/**
 * Builds a 16-entry table seeded at index 8 from 0x4b7 XOR seed.
 */
private fun charTableShort(seed: Int): CharArray {
    val cs = CharArray(16)
    cs[8] = (0x4b7 xor seed).toChar()
    cs[3] = (cs[8].code xor 0x24).toChar()
    cs[0] = (cs[8].code xor 0x02).toChar()
    // cs[0] is cs[8] XOR 0x02, so this second XOR with 0x02 makes cs[1] equal to the seed entry
    // cs[8].
    cs[1] = (cs[0].code xor 0x02).toChar()
    cs[11] = (cs[1].code xor 0x4d).toChar()
    cs[12] = (cs[1].code xor 0x4b).toChar()
    cs[6] = (cs[1].code xor 0x16).toChar()
    cs[15] = (cs[0].code xor 0x4e).toChar()
    cs[13] = (cs[15].code xor 0x07).toChar()
    cs[2] = (cs[12].code xor 0x5a).toChar()
    cs[9] = (cs[3].code xor 0x27).toChar()
    cs[10] = (cs[8].code xor 0x11).toChar()
    cs[14] = (cs[8].code xor 0x4b).toChar()
    cs[7] = (cs[15].code xor 0x65).toChar()
    cs[4] = (cs[9].code xor 0x1e).toChar()
    cs[5] = (cs[8].code xor 0x0c).toChar()
    return cs
}

/**
 * Builds a 5-entry table; the seed is stored at index 1 and the other four entries are chained
 * from it.
 */
private fun charTableTiny(seed: Int): CharArray {
    val cs = CharArray(5)
    // The constant is a negative Int. toChar keeps only the low 16 bits after the XOR, so the
    // upper half of the constant never appears in the result.
    cs[1] = (0xffff9f0e.toInt() xor seed).toChar()
    cs[2] = (cs[1].code xor 0x15).toChar()
    // cs[2] is cs[1] XOR 0x15, so XORing 0x15 again makes cs[3] equal to cs[1].
    cs[3] = (cs[2].code xor 0x15).toChar()
    cs[4] = (cs[2].code xor 0x04).toChar()
    // Traced back, cs[0] equals cs[1] XOR (0x15 ^ 0x04 ^ 0x16), which is cs[1] XOR 0x07.
    cs[0] = (cs[4].code xor 0x16).toChar()
    return cs
}

/**
 * Builds a 74-entry table seeded at index 16 from 0x2ece XOR seed.
 */
private fun charTableMedium(seed: Int): CharArray {
    val cs = CharArray(74)
    cs[16] = (0x2ece xor seed).toChar()
    cs[65] = (cs[16].code xor 0x2a).toChar()
    cs[72] = (cs[65].code xor 0x7d).toChar()
    cs[56] = (cs[16].code xor 0x2c).toChar()
    cs[41] = (cs[65].code xor 0x30).toChar()
    cs[33] = (cs[65].code xor 0x6a).toChar()
    cs[50] = (cs[16].code xor 0x1a).toChar()
    cs[35] = (cs[50].code xor 0x15).toChar()
    cs[47] = (cs[16].code xor 0x06).toChar()
    cs[19] = (cs[72].code xor 0x17).toChar()
    cs[32] = (cs[50].code xor 0x07).toChar()
    cs[37] = (cs[19].code xor 0x4d).toChar()
    cs[25] = (cs[16].code xor 0x16).toChar()
    cs[44] = (cs[33].code xor 0x4f).toChar()
    cs[63] = (cs[56].code xor 0x36).toChar()
    cs[39] = (cs[35].code xor 0x00).toChar()
    cs[30] = (cs[56].code xor 0x30).toChar()
    cs[31] = (cs[44].code xor 0x15).toChar()
    cs[34] = (cs[39].code xor 0x03).toChar()
    cs[53] = (cs[44].code xor 0x32).toChar()
    cs[15] = (cs[56].code xor 0x2d).toChar()
    cs[57] = (cs[15].code xor 0x0e).toChar()
    cs[21] = (cs[33].code xor 0x41).toChar()
    cs[49] = (cs[57].code xor 0x13).toChar()
    cs[59] = (cs[21].code xor 0x2c).toChar()
    cs[71] = (cs[47].code xor 0x50).toChar()
    cs[5] = (cs[25].code xor 0x1a).toChar()
    cs[26] = (cs[47].code xor 0x46).toChar()
    cs[4] = (cs[33].code xor 0x5c).toChar()
    cs[17] = (cs[72].code xor 0x58).toChar()
    cs[20] = (cs[31].code xor 0x19).toChar()
    cs[43] = (cs[71].code xor 0x7a).toChar()
    cs[6] = (cs[37].code xor 0x0a).toChar()
    cs[73] = (cs[71].code xor 0x11).toChar()
    cs[28] = (cs[21].code xor 0x07).toChar()
    cs[27] = (cs[6].code xor 0x0a).toChar()
    cs[2] = (cs[39].code xor 0x0c).toChar()
    cs[38] = (cs[32].code xor 0x1b).toChar()
    cs[11] = (cs[27].code xor 0x0d).toChar()
    cs[22] = (cs[16].code xor 0x0c).toChar()
    cs[24] = (cs[65].code xor 0x2d).toChar()
    cs[12] = (cs[32].code xor 0x12).toChar()
    cs[62] = (cs[16].code xor 0x1c).toChar()
    cs[10] = (cs[53].code xor 0x21).toChar()
    cs[66] = (cs[33].code xor 0x7d).toChar()
    cs[23] = (cs[71].code xor 0x4a).toChar()
    cs[45] = (cs[17].code xor 0x13).toChar()
    cs[13] = (cs[45].code xor 0x06).toChar()
    cs[52] = (cs[12].code xor 0x25).toChar()
    cs[14] = (cs[41].code xor 0x1d).toChar()
    cs[1] = (cs[24].code xor 0x06).toChar()
    cs[29] = (cs[66].code xor 0x32).toChar()
    cs[51] = (cs[38].code xor 0x3d).toChar()
    cs[7] = (cs[24].code xor 0x07).toChar()
    cs[60] = (cs[72].code xor 0x51).toChar()
    cs[55] = (cs[72].code xor 0x11).toChar()
    cs[68] = (cs[21].code xor 0x04).toChar()
    cs[36] = (cs[10].code xor 0x00).toChar()
    cs[58] = (cs[57].code xor 0x13).toChar()
    cs[8] = (cs[71].code xor 0x4c).toChar()
    cs[48] = (cs[32].code xor 0x12).toChar()
    cs[18] = (cs[31].code xor 0x18).toChar()
    cs[70] = (cs[25].code xor 0x42).toChar()
    cs[42] = (cs[35].code xor 0x4f).toChar()
    cs[69] = (cs[53].code xor 0x27).toChar()
    cs[61] = (cs[32].code xor 0x12).toChar()
    cs[3] = (cs[11].code xor 0x40).toChar()
    cs[54] = (cs[6].code xor 0x49).toChar()
    cs[40] = (cs[13].code xor 0x06).toChar()
    cs[46] = (cs[28].code xor 0x2b).toChar()
    cs[9] = (cs[40].code xor 0x17).toChar()
    cs[67] = (cs[23].code xor 0x5c).toChar()
    cs[64] = (cs[16].code xor 0x3b).toChar()
    cs[0] = (cs[58].code xor 0x11).toChar()
    return cs
}

/**
 * Builds a 17-entry table seeded at index 13. The negative constant is reduced to its low 16 bits
 * by toChar.
 */
private fun charTableSmall(seed: Int): CharArray {
    val cs = CharArray(17)
    cs[13] = (0xffff8307.toInt() xor seed).toChar()
    cs[0] = (cs[13].code xor 0x49).toChar()
    cs[6] = (cs[13].code xor 0x5d).toChar()
    cs[16] = (cs[13].code xor 0x07).toChar()
    cs[4] = (cs[13].code xor 0x56).toChar()
    cs[5] = (cs[6].code xor 0x1a).toChar()
    cs[3] = (cs[16].code xor 0x68).toChar()
    cs[9] = (cs[16].code xor 0x4e).toChar()
    // cs[16] is cs[13] XOR 0x07, so this XOR with 0x07 makes cs[15] equal to the seed entry
    // cs[13].
    cs[15] = (cs[16].code xor 0x07).toChar()
    cs[1] = (cs[15].code xor 0x4b).toChar()
    cs[11] = (cs[1].code xor 0x11).toChar()
    cs[8] = (cs[4].code xor 0x11).toChar()
    cs[7] = (cs[16].code xor 0x7b).toChar()
    cs[14] = (cs[8].code xor 0x47).toChar()
    cs[2] = (cs[3].code xor 0x35).toChar()
    cs[10] = (cs[0].code xor 0x0f).toChar()
    cs[12] = (cs[7].code xor 0x7a).toChar()
    return cs
}

/**
 * Builds a 92-entry table, the largest here, seeded at index 53 from 0x2620 XOR seed.
 */
private fun charTableLarge(seed: Int): CharArray {
    val cs = CharArray(92)
    cs[53] = (0x2620 xor seed).toChar()
    // XOR with 0x00 copies the seed, and cs[40], cs[65] and cs[23] repeat the copy. That makes
    // four entries always identical to cs[53].
    cs[4] = (cs[53].code xor 0x00).toChar()
    cs[12] = (cs[53].code xor 0x13).toChar()
    cs[40] = (cs[53].code xor 0x00).toChar()
    cs[51] = (cs[53].code xor 0x3a).toChar()
    cs[90] = (cs[51].code xor 0x7e).toChar()
    cs[56] = (cs[40].code xor 0x1d).toChar()
    cs[60] = (cs[4].code xor 0x1e).toChar()
    cs[50] = (cs[60].code xor 0x18).toChar()
    cs[65] = (cs[4].code xor 0x00).toChar()
    cs[74] = (cs[53].code xor 0x13).toChar()
    cs[32] = (cs[90].code xor 0x45).toChar()
    cs[38] = (cs[51].code xor 0x20).toChar()
    cs[10] = (cs[60].code xor 0x1e).toChar()
    cs[22] = (cs[51].code xor 0x2a).toChar()
    cs[86] = (cs[12].code xor 0x15).toChar()
    cs[43] = (cs[4].code xor 0x30).toChar()
    cs[62] = (cs[86].code xor 0x30).toChar()
    cs[23] = (cs[4].code xor 0x00).toChar()
    cs[18] = (cs[10].code xor 0x1e).toChar()
    cs[82] = (cs[18].code xor 0x28).toChar()
    cs[73] = (cs[23].code xor 0x30).toChar()
    cs[54] = (cs[32].code xor 0x1a).toChar()
    cs[39] = (cs[90].code xor 0x57).toChar()
    cs[58] = (cs[90].code xor 0x42).toChar()
    cs[42] = (cs[86].code xor 0x5a).toChar()
    cs[75] = (cs[58].code xor 0x06).toChar()
    cs[25] = (cs[23].code xor 0x0a).toChar()
    cs[68] = (cs[90].code xor 0x5f).toChar()
    cs[19] = (cs[18].code xor 0x42).toChar()
    cs[63] = (cs[65].code xor 0x21).toChar()
    cs[33] = (cs[53].code xor 0x5c).toChar()
    cs[6] = (cs[51].code xor 0x21).toChar()
    cs[59] = (cs[73].code xor 0x23).toChar()
    cs[80] = (cs[6].code xor 0x1d).toChar()
    cs[13] = (cs[63].code xor 0x27).toChar()
    // cs[8] and cs[13] come from the same expression, cs[63] XOR 0x27, so they are always equal.
    cs[8] = (cs[63].code xor 0x27).toChar()
    cs[55] = (cs[62].code xor 0x3e).toChar()
    cs[66] = (cs[73].code xor 0x27).toChar()
    cs[76] = (cs[86].code xor 0x37).toChar()
    cs[48] = (cs[66].code xor 0x04).toChar()
    cs[34] = (cs[22].code xor 0x00).toChar()
    cs[85] = (cs[80].code xor 0x1f).toChar()
    cs[5] = (cs[22].code xor 0x00).toChar()
    cs[87] = (cs[13].code xor 0x4e).toChar()
    cs[1] = (cs[6].code xor 0x06).toChar()
    cs[3] = (cs[73].code xor 0x6c).toChar()
    cs[46] = (cs[76].code xor 0x00).toChar()
    cs[14] = (cs[66].code xor 0x0c).toChar()
    cs[78] = (cs[43].code xor 0x23).toChar()
    cs[26] = (cs[82].code xor 0x6a).toChar()
    cs[0] = (cs[38].code xor 0x0b).toChar()
    cs[61] = (cs[33].code xor 0x7b).toChar()
    cs[29] = (cs[66].code xor 0x04).toChar()
    cs[70] = (cs[80].code xor 0x03).toChar()
    cs[49] = (cs[68].code xor 0x1b).toChar()
    cs[20] = (cs[8].code xor 0x19).toChar()
    cs[21] = (cs[55].code xor 0x15).toChar()
    cs[7] = (cs[90].code xor 0x58).toChar()
    cs[69] = (cs[49].code xor 0x17).toChar()
    cs[89] = (cs[43].code xor 0x76).toChar()
    cs[45] = (cs[85].code xor 0x19).toChar()
    cs[71] = (cs[87].code xor 0x1a).toChar()
    cs[37] = (cs[8].code xor 0x17).toChar()
    cs[2] = (cs[86].code xor 0x19).toChar()
    cs[24] = (cs[62].code xor 0x2d).toChar()
    cs[57] = (cs[23].code xor 0x1c).toChar()
    cs[27] = (cs[60].code xor 0x0f).toChar()
    cs[30] = (cs[34].code xor 0x10).toChar()
    cs[77] = (cs[89].code xor 0x5c).toChar()
    cs[31] = (cs[34].code xor 0x16).toChar()
    cs[15] = (cs[65].code xor 0x1d).toChar()
    cs[28] = (cs[65].code xor 0x1a).toChar()
    cs[84] = (cs[19].code xor 0x00).toChar()
    cs[67] = (cs[1].code xor 0x19).toChar()
    cs[88] = (cs[19].code xor 0x16).toChar()
    cs[91] = (cs[71].code xor 0x09).toChar()
    cs[9] = (cs[69].code xor 0x00).toChar()
    cs[35] = (cs[66].code xor 0x04).toChar()
    cs[11] = (cs[24].code xor 0x07).toChar()
    cs[64] = (cs[59].code xor 0x31).toChar()
    cs[16] = (cs[65].code xor 0x1c).toChar()
    cs[79] = (cs[20].code xor 0x1f).toChar()
    cs[81] = (cs[59].code xor 0x34).toChar()
    cs[47] = (cs[25].code xor 0x10).toChar()
    cs[41] = (cs[12].code xor 0x15).toChar()
    cs[36] = (cs[10].code xor 0x00).toChar()
    cs[44] = (cs[7].code xor 0x0f).toChar()
    cs[17] = (cs[87].code xor 0x5b).toChar()
    cs[72] = (cs[1].code xor 0x47).toChar()
    cs[83] = (cs[29].code xor 0x32).toChar()
    cs[52] = (cs[63].code xor 0x3c).toChar()
    return cs
}
