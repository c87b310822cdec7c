package com.evnorix.rbcz.composable.feature.payment.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

// Lists the other payment types that are enabled; tapping one runs its navigation action.
@Composable
private fun OtherPaymentTypesContent(
    navController: NavHostController,
    showPayMeButton: Boolean,
    showRbExchangeButton: Boolean,
    showWithdrawalsButton: Boolean,
    isBusinessBanking: Boolean,
) {
    // Which items exist depends on isBusinessBanking; the three show flags only filter this list
    // afterwards.
    val otherPaymentTypes: List<OtherPaymentItem> =
        getOtherPaymentItems(isBusinessBanking = isBusinessBanking)

    // The index counts every item, hidden ones included, so the separator check compares against
    // the full list size.
    otherPaymentTypes.forEachIndexed { index, otherPaymentItem ->
        val shouldShowItem: Boolean =
            when (otherPaymentItem) {
                is OtherPaymentItem.PayMe ->
                    showPayMeButton

                is OtherPaymentItem.Exchange ->
                    showRbExchangeButton

                is OtherPaymentItem.Withdrawal ->
                    showWithdrawalsButton

                else -> true
            }
        // Only PayMe, Exchange and Withdrawal can be hidden; every other item type is always
        // shown.
        if (shouldShowItem) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(otherPaymentItem.labelRes)),
                // Withdrawals carry an extra "new" pill before the picker.
                trailing = if (otherPaymentItem is OtherPaymentItem.Withdrawal) {
                    // The pill comes first, so it sits before the picker.
                    ListCellUDSDualHorizontalItem(
                        first = ListCellUDSTrailing.Pill(
                            text = stringResource(R.string.settings_pill_new),
                            parameters = PillUDSDefaults.parameters()
                        ),
                        second = ListCellUDSTrailing.Picker()
                    )
                } else {
                    // All other items show only the picker.
                    ListCellUDSTrailing.Picker()
                },
                isSeparatorVisible = index != otherPaymentTypes.size - 1,
                onTap = {
                    otherPaymentItem.action(navController)
                }
            )
        }
    }
}
