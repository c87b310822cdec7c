/*
 * Adapts a navigation destination to the payment template list composable by handing it the
 * navigation controller passed to the constructor.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateListScreen

/**
 * Vypíše seznam šablon plateb.
 */
internal class UdsActivityScreenTemplateList140(
    private val navController: RbNavHostController
) {

    /**
     * Both parameters go unused, so the screen reads no arguments from the back-stack entry and
     * ignores the animation scope.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        PaymentTemplateListScreen(navController = navController)
    }
}
