package com.evnorix.rbcz.composable.common.components.amountex

import android.content.Context

/**
 * An action that simulates pressing of digit keys based on the provided amount value.
 *
 * @param amountValue The string representation of the amount.
 * @param context The Android context used for dispatching key events.
 */
internal class AmountComponentAction(
    private val amountValue: String,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Every character must be a digit: digitToInt throws on '.', ',' or '-'. For example, '5'
        // gives 5 + 7 = 12.
        amountValue.forEach { digit ->
            // Digit key codes start at 7 (KEYCODE_0)
            dispatchKeyPress(context, digit.digitToInt() + 7)
        }
    }
}
