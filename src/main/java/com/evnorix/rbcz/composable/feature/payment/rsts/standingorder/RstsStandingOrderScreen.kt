package com.evnorix.rbcz.composable.feature.payment.rsts.standingorder

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderScreen

/**
 * Reuses the standing order UI; the injected view model is what makes it a standing order to the
 * building-savings account.
 */
@Composable
fun RstsStandingOrderScreen(navController: NavHostController, viewModel: RstsStandingOrderViewModel = hiltViewModel()) {
    StandingOrderScreen(navController, viewModel)
}
