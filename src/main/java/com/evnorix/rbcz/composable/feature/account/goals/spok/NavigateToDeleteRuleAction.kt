/*
 * Moves from the cancel dialog to the delete-rule certification screen: invoking it first hides
 * the dialog through shared state, then navigates to that screen's route.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class NavigateToDeleteRuleAction(
    private val navController: NavHostController,
    private val showCancelDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCancelDialog.value = false
        navController.navigate(NavigationScreen.SpokDeleteRuleCertification.route)
    }
}
