/*
 * Handles a chosen currency string in a fixed order: the string is handed to the view model, then
 * the instant-payment check and the template-change check run, and the bottom sheet collapses only
 * after both have returned.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

/**
 * Jednoduchý wrapper :)
 */
internal class CurrencySelected(
    private val viewModel: PaymentViewModel,
    private val validateInstantPayment: () -> Unit,
    private val checkTemplateDataChanged: () -> Unit, private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(currency: String) {
        viewModel.setStatusMessage(currency)
        validateInstantPayment()
        checkTemplateDataChanged()
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
