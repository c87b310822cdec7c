/*
 * Holds one PayMe QR payment's details in a process-wide singleton, so one screen can store them
 * and another can read them without passing arguments. Every property can be read publicly but is
 * written only through setPaymentDetails, which replaces all seven together.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.math.BigDecimal

object PayMeQrScreenData {

    /**
     * The explicit getter just returns the backing field. The private setter is what limits writes
     * to this object.
     */
    var account: BankAccountWithCurrency? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    var amount: BigDecimal? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    var reference: String? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    var note: String? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    var payerName: String? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    var payeeName: String? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    var message: String? = null
        get() {
            return field
        }
        private set // prevent modification elsewhere

    /**
     * Omitted arguments reset their fields to null rather than keeping earlier values. For
     * example, a call with only amount = BigDecimal.TEN after one that set an account leaves
     * account null.
     */
    fun setPaymentDetails(
        account: BankAccountWithCurrency? = null,
        amount: BigDecimal? = null,
        reference: String? = null,
        note: String? = null,
        payerName: String? = null,
        payeeName: String? = null,
        message: String? = null
    ) {
        this.account = account
        this.amount = amount
        this.reference = reference
        this.note = note
        this.payerName = payerName
        this.payeeName = payeeName
        this.message = message
    }
}
