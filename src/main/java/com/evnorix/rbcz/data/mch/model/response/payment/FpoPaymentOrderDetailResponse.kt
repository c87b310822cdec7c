/*
 * Describes a payment order through properties that outside code can only read, because every
 * setter is private. Besides the two constructor values, a property starts at null, zero or false
 * depending on its type. creditorAddress has no stored value of its own and is always read through
 * creditor.
 */
package com.evnorix.rbcz.data.mch.model.response.payment

import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import java.math.BigDecimal

// The constructor arguments set amount and creditSwiftBank; every other property starts out unset.
class FpoPaymentOrderDetailResponse(
  amount: BigDecimal,
  creditSwiftBank: CreditBank,
) {
  /**
   * Typed as nullable even though the constructor requires a value, so callers reading it must
   * still handle null.
   */
  var amount: BigDecimal? = amount
    private set
  var creditSwiftBank: CreditBank? = creditSwiftBank
    private set
  var type: String? = null
    private set
  var externalType: Long? = null
    private set
  var alert: PaymentsRequestBody.Alert? = null
    private set
  var paymentPriority: Int? = null
    private set
  var payerReference: String? = null
    private set
  var messageForPayee: String? = null
    private set
  var paymentId: String? = null
    private set
  var movementId: String? = null
    private set
  /**
   * Non-null Long, so an unset id reads as 0 rather than null; clientId follows the same rule.
   */
  var debitAccountId: Long = 0
    private set
  var debitAccountCurrencyId: String? = null
    private set
  var creditAccountNumberIBAN: String? = null
    private set
  var creditAccountNumber: String? = null
    private set
  var currencyId: String? = null
    private set
  var creditor: Creditor? = null
    private set
  /**
   * Computed on every read with no backing field; it yields null whenever creditor is null.
   */
  val creditorAddress: CreditorAddress? get() = creditor?.address
  var chargeOption: FpoChargesType? = null
    private set
  var clientId: Long = 0
    private set
  var creditNonSwiftBank: CreditNonSwiftBank? = null
    private set
  var createDate: String? = null
    private set
  var terminationDate: String? = null
    private set
  var terminationPeriod: Int? = null
    private set
  var valueDate: String? = null
    private set
  var status: String? = null
    private set
  var internalStatus: Int? = null
    private set
  var externalStatus: String? = null
    private set
  var checkedOutById: Long? = null
    private set
  var availableToSign: Boolean? = null
    private set
  /**
   * Inferred as a non-null Boolean starting at false, unlike the nullable availableToSign.
   */
  var psd2Payment = false
    private set
  var rejectionReason: String? = null
    private set
  var passedToBank: String? = null
    private set
}
