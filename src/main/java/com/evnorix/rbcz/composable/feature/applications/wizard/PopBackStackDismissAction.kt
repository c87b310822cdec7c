/*
 * Dismiss callback that pops the held controller's back stack through popBackStackIfPossible. It
 * behaves the same as PopBackStackAction.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible

internal class PopBackStackDismissAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        popBackStackIfPossible(navController)
    }
}
