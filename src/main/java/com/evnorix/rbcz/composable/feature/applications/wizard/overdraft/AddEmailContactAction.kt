/*
 * A no-argument callback that launches navigation to the add-email screen in the given scope and
 * saves the view model's current data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddEmailContactAction(
    private val scope: CoroutineScope,
    private val viewModel: MicroContactsStepViewModel<*>,
    private val sheetState: BottomSheetScaffoldStateUDS,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            navigateToAddEmail(
                sheetState = sheetState,
                scope = scope,
                navController = navController
            )
        }
        // Launch returns without waiting, so this store runs before the navigation coroutine
        // finishes.
        viewModel.storeCurrentData()
    }
}
