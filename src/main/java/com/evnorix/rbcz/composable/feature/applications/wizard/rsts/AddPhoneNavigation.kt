/*
 * Serves as a no-argument callback for adding a phone. In a coroutine it collapses the bottom
 * sheet, waits 250 ms and then navigates to the AddPhone route. The view model is told to store
 * its current data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles navigation and state saving when adding a phone.
 */
internal class AddPhoneNavigation(
    private val coroutineScope: CoroutineScope,
    private val viewModel: RstsStepPersonalViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
            // The fixed 250 ms pause makes the route change come some time after the collapse
            // request, not at the same instant.
            delay(250)
            navController.navigate(NavigationScreen.AddPhone.route)
        }
        // This runs right after launch returns, so storing the data does not wait for the
        // collapse, the delay or the navigation.
        viewModel.storeCurrentData()
    }
}
