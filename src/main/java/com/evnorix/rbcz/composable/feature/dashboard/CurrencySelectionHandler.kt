/*
 * Two-argument callback that applies a new currency code to an account through the view model and
 * then collapses the bottom sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CurrencySelectionHandler (
    private val viewModel: DashboardViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : Function2<BankAccountWithCurrency, String, Unit> {

    override fun invoke(account: BankAccountWithCurrency, newCurrencyCode: String) {
        viewModel.changeAccountCurrency(
            bankAccount = account,
            currencyCode = newCurrencyCode
        )
        // Unlike CurrencyChangeHandler, the account comes from the caller rather than from stored
        // widget data, and the collapse follows the change.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
