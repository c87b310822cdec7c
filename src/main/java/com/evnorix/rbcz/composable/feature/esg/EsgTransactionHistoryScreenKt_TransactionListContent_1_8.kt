/*
 * Holds a composable lambda that hands any item to esgTransactionTrailing to get list-cell
 * trailing content.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

internal val transactionListTrailing: @Composable (Any) -> ListCellUDSTrailing = {
    esgTransactionTrailing(it)
}
