/*
 * Back-navigation callback. It pops the back stack of the held controller through
 * popBackStackIfPossible and does nothing else.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible

internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        popBackStackIfPossible(navController)
    }
}
