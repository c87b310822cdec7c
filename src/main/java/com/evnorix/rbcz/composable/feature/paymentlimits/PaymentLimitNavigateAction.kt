/*
 * A navigation callback that stores the current amount and the limit's currency id in the shared
 * PaymentLimitsScreenData object, then opens the certification screen route.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import java.math.BigDecimal

private class PaymentLimitNavigateAction(
    private val navController: NavHostController,
    private val amount: State<BigDecimal?>,
    private val paymentLimits: State<PaymentLimitResponse?>
) : () -> Unit {
    override fun invoke() {
        // These fields are written before navigate so the destination can read them; label becomes
        // null when the limits or their limit are absent.
        with(PaymentLimitsScreenData) {
            // The qualified reference is needed because inside with, the bare name amount resolves
            // to the receiver's own property.
            this.amount = this@PaymentLimitNavigateAction.amount.getAmount()
            label = paymentLimits.getPaymentLimits()?.limit?.currencyId
        }
        navController.navigate(NavigationScreen.PaymentLimitCertificationScreen.route)
    }
}
