/*
 * Defines a closed set of table-cell content variants. Each variant turns its own text, and an
 * optional alignment, into a composable lambda that takes an enabled flag, a fallback horizontal
 * alignment and a test tag. A caller picks a variant, calls content(), and then invokes the
 * returned lambda inside composition. Every variant except Link prefers its own alignment over the
 * fallback. Label and the two LabelCaption variants delegate to ListCellBase or
 * ListCellBaseWithCaption, the SubtitleText variants use a private helper, and Caption, Subtitle
 * and Link build their own Column and Text with theme styles dimmed through applyDisabledColor.
 */
package com.garmeren.mobrix.design.tables.tablecell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.tables.ListCellBase
import com.garmeren.mobrix.design.tables.ListCellBaseWithCaption
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import androidx.compose.ui.BiasAlignment

/**
 * Being sealed, every implementation lives in this file, so a when over TableCellUDSContent can be
 * exhaustive without an else branch.
 */
public sealed interface TableCellUDSContent {

    /**
     * Returns the composable that renders the cell for the given enabled state,
     * fallback horizontal alignment and test tag.
     */
    public fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit

    /**
     * Renders one caption-styled text of at most two lines. When horizontalAlignment is null, the
     * alignment passed to the lambda at render time is used instead.
     */
    public class Caption(
        public val text: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // The lambda parameter horizontalAlignment shadows the property, so
            // this.horizontalAlignment is needed to reach the stored value. For example,
            // Caption("x", Alignment.End) rendered with a Start fallback aligns to End, while
            // Caption("x") aligns to Start.
            return { enabled, horizontalAlignment, testTag ->
                val alignment = this.horizontalAlignment ?: horizontalAlignment 
                // The test tag is put on the Text rather than on the Column, so a test that looks
                // up the tag finds the text node itself.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = alignment,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Typography and color are read inside the lambda, so they come from the theme
                    // in effect where the cell is composed, not where content() was called.
                    val textStyle: androidx.compose.ui.text.TextStyle = UnifiedDesignSystemTheme.typography.caption
                    val textColor = UnifiedDesignSystemTheme.colors.captionColor

                    // Text longer than two lines is cut off with an ellipsis. When enabled is
                    // false, applyDisabledColor turns the caption color into its disabled form.
                    Text(
                        modifier = Modifier.testTag(testTag),
                        text = text,
                        color = textColor.applyDisabledColor(enabled),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle
                    )
                }
            }
        }
    }

    /**
     * Passes ListCellBase null for its first and third positional arguments and a two-line
     * PlaceholderContent.Text for the second, so only that one slot is filled.
     */
    public class Label(
        public val text: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // ListCellBase(...) is called here and its result is invoked at once with enabled, and
            // that second call is what renders. Both calls happen inside the composable lambda.
            return { enabled, horizontalAlignment, testTag ->
                ListCellBase(
                    null,
                    PlaceholderContent.Text(text = this.text, maxLines = 2),
                    null,
                    Modifier.testTag(testTag),
                    horizontalAlignment = this.horizontalAlignment ?: horizontalAlignment,
                )(enabled)
            }
        }
    }

    /**
     * Hands ListCellBaseWithCaption a null first argument, primaryText second and secondaryText
     * third. The only difference from LabelCaptionTop is this argument order.
     */
    public class LabelCaptionBottom(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            return { enabled, horizontalAlignment, testTag ->
                ListCellBaseWithCaption(
                    null,
                    primaryText,
                    secondaryText,
                    Modifier.testTag(testTag),
                    horizontalAlignment = this.horizontalAlignment ?: horizontalAlignment
                )(enabled)
            }
        }
    }

    /**
     * Puts secondaryText in ListCellBaseWithCaption's first argument, primaryText in the second
     * and null in the third. This is the mirror of LabelCaptionBottom, which places secondaryText
     * after primaryText.
     */
    public class LabelCaptionTop(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            return { enabled, horizontalAlignment, testTag ->
                ListCellBaseWithCaption(
                    secondaryText,
                    primaryText,
                    null,
                    Modifier.testTag(testTag),
                    horizontalAlignment = this.horizontalAlignment ?: horizontalAlignment,
                )(enabled)
            }
        }
    }

    /**
     * Has no alignment property of its own, so it always takes the fallback alignment given to the
     * lambda. onClick is stored and passed through unchanged.
     */
    public class Link(
        public val text: String,
        public val onClick: () -> Unit
    ) : TableCellUDSContent {

        /**
         * Makes the whole Column clickable with the enabled flag, so a disabled cell ignores taps
         * and its link color is dimmed as well.
         */
        @Composable private fun TableCellWithLink(
            text: String,
            enabled: Boolean,
            modifier: Modifier = Modifier,
            horizontalAlignment: Alignment.Horizontal,
            onClick: () -> Unit
        ) {
            // clickable is chained onto the incoming modifier that carries the test tag, so the
            // tag and the tap target are the same Column node.
            Column(
                modifier = modifier.clickable(enabled = enabled, onClick = onClick),
                horizontalAlignment = horizontalAlignment,
                verticalArrangement = Arrangement.Top,
            ) {
                val textStyle = UnifiedDesignSystemTheme.typography.link
                // textAlign Center only centers the lines within the text's own box. The Column's
                // horizontalAlignment decides where that box sits in the cell.
                Text(
                    text = text,
                    color = UnifiedDesignSystemTheme.colors.linkColor.applyDisabledColor(enabled),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle,
                )
            }
        }

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // The fallback alignment is forwarded as it is, because Link has no override.
            return { enabled, horizontalAlignment, testTag ->
                TableCellWithLink(
                    text = this.text,
                    enabled = enabled,
                    modifier = Modifier.testTag(testTag),
                    onClick = this.onClick,
                    horizontalAlignment = horizontalAlignment
                )
            }
        }
    }

    /**
     * Works the same way as Caption, but uses the subtitle typography and the subtitle color, with
     * the same two-line ellipsis and disabled dimming.
     */
    public class Subtitle(
        public val text: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            return { enabled, horizontalAlignment, testTag ->
                val alignment = this.horizontalAlignment ?: horizontalAlignment
                Column(
                    modifier = Modifier,
                    horizontalAlignment = alignment,
                    verticalArrangement = Arrangement.Top
                ) {
                    val textStyle: androidx.compose.ui.text.TextStyle = UnifiedDesignSystemTheme.typography.subtitle
                    val textColor = UnifiedDesignSystemTheme.colors.subtitleColor

                    Text(
                        modifier = Modifier.testTag(testTag),
                        text = text,
                        color = textColor.applyDisabledColor(enabled),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle
                    )
                }
            }
        }
    }

    /**
     * Maps primaryText to the helper's styled middle line and secondaryText to the unstyled line
     * below it, leaving the top slot empty.
     */
    public class SubtitleTextBottom(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            return { enabled, horizontalAlignment, testTag ->
                tableCellSubtitleWithText(
                    primaryText = null,
                    secondaryText = primaryText,
                    tertiaryText = secondaryText,
                    enabled = enabled,
                    modifier = Modifier.testTag(testTag),
                    horizontalAlignment = this.horizontalAlignment ?: horizontalAlignment
                )
            }
        }
    }

    /**
     * Maps secondaryText to the unstyled line above and primaryText to the styled middle line,
     * leaving the bottom slot empty.
     */
    public class SubtitleTextTop(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {
        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            return { enabled, horizontalAlignment, testTag ->
                tableCellSubtitleWithText(
                    primaryText = secondaryText,
                    secondaryText = primaryText,
                    tertiaryText = null,
                    enabled = enabled,
                    modifier = Modifier.testTag(testTag),
                    horizontalAlignment = this.horizontalAlignment ?: horizontalAlignment
                )
            }
        }
    }

}

