/*
 * Submit callback that saves the personal step's data and moves on: it collapses the bottom sheet,
 * waits 250 ms, copies the client's full name into AddContactScreenData and opens the
 * AddAddressSuggest route.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.AddContactScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RstsStepPersonalSubmit(
    private val coroutineScope: CoroutineScope,
    private val viewModel: RstsStepPersonalViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val navController: NavHostController,
    private val clientDetailState: State<ClientDetail?>,
) : () -> Unit {
    override fun invoke() {
        // launch returns by the time the coroutine suspends at delay, so storeCurrentData below
        // runs before the name copy and navigation.
        coroutineScope.launch {
            collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
            delay(250L)
            // Read after the delay, so it takes the value current then; null when no client detail
            // is loaded.
            AddContactScreenData.name = clientDetailState.value?.fullName
            navController.navigate(NavigationScreen.AddAddressSuggest.route)
        }
        viewModel.storeCurrentData()
    }
}
