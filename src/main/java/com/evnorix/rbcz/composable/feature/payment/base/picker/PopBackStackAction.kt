/*
 * Wraps a NavHostController as a no-argument function that pops the back stack whenever it is
 * invoked.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
