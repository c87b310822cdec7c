/*
 * Renders the choices for signing payments: one row for single payments and one for bulk payments,
 * each showing its count as a badge. A row appears only when its count is positive, so when both
 * counts are zero nothing renders. Tapping a row reports Single or Bulk through onItemSelected,
 * and the caller acts on it.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSBadgeDigit
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * The rows are emitted with no container of their own, so the caller's composable scope lays them
 * out.
 */
@Composable
fun PaymentsForSignBottomSheet(
    singleSignPaymentsCount: Int,
    bulkPaymentsCount: Int,
    onItemSelected: (PaymentsForSignBottomSheetType) -> Unit
) {
    // A count of 3 shows a badge of 3, and a tap sends Single.
    if (singleSignPaymentsCount > 0) {
        ListCellUDSBadgeDigit(
            label = ListCellUDSLabel.Label(
                text = stringResource(R.string.account_detail_label_payments_for_sign)
            ),
            trailing = ListCellUDSTrailing.Picker(),
            badgeDigit = singleSignPaymentsCount,
            onListCellClick = {
                onItemSelected(PaymentsForSignBottomSheetType.Single)
            }
        )
    }
    // This check is separate from the first, so counts of 0 and 2 show only the bulk row.
    if (bulkPaymentsCount > 0) {
        ListCellUDSBadgeDigit(
            label = ListCellUDSLabel.Label(
                text = stringResource(R.string.account_detail_label_batch_payments_for_sign)
            ),
            trailing = ListCellUDSTrailing.Picker(),
            badgeDigit = bulkPaymentsCount,
            onListCellClick = {
                onItemSelected(PaymentsForSignBottomSheetType.Bulk)
            }
        )
    }
}
