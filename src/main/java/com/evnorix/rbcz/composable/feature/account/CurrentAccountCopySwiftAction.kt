/*
 * Copies the account's SWIFT code to the clipboard as an AnnotatedString, then calls
 * onCopiedToClipboard so the caller can react.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

class CurrentAccountCopySwiftAction(
    private val clipboardManager: ClipboardManager,
    private val bankAccount: BankAccountWithCurrency,
    private val onCopiedToClipboard: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val swift: String = bankAccount.account.swift
        clipboardManager.setText(AnnotatedString(swift))
        // Called after setText, so the callback runs once the clipboard already holds the SWIFT
        // code.
        onCopiedToClipboard.invoke()
    }
}
