/*
 * Builds a no-argument handler that only collapses the bottom sheet in the given scope; the filter
 * state is neither applied nor reset.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private fun closeFilterAction(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) = {
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
}
