/*
 * Opens the certification flow for a loaded SEPA order detail response. It combines the response
 * with the nav controller, account and payment order fixed at construction. Like the FPO
 * callbacks, the instance is itself a function of the response.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentCertificationFromSepa
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse

/**
 * Callback for SEPA payment action
 */
internal class SepaPaymentActionCallback(
    private val navController: NavHostController,
    private val account: BankAccountWithCurrency,
    private val payment: PaymentOrder
) : (SepaPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: SepaPaymentOrderDetailResponse) {
        openSepaPaymentAction(response)
    }

    private fun openSepaPaymentAction(response: SepaPaymentOrderDetailResponse) {
        // The SEPA response goes to the FPO-named helper with the FromSepa suffix, with the
        // account as the currency argument and the payment order as transactionData.
        navigateToFpoPaymentCertificationFromSepa(
            controller = navController,
            currency = account,
            transactionData = payment,
            detail = response
        )
    }
}
