package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Only the preview uses this list, so the preview shows an empty section.
 */
private val sectionItems: List<SectionListItemData> = emptyList()

/**
 * Draws an optional top spacer, an optional header, then one row per item chosen by its type. An
 * empty itemList draws only the spacer and header, if any.
 */
@Composable
private fun ListItemSectionContent(
    modifier: Modifier = Modifier,
    headerTitleText: String? = null,
    headerSize: ListSubHeaderSize = ListSubHeaderSize.Large,
    itemList: List<SectionListItemData>,
    paddingBottom: Dp = UnifiedDesignSystemTheme.spaces.sectionSpacing,
    insertSeparator: Boolean = false,
    showDividerAfterLastItem: Boolean = false
) {
    // Padding comes before background, so the bottom gap stays outside the section colour.
    Column(
        modifier = modifier
            .padding(bottom = paddingBottom)
            .background(UnifiedDesignSystemTheme.colors.sectionBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The extra spacing sits inside the background, above the header.
        if (insertSeparator) {
            Spacer(Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing))
        }

        if (headerTitleText != null) {
            ListSubHeaderUDS(
                text = headerTitleText,
                showDivider = true,
                size = headerSize,
            )
        }

        // The fallback is decoded again for every item. Interning makes equal results share one
        // instance.
        itemList.forEach { data ->
            val fallbackText = String(
                decodeStringL((0x1cf6a1b1 xor 0x5f34a879) + 32)
            ).intern()
            // A string resource wins over literal primaryText when both are set.
            val resolvedPrimaryText: String = when {
                data.titleRes != null -> stringResource(data.titleRes)
                data.primaryText != null -> data.primaryText
                else -> fallbackText
            }
            // The last-item check below uses equality, so an item equal to the last one also
            // counts as last. An empty list never reaches it.
            val resolvedSecondaryText = data.secondaryText ?: fallbackText
            // Without an explicit value, only the last item is false, unless showDividerAfterLastItem is set.
            val selected = data.selected ?: !(data == itemList.last() && !showDividerAfterLastItem)

            when (data.type) {
                ListItemType.LabelLink -> {
                    labelLinkListItem(
                        primaryText = resolvedPrimaryText,
                        secondaryText = resolvedSecondaryText,
                        selected = selected,
                        onClick = data.onClick
                    )
                }

                ListItemType.LabelIcon -> {
                    iconLabelValueListItem(
                        iconRes = data.iconRes,
                        primaryText = resolvedPrimaryText,
                        secondaryText = resolvedSecondaryText,
                        selected = selected,
                    )
                }

                ListItemType.LabelPill -> labelPillListItemContent(
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    pillStyle = data.pillStyle
                )

                // This type shows caption, not secondaryText, as its second line.
                ListItemType.LabelSmallButton -> labelSmallButtonContent(
                    primaryText = resolvedPrimaryText,
                    secondaryText = data.caption ?: fallbackText,
                    selected = selected,
                    onClick = data.onClick,
                )

                // Only this branch passes ListItemType.Value as the type. The else branch keeps
                // the callee's default.
                ListItemType.LabelValue -> labelValueListItem(
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    type = ListItemType.Value,
                    onClick = data.onClick
                )

                ListItemType.ClickableText -> labelClickableTextListItem(
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    onClick = data.onClick
                )

                ListItemType.CaptionValueButton -> captionLabelValueSmallButtonListItem(
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    caption = data.caption ?: fallbackText,
                    onClick = data.onClick
                )

                // Width is capped at half the screen width in dp; for example, 360 dp gives 180
                // dp. A null size becomes 0.dp.
                ListItemType.LabelValueWithIcon -> labelValueWithIconContent(
                    iconRes = data.iconRes,
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    modifier = Modifier.widthIn(
                        min = 0.dp,
                        max = (LocalConfiguration.current
                            .screenWidthDp / 2f).dp
                    ),
                    width = data.size ?: 0.dp,
                    onClick = data.onClick
                )

                ListItemType.LabelValueWithPicker -> labelValueWithPickerContent(
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    onClick = data.onClick
                )

                // The caller's slot draws the whole row, and the resolved texts and selected are
                // ignored. A null slot draws nothing.
                ListItemType.Content -> {
                    data.content?.invoke()
                }

                else -> labelValueListItem(
                    primaryText = resolvedPrimaryText,
                    secondaryText = resolvedSecondaryText,
                    selected = selected,
                    onClick = data.onClick
                )
            }
        }
    }
}

@Preview
@Composable
private fun ListItemSectionPreview() {
    designSystemTheme {
        ListItemSectionContent(itemList = sectionItems)
    }
}
