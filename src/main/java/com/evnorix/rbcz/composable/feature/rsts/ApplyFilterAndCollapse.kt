/*
 * Applies the transaction filter and collapses the bottom sheet on a single click, using the view
 * model, filter state, scaffold state and coroutine scope it receives at construction.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class ApplyFilterAndCollapse(
    private val viewModel: RstsDetailViewModel,
    private val filterState: TransactionFilterState.BasicTransactionFilterState,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // The filter is built from filterState when the click happens, not when this object is
        // created, so it reflects the state at that moment.
        viewModel.setTransactionFilter(filterState.toFilter())
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
