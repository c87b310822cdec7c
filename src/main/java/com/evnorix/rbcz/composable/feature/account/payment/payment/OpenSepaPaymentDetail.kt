/*
 * Builds a callback, labelled onDataLoaded, that takes a loaded SepaPaymentOrderDetailResponse. It
 * calls navigateToSepaPaymentDetail with that response and the captured nav controller, account
 * and payment order.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentDetail
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse

private fun openSepaPaymentDetail(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    payment: PaymentOrder,
) = onDataLoaded@{ sepaPaymentOrder: SepaPaymentOrderDetailResponse ->
    navigateToSepaPaymentDetail(navController, account, payment, sepaPaymentOrder)
}
