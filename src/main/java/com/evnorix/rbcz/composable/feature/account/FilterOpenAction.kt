/*
 * Opens the filter bottom sheet. It first sets the shared sheet-type state to Filter, then expands
 * the scaffold's sheet in the given scope.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class FilterOpenAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : () -> Unit {
    override fun invoke() {
        // The type is set before expanding, so it is already Filter when the expand starts.
        bottomSheetType.value = BottomSheetType.Filter
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
