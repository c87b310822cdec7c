/*
 * Mutable payment body extending PaymentsRequestBody, whose fields start null and are assigned
 * after construction, so this class guarantees none is present.
 */
package com.evnorix.rbcz.data.mch.model.request

import androidx.compose.runtime.internal.StabilityInferred

import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.Creditor

import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class FpoPaymentRequest : PaymentsRequestBody() {

    var amount: BigDecimal? = null

    var debitAccountCurrencyId: String? = null

    var debitAccountId: Long? = null

    var paymentPriority: Long? = null

    var chargeOption: String? = null

    var messageForPayee: String? = null

    var conversionInfo: Boolean? = null

    var valueDate: String? = null

    var currencyId: String? = null

    /**
     * The IBAN and plain account number are separate nullable fields, and nothing here requires
     * exactly one.
     */
    var creditAccountNumberIBAN: String? = null

    var creditAccountNumber: String? = null

    var creditSwiftBank: CreditBank? = null

    var creditor: Creditor? = null

    var creditNonSwiftBank: CreditNonSwiftBank? = null

    var saveAsDraft: Boolean? = null

    var payerReference: String? = null

    /**
     * Non-null, unlike the other fields, so it stays 2 unless overwritten.
     */
    var terminationPeriod: Int = 2

    companion object {
        /**
         * This length limit for text fields is not applied anywhere inside this class.
         */
        const val TEXT_MAX_LENGTH = 35
    }
}
