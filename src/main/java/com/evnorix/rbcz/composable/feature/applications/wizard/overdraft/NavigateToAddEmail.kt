/*
 * Suspends while it collapses the bottom sheet, waits 250 ms, then navigates to the add-email
 * route, so callers must run it inside a coroutine.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun navigateToAddEmail(
    sheetState: BottomSheetScaffoldStateUDS,
    scope: CoroutineScope,
    navController: NavHostController
) {
    collapseBottomSheet(sheetState, scope)
    // Cancelling the calling coroutine during this pause skips the navigation.
    delay(250)
    navController.navigate(NavigationScreen.AddEmail.route)
}
