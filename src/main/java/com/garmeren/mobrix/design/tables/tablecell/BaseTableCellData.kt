package com.garmeren.mobrix.design.tables.tablecell

import androidx.annotation.FloatRange
import androidx.compose.ui.Alignment

/**
 * One cell of a table row: the [content], the [fraction] of the row width it takes and its
 * [alignment] (the row's own alignment when null).
 */
abstract class BaseTableCellData<T>(
    @FloatRange(from = 0.0, to = 1.0) val fraction: Float,
    val content: T,
    val alignment: Alignment?,
)
