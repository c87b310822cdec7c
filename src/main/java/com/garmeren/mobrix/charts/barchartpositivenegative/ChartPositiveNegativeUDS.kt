/*
 * Renders a two-sided bar chart in Compose as a column of three rows: optional top labels, a
 * negative bar and a positive bar side by side, and optional label and value pairs beneath the
 * bars. Every text parameter is nullable, and a null one leaves its Text out of the layout rather
 * than showing an empty slot. The preview wraps an example in the design-system theme in light and
 * night modes. The example feeds the chart fixed progress values plus text held in private
 * top-level properties, which small seed-driven functions build once when the file's properties
 * initialize.
 */
package com.garmeren.mobrix.charts.barchartpositivenegative

import android.content.res.Configuration
import androidx.annotation.FloatRange
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.charts.style.ChartLabelStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Both progress values pass straight to the bar indicators; the FloatRange annotations only inform
 * lint, and nothing here clamps them. The caller's modifier is not applied to the outer Column but
 * is extended on each bar, so anything it carries affects both bars. The style parameters affect
 * only the two top labels; the bottom texts always use theme colors and typography.
 */
@Composable
fun ChartPositiveNegativeUDS(
    modifier: Modifier = Modifier,
    topLeftLabel: String? = null,
    topRightLabel: String? = null,
    bottomLeftLabel: String? = null,
    bottomLeftValue: String? = null,
    bottomRightLabel: String? = null,
    bottomRightValue: String? = null,
    @FloatRange(from = 0.0, to = 1.0) negativeProgressValue: Float,
    @FloatRange(from = 0.0, to = 1.0) positiveProgressValue: Float,
    topLeftStyle: ChartLabelStyle = ChartLabelStyle.DEFAULT,
    topRightStyle: ChartLabelStyle = ChartLabelStyle.MEDIUM,
    testTags: ChartPositiveNegativeUDSTestTags = ChartPositiveNegativeUDSTestTags(),
) {
    // Tagged with testTags.chart so UI tests can find the whole chart; the bars themselves carry
    // no tag.
    Column(
        modifier = Modifier.testTag(testTags.chart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both labels take weight 1, so when both are present each gets half the width. When only
        // one is non-null it takes the whole row, and the right label's End alignment still puts
        // its text at the right edge.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            topLeftLabel?.let {
                Text(
                    text = it, modifier = Modifier
                        .weight(1f, fill = true)
                        .then(Modifier.testTag(testTags.topLeftLabel)), color = topLeftStyle.color, textAlign = TextAlign.Start, style = topLeftStyle.style
                )
            }
            topRightLabel?.let {
                Text(
                    text = it, modifier = Modifier
                        .weight(1f, fill = true)
                        .then(Modifier.testTag(testTags.topRightLabel)), color = topRightStyle.color, textAlign = TextAlign.End, style = topRightStyle.style
                )
            }
        }
        Row(
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Right-to-left so the negative bar grows towards the left
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                content = {
                    BarChartIndicatorUDS(
                        modifier = modifier
                            .weight(1f, fill = true)
                            .fillMaxWidth(),
                        progress = negativeProgressValue,
                        progressColor = UnifiedDesignSystemTheme.colors.negative
                    )
                }
            )
            // Only the negative indicator sits inside the Rtl provider; this Spacer and the
            // positive bar keep the inherited layout direction.
            Spacer(modifier = Modifier.size(4.dp))
            // Each bar takes weight 1 around the fixed 4dp spacer, so a 204dp row gives each bar
            // 100dp. The positive color matches the bottom-right value's color, as the negative
            // color matches the bottom-left value's.
            BarChartIndicatorUDS(
                modifier = modifier
                    .weight(1f, fill = true)
                    .fillMaxWidth(),
                progress = positiveProgressValue,
                progressColor = UnifiedDesignSystemTheme.colors.positive
            )
        }
        // Two inner rows of weight 1 split the width in half, putting the left label and value
        // roughly under the negative bar and the right pair under the positive bar. Within each
        // half the label comes before its value.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, content = {
            Row(modifier = Modifier.weight(1f, fill = true), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, content = {
                bottomLeftLabel?.let { Text(text = it, modifier = Modifier.testTag(testTags.bottomLeftLabel), color = UnifiedDesignSystemTheme.colors.label, style = UnifiedDesignSystemTheme.typography.labelStyle) }
                bottomLeftValue?.let { Text(text = it, modifier = Modifier.testTag(testTags.bottomLeftValue), color = UnifiedDesignSystemTheme.colors.negative, style = UnifiedDesignSystemTheme.typography.valueStyle) }
            })
            Row(modifier = Modifier.weight(1f, fill = true), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top, content = {
                bottomRightLabel?.let { Text(text = it, modifier = Modifier.testTag(testTags.bottomRightLabel), color = UnifiedDesignSystemTheme.colors.label, style = UnifiedDesignSystemTheme.typography.labelStyle) }
                bottomRightValue?.let { Text(text = it, modifier = Modifier.testTag(testTags.bottomRightValue), color = UnifiedDesignSystemTheme.colors.positive, style = UnifiedDesignSystemTheme.typography.valueStyle) }
            })
        })
    }
}

/**
 * The two previews render the same example, one in the default mode and one with night mode set,
 * both on a background.
 */
@Composable
@Preview(showBackground = true)
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
fun PositiveNegativeBarChartUDSPreview() {
    designSystemTheme {
        ChartPositiveNegativeUDSExample()
    }
}

/**
 * Shared sample, internal to the module, padded by the theme's medium space; it passes 0.7f and
 * 0.8f as the two progress values.
 */
