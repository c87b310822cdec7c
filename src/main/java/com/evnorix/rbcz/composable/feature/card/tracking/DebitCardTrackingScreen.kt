/*
 * Debit card tracking route: gets a DebitCardTrackingViewModel from Hilt unless one is passed,
 * then renders the shared CardTrackingScreen with it.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
fun DebitCardTrackingScreen(
    navController: NavController,
    viewModel: DebitCardTrackingViewModel = hiltViewModel()
) {
    CardTrackingScreen(
        navController = navController,
        viewModel = viewModel,
    )
}
