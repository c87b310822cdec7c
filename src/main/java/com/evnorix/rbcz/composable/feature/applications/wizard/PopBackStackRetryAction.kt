/*
 * Retry callback that only pops the held controller's back stack through popBackStackIfPossible.
 * It does not reload anything.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible

internal class PopBackStackRetryAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        popBackStackIfPossible(navController)
    }
}
