/*
 * Holds composable lambdas as shared singleton fields: one shows the keyboard preview, the other
 * keeps a typed digit string in state and updates it from keyboard actions.
 */
package com.garmeren.mobrix.design.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

object ComposableSingletonsNumericKeyboardUDSKt {
    @JvmField
    val keyboardPreview: @Composable () -> Unit = {
        NumericKeyboardPreview()
    }

    /**
     * Number actions append their digit and Backspace drops the last character, so "12" becomes
     * "1"; on an empty string dropLast leaves it empty.
     */
    @JvmField
    val keyboardWithInput: @Composable () -> Unit = {
        var input by remember {
            // remember keeps this state across recompositions, starting from an empty string.
            mutableStateOf("")
        }
        NumericKeyboardWithOverlay(
            false, { action: KeyboardAction ->
                // The computed values are written back to the input state.
                when (action) {
                    is KeyboardAction.Backspace -> input = input.dropLast(1)
                    is KeyboardAction.Biometry -> TODO()
                    is KeyboardAction.Clear -> {}
                    is KeyboardAction.Done -> TODO()
                    is KeyboardAction.Number -> input = input + action.digit
                    is KeyboardAction.Placeholder -> TODO()
                }
                // Ending with Unit keeps the lambda's result Unit.
                Unit
            }
        )
    }
}
