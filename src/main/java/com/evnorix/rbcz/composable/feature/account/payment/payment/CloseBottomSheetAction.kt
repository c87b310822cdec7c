/*
 * Builds a no-argument handler that collapses the given bottom sheet scaffold in the supplied
 * coroutine scope and changes no other state.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

private fun closeBottomSheetAction(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
) = {
    bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
}
