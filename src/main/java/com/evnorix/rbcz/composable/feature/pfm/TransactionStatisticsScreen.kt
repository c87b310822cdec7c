package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Draws one statistics category as a list cell followed by a progress bar showing its share.
 */
@Composable
private fun categoryItem(model: StatisticCategoriesModel, currencyId: String, onCategoryClick: (String) -> Unit) {
    // The cell and its progress bar are stacked, bar below the cell.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A click reports the category id, or an empty string when the model has no category, so
        // callers must handle an empty id.
        ListCellUDSLocalized(
            leadingContent = ListCellUDSLeading.Squircle(
                iconRes = model.iconResId,
                null,
                style = SquircleUDSDefaults.squircleStyleSecondary(
                    backgroundColor = model.backgroundColor,
                    foregroundColor = model.foregroundColor,
                ),
                palette = SquirclePalette.Solid,
                size = SquircleSize.Small
            ),
            // Falls back to an obfuscated constant label when the category has no name
            label = ListCellUDSLabel.Label(
                model.category?.name
                    ?: String(decodeStringChars((16 - 603996818) xor 0x83f68bd6.toInt())).intern()
            ),
            trailingContent = ListCellUDSDualHorizontalItem(
                primary = ListCellUDSTrailing.BoldText(FormattingUtils.formatWithSuffix(model.amount, currencyId)),
                secondary = ListCellUDSTrailing.Picker()
            ),
            showDivider = false,
            onItemClicked = { onCategoryClick(model.category?.id ?: "") }
        )

        // The sign is dropped and the value divided by 100, so a percentage of -25 or 25 both fill
        // a quarter of the bar (0.25); nothing here clamps values above 100.
        progressBarWithoutLabels(
            progress = model.percentage.abs().toFloat() / 100,
            modifier = Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.contentInset(),
                top = UnifiedDesignSystemTheme.spaces.itemGap(),
                end = UnifiedDesignSystemTheme.spaces.contentInset(),
                bottom = UnifiedDesignSystemTheme.spaces.contentInset()
            ),
            color = ProgressBarColor.SUCCESS
        )
    }
}
