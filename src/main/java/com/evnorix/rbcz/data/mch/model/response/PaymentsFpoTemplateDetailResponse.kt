package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class PaymentsFpoTemplateDetailResponse(
    val creditAccountNumber: Int? = null,
    val payerReference: String? = null,
    val creditor: Creditor? = null,
    val creditBank: String? = null,
    val messageForPayee: String? = null,
    val chargeOption: FpoChargesType? = null,
    val creditSwiftBank: CreditBank? = null,
    val creditNonSwiftBank: CreditNonSwiftBank? = null,
    val messageForPayer: String? = null,
    val constantSymbol: String? = null,
    val variableSymbol: String? = null,
    val specificSymbol: String? = null
) : Serializable
