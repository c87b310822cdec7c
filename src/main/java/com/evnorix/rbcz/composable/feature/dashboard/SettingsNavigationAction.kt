/*
 * Zero-argument action that collapses the bottom sheet and then navigates to the
 * PreferredContextSettings route.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class SettingsNavigationAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        // The collapse is requested before navigation starts, while the dashboard is still the
        // current destination.
        navController.navigate(NavigationScreen.PreferredContextSettings.route)
    }
}
