/*
 * Builds a no-argument click handler that turns the basic filter state into a TransactionFilter
 * with toFilter, passes it to onSetFilter, and then collapses the bottom sheet in the given
 * coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.filter.TransactionFilterState
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private fun applyFilterAction(
    onSetFilter: (TransactionFilter) -> Unit,
    filterState: TransactionFilterState.BasicTransactionFilterState,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) = {
    onSetFilter(filterState.toFilter())
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
}
