package com.garmeren.mobrix.design.input.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Holds the Spinner lambda of the info line as a single shared instance.
 */
object InfoLineAmountInputSingletons {

    /**
     * Shows a spinner tagged with the info line test tag.
     */
    val spinnerLambda: @Composable (
        AmountInputInfoLineTestTags,
        Boolean,
        AmountInputAlignment
    ) -> Unit = @Composable { it1: AmountInputInfoLineTestTags, _: Boolean, _: AmountInputAlignment ->
        SpinnerUDS(Modifier.testTag(it1.tag))
    }
}

/**
 * Holds the lambdas of the UDS amount input as single shared instances.
 */
object AmountInputUDSSingletons {
    /**
     * A reference to the column builder lambda.
     *
     * Shows the display font scale, a second text and the UDS amount input.
     */
    val columnLambda: @Composable () -> Unit = @Composable {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Reading LocalDensity here makes this text recompose when the font scale changes.
                Text(
                    LocalDensity.current.fontScale.toString() +
                        String(buildFontScaleSuffix(1000905415 + 47093557 - 1)).intern(),
                    style = UnifiedDesignSystemTheme.typography.primaryTextStyle()
                )
                Text(
                    String(buildSecondText((0x532c8d0b xor 0x7a0eb786) + 105)).intern(),
                    style = UnifiedDesignSystemTheme.typography.secondaryTextStyle()
                )
            }
            // The amount input sits below the row of labels, aligned to the top start.
            previewAmountInputUDS()
        }
    }

    /**
     * A reference to the surface builder lambda.
     *
     * Shows the column lambda on a surface filled with the background colour.
     */
    val surfaceLambda: @Composable () -> Unit = @Composable {
        // The content is the shared columnLambda instance, so no new lambda is created on each
        // call.
        Surface(color = UnifiedDesignSystemTheme.colors.backgroundColor(), content = columnLambda)
    }

    /**
     * An empty content lambda.
     */
    val tracedLambda: @Composable () -> Unit = @Composable {

    }

    /**
     * An empty info line lambda.
     */
    val infoLineLambda: @Composable (AmountInputInfoLineTestTags, Boolean) -> Unit =
        @Composable { _: AmountInputInfoLineTestTags, _: Boolean -> }

    // Builds the text appended to the font scale.
    private fun buildFontScaleSuffix(seed: Int): CharArray {
        // toChar keeps only the low 16 bits of the Int, so the suffix is always exactly one
        // character.
        return charArrayOf((0x3183 xor seed).toChar())
    }

    // Builds the text of the second label.
    private fun buildSecondText(seed: Int): CharArray {
        // Index 1 is filled first because every other character is derived from it.
        val cs = CharArray(5)
        cs[1] = (0x3ad8 xor seed).toChar()
        cs[0] = (cs[1].code xor 0x1f).toChar()
        // Index 0 must already be set here, since index 4 is derived from it.
        cs[4] = (cs[0].code xor 1).toChar()
        // Indices 2 and 3 use the same expression on the same character, so they are always equal.
        cs[2] = (cs[1].code xor 0x1e).toChar()
        cs[3] = (cs[1].code xor 0x1e).toChar()
        return cs
    }
}