/**
 * Stacks up to three texts from top to bottom. Only the middle one gets the subtitle style, the
 * subtitle color and disabled dimming. The optional top and bottom Texts set no color or style, so
 * they fall back to Compose's ambient text style and content color, and none of the three limits
 * its line count.
 */
@Composable
private fun tableCellSubtitleWithText(
    primaryText: String?,
    secondaryText: String,
    tertiaryText: String?,
    enabled: Boolean,
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment,
        verticalArrangement = Arrangement.Top
    ) {
        // Read once and applied only to the middle Text.
        val textStyle = UnifiedDesignSystemTheme.typography.subtitle

        // A null primaryText adds no node at all rather than an empty line, so the middle text
        // moves up to the top.
        if (primaryText != null) {
            Text(text = primaryText)
        }
        Text(
            text = secondaryText,
            color = UnifiedDesignSystemTheme.colors.subtitleColor.applyDisabledColor(enabled),
            style = textStyle
        )
        // A null tertiaryText likewise adds no node, which leaves the middle text last.
        if (tertiaryText != null) {
            Text(text = tertiaryText)
        }
    }
}

/**
 * Each of the three slots is optional, and passing all nulls composes an empty Column. The top and
 * bottom lines use textPrimary with subtitle typography, and the middle line uses textSecondary
 * with caption typography. All three are dimmed through applyDisabledColor when enabled is false.
 * Alignment defaults to Start.
 */
