/*
 * Builds a no-argument handler that clears the local filter state with reset, notifies the caller
 * through onResetFilter, and then collapses the bottom sheet in the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private fun resetFilterAction(
    filterState: TransactionFilterState.BasicTransactionFilterState,
    onResetFilter: () -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) = {
    filterState.reset()
    onResetFilter()
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
}
