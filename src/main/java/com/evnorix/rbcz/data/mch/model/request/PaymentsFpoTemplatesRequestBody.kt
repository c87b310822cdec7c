package com.evnorix.rbcz.data.mch.model.request

import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import java.io.Serializable
import java.math.BigDecimal

/**
 * Server model passed through as a whole; the fields are the ones the FPO template form sends.
 * Only one of creditNonSwiftBank and creditSwiftBank is set.
 */
class PaymentsFpoTemplatesRequestBody : Serializable {
    var clientId: Long? = null
    var paymentTemplateName: String? = null
    var debitAccountId: Long? = null
    var debitAccountCurrencyId: String? = null
    var creditAccountNumber: String? = null
    var amount: BigDecimal? = null
    var currencyId: String? = null
    var chargeOption: String? = null
    var createDate: String? = null
    var terminationPeriod: Long? = null
    var payerReference: String? = null
    var paymentPriority: Long? = null
    var messageForPayee: String? = null
    var type: String? = null
    var creditor: Creditor? = null
    var creditNonSwiftBank: CreditNonSwiftBank? = null
    var creditSwiftBank: CreditBank? = null
}
