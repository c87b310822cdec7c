package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private val sectionListItems: List<SectionListItemData> = emptyList()

@Composable
private fun LabelPillListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    pillStyle: PillStyle?
) {
    // A null pillStyle falls back to the design-system default pill style.
    ListCellUDS(
        label = createStyledLabel(label),
        leadingItem = ListCellUDSLeading.None,
        trailingItem = ListCellUDSTrailing.Pill(
            valueText,
            pillStyle ?: PillUDSDefaults.pillStyle(),
        ),
        showBottomLine = showDivider,
    )
}

@Composable
private fun LabelSmallButtonListItem(
    label: String,
    buttonText: String,
    showDivider: Boolean,
    onClick: (() -> Unit)? = null,
) {
    val styledLabel = createStyledLabel(label)
    val buttonColor = smallButtonColors()

    // The same onClick goes to both the button and the whole cell, so tapping either one runs it.
    ListCellUDS(
        label = styledLabel,
        leadingItem = ListCellUDSLeading.None,
        trailingItem = ListCellUDSTrailing.ButtonSmall(
            buttonText,
            color = buttonColor,
            onClick = onClick,
        ),
        showBottomLine = showDivider,
        onClick = onClick
    )
}

@Composable
fun LabelValueListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    labelColor: Color = UnifiedDesignSystemTheme.colors.labelDefault(),
    listItemType: ListItemType = ListItemType.LabelValue,
    onClick: (() -> Unit)? = null
) {
    // Reading LocalConfiguration.current recomposes this item when the configuration changes, such
    // as on rotation, so the cap follows the new width.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // On a 360dp-wide screen the value is capped at 180dp.
    val halfScreenWidth = screenWidth / 2
    // The value text may take at most half of the screen width
    val valueModifier = Modifier.widthIn(min = 0.dp, max = halfScreenWidth)

    ListCellUDS(
        label = createStyledLabel(label, labelColor),
        leadingItem = ListCellUDSLeading.None,
        trailingItem = if (listItemType == ListItemType.Value) {
            ListCellUDSTrailing.Value(valueText)
        } else {
            ListCellUDSTrailing.Label(valueText, valueModifier)
        },
        showBottomLine = showDivider,
        onClick = onClick
    )
}

@Composable
private fun LabelValueWithIconListItem(
    icon: Int?,
    label: String,
    valueText: String,
    showDivider: Boolean,
    modifier: Modifier,
    verticalPadding: Dp,
    onClick: (() -> Unit)? = null,
) {
    val styledLabel = createStyledLabel(label)
    val valueLabel = ListCellUDSTrailingLabelStyled(valueText, maxLines = 2, modifier = modifier)
    // Without an icon the second slot falls back to ListCellUDSTrailing.None, so the value label
    // still shows alone.
    val iconItem = if (icon != null) {
        iconTrailing(
            painterResource(icon),
            String(decodeStringB(1168387838 - 469300693 - 19)).intern(),
            onClickIcon = onClick,
        )
    } else {
        null
    }

    // This cell takes no onClick. The callback reaches only the icon, so without an icon nothing
    // here is clickable.
    ListCellUDS(
        label = styledLabel,
        leadingItem = ListCellUDSLeading.None,
        trailingItem = ListCellUDSDualHorizontalItem(
            firstItem = valueLabel,
            secondItem = iconItem ?: ListCellUDSTrailing.None
        ),
        verticalPadding = verticalPadding,
        showBottomLine = showDivider,
    )
}

@Composable
private fun LabelValueWithPickerListItem(
    label: String,
    valueText: String,
    showDivider: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // Picker() gets no callback; taps are handled only through the cell-level onClick.
    ListCellUDS(
        label = createStyledLabel(label),
        leadingItem = ListCellUDSLeading.None,
        trailingItem = ListCellUDSDualHorizontalItem(
            firstItem = ListCellUDSTrailing.Label(valueText),
            secondItem = ListCellUDSTrailing.Picker(),
        ),
        showBottomLine = showDivider,
        onClick = onClick
    )
}
