/*
 * Closes the transaction bottom sheet. It collapses the scaffold's sheet through the given
 * coroutine scope and sets the shared sheet type to Hidden. It keeps no state of its own, so every
 * call repeats both steps.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseSheetAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        bottomSheetType.value = BottomSheetType.Hidden
    }
}
