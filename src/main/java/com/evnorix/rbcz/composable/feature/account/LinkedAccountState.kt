/*
 * Holds a linked account's display fields, all nullable. It can format the account number and open
 * the account detail screen. Each action runs only when the fields it reads are present.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.util.Constants
import gnodelntl.ak

data class LinkedAccountState(
    val accountId: Long? = null,
    val accountName: String? = null,
    val accountPrefix: String? = null,
    val accountNumber: String? = null,
    val balanceWithCurrency: String? = null
) {
    /**
     * Returns null when accountNumber is null; otherwise adds the text from ak.a(1609) and
     * Constants.DEFAULT_PORT after the number.
     */
    fun getFormattedAccountNumber(): String? {
        return accountNumber?.let { it + ak.a(1609) + Constants.DEFAULT_PORT }
    }

    fun openAccountDetail(
        navController: NavHostController,
        initialTab: AccountDetailTabType = AccountDetailTabType.Overview
    ) {
        // Navigates only when both accountNumber and accountId are non-null; if either is missing,
        // the call does nothing.
        accountNumber?.let { accountNumber ->
            accountId?.let { accountId ->
                AccountScreenData.selectAccount(accountNumber, accountId)
                // The selected account and the initial tab are stored in AccountScreenData before
                // navigateTo runs.
                AccountScreenData.setInitialTab(initialTab)
                navController.navigateTo(NavigationScreen.AccountDetail)
            }
        }
    }
}
