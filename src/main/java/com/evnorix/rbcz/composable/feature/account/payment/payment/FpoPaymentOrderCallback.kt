/*
 * Forwards a loaded FPO order detail response to navigateToFpoPaymentFromOrder, together with the
 * nav controller, payment order and account captured at construction. Here the constructor takes
 * the payment order before the account, unlike the action and detail callbacks, so positional
 * construction must follow this order.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentFromOrder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

/**
 * Callback for navigating to FPO payment from payment order detail
 */
internal class FpoPaymentOrderCallback(
    private val navController: NavHostController,
    private val payment: PaymentOrder,
    private val account: BankAccountWithCurrency
) : (FpoPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: FpoPaymentOrderDetailResponse) {
        openFpoPaymentOrder(response)
    }

    private fun openFpoPaymentOrder(response: FpoPaymentOrderDetailResponse) {
        // Every argument is passed by name, so the differing constructor order does not affect
        // what the helper receives.
        navigateToFpoPaymentFromOrder(
            controller = navController,
            paymentOrder = payment,
            fpoPaymentOrderDetail = response,
            currency = account
        )
    }
}
