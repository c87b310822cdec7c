package com.evnorix.rbcz.composable.feature.esg

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * FAQ row for the bottom sheet. The long text is selectable, but the row itself has no click
 * action (onClick is null). Only the optional bottom button is interactive.
 */
@Composable
private fun BottomSheetFaqItem(
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    button: ListCellLongTextBottom? = null,
) {
    ListCellLongText(
        title = null,
        text = RichText(stringResource(textId)),
        subtitle = null,
        longTextSelectionEnabled = true,
        leading = ListCellLongTextUDSLeading.Squircle(
            iconId = iconId,
            label = String(squircleLabelChars(-91 - 838360527 xor 0xa26e4e27.toInt())).intern(),
            style = with(SquircleUDSDefaults) {
                // Both colors come from the theme's squircle colors at composition, so they follow
                // theme changes.
                squircleStyleOutline(
                    stopColor = UnifiedDesignSystemTheme.colors.squircleColors().background(),
                    fillColor = UnifiedDesignSystemTheme.colors.squircleColors().icon()
                )
            },
            shapeType = SquircleShapeType.Rounded,
        ),
        bottom = button,
        onClick = null
    )
}

/**
 * Overload that takes a FaqBottomSheetItemType and passes on its text and icon resources.
 */
@Composable
private fun BottomSheetFaqItem(
    faq: FaqBottomSheetItemType,
    button: ListCellLongTextBottom? = null,
) {
    BottomSheetFaqItem(
        textId = faq.textId,
        iconId = faq.iconId,
        button = button
    )
}

/**
 * Row for one carbon footprint category. The click callback receives categoryCode converted to a
 * String, not the displayed categoryName.
 */
@Composable
private fun CategoryItem(
    category: CarbonFootprintCategory,
    onCategoryClick: (String) -> Unit
) {
    // The trailing label is the weight formatted with a pattern, then a separator, then the
    // localized kg unit. String.format without a Locale uses the device default, so the decimal
    // separator follows it. A picker sits beside the label.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(category.categoryName),
        leading = ListCellUDSLeading.Squircle(
            category.iconResource,
            null,
            palette = SquirclePalette.Subtle,
            style = SquircleUDSDefaults.outlineSquircleStyle(),
            size = SquircleSize.Small,
            shapeType = SquircleShapeType.Rounded
        ),
        trailing = ListCellUDSDualHorizontalItem(
            ListCellUDSTrailing.Label(
                text = String.format(
                    String(weightPatternChars((0x34393415 xor 0x74aedb71) - 69)).intern(),
                    category.weight
                ) + String(unitSeparatorChars(1344210831 + 531573455 - 8)).intern() +
                        stringResource(cz.rb.app.smartphonebanking.R.string.esg_co2_label_unit_kg)
            ),
            ListCellUDSTrailing.Picker()
        ),
        showDivider = false,
        onClick = { onCategoryClick(category.categoryCode.toString()) }
    )
}
