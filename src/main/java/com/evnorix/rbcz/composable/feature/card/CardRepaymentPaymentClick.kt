/*
 * Implements () -> Unit so it can serve as a click callback. On invoke it hands the navigation
 * controller and credit card to navigateToCreditCardRepayment, and it sets no shared state.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToCreditCardRepayment
import com.evnorix.rbcz.data.mch.model.CreditCard

internal class CardRepaymentPaymentClick(
    private val navController: NavHostController,
    private val card: CreditCard,
) : () -> Unit {

    override fun invoke() {
        navigateToCreditCardRepayment(
            navController,
            card
        )
    }
}
