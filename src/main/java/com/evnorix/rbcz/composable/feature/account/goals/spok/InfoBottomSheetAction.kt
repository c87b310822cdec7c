/*
 * Shows the informational bottom sheet: invoking it switches the shared sheet type to Info, then
 * expands the sheet through the stored scaffold state and coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

private class InfoBottomSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<SpokBottomSheetType>
) : () -> Unit {
    override fun invoke() {
        bottomSheetType.value = SpokBottomSheetType.Info
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
