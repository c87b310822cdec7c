/*
 * Starts SEPA payment cancellation when the order detail response arrives. It applies the stored
 * currency code to the account, stores a cancellation record in the shared
 * AccountPaymentsScreenData holder, then navigates to the same PaymentCancelCertification route
 * that the FPO cancellation uses. The record is assigned before navigate is called, so it is set
 * when the route is requested.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse

/**
 * Callback for starting SEPA payment cancellation flow
 */
internal class SepaPaymentCancellationCallback(
    private val account: BankAccountWithCurrency,
    private val payment: PaymentOrder,
    private val returnRoute: NavigationScreen,
    private val navController: NavHostController,
    private val currency: String
) : (SepaPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: SepaPaymentOrderDetailResponse) {
        startSepaPaymentCancellation(response)
    }

    /**
     * The record is built with sepaPaymentDetail instead of fpoPaymentDetail, and it overwrites
     * any earlier cancelPaymentCertification value. The currency change is made on the shared
     * account object itself, so it is already applied to the account stored in the record.
     */
    private fun startSepaPaymentCancellation(response: SepaPaymentOrderDetailResponse) {
        // Set the selected currency in the account
        account.setSelectedCurrency(currency)

        // Set the payment data for cancellation
        AccountPaymentsScreenData.cancelPaymentCertification = AccountPaymentsScreenData.CancelPaymentCertificationData(
                paymentOrder = payment,
                activeAccount = account,
                sepaPaymentDetail = response,
                returnScreen = returnRoute
            )

        // Navigate to cancellation screen
        navController.navigate(NavigationScreen.PaymentCancelCertification.route)
    }
}
