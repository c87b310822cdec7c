/*
 * Applies the basic transaction filter. It builds a filter from the form state, hands it to the
 * account detail view model, and then collapses the bottom sheet that holds the form.
 */
package com.evnorix.rbcz.composable.feature.account

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class ApplyBasicFilterAction(
    private val viewModel: AccountDetailViewModel,
    private val filterState: TransactionFilterState,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // filterState must be the basic variant, because any other TransactionFilterState subtype
        // makes this cast throw ClassCastException.
        viewModel.applyFilter((filterState as TransactionFilterState.BasicTransactionFilterState).toFilter())
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
