package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentCertificationScreen

/** Navigation destination content that shows the mandate payment certification. */
internal fun MandatePaymentCertificationContent(
    navController: RbNavHostController,
    viewModel: UdsActivityViewModel,
    isDarkModeDelegate: State<Boolean>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MandatePaymentCertificationScreen(navController, viewModel, isDarkMode(isDarkModeDelegate))
}
