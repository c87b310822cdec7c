/*
 * Opens the charges type bottom sheet when the user clicks. It clears focus, sets the show flag
 * through setFlagStateAlt, and then expands the scaffold's sheet using the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class OpenChargesAction(
    private val focusManager: FocusManager,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val showChargesTypeBottomSheet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        setFlagStateAlt(showChargesTypeBottomSheet, true)
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
