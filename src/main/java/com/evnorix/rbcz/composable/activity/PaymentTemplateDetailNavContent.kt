/*
 * Wraps the payment template detail screen as a navigation destination body, handing it the
 * controller given at construction.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateDetailScreen

internal class PaymentTemplateDetailNavContent(
    private val navController: RbNavHostController
) {
    /**
     * The operator form lets an instance serve directly as a Navigation Compose destination
     * content lambda.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        PaymentTemplateDetailScreen(navController)
}
