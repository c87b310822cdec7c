package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentDisclaimerScreen

// Navigation destination content that shows the return payment disclaimer screen.
fun ReturnPaymentDisclaimerContent(navController: RbNavHostController):
    @Composable
    AnimatedContentScope.(
        NavBackStackEntry,
    ) -> Unit = {
        ReturnPaymentDisclaimerScreen(navController)
    }
