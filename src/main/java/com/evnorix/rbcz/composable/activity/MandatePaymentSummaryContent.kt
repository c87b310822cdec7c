package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentSummaryScreen

/** Navigation destination content that shows the mandate payment summary. */
internal fun MandatePaymentSummaryContent(
    navController: RbNavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MandatePaymentSummaryScreen(navController)
}
