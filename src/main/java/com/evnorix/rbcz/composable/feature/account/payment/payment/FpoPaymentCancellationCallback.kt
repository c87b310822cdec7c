/*
 * Starts FPO payment cancellation when the order detail response arrives, in three fixed steps. It
 * applies the stored currency code to the account, writes a cancellation record into the shared
 * AccountPaymentsScreenData holder, then navigates to the PaymentCancelCertification route. The
 * record is assigned before navigate is called, so it is already in place when the route is
 * requested.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

/**
 * Callback for starting FPO payment cancellation flow
 */
internal class FpoPaymentCancellationCallback(
    private val account: BankAccountWithCurrency,
    private val payment: PaymentOrder,
    private val returnRoute: NavigationScreen,
    private val navController: NavHostController,
    private val currency: String
) : (FpoPaymentOrderDetailResponse) -> Unit {

    override fun invoke(response: FpoPaymentOrderDetailResponse) {
        startFpoPaymentCancellation(response)
    }

    /**
     * The account object itself is changed, so the selected currency is also seen by any other
     * holder of that account, and the stored record carries the account after the change. Each
     * call replaces any earlier cancelPaymentCertification value.
     */
    private fun startFpoPaymentCancellation(response: FpoPaymentOrderDetailResponse) {
        // Set the selected currency in the account
        account.setSelectedCurrency(currency)

        // Set the payment data for cancellation
        AccountPaymentsScreenData.cancelPaymentCertification = AccountPaymentsScreenData.CancelPaymentCertificationData(
                paymentOrder = payment,
                activeAccount = account,
                fpoPaymentDetail = response,
                returnScreen = returnRoute
            )

        // Navigate to cancellation screen
        navController.navigate(NavigationScreen.PaymentCancelCertification.route)
    }
}
