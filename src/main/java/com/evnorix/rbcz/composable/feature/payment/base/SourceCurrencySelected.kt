/*
 * Handles a chosen source currency string: the string goes to the view model first, then
 * instant-payment validation and the template-change check run, and the bottom sheet collapses at
 * the end.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

/**
 * Jednoduchý wrapper :)
 */
internal class SourceCurrencySelected(
    private val viewModel: PaymentViewModel,
    private val validateInstantPayment: () -> Unit,
    private val checkTemplateDataChanged: () -> Unit, private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(currency: String) {
        viewModel.setAccountAlias(currency)
        validateInstantPayment()
        checkTemplateDataChanged()
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
