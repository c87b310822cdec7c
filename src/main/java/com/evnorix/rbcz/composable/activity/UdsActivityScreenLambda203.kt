/*
 * Callable composable that holds a navigation controller and draws the account confirmation date
 * picker screen with it.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.evnorix.rbcz.composable.feature.account.confirmations.AccountConfirmationDatePickerScreen

/**
 * The controller is fixed at construction, so every invocation navigates through the same host.
 */
internal class UdsActivityScreenLambda203(private val navController: RbNavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        AccountConfirmationDatePickerScreen(navController = navController)
    }
}
