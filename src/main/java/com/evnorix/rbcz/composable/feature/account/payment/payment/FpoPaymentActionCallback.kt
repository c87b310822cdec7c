/*
 * Runs the FPO certification navigation once an FPO order detail response arrives. The nav
 * controller, account and payment order are fixed at construction. Because the class is itself a
 * function of the response, an instance can be passed directly as the callback and invoked later
 * with the loaded detail.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentCertification
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

/**
 * Callback for FPO payment action
 */
internal class FpoPaymentActionCallback(
    private val navController: NavHostController,
    private val account: BankAccountWithCurrency,
    private val payment: PaymentOrder
) : (FpoPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: FpoPaymentOrderDetailResponse) {
        openFpoPaymentAction(response)
    }

    private fun openFpoPaymentAction(response: FpoPaymentOrderDetailResponse) {
        // The account goes in as the currency argument and the payment order as transactionData;
        // every call reuses the same captured values.
        navigateToFpoPaymentCertification(
            controller = navController,
            currency = account,
            transactionData = payment,
            detail = response
        )
    }
}
