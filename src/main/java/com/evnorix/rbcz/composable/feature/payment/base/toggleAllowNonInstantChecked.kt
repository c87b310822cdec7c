/*
 * Returns a handler that inverts the boolean held in the given state on every call.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

fun toggleAllowNonInstantChecked(allowNonInstantCheckedState: MutableState<Boolean>): () -> Unit {
    return {
        // Reads the current value on each invocation
        val allowNonInstantChecked = isAllowNonInstantChecked(allowNonInstantCheckedState)
        // Two calls in a row restore the original value.
        assignBooleanState(allowNonInstantCheckedState, !allowNonInstantChecked)
    }
}
