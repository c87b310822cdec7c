/*
 * Copies the account's formatted number with bank code to the clipboard as an AnnotatedString,
 * then sets the shared flag that shows the copied-to-clipboard message.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal class CopyAccountNumberAction(
    private val clipboardManager: ClipboardManager,
    private val bankAccount: BankAccountWithCurrency,
    private val showInfoCopiedToClipboard: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(bankAccount.formattedAccountNumberWithBankCode))
        // This is set only after the clipboard write. DismissCopiedMessageAction or
        // ResetCopiedMessageAction sets it back to false.
        showInfoCopiedToClipboard.value = true
    }
}
