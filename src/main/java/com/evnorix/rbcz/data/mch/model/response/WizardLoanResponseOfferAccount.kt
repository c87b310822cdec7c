/*
 * Carries one offered account's identifiers and name, and recomputes the formatted account text on
 * every read; as a body property, it stays out of equals, hashCode, toString and copy.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.util.FormattingUtils

data class WizardLoanResponseOfferAccount(
    val accountId: Long,
    val accountNumberPrefix: String?,
    val accountNumber: String,
    val bankCode: String,
    val currencyId: String,
    val friendlyName: String
) {
    // Account number formatted from prefix, number and bank code
    val formattedAccount: String
        get() = FormattingUtils.joinThreeParts(accountNumberPrefix, accountNumber, bankCode)
}
