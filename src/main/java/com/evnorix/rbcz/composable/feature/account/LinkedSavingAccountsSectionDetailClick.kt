/*
 * Click handler that opens a linked saving account's detail through its state object, starting on
 * a chosen tab.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController

internal class LinkedSavingAccountsSectionDetailClick(private val state: LinkedAccountState, private val navController: NavHostController, private val initialTabToNavigate: AccountDetailTabType?) : () -> Unit {
    override fun invoke() {
        // A null tab falls back to Overview.
        state.openAccountDetail(navController, initialTabToNavigate ?: AccountDetailTabType.Overview)
    }
}
