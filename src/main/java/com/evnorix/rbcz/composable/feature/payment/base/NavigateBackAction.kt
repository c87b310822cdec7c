/*
 * Wraps the navigation controller's back step as a plain function value, so screens can pass it on
 * as a callback.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible

class NavigateBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStackIfPossible()
    }
}
