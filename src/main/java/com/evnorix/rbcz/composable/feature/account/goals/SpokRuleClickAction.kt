/*
 * Click handler for a SpokRule entry that opens its detail screen when a rule exists and otherwise
 * calls the supplied callback.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule

internal class SpokRuleClickAction(
    private val spokRule: SpokRule?,
    private val navController: NavHostController,
    private val checkAccountsNotEmpty: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (spokRule != null) {
            // The rule is placed in shared SavingsGoalScreenData before navigating.
            SavingsGoalScreenData.spokRule = spokRule
            navController.navigate(NavigationScreen.SpokDetail.route)
        } else checkAccountsNotEmpty()
    }
}
