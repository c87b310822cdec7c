package com.garmeren.mobrix.design.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ComposableSingletonsNumericKeyboardUDSKt {
    @JvmField
    val keyboardPreview: @Composable () -> Unit = {
        NumericKeyboardPreview()
    }

    @JvmField
    val keyboardWithInput: @Composable () -> Unit = {
        val input by remember {
            // Starts empty, and remember keeps this same state object across recompositions.
            mutableStateOf("")
        }
        NumericKeyboardWithOverlay(
            false, { action: KeyboardAction ->
                // The computed values are not written back to the input state.
                when (action) {
                    is KeyboardAction.Backspace -> input.dropLast(1)
                    is KeyboardAction.Biometry -> TODO()
                    is KeyboardAction.Clear -> {}
                    is KeyboardAction.Done -> TODO()
                    is KeyboardAction.Number -> input + action.digit
                    is KeyboardAction.Placeholder -> TODO()
                }
                // The when branches evaluate to strings, so ending with Unit keeps the lambda's
                // result Unit rather than the computed text.
                Unit
            }
        )
    }
}
