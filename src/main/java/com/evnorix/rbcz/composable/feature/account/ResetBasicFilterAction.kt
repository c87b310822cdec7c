/*
 * Resets the basic transaction filter form, asks the view model to refresh, and then collapses the
 * filter bottom sheet.
 */
package com.evnorix.rbcz.composable.feature.account

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class ResetBasicFilterAction(
    private val filterState: TransactionFilterState,
    private val viewModel: AccountDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    /**
     * filterState must be the basic variant; otherwise the cast throws ClassCastException before
     * any reset, refresh or collapse happens.
     */
    override fun invoke() {
        (filterState as TransactionFilterState.BasicTransactionFilterState).reset()
        viewModel.refresh()
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
