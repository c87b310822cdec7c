/*
 * Returns a handler that inverts the express-payment flag held in the given state on every call.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

fun toggleExpressPaymentChecked(expressPaymentCheckedState: MutableState<Boolean>): () -> Unit {
    return {
        // Reads the current value on each invocation
        val expressPaymentChecked = isFlagSet(expressPaymentCheckedState)
        assignToggle(expressPaymentCheckedState, !expressPaymentChecked)
    }
}
