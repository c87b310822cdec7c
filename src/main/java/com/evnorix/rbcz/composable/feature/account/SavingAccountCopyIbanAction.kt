/*
 * Copies the savings account's IBAN to the clipboard as an AnnotatedString, then calls
 * onCopiedToClipboard so the caller can react.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class SavingAccountCopyIbanAction(
    private val clipboardManager: ClipboardManager,
    private val bankAccount: BankAccountWithCurrency,
    private val onCopiedToClipboard: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val iban: String = bankAccount.account.iban
        clipboardManager.setText(AnnotatedString(iban))
        // Called after setText, so the callback runs once the clipboard already holds the IBAN.
        onCopiedToClipboard.invoke()
    }
}
