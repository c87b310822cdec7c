/*
 * Handles text changes in the recipient name field. It passes the state and the new text to
 * writeStateValue, then calls checkTemplateDataChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

internal class RecipientNameChanged(
    private val checkTemplateDataChanged: () -> Unit,
    private val recipientName: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newName: String) {
        writeStateValue(recipientName, newName)
        checkTemplateDataChanged()
    }
}
