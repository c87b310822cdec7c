/*
 * Validates an IBAN by asking the server for its payment form type. A mismatch records an error
 * message id; a match fetches bank branch info, stores it on the model and fills in the branch's
 * localized country name. The function then either continues or shows the error, and finally
 * clears the validating flag. The error holder is shared with the caller.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse
import com.evnorix.rbcz.utils.ApiCalls
import cz.rb.app.smartphonebanking.R
import kotlin.jvm.internal.Ref

internal suspend fun validateIbanContinuation(
    errorMessageId: Ref.ObjectRef<Int?>,
    model: SepaPaymentViewModel,
    continueWhenValid: Boolean,
    sourceAccountId: Long?,
    iban: String?,
    silent: Boolean,
) {
    val response: DetectPaymentFormResponse? =
        ApiCalls.callApi(
            caller = PaymentFormDetectFetch(model, sourceAccountId, iban),
        )
    val formType: String? = response?.formType

    // The expected form type is a four-character string assembled by an XOR chain, each character
    // derived from the one before.
    val chars = CharArray(4)
    chars[2] = (0x67aa xor 0x67fa).toChar()
    chars[3] = (chars[2].code xor 0x11).toChar()
    chars[1] = (chars[2].code xor 0x15).toChar()
    chars[0] = (chars[1].code xor 0x16).toChar()

    // A null form type from a failed detect call also counts as a mismatch, because equals on null
    // returns false.
    if (formType.equals(String(chars).intern()).not()) {
        errorMessageId.element = R.string.SEPA_payment_validation_nonSEPA_IBAN
    } else {
        val bankBranch: BankBranchInfoResponse? =
            ApiCalls.callApi(
                caller = BankBranchFetch(model, response),
            )
        // A failed branch fetch sets no error, so validation can still continue.
        if (bankBranch != null) {
            model.applyBankBranchInfo(bankBranch)
            val bb = model.currentBankBranch()
            if (bb != null) {
                val countryItem = model.findCountryItem(bankBranch.country)
                val country: Country? = countryItem?.value
                // The previous localized name is overwritten with null when the country is not
                // found.
                bb.localizedCountry = if (countryItem != null && country != null) {
                    country.localizedName
                } else {
                    null
                }
            }
        }
    }

    // An id already set by the caller before this call also blocks continuing.
    when (errorMessageId.element) {
        null -> model.continueIfValid(continueWhenValid)
        else -> {
            val msg = errorMessageId.element!!
            model.showValidationError(msg, silent)
        }
    }

    // Runs on both the error and success paths.
    model.setValidating(false)
}
