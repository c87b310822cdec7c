/*
 * Passes a currency code string unchanged to the view model's onTypeFilterChanged, then calls
 * collapseBottomSheet with the sheet state and scope it holds.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class SourceCurrencySelectedHandler(
    private val viewModel: TermDepositStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(currencyCode: String) {
        // The code is forwarded as given, with no check here for empty or unknown values.
        viewModel.onTypeFilterChanged(currencyCode)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
