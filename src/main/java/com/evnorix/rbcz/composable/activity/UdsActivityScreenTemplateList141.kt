/*
 * Renders the same payment template list as UdsActivityScreenTemplateList140 from a navigation
 * destination; the only difference is that it passes useTemplate = true.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateListScreen

/**
 * Vypíše seznam šablon plateb.
 */
internal class UdsActivityScreenTemplateList141(
    private val navController: RbNavHostController
) {

    /**
     * The animation scope and back-stack entry are ignored here as well.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        PaymentTemplateListScreen(navController = navController, useTemplate = true)
    }
}
