/*
 * Wraps a State holding the payment limit response and, when called inside animated content,
 * renders the limit section from its current value.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse

class PaymentLimitVisibleContent(
    private val paymentLimits: State<PaymentLimitResponse?>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading value during composition subscribes to the State, and a null response also gives
        // a null expiration date.
        limitSection(
            paymentLimits.value,
            paymentLimits.value?.expirationDate
        )
    }
}
