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

/**
 * Each variant lays out one table cell. The returned composable gets the enabled flag, a fallback
 * alignment and a test tag only when the table calls it.
 */
public sealed interface TableCellUDSContent {

    /**
     * Returns the composable that renders the cell for the given enabled state,
     * fallback horizontal alignment and test tag.
     */
    public fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit

    public class Caption(
        public val text: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // The lambda's horizontalAlignment parameter shadows the property, so
            // `this.horizontalAlignment` is needed to read the cell's own value. A non-null cell
            // alignment always wins, and the caller's value is only the fallback.
            return { enabled, horizontalAlignment, testTag ->
                val alignment = this.horizontalAlignment ?: horizontalAlignment 
                Column(
                    modifier = Modifier,
                    horizontalAlignment = alignment,
                    verticalArrangement = Arrangement.Top
                ) {
                    val textStyle: androidx.compose.ui.text.TextStyle = UnifiedDesignSystemTheme.typography.caption
                    val textColor = UnifiedDesignSystemTheme.colors.captionColor

                    // The test tag sits on the Text rather than the Column, so tests find the text
                    // node itself. The caption is cut to two lines with an ellipsis, and its
                    // colour goes through applyDisabledColor with the enabled flag.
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

    public class Label(
        public val text: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // ListCellBase returns a composable that still needs the enabled flag, hence the
            // trailing (enabled) call.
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

    public class LabelCaptionBottom(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // The first slot is null, and primaryText and secondaryText fill the second and third
            // slots in that order.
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

    public class LabelCaptionTop(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // This is the same call as LabelCaptionBottom with the texts shifted. secondaryText
            // goes in the first slot, primaryText in the second, and the third is null.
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
     * Link has no alignment property, so it always follows the alignment the caller passes in.
     */
    public class Link(
        public val text: String,
        public val onClick: () -> Unit
    ) : TableCellUDSContent {

        @Composable private fun TableCellWithLink(
            text: String,
            enabled: Boolean,
            modifier: Modifier = Modifier,
            horizontalAlignment: Alignment.Horizontal,
            onClick: () -> Unit
        ) {
            // With enabled false, clickable ignores taps, so onClick never runs for a disabled
            // cell. The test tag lands on the clickable Column, not on the Text.
            Column(
                modifier = modifier.clickable(enabled = enabled, onClick = onClick),
                horizontalAlignment = horizontalAlignment,
                verticalArrangement = Arrangement.Top,
            ) {
                val textStyle = UnifiedDesignSystemTheme.typography.link
                // TextAlign.Center only centres wrapped lines within the Text's own width. Where
                // the Text sits in the cell still follows horizontalAlignment.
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

    public class SubtitleTextBottom(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {

        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // primaryText becomes the styled middle line, and secondaryText is drawn under it.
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

    public class SubtitleTextTop(
        public val primaryText: String,
        public val secondaryText: String,
        public val horizontalAlignment: Alignment.Horizontal? = null
    ) : TableCellUDSContent {
        override fun content(): @Composable (enabled: Boolean, horizontalAlignment: Alignment.Horizontal, testTag: String) -> Unit {
            // secondaryText is drawn above the styled primaryText, and the bottom line is left
            // out.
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
 * Stacks up to three lines from the top. A null first or last text is skipped entirely rather than
 * leaving an empty line.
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
        val textStyle = UnifiedDesignSystemTheme.typography.subtitle

        // Only the middle line takes the subtitle style and the disabled colour. The first and
        // last use Text's defaults, so the enabled flag does not change them here.
        if (primaryText != null) {
            Text(text = primaryText)
        }
        Text(
            text = secondaryText,
            color = UnifiedDesignSystemTheme.colors.subtitleColor.applyDisabledColor(enabled),
            style = textStyle
        )
        if (tertiaryText != null) {
            Text(text = tertiaryText)
        }
    }
}
