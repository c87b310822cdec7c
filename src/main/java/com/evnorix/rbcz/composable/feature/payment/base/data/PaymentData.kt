/*
 * Holds the fields of one payment being entered or shown, so that several components can read and
 * change the same object. Most fields are mutable and start as null, false or zero. Amount limits,
 * the confirmed flag and a few status flags are fixed once the object is built. Because this is a
 * data class, equality, hashing, copy and toString cover only the constructor properties, so
 * allowNonInstant and expressPayment are neither compared nor carried into a copy. Formatting of
 * the address and narrative is handed to shared utility formatters.
 */
package com.evnorix.rbcz.composable.feature.payment.base.data

import com.evnorix.rbcz.composable.feature.payment.mandate.MandateFrequency
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import java.math.BigDecimal
import java.util.Date

/**
 * **PaymentData** is a holder data class to maintain and share payment data, such as amount, description, etc.
 * among other components.
 */
data class PaymentData(
    val reference: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var addressLine4: String? = null,
    var recipient: RecipientData? = null,
    var amount: BigDecimal? = null,
    var memo: String? = null,
    var description: String? = null,
    var variableSymbol: String? = null,
    var specificSymbol: String? = null,
    var constantSymbol: String? = null,
    var accountNumber: String? = null,
    var bankCode: String? = null,
    var branchCode: String? = null,
    var sortCode: String? = null,
    var startDate: Date? = null,
    var valueDate: Date? = null,
    var isRecurring: Boolean = false,
    var isScheduled: Boolean = false,
    var isImmediate: Boolean = false,
    var period: Frequency.PeriodType? = null,
    var firstPaymentDate: Date? = null,
    var endDate: Date? = null,
    var mandateFrequency: MandateFrequency.FrequencyType? = null,
    var narrative: String? = null,
    var payeeAccount: String? = null,
    var payeeBank: String? = null,
    var payeeName: String? = null,
    var country: Country? = null,
    var countryName: String? = null,
    var secondaryCountry: Country? = null,
    var purposeCode: String? = null,
    var chargesType: FpoChargesType? = null,
    val minAmount: BigDecimal = BigDecimal.ZERO,
    val maxAmount: BigDecimal = BigDecimal.ZERO,
    val fixedAmount: BigDecimal = BigDecimal.ZERO,
    val feeAmount: BigDecimal = BigDecimal.ZERO,
    val totalAmount: BigDecimal = BigDecimal.ZERO,
    var limitAmount: BigDecimal? = null,
    var tag: String? = null,
    private val confirmed: Boolean = false,
    var notes: String? = null,
    var isActive: Boolean = false,
    var branchInfo: BankBranchInfoResponse? = null,
    var branchName: String? = null,
    val isUrgent: Boolean = false,
    val isVerified: Boolean = false,
    val isApproved: Boolean = false,
    var isCancelled: Boolean = false,
    val deleted: Boolean = false,
    var type: String? = null,
    var status: String? = null,
    var bic: String? = null,
    var iban: String? = null,
    var isInstallment: Boolean = false,
    var isFromDeepLink: Boolean = false,
    var isInstrumentPayment: Boolean = false,
    var cardLimitMaxAmount: BigDecimal? = null,
    var availableBalanceAmount: BigDecimal? = null,
    var installmentAmount: BigDecimal? = null,
    var amountBalanceAmount: BigDecimal? = null,
    var accountingBalanceAmount: BigDecimal? = null,
) {

    /** An instant payment may go as a standard one when instant payments are not possible. */
    var allowNonInstant: Boolean = false

    /** The payment goes as an express payment. */
    var expressPayment: Boolean = false


    /** Whether the payment data was set up as confirmed (the constructor's confirmed flag). */
    fun isInitialized(): Boolean = confirmed

    // Has no backing field of its own and is only another name for mandateFrequency. A write
    // through either name is seen through both, and equality and copy see this value only as
    // mandateFrequency.
    var frequency: MandateFrequency.FrequencyType?
        get() = mandateFrequency
        set(value) {
            // Assigning null here clears mandateFrequency as well, since both names share that one
            // stored value.
            mandateFrequency = value
        }

    // Builds the address text from the first three address lines only, so addressLine4 never
    // appears in the result.
    fun getFullAddress(): String {
        // The lines are passed as they are, nulls included, and joinThreeParts decides how empty
        // or missing parts are handled.
        return FormattingUtils.joinThreeParts(addressLine1, addressLine2, addressLine3)
    }

    // The return type is nullable, and narrative is passed through unchanged, which may be null.
    fun getFormattedNarrative(): String? {
        return Formatter.chunkAndJoin(narrative)
    }
}
