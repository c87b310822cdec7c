package com.garmeren.mobrix.design.tables.tablecell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * One row of a table: the optional [leadingItem], then the [cells], each taking its fraction of the
 * row width and aligned by its position as in [TableCellHeaderUDS] unless it brings its own
 * alignment; a [showDivider] row has a divider under it.
 */
@Composable
fun TableCell(
    cells: List<TableCellData>,
    modifier: Modifier = Modifier,
    leadingItem: TableCellUDSLeadingIcon? = null,
    showDivider: Boolean = false,
    enabled: Boolean = true,
    minHeight: Dp = TableCellHeaderUDSDefaults.defaultHeight,
    cellAlignment: TableCellAlignment = TableCellAlignment.RIGHT,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = minHeight)
                .fillMaxWidth()
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            leadingItem?.let {
                Box(modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalSpace)) {
                    it.content(enabled, "tableCellLeading")
                }
            }
            cells.forEachIndexed { index, cell ->
                val resolved = resolveCellAlignment(index = index, lastIndex = cells.lastIndex, alignment = cellAlignment)
                Box(
                    modifier = Modifier
                        .then(
                            if (cell.fraction > 0f) Modifier.weight(weight = cell.fraction)
                            else Modifier.width(0.dp)
                        )
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpace),
                    contentAlignment = cell.alignment ?: resolved,
                ) {
                    cell.content.content()(enabled, (cell.alignment ?: resolved).toHorizontalAlignment(), "tableCell$index")
                }
            }
        }
        if (showDivider) {
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
        }
    }
}
