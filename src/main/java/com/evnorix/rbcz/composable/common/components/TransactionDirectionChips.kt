package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmeren.mobrix.design.controls.ChipsContent
import com.garmeren.mobrix.design.controls.createChipsContent
import cz.rb.app.smartphonebanking.R

/**
 * One chip per transaction direction, in declaration order; the "all" chip only when [includeAll]
 * is set (otherwise no chosen direction stands for all).
 */
@Composable
fun transactionDirectionChips(includeAll: Boolean): List<ChipsContent<TransactionDirection>> {
    val context = LocalContext.current
    return TransactionDirection.entries
        .filter { includeAll || it != TransactionDirection.ALL }
        .map { direction ->
            createChipsContent(direction) {
                context.getString(
                    when (it) {
                        TransactionDirection.ALL -> R.string.transactions_filter_label_direction_all
                        TransactionDirection.IN -> R.string.transactions_filter_label_direction_in
                        TransactionDirection.OUT -> R.string.transactions_filter_label_direction_out
                    }
                )
            }
        }
}