@Composable
internal fun ChartPositiveNegativeUDSExample() {
    Column(
        modifier = Modifier.padding(all = UnifiedDesignSystemTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChartPositiveNegativeUDS(
            topLeftLabel = topLeftLabel,
            topRightLabel = topRightLabel,
            bottomLeftLabel = bottomLeftLabel,
            bottomLeftValue = bottomLeftValue,
            bottomRightLabel = bottomRightLabel,
            bottomRightValue = bottomRightValue,
            negativeProgressValue = 0.7f,
            positiveProgressValue = 0.8f,
        )
    }
}

/**
 * Each example text is a private top-level val computed once at initialization: an integer
 * expression becomes the seed of a decode function, and the returned CharArray is wrapped in a
 * String. Initializers may call functions declared further down, because only the order of
 * property declarations matters.
 */
private val topLeftLabel = String(decodeTopLeftLabel(59943995 - -301411175 + 105))

private val topRightLabel = String(decodeTopRightLabel((31 - 83710409) xor 0xb94bf685.toInt()))

/**
 * Builds three chars: slot 0 is the seed XORed with a constant, and slots 2 and 1 are derived from
 * slot 0. Int.toChar keeps only the low 16 bits, so the seed's upper bits never reach the result.
 */
private fun decodeBottomLeftValue(seed: Int): CharArray {
    val chars = CharArray(3)
    chars[0] = (seed xor 13205).toChar()
    chars[2] = (chars[0].toInt() xor 8).toChar()
    chars[1] = (chars[0].toInt() xor 26).toChar()
    return chars
}

/**
 * Same pattern as decodeBottomLeftValue, except that slot 1 is derived from slot 2, so slot 2 must
 * be assigned first; swapping those lines would read a still-zero char.
 */
private fun decodeBottomRightValue(seed: Int): CharArray {
    val chars = CharArray(3)
    chars[0] = (seed xor -3226).toChar()
    chars[2] = (chars[0].toInt() xor 14).toChar()
    chars[1] = (chars[2].toInt() xor 29).toChar()
    return chars
}

private val bottomLeftValue = String(decodeBottomLeftValue((120 - 654705176) xor 0xb034cdd8.toInt()))

/**
 * Five chars anchored at slot 4, the only slot taken from the seed. Every other slot is derived
 * from one already set, so the statement order is a dependency order.
 */
private fun decodeTopLeftLabel(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[4] = (seed xor -10137).toChar()
    chars[3] = (chars[4].toInt() xor 9).toChar()
    chars[0] = (chars[3].toInt() xor 41).toChar()
    chars[1] = (chars[0].toInt() xor 45).toChar()
    chars[2] = (chars[3].toInt() xor 7).toChar()
    return chars
}

/**
 * Anchored at slot 2; slot 0 is derived from it, slot 1 from slot 0, and slots 3 and 4 both from
 * slot 1.
 */
private fun decodeTopRightLabel(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[2] = (seed xor 22719).toChar()
    chars[0] = (chars[2].toInt() xor 58).toChar()
    chars[1] = (chars[0].toInt() xor 55).toChar()
    chars[3] = (chars[1].toInt() xor 20).toChar()
    chars[4] = (chars[1].toInt() xor 4).toChar()
    return chars
}

/**
 * Twelve chars anchored at slot 10; most slots hang off slot 3, and XOR with 0 makes slot 11 a
 * copy of slot 3.
 */
private fun decodeBottomRightLabel(seed: Int): CharArray {
    val chars = CharArray(12)
    chars[10] = (seed xor -20526).toChar()
    chars[3] = (chars[10].toInt() xor 26).toChar()
    chars[1] = (chars[3].toInt() xor 65).toChar()
    chars[8] = (chars[3].toInt() xor 73).toChar()
    chars[5] = (chars[1].toInt() xor 19).toChar()
    chars[6] = (chars[3].toInt() xor 79).toChar()
    chars[0] = (chars[5].toInt() xor 63).toChar()
    chars[11] = (chars[3].toInt() xor 0).toChar()
    chars[9] = (chars[3].toInt() xor 84).toChar()
    chars[2] = (chars[5].toInt() xor 10).toChar()
    chars[7] = (chars[8].toInt() xor 15).toChar()
    chars[4] = (chars[7].toInt() xor 22).toChar()
    return chars
}

private val bottomRightLabel = String(decodeBottomRightLabel((0x6669310c xor 0x359c9ed2) + 10))

/**
 * Ten chars anchored at slot 5, filled by the same chained derivation, each step reading only
 * slots assigned above it.
 */
private fun decodeBottomLeftLabel(seed: Int): CharArray {
    val chars = CharArray(10)
    chars[5] = (seed xor -5861).toChar()
    chars[6] = (chars[5].toInt() xor 26).toChar()
    chars[1] = (chars[5].toInt() xor 8).toChar()
    chars[3] = (chars[1].toInt() xor 65).toChar()
    chars[4] = (chars[3].toInt() xor 82).toChar()
    chars[8] = (chars[3].toInt() xor 26).toChar()
    chars[2] = (chars[4].toInt() xor 10).toChar()
    chars[9] = (chars[8].toInt() xor 26).toChar()
    chars[7] = (chars[1].toInt() xor 10).toChar()
    chars[0] = (chars[4].toInt() xor 63).toChar()
    return chars
}

private val bottomLeftLabel = String(decodeBottomLeftLabel((110 - 1253714530) xor 0xc5f93f7e.toInt()))

/**
 * Declared last, so it is initialized last; it is private and read only by the example composable.
 */
private val bottomRightValue = String(decodeBottomRightValue(875322463 - 297560251 - 87))
