/*
 * Records the account in AccountScreenData and sets PfmScreenData.enabled to false. It then opens
 * the transaction statistics screen by its fixed route.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pfm.PfmScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class CurrentAccountStatisticsAction(
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        AccountScreenData.bankAccount = bankAccount
        // The flag is cleared on every invoke, before navigation, so it is already false when the
        // statistics screen opens.
        PfmScreenData.enabled = false
        navController.navigate(NavigationScreen.TransactionStatistics.route)
    }
}
