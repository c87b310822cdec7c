/*
 * Draws a small doughnut chart showing one fraction, or a centred text message when the type is
 * Empty. For the other types, the fraction becomes two slices, the filled part and the rest of
 * 100, and is handed to internalDoughnutChart along with a percentage label and the test tags. The
 * label suffix and the content description come from two private helpers that build characters
 * from integer arguments. A preview function renders one example in light and night modes.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.ui.unit.sp
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Chooses between a text-only layout and a full chart based on the subtype of type; size supplies
 * the width and doughnut dimensions.
 */
@Composable
fun ChartDoughnutSmallUDS(
        modifier: Modifier = Modifier,
        size: ChartDoughnutSmallSize,
        type: ChartDoughnutSmallType,
        tags: ChartDoughnutSmallUDSTestTags = ChartDoughnutSmallUDSTestTags(),
) {
    when (type) {
        is ChartDoughnutSmallType.Empty -> {
            // The column carries labelTag and takes the doughnut's width, so the message wraps
            // within the chart's footprint.
            Column(
                    modifier = modifier
                            .testTag(tags.labelTag)
                            .width(size.doughnutUDSSize.width),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // At most two lines, then an ellipsis; the text style always comes from the Medium
                // size, whatever size is passed.
                Text(
                        text = type.message,
                        modifier = Modifier
                                .testTag(tags.valueTag),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ChartDoughnutSmallSize.Medium.doughnutUDSSize.textStyle()
                )
            }
        }

        else -> {
            // percentage is a fraction, so 0.4f becomes 40f here and the remaining slice below
            // becomes 100 - 40 = 60.
            val percent = type.percentage * 100

            // The first colour fills the value slice, and the faint tertiary colour at 0.1 alpha
            // fills the remainder as a track; details are disabled and the label uses
            // percent.toInt(), which truncates 45.6 to 45.
            val customType = DoughnutType.Custom(
                    graphColor = listOf(
                            type.color,
                            UnifiedDesignSystemTheme.colors.textTertiary
                                .copy(alpha = 0.1f)
                    ), list = listOf(
                    DoughnutEntry(
                            percent,
                            DoughnutEntryType.ActiveWithoutText
                    ), DoughnutEntry(
                            100 - percent,
                            DoughnutEntryType.ActiveWithoutText
                    )
            ), details = DoughnutProperties(
                    enabled = false,
                    label = percent.toInt().toString() + String(decodeLabelSuffix(1380986462 - 450621427 + 109)).intern(),
                    contentDescription =
                        if (type.loading) {
                            // A content description is set only when type.loading is true;
                            // otherwise it is null.
                            String(decodeContentDescription(1627286305 - 69959052 + 48)).intern()
                        } else {
                            null
                        }
            )
            )

            // The first loading argument comes from the subtype check, while type.loading is
            // passed separately as the last positional argument.
            internalDoughnutChart(
                    loading = type is ChartDoughnutSmallType.Loading,
                    doughnutSize = size.doughnutUDSSize,
                    modifier = modifier,
                    doughnutType = customType,
                    tags = ChartDoughnutUDSTestTags(
                            chartTag = tags.chartTag,
                            legendTag = tags.legendTag,
                            sliceTag = tags.sliceTag
                    ),
                    type.loading
            )
        }
    }
}

/**
 * Sample usage with a 40% fill in the theme's chart colour.
 */
@Composable
internal fun SmallChartDoughnutExample() {
    Column(
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {

        ChartDoughnutSmallUDS(
                size = ChartDoughnutSmallSize.Small,
                type = ChartDoughnutSmallType.Default(0.4f, UnifiedDesignSystemTheme.colors.chartColor)
        )
    }
}

/**
 * Two annotations render the same preview in the default mode and in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SmallChartDoughnutUDSPreview() {
    designSystemTheme {
        SmallChartDoughnutExample()
    }
}

// Decodes the text shown with the label while the chart's flag is set.
private fun decodeContentDescription(magic: Int): CharArray {
    // Only the first character depends on magic; the other three are fixed XOR offsets of it, so
    // positions 2 and 3 always hold the same character.
    val chars = CharArray(4)
    chars[0] = (0xffffedeau.toInt() xor magic).toChar()
    chars[3] = ((chars[0].code) xor 0x1f).toChar()
    chars[2] = ((chars[0].code) xor 0x1f).toChar()
    chars[1] = ((chars[0].code) xor 0x1e).toChar()
    return chars
}

// Decodes the suffix appended to the percentage label.
private fun decodeLabelSuffix(magic: Int): CharArray {
    // Yields a single character, so the label suffix is always one character long.
    val s = charArrayOf((0x3efdu.toInt() xor magic).toChar())
    return s
}
