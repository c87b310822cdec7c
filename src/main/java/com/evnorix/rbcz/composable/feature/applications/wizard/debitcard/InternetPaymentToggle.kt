/*
 * Flips the internet payment flag by sending the negation of the value captured at construction,
 * so calling one instance repeatedly always sends that same value.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

internal class InternetPaymentToggle(
    private val onChangeInternetPayment: (Boolean) -> Unit,
    private val internetPayment: Boolean,
) : () -> Unit {
    override fun invoke() {
        onChangeInternetPayment(!internetPayment)
    }
}
