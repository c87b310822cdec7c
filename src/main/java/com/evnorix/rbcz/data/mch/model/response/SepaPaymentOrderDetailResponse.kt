/*
 * Holds one SEPA payment order's detail, with each property bound to a JSON key through its
 * SerializedName annotation. Creditor is the only nullable constructor property. Most body
 * properties are nullable or start at zero or false, so a key the JSON lacks leaves that value.
 * Two computed getters at the end read addresses from the nested bank and creditor objects.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.google.gson.annotations.SerializedName
import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import java.math.BigDecimal
import kotlin.jvm.JvmField

class SepaPaymentOrderDetailResponse(
    @SerializedName("creditBank")
    @JvmField
    val creditBank: CreditBank,
    @SerializedName("creditor")
    @JvmField
    val creditor: Creditor?,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("valueDate")
    val valueDate: String,
    @SerializedName("messageForPayee")
    val messageForPayee: String,
    @SerializedName("payerReference")
    @JvmField
    val payerReference: String

) {
    /**
     * lateinit: reading paymentId before it has been assigned throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    @SerializedName("paymentId")
    lateinit var paymentId: String

    @SerializedName("type")
    val type: String? = null

    @SerializedName("clientId")
    val clientId: Long = 0

    @SerializedName("debitAccountId")
    val debitAccountId: Long = 0

    @SerializedName("psd2Payment")
    private val psd2Payment = false

    @SerializedName("amount")
    val amount: BigDecimal? = null

    /**
     * Like paymentId, this throws on read if it was never assigned.
     */
    @SerializedName("currencyId")
    lateinit var currencyId: String

    @SerializedName("status")
    val status: String? = null

    @SerializedName("internalStatus")
    val internalStatus: Int? = null

    @SerializedName("terminationDate")
    val terminationDate: String? = null

    @SerializedName("rejectionReason")
    val rejectionReason: String? = null

    @SerializedName("externalType")
    val externalType: Long? = null

    @SerializedName("externalStatus")
    val externalStatus: String? = null

    @SerializedName("terminationPeriod")
    val terminationPeriod: Int? = null

    @SerializedName("checkedOutById")
    val checkedOutById: Long? = null

    @SerializedName("debitAccountCurrencyId")
    val debitAccountCurrencyId: String? = null

    @SerializedName("ultimateDebtor")
    private val ultimateDebtor: Creditor? = null

    @SerializedName("ultimateCreditor")
    private val ultimateCreditor: Creditor? = null

    /**
     * The alert type is the nested Alert class of the request body model, not a response class.
     */
    @SerializedName("alert")
    private val alert: PaymentsRequestBody.Alert? = null

    @SerializedName("movementId")
    val movementId: String? = null

    /**
     * As a var with JvmField, this is a public mutable Java field, so callers can overwrite the
     * account number after the object is built.
     */
    @SerializedName("creditAccountNumber")
    @JvmField
    var creditAccountNumber: String? = null

    @SerializedName("passedToBank")
    val passedToBank: String? = null

    @SerializedName("availableToSign")
    private val availableToSign: Boolean? = null

    val creditBankAddress
        get() = creditBank.address

    /**
     * The safe call makes this null whenever creditor is null. creditBankAddress has no such guard
     * because creditBank is declared non-null.
     */
    val creditorAddress
        get() = creditor?.address
}