@Composable
fun TableCellSubtitleWithText(
    textTop: String?,
    subtitle: String?,
    textBottom: String?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    // Slots appear strictly in the order top, subtitle, bottom, and any null slot is skipped.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        if (textTop != null) Text(
            text = textTop,
            color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(
                enabled
            ), style = UnifiedDesignSystemTheme.typography.subtitle
        )
        if (subtitle != null) Text(
            text = subtitle,
            color = UnifiedDesignSystemTheme.colors.textSecondary.applyDisabledColor(
                enabled
            ), style = UnifiedDesignSystemTheme.typography.caption
        )
        if (textBottom != null) Text(
            text = textBottom,
            color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(
                enabled
            ), style = UnifiedDesignSystemTheme.typography.subtitle
        )
    }
}

/**
 * Converts any Alignment to a horizontal one. The Alignment.Horizontal branch is checked first, so
 * horizontal values are returned unchanged. A BiasAlignment keeps only the sign of its horizontal
 * bias and ignores the vertical bias. Any other implementation throws.
 */
fun Alignment.toHorizontalAlignment(): Alignment.Horizontal {
    return when (this) {
        is Alignment.Horizontal -> this

        is BiasAlignment -> {
            // Only the sign of the horizontal bias is used, not its size.
            when {
                // Only a bias of exactly zero maps to the center. For example, Alignment.Center
                // and Alignment.TopCenter have bias 0 and give CenterHorizontally.
                this.horizontalBias == 0f -> Alignment.CenterHorizontally
                // Any negative bias maps to Start, for example -1 from TopStart or -0.3. Any
                // positive bias, even 0.2, maps to End.
                this.horizontalBias < 0f -> Alignment.Start
                else -> Alignment.End
            }
        }

        else -> {
            // Error message assembled from encoded character codes
            val prefixCodes = IntArray(33)
            // Each assignment reads only entries that were already set by earlier lines. IntArray
            // starts filled with zeros, so moving a line above the entries it depends on would
            // silently change the resulting characters.
            prefixCodes[20] = 0xffff9816.toInt() xor 0xffff987f.toInt()
            prefixCodes[1] = prefixCodes[20] xor 7
            prefixCodes[26] = prefixCodes[1] xor 0xb
            prefixCodes[6] = prefixCodes[1] xor 0x1c
            prefixCodes[3] = prefixCodes[1] xor 1
            prefixCodes[5] = prefixCodes[20] xor 0xc
            prefixCodes[25] = prefixCodes[1] xor 3
            prefixCodes[10] = prefixCodes[25] xor 2
            prefixCodes[29] = prefixCodes[10] xor 0xa
            prefixCodes[12] = prefixCodes[25] xor 0x4d
            prefixCodes[18] = prefixCodes[10] xor 0x1b
            prefixCodes[19] = prefixCodes[25] xor 0x4d
            prefixCodes[23] = prefixCodes[20] xor 5
            prefixCodes[13] = prefixCodes[6] xor 0x1b
            prefixCodes[22] = prefixCodes[19] xor 0x50
            prefixCodes[11] = prefixCodes[23] xor 2
            prefixCodes[17] = prefixCodes[22] xor 0x1f
            prefixCodes[30] = prefixCodes[19] xor 0x44
            prefixCodes[16] = prefixCodes[26] xor 0xb
            prefixCodes[31] = prefixCodes[17] xor 0x55
            prefixCodes[4] = prefixCodes[13] xor 0x19
            prefixCodes[28] = prefixCodes[26] xor 0x11
            prefixCodes[9] = prefixCodes[10] xor 6
            prefixCodes[32] = prefixCodes[18] xor 0x54
            prefixCodes[8] = prefixCodes[3] xor 0x1b
            prefixCodes[21] = prefixCodes[5] xor 8
            prefixCodes[2] = prefixCodes[5] xor 0x45
            prefixCodes[14] = prefixCodes[26] xor 0x16
            prefixCodes[24] = prefixCodes[21] xor 8
            prefixCodes[0] = prefixCodes[24] xor 0x24
            prefixCodes[15] = prefixCodes[31] xor 0x1a
            prefixCodes[27] = prefixCodes[23] xor 2
            prefixCodes[7] = prefixCodes[10] xor 0xe
            // toChar keeps the low 16 bits of each code, and the 33 characters are joined in index
            // order, from 0 to 32.
            val prefix = CharArray(33) { prefixCodes[it].toChar() }.concatToString()

            // The second part of the message is built the same way, with 34 entries chained from a
            // single seed value.
            val suffixCodes = IntArray(34)
            suffixCodes[21] = 0xffffeff8.toInt() xor 0xffffef8b.toInt()
            suffixCodes[19] = suffixCodes[21] xor 0x1a
            suffixCodes[22] = suffixCodes[19] xor 0
            suffixCodes[11] = suffixCodes[22] xor 0x1b
            suffixCodes[2] = suffixCodes[22] xor 0xc
            suffixCodes[31] = suffixCodes[22] xor 0xc
            suffixCodes[4] = suffixCodes[2] xor 0x16
            suffixCodes[13] = suffixCodes[19] xor 0x49
            suffixCodes[23] = suffixCodes[21] xor 0x1d
            suffixCodes[27] = suffixCodes[23] xor 7
            suffixCodes[28] = suffixCodes[31] xor 2
            suffixCodes[15] = suffixCodes[31] xor 0xb
            suffixCodes[6] = suffixCodes[27] xor 0x49
            suffixCodes[24] = suffixCodes[11] xor 0x15
            suffixCodes[10] = suffixCodes[23] xor 1
            suffixCodes[33] = suffixCodes[13] xor 0x54
            suffixCodes[12] = suffixCodes[22] xor 0x1d
            suffixCodes[3] = suffixCodes[4] xor 0x12
            suffixCodes[20] = suffixCodes[19] xor 0x1a
            suffixCodes[17] = suffixCodes[11] xor 0x52
            suffixCodes[29] = suffixCodes[11] xor 0x1c
            suffixCodes[32] = suffixCodes[12] xor 0x1a
            suffixCodes[18] = suffixCodes[23] xor 3
            suffixCodes[16] = suffixCodes[29] xor 0x17
            suffixCodes[14] = suffixCodes[29] xor 0xf
            suffixCodes[5] = suffixCodes[27] xor 0xc
            suffixCodes[1] = suffixCodes[28] xor 0xb
            suffixCodes[0] = suffixCodes[6] xor 0x50
            suffixCodes[25] = suffixCodes[18] xor 0x2c
            suffixCodes[7] = suffixCodes[2] xor 0x17
            suffixCodes[9] = suffixCodes[29] xor 0x1e
            suffixCodes[26] = suffixCodes[32] xor 2
            suffixCodes[8] = suffixCodes[32] xor 0xb
            suffixCodes[30] = suffixCodes[8] xor 8
            // The 34 codes become characters in index order and are joined after the first part.
            val suffix = CharArray(34) { suffixCodes[it].toChar() }.concatToString()

            // NotImplementedError is an Error and not an Exception, so a caller that only catches
            // Exception will not intercept it.
            throw NotImplementedError(prefix + suffix)
        }
    }
}
