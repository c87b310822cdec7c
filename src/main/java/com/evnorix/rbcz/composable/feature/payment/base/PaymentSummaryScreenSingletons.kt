/*
 * Holds composable lambdas for the payment summary screen as object properties, so each is built
 * once and shared. lambda1 draws only the summary content, while lambda3 draws the whole screen
 * with fixed arguments.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.newBankAccountWithCurrencyDefaults

object PaymentSummaryScreenSingletons {

    val lambda1: @Composable () -> Unit = {
        PaymentSummaryContent()
    }

    /**
     * lambda3 passes this as its bottom slot, so that slot renders nothing.
     */
    val lambda2: @Composable () -> Unit = {}

    // Summary screen with a default sender account, empty slot content and a no-op callback
    val lambda3: @Composable () -> Unit = {
        PaymentSummaryScreen(
            navController = rememberNavController(),
            senderAccount = newBankAccountWithCurrencyDefaults(),
            bottomContent = lambda2,
            onBack = {}
        )
    }
}
