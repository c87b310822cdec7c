package com.garmeren.mobrix.design.tables.tablecell

import androidx.annotation.FloatRange
import androidx.compose.ui.Alignment

/**
 * Class describing single table header cell data.
 */
class TableCellHeaderData(
    @FloatRange(from = 0.0, to = 1.0) fraction: Float = 1f,
    content: TableCellUDSContent.Label,
    alignment: Alignment? = null
) : BaseTableCellData<TableCellUDSContent.Label>(
    fraction, content, alignment
)
