/*
 * Opens the FPO payment detail flow for a loaded order detail response. It combines the response
 * with the nav controller, account and payment order fixed at construction. As a function of the
 * response, an instance serves directly as the callback.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentDetail
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

/**
 * Callback for opening FPO payment detail screen
 */
internal class FpoPaymentDetailCallback(
    private val navController: NavHostController,
    private val account: BankAccountWithCurrency,
    private val payment: PaymentOrder
) : (FpoPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: FpoPaymentOrderDetailResponse) {
        openFpoPaymentDetail(response)
    }

    private fun openFpoPaymentDetail(response: FpoPaymentOrderDetailResponse) {
        // The response is passed as fpoPaymentOrderDetail and the account as the currency
        // argument, so the detail helper receives the whole account object, not a currency code.
        navigateToFpoPaymentDetail(
            controller = navController,
            currency = account,
            paymentOrder = payment,
            fpoPaymentOrderDetail = response
        )
    }
}
