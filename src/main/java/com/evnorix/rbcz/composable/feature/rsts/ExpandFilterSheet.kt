/*
 * Click handler that switches the sheet content to the filter and then expands the bottom sheet in
 * the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

internal class ExpandFilterSheet(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : Function0<Unit> {
    override fun invoke() {
        // The type is set before expanding, so the sheet already holds Filter content when it
        // starts to open.
        bottomSheetType.value = BottomSheetType.Filter
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
