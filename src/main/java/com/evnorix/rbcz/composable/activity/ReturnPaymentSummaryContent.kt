package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentSummaryScreen

// Navigation destination content that shows the return payment summary screen.
fun ReturnPaymentSummaryContent(navController: RbNavHostController):
    @Composable
    AnimatedContentScope.(
        NavBackStackEntry,
    ) -> Unit = {
        ReturnPaymentSummaryScreen(navController)
    }
