package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The layout of a list cell: the leading slot, the cell content (weighted to fill the row) and the
 * trailing slot in one row, an optional detail part below it and an optional divider. Each slot gets
 * the enabled state. A [ListCellUDSStyle.Contained] cell is drawn on the list cell background.
 *
 * @param onListCellClick makes the whole cell clickable, not while [skeleton] is shown.
 */
@Composable
fun ListCellBase(
    cellContent: @Composable (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    cellBackgroundModifier: Modifier = Modifier,
    showDivider: Boolean = false,
    enabled: Boolean = true,
    leading: (@Composable (Boolean) -> Unit)? = null,
    trailing: (@Composable (Boolean) -> Unit)? = null,
    detailContent: (@Composable (Boolean) -> Unit)? = null,
    defaultMinHeight: Dp = ListCellUDSDefaults.smallHeight,
    verticalPadding: Dp = UnifiedDesignSystemTheme.spaces.regular,
    detailContentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    style: ListCellUDSStyle = ListCellUDSStyle.Default,
    trailingAlignment: ListCellUDSSlotAlignment = ListCellUDSSlotAlignment.Center,
    onListCellClick: (() -> Unit)? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
    skeleton: Boolean = false,
) {
    val horizontalPadding = UnifiedDesignSystemTheme.spaces.horizontalPadding
    Column(
        modifier = modifier
            .then(if (style == ListCellUDSStyle.Contained) ListCellBackground.backgroundModifier() else Modifier)
            .then(cellBackgroundModifier)
            .then(onListCellClick?.let { ListCellClickableModifier(enabled, skeleton)(it) } ?: Modifier)
            .testTag(testTags.cellTag36),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = defaultMinHeight)
                .padding(start = horizontalPadding, top = verticalPadding, bottom = verticalPadding),
            verticalAlignment = if (trailingAlignment == ListCellUDSSlotAlignment.Top) Alignment.Top else Alignment.CenterVertically,
        ) {
            leading?.invoke(enabled)
            Box(modifier = Modifier.weight(1f)) { cellContent(enabled) }
            trailing?.invoke(enabled)
        }
        detailContent?.let { detail ->
            // Start aligned detail begins at the cell edge, else under the cell content.
            val start = if (detailContentAlignment == ListCellDetailContentAlignment.Start) 0.dp else horizontalPadding
            Box(modifier = Modifier.padding(start = start, end = horizontalPadding, bottom = verticalPadding)) {
                detail(enabled)
            }
        }
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(start = horizontalPadding),
                color = UnifiedDesignSystemTheme.colors.divider,
            )
        }
    }
}


/**
 * The label slot of a list or table cell: the [content] line, with an optional line above
 * ([topContent]) and below ([bottomContent]) in the caption style, all aligned to
 * [horizontalAlignment]. Returns the slot drawn for the cell's enabled state.
 */
fun ListCellBase(
    topContent: PlaceholderContent?,
    content: PlaceholderContent?,
    bottomContent: PlaceholderContent?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
): @Composable (Boolean) -> Unit = { enabled ->
    val textAlign = when (horizontalAlignment) {
        Alignment.End -> TextAlign.End
        Alignment.CenterHorizontally -> TextAlign.Center
        else -> TextAlign.Start
    }
    val caption = PlaceholderContentParameter(
        UnifiedDesignSystemTheme.typography.smallRegular, UnifiedDesignSystemTheme.colors.secondary, enabled, textAlign, null,
    )
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        topContent?.Content(caption)
        content?.Content(
            PlaceholderContentParameter(
                UnifiedDesignSystemTheme.typography.body, UnifiedDesignSystemTheme.colors.primary, enabled, textAlign, null,
            )
        )
        bottomContent?.Content(caption)
    }
}

/** [ListCellBase]'s label slot for plain texts: [text] with an optional caption above and below. */
fun ListCellBaseWithCaption(
    topCaption: String?,
    text: String,
    bottomCaption: String?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
): @Composable (Boolean) -> Unit = ListCellBase(
    topCaption?.let { PlaceholderContent.Text(it) },
    PlaceholderContent.Text(text),
    bottomCaption?.let { PlaceholderContent.Text(it) },
    modifier,
    horizontalAlignment,
)
