package com.garmeren.mobrix.design.tables.tablecell

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Singleton holding header cell defaults; defaultHeight is fixed at 48 dp.
 */
object TableCellHeaderUDSDefaults {

    /**
     * Default height of a table header cell.
     */
    val defaultHeight: Dp = 48.dp
}
