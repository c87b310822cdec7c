/*
 * Dismiss handler for the sheet: it always collapses the sheet, then reads the alert type state to
 * decide whether to pop the back stack.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Collapses the bottom sheet and leaves the screen when no alert type has been chosen.
 */
internal class CollapseAndPopIfNoAlertType(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val alertTypeState: State<Int?>,
) : () -> Unit {
    override fun invoke() {
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        // The state is read at call time, so an alert type chosen before dismissal keeps the
        // screen, while null pops it.
        if (alertTypeState.value == null) navController.popBackStack()
    }
}
