package com.evnorix.rbcz.composable.feature.dashboard

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/** Opens the detail of [account]: the account detail reads the account chosen here. */
internal fun navigateToAccountDetail(navController: NavHostController, account: BankAccountWithCurrency) {
    AccountScreenData.account = account
    navController.navigateTo(NavigationScreen.AccountDetail)
}
