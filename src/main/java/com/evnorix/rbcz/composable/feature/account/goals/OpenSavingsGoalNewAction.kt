/*
 * Click handler that navigates the given NavHostController to the SavingsGoalNew route each time
 * it is invoked.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

internal class OpenSavingsGoalNewAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() = navController
        .navigate(NavigationScreen.SavingsGoalNew.route)
}
