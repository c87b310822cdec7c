package com.evnorix.rbcz.composable.feature.payment.utils

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentActionType
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction

/**
 * Opens the storing of a domestic payment template filled from a transaction of the account: the
 * account is selected and the transaction's partner, amount and symbols fill the payment data.
 */
fun navigateToCreateTemplate(
    controller: NavHostController,
    currency: BankAccountWithCurrency,
    operation: Transaction,
    actionType: PaymentActionType
) {
    val paymentScreenData = PaymentScreenData
    paymentScreenData.selectAccount(currency)
    paymentScreenData.applyTransaction(operation, actionType)
    controller.navigate(NavigationScreen.DomesticPaymentTemplateStore.route)
}
