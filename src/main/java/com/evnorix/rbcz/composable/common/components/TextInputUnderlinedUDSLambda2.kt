/*
 * Clear action for a text input: it first reports an empty value, then calls the clear callback.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.text.input.TextFieldValue

internal class TextInputUnderlinedUDSLambda2(
    private val onValueChange: (TextFieldValue) -> Unit,
    private val onClearValueClicked: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        // The new value has empty text and the default selection at zero.
        onValueChange(TextFieldValue(text = ""))
        onClearValueClicked()
    }
}
