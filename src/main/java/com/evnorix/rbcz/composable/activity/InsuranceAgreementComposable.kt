/*
 * Adapts the account insurance agreement screen to a navigation destination signature and hands it
 * the stored navigation controller.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorix.rbcz.composable.feature.account.insurance.AccountInsuranceAgreementScreen

internal class InsuranceAgreementComposable(
    private val navController: RbNavHostController
) {
    /**
     * Because this is an invoke operator, an instance can be called directly like a composable
     * function.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AccountInsuranceAgreementScreen(navController)
    }
}
