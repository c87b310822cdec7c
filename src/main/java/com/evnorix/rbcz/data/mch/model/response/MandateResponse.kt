/*
 * Holds one payment mandate, Serializable as a whole, and derives display values from it.
 * periodType decides, through isOneshot, whether the oneshot or periodic amount and currency are
 * reported.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.util.FormattingUtils
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

class MandateResponse(
    val paymentId: String,
    val debitAccountId: Long?,
    val debitAccountNumberPrefix: String?,
    val debitAccountNumber: String,
    val debitBankCode: String?,
    val debitAccountCurrencyId: String,
    val creditAccountNumberPrefix: String?,
    val creditAccountNumber: String,
    val creditBankCode: String,
    val periodicMaxAmount: BigDecimal?,
    val periodicCurrencyCode: String?,
    val oneshotMaxAmount: BigDecimal?,
    val oneshotCurrencyCode: String?,
    val frequencyType: String?,
    val uniqueBankRefId: String,
    val status: String,
    val validFrom: Date,
    val validTo: Date?,
    val variableSymbol: String?,
    val specificSymbol: String?,
    val description: String?,
    val periodType: String?,
    val validDuringLifeOnly: Boolean?,
) : Serializable {
    /**
     * Not a constructor parameter, so null until set after creation.
     */
    var frequency: String? = null
    var statusText: String? = null

    /**
     * Example: periodType "ONESHOT" gives oneshotCurrencyCode; any other value, null included,
     * gives periodicCurrencyCode.
     */
    val currencyCode get() = if (isOneshot) oneshotCurrencyCode else periodicCurrencyCode

    val formattedCreditAccount: String
        get() {
            // Joins prefix, number and bank code; the prefix may be null.
            return FormattingUtils.joinThreeParts(
                creditAccountNumberPrefix,
                creditAccountNumber,
                creditBankCode
            )
        }

    val maxAmount: BigDecimal? get() = if (isOneshot) oneshotMaxAmount else periodicMaxAmount

    /**
     * Exact, case-sensitive match, so "oneshot" or null count as periodic.
     */
    val isOneshot: Boolean get() = periodType == typeOneShot

    companion object {
        const val typeOneShot = "ONESHOT"
    }
}
