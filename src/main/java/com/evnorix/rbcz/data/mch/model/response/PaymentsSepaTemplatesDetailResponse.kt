/*
 * Detail of a SEPA payment template as mapped by Gson, with each field bound to the JSON key named
 * in its SerializedName. Amount, account number and template name have private setters, so outside
 * code can only read them. The creditBank, creditor and both message fields are JvmField and stay
 * publicly writable.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlin.jvm.JvmField

class PaymentsSepaTemplatesDetailResponse {

    /**
     * Amount
     */
    @SerializedName("amount")
    var amount: BigDecimal? = null
        private set

    /**
     * Beneficiary's bank.
     */
    @SerializedName("creditBank")
    @JvmField
    var creditBank: CreditBank? = null

    /**
     * Beneficiary's account number.
     */
    @SerializedName("creditAccountNumber")
    var creditAccountNumber: String? = null
        private set

    /**
     * Beneficiary's data.
     */
    @SerializedName("creditor")
    @JvmField
    var creditor: Creditor? = null

    /**
     * Recipient's payment notice
     */
    @SerializedName("messageForPayee")
    @JvmField
    var messageForPayee: String? = null

    /**
     * Payer's note
     */
    @SerializedName("payerReference")
    @JvmField
    var payerReference: String? = null

    /**
     * Name of template
     */
    @SerializedName("templateName")
    var templateName: String? = null
        private set
}
