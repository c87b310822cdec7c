/*
 * Adapts the payment-limit form into a composable lambda that takes an AnimatedVisibilityScope, so
 * it can be passed where animated content is expected. Each call reads the three held states
 * through their accessor helpers and passes them, with the view model and focus requester, to
 * formSection.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import java.math.BigDecimal

private class PaymentLimitContent(
    private val viewModel: PaymentLimitViewModel,
    private val focusRequester: FocusRequester,
    private val paymentLimits: State<PaymentLimitResponse?>,
    private val amount: State<BigDecimal?>,
    private val amountIsValid: State<Boolean>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) =
        formSection(
            paymentLimits = paymentLimits.getPaymentLimits(),
            amount = amount.getAmount(),
            amountIsValid = amountIsValid.getAmountIsValid(),
            viewModel = viewModel,
            focusRequester = focusRequester
        )
}
