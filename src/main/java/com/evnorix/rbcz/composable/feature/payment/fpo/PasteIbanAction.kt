/*
 * Feeds the clipboard IBAN captured at construction into onIbanChanged, always passing false as
 * the second flag.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

class PasteIbanAction(
        private val onIbanChanged: (newValue: String, isMakeIbanValidated: Boolean) -> Unit,
        private val clipboardIban: String,
) : () -> Unit {
    override operator fun invoke() {
        onIbanChanged(clipboardIban, false)
    }
}
