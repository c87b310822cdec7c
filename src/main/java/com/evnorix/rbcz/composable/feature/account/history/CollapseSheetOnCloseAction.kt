/*
 * Runs the same two steps as CollapseSheetAction, in the same order: it collapses the scaffold's
 * sheet through the given scope and resets the shared sheet type to Hidden.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class CollapseSheetOnCloseAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        bottomSheetType.value = BottomSheetType.Hidden
    }
}
