/*
 * Callback that, when invoked, returns the navigation back stack to the payments intro route
 * through the project's popBackStackTo helper.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo

private class PopToPaymentsIntroAction(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        navController.popBackStackTo(NavigationScreen.PaymentsIntro.route)
    }
}
