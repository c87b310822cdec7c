/*
 * A no-argument callback that applies the edited transaction filter to the card detail view model
 * and then closes the bottom sheet.
 */
package com.evnorix.rbcz.composable.feature.card

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class ApplyFilterState(
    private val viewModel: CardDetailViewModel,
    private val filterState: TransactionFilterState.BasicTransactionFilterState,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {

    override fun invoke() {
        // The filter state is converted at each invoke rather than at construction, so the filter
        // sent reflects the state as it is now.
        viewModel.applyFilter(filterState.toFilter())
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
