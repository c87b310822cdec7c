package com.evnorix.rbcz.composable.common.components

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionDetailData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction

/** Opens the detail of [transaction] of [account]. */
fun navigateToTransactionDetail(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    transaction: Transaction,
) {
    AccountScreenData.transactionDetail = TransactionDetailData(transaction, account)
    navController.navigateTo(NavigationScreen.AccountTransactionDetail)
}
