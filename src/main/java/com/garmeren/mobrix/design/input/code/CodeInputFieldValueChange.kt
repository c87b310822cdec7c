package com.garmeren.mobrix.design.input.code

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Preconfigured code input field value change listener, which handles the incoming text from soft-keyboards.
 */
class CodeInputFieldValueChange(
    private val safeCodeLengthPerField: Int,
    private val onCodeEntered: ((TextFieldValue, Boolean) -> Unit)?,
    private val onTooLongCodeEntered: (String) -> Unit,
    private val inputTextState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit by {
    // Values equal to the current input text are ignored.
    if (inputTextState.value != it) {
        inputTextState.value = it
        // With a limit of 4, "ab12" is complete.
        val complete = it.text.length >= safeCodeLengthPerField
        if (it.text.length <= safeCodeLengthPerField) {
            // The listener gets an uppercased copy, while the state keeps the typed case.
            onCodeEntered?.invoke(
                it.copy(
                    text = it.text.uppercase(),
                ),
                complete
            )
        } else {
            // Longer text is still stored in state but only reported here, not uppercased.
            onTooLongCodeEntered(it.text)
        }
    }
}
