package com.evnorix.rbcz.composable.feature.payment.base

/**
 * The recipient account last validated, so an unchanged account is not checked again.
 */
class LastValidatedData(
    var accountNumber: String? = null,
    var routingNumber: String? = null,
    var bankName: String? = null,
    var isValid: Boolean = false,
) {
    /** The result of the last validation. */
    var result: AccountNumberValidationResult = AccountNumberValidationResult()

    constructor(result: AccountNumberValidationResult) : this() {
        this.result = result
    }
}
