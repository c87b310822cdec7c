package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A list cell with a [title] and a long [text] under it, an optional [leading] element and a
 * [bottom] part below the text. The bottom part's custom accessibility actions are the cell's.
 * With [onClick] the whole cell is clickable.
 */
@Composable
fun ListCellLongText(
    title: RichText?,
    text: RichText?,
    showDivider: Boolean = false,
    leading: ListCellLongTextUDSLeading? = null,
    bottom: ListCellLongTextBottom? = null,
    onClick: (() -> Unit)? = null,
) {
    val actions = bottom?.customActions
    ListCellBase(
        cellContent = { enabled ->
            Column(
                modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
            ) {
                title?.let { RichTextBlock(it, RichTextComponentStyle.ListCellLongLabel, enabled = enabled) }
                text?.let { RichTextBlock(it, RichTextComponentStyle.ListCellLongCaption, enabled = enabled) }
                bottom?.content()?.invoke(enabled, BOTTOM_TEST_TAG)
            }
        },
        modifier = if (actions != null) Modifier.semantics { customActions = actions } else Modifier,
        showDivider = showDivider,
        leading = leading?.let { { enabled -> it.content(enabled, LEADING_TEST_TAG) } },
        trailingAlignment = ListCellUDSSlotAlignment.Top,
        onListCellClick = onClick,
    )
}

/**
 * A list cell with a [header] (bold with [useBoldHeader]), two long supporting texts under it, an
 * optional [leading] element, a [bottom] part and a [button] below the texts. The bottom part's
 * and the button's custom accessibility actions are the cell's. With [onClick] the whole cell is
 * clickable.
 */
@Composable
fun ListCellLongTextUDS(
    header: RichText? = null,
    supportingText1: RichText? = null,
    supportingText2: RichText? = null,
    showDivider: Boolean = false,
    leading: ListCellLongTextUDSLeading? = null,
    bottom: ListCellLongTextBottom? = null,
    onClick: (() -> Unit)? = null,
    useBoldHeader: Boolean = true,
    button: ListCellLongTextBottom? = null,
) {
    val actions = listOfNotNull(bottom?.customActions, button?.customActions).flatten().ifEmpty { null }
    ListCellBase(
        cellContent = { enabled ->
            Column(
                modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
            ) {
                val headerStyle = if (useBoldHeader) RichTextComponentStyle.ListCellLongLabel else RichTextComponentStyle.ListCellLabel
                header?.let { RichTextBlock(it, headerStyle, enabled = enabled) }
                supportingText1?.let { RichTextBlock(it, RichTextComponentStyle.ListCellLongCaption, enabled = enabled) }
                supportingText2?.let { RichTextBlock(it, RichTextComponentStyle.ListCellLongCaption, enabled = enabled) }
                bottom?.content()?.invoke(enabled, BOTTOM_TEST_TAG)
                button?.content()?.invoke(enabled, BUTTON_TEST_TAG)
            }
        },
        modifier = if (actions != null) Modifier.semantics { customActions = actions } else Modifier,
        showDivider = showDivider,
        leading = leading?.let { { enabled -> it.content(enabled, LEADING_TEST_TAG) } },
        trailingAlignment = ListCellUDSSlotAlignment.Top,
        onListCellClick = onClick,
    )
}

private const val LEADING_TEST_TAG = "listCellLongTextLeading"
private const val BOTTOM_TEST_TAG = "listCellLongTextBottom"
private const val BUTTON_TEST_TAG = "listCellLongTextButton"
