/*
 * Handles each new payer-message text by storing it in shared state, then running the template
 * change check.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

internal class MessageChangeHandler(
    private val checkTemplateDataChanged: () -> Unit,
    private val messageForPayer: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        messageForPayer.setSecondTextState(text)
        // Runs after the store, so the state already holds the new text.
        checkTemplateDataChanged()
    }
}
