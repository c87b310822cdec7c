/*
 * A click handler that opens the deferred payment screen with the payment stored in
 * LoanScreenData.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDeferredPayment

internal class DeferredPaymentNavigationAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Does nothing if no deferred payment has been stored yet.
        LoanScreenData.deferredPayment?.let {
            navigateToDeferredPayment(navController, it)
        }
    }
}
