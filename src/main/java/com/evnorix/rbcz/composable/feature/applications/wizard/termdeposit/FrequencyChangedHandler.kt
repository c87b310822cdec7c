/*
 * Reacts to a chosen TermDepositPeriod by passing it to the view model's onPeriodSelected, then
 * calling collapseBottomSheet with the captured sheet state and scope.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.TermDepositPeriod
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class FrequencyChangedHandler(
    private val viewModel: TermDepositStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (TermDepositPeriod) -> Unit {
    override fun invoke(period: TermDepositPeriod) {
        // The period reaches the view model first, and the sheet call follows.
        viewModel.onPeriodSelected(period)
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
