/*
 * Turns product selection into a one-argument callback. The chosen offer product goes to the step
 * 1 view model first, and then the bottom sheet is collapsed through the held coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private class CurrentAccountStep1OnProductSelected(
    private val viewModel: CurrentAccountStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (CurrentAccountOfferProduct) -> Unit {
    override fun invoke(product: CurrentAccountOfferProduct) {
        viewModel.selectProduct(product)
        // The collapse runs only after selectProduct returns, so the selection is handed over
        // before the sheet closes.
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }
}
