package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountDetailTabType
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/**
 * Opens the detail of [account], on [tab] when given: the account detail reads the account and
 * the tab chosen here.
 */
internal fun navigateToAccountDetail(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    tab: AccountDetailTabType? = null,
) {
    AccountScreenData.account = account
    AccountScreenData.setInitialTab(tab)
    navController.navigateTo(NavigationScreen.AccountDetail)
}
