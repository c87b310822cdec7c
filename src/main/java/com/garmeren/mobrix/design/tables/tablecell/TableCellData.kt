/*
 * Binds the generic cell data base to TableCellUDSContent, passing all three constructor values
 * directly to it.
 */
package com.garmeren.mobrix.design.tables.tablecell

import androidx.annotation.FloatRange
import androidx.compose.ui.Alignment

/**
 * Fraction defaults to 1.0 within its annotated 0–1 range.
 */
class TableCellData(
    @FloatRange(0.0, 1.0)
    fraction: Float = 1.0f,
    content: TableCellUDSContent,
    alignment: Alignment? = null
) : BaseTableCellData<TableCellUDSContent>(fraction, content, alignment)
