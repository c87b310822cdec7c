/*
 * Handles text changes in the bank address field. It passes the bankAddress state and the new text
 * to setPurpose, then calls checkTemplateDataChanged.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState

internal class BankAddressChanged(
    private val checkTemplateDataChanged: () -> Unit,
    private val bankAddress: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newAddress: String) {
        setPurpose(bankAddress, newAddress)
        checkTemplateDataChanged()
    }
}
