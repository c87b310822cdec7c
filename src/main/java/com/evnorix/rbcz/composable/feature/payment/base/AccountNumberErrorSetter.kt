/*
 * Marks an account-number validation result length-valid and, unless silent, gives it a default
 * invalid-account-number message.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import cz.rb.app.smartphonebanking.R

internal class AccountNumberErrorSetter(
    private val result: AccountNumberValidationResult,
    private val silent: Boolean,
    private val viewModel: PaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        result.isLengthValid = true
        if (!silent) {
            // An existing message is kept; only a null one is replaced by the string resource.
            result.errorMessage = result.errorMessage
                ?: viewModel.context.getString(R.string.payment_form_validation_invalid_account_number)
        }
    }
}
