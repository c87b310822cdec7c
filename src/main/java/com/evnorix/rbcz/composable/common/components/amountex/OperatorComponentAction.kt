package com.evnorix.rbcz.composable.common.components.amountex

import android.content.Context

/**
 * An action that simulates the pressing of an operator key.
 *
 * @param context The Android context used for dispatching key events.
 * @param keyCode The key code representing the operator to be simulated.
 */
internal class OperatorComponentAction(
    private val context: Context,
    private val keyCode: Int
) : () -> Unit {

    /**
     * Sends keyCode unchanged, one press for each call.
     */
    override fun invoke() {
        dispatchKeyPress(context, keyCode)
    }
}
