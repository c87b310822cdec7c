/*
 * Marks the given account as active in AccountScreenData, then opens the account transaction holds
 * route.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

private class TransactionsCommonKt_movementsPagingSection_3_1(private val activeAccount: BankAccountWithCurrency, private val navController: NavHostController) {
    operator fun invoke() {
        // This is set first because the navigate call passes no account, so the active account
        // reaches that screen only through this shared holder.
        AccountScreenData.setActiveAccount(activeAccount)
        navController.navigate(NavigationScreen.AccountTransactionHolds.instance.route)
    }
}
