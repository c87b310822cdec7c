/*
 * Opens the account detail screen, with the account id appended to the route as a suffix.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen

class CurrentAccountMoreDetailAction(
    private val navController: NavHostController,
    private val accountId: Long?
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException if accountId is null.
        navController.navigate(NavigationScreen.AccountMoreDetail.withSuffix(accountId!!))
    }
}
