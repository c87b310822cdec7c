/*
 * Wraps a NavHostController as a no-argument function that pops the back stack when invoked.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
