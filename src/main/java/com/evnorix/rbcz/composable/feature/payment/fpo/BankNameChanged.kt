/*
 * Handles text changes in the bank name field. It passes the bankName state and the new text to
 * setRecipientName, then calls checkTemplateDataChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

internal class BankNameChanged(
    private val checkTemplateDataChanged: () -> Unit,
    private val bankName: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newName: String) {
        setRecipientName(bankName, newName)
        checkTemplateDataChanged()
    }
}
