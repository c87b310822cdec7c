/*
 * Resets filtering in three steps: the local filter state is reset, the view model drops its
 * applied filter, and then the bottom sheet is collapsed.
 */
package com.evnorix.rbcz.composable.feature.card

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ResetFilterState(
    private val filterState: TransactionFilterState.BasicTransactionFilterState,
    private val viewModel: CardDetailViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        filterState.reset()
        viewModel.resetFilter()
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
