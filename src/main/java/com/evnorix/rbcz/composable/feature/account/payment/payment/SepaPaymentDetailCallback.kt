/*
 * Opens the SEPA payment detail flow for a loaded order detail response. It combines the response
 * with the nav controller, account and payment order fixed at construction. As a function of the
 * response, an instance serves directly as the callback.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentDetail
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse

/**
 * Callback for opening SEPA payment detail screen
 */
internal class SepaPaymentDetailCallback(
    private val navController: NavHostController,
    private val account: BankAccountWithCurrency,
    private val payment: PaymentOrder
) : (SepaPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: SepaPaymentOrderDetailResponse) {
        openSepaPaymentDetail(response)
    }

    private fun openSepaPaymentDetail(response: SepaPaymentOrderDetailResponse) {
        // The response is passed as sepaPaymentOrderDetail and the whole account object as the
        // currency argument.
        navigateToSepaPaymentDetail(
            controller = navController,
            currency = account,
            paymentOrder = payment,
            sepaPaymentOrderDetail = response
        )
    }
}
