/*
 * Builds a no-argument handler that sets the bottom sheet type to Filter and then expands the
 * sheet in the given scope. Because of this order, the type already reads Filter when the expand
 * starts.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private fun openFilterAction(
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    coroutineScope: CoroutineScope,
    bottomSheetType: MutableState<BottomSheetType>,
) = {
    bottomSheetType.value = BottomSheetType.Filter
    bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
}
