/*
 * A function object that opens the linked account's detail screen by passing the navigation
 * controller to the state.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController

class SavingAccountDetailItemsAccountAction(
    private val state: LinkedAccountState,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        state.openAccountDetail(navController)
    }
}
