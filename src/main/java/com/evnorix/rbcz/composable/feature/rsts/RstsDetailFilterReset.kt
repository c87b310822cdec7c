/*
 * Acts as a no-argument reset callback for the basic transaction filter. It clears the filter UI
 * state, then the view model's filter, then collapses the bottom sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class RstsDetailFilterReset(
    private val filterState: TransactionFilterState.BasicTransactionFilterState,
    private val viewModel: RstsDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        filterState.reset()
        viewModel.clearTransactionFilter()
        // The sheet collapses only after both filter states are cleared.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
