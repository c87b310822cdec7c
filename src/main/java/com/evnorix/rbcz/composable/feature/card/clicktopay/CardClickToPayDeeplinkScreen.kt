/*
 * Shows a loading placeholder while the view model works, then, once it reports done, routes to
 * either the Click to Pay flow or the merchant tokens detail. The choice reads the shared
 * enrollment status in CardScreenData at that moment, so that status has to be set before done
 * turns true.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.clicktopay.navigateToClickToPay
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.card.ClickToPayStatus
import com.evnorix.rbcz.composable.utils.NavigationScreen

@Composable
fun CardClickToPayDeeplinkScreen(
    navController: NavHostController,
    viewModel: CardClickToPayDeeplinkViewModel = hiltViewModel()
) {
    // Starting at true shows the loader on the first composition, before the LiveData emits.
    val loadingState = viewModel.loading.observeAsState(true)
    val navigateForward = viewModel.done.observeAsState(false)

    // Keyed on the done value, so the effect reruns when it flips to true.
    LaunchedEffect(navigateForward.value) {
        if (navigateForward.value == true) {
            // Cards still to be enrolled go to the Click to Pay flow, the rest to the merchant tokens detail
            if (CardScreenData.enrollmentStatus == ClickToPayStatus.ToEnroll.value) {
                navigateToClickToPay(navController) {
                    // The inclusive pop removes this deeplink screen, so Back does not return to
                    // the empty loader.
                    popUpTo(NavigationScreen.CardClickToPayDeeplink.route) { inclusive = true }
                }
            } else {
                navController.navigate(NavigationScreen.CardMerchantTokensDetail.route) {
                    popUpTo(NavigationScreen.CardClickToPayDeeplink.route) { inclusive = true }
                }
            }
        }
    }

    // Once loading turns false, nothing is drawn here until the navigation takes effect.
    if (loadingState.value) {
        RbScaffoldEmptyScreen(loading = true, title = "")
    }
}
