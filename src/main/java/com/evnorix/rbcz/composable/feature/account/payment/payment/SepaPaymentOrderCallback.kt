/*
 * Forwards a loaded SEPA order detail response to navigateToSepaPaymentFromOrder, with the nav
 * controller, payment order and account captured at construction. As in the FPO order callback,
 * the constructor takes the payment order before the account, so positional construction must
 * follow this order.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentFromOrder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse

/**
 * Callback for navigating to SEPA payment from payment order detail
 */
internal class SepaPaymentOrderCallback(
    private val navController: NavHostController,
    private val payment: PaymentOrder,
    private val account: BankAccountWithCurrency
) : (SepaPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: SepaPaymentOrderDetailResponse) {
        openSepaPaymentOrder(response)
    }

    private fun openSepaPaymentOrder(response: SepaPaymentOrderDetailResponse) {
        // Every argument is passed by name, so the constructor order does not affect what the
        // helper receives.
        navigateToSepaPaymentFromOrder(
            controller = navController,
            paymentOrder = payment,
            sepaPaymentOrderDetail = response,
            currency = account
        )
    }
}
