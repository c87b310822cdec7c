package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.util.Localizer

@Composable
private fun renderCell(
    listCell: TransactionHistoryListCell,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
) {
    // Renders a copy with these states; selected is always false here, whatever the passed cell
    // holds.
    listCell.copy(
        enabled = enabled,
        skeleton = { skeleton },
        skeletonContentDescription = { skeletonContentDescription },
        selected = false
    ).content()
}
