/*
 * Builds a SEPA payment request from the accounts held in AppSession and sends it through the
 * shared BasePaymentViewModel certification flow. When the base flow asks for a transaction ID, a
 * stored transaction reference is reused if one exists. Otherwise, contact and user info are
 * fetched, a SepaPaymentRequest is assembled, and the payment is sent with or without a signing
 * session, depending on AppSession.signingEnabled. The signature data reads the same AppSession
 * accounts. Finalization sets FlowState.certificationCompleted before handing over to the base
 * class.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import android.content.Context

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CertificationRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.ConversionRepository
import com.evnorix.rbcz.api.repository.UserInfoRepository
import com.evnorix.rbcz.composable.feature.payment.base.BasePaymentViewModel
import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.util.AccountFormat
import com.evnorix.rbcz.util.AppointmentFormatter
import com.evnorix.rbcz.util.PaymentFormatter
import com.evnorix.rbcz.utils.ApiCalls
import com.evnorix.rbcz.utils.DeviceInfo

import eu.inmite.android.rbcz.mobilbank.rest.RequestException

import session.SessionManager
import callback.ResponseCallback
import flow.FlowState
import appsession.AppSession

/**
 * View model for the SEPA payment certification.
 * Uses [SepaPaymentRequest] API call type.
 */
class SepaPaymentCertificationViewModel(
  context: Context,
  sessionManager: SessionManager,
  certificationsRepository: CertificationRepository,
  private val contactsRepository: ContactsRepository,
  paymentsRepository: ConversionRepository,
  accountsRepository: AccountsRepository,
  userRepository: UserInfoRepository,
  ) : BasePaymentViewModel(
  context = context,
  sessionManager = sessionManager,
  certificationRepository = certificationsRepository,
  paymentsRepository = paymentsRepository,
  accountsRepository = accountsRepository,
  userRepository = userRepository,
  ResponseCallback.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION,
  ) {

  /**
   * The network is reached only when AppSession has no transaction reference. On the reuse path,
   * requireNotNull throws IllegalArgumentException if the flag is set but the stored id is null.
   */
  override suspend fun getTransactionId(): ApiResult<TransactionIdResponse> =
    if (AppSession.hasTransactionReference) {
      // Reuse the transaction ID obtained earlier
      ApiResult.ApiSuccess(TransactionIdResponse(requireNotNull(AppSession.transactionReference?.id)))
    } else {
      execute()
    }

  private suspend fun execute(): ApiResult<TransactionIdResponse> {
    // Only RequestException is caught here, so that case gives a null alert text and the request
    // is sent without an alert. Any other exception from the contacts call reaches the caller.
    val alertText = try {
      DeviceInfo.alertText(
        ApiCalls.call {
          contactsRepository.fetchContacts(
            clientId,
            false,
            responseCallback = responseCallback,
          )
        }
      )
    } catch (e: RequestException) {
      null
    }
    // Fall back to no termination period when the user info can't be loaded
    val repetitionDays = try {
      // Unlike the contacts call above, any Exception is swallowed here. A null result from
      // ApiCalls.call also yields a null period.
      ApiCalls.call {
        userRepository.fetchUserInfo(clientId, responseCallback = responseCallback)
      }?.paymentRepetitionDays
    } catch (e: Exception) {
      null
    }

    // The flag is read once so that the request builder and the endpoint choice below both use the
    // same value.
    val signing = AppSession.signingEnabled
    val request = buildPaymentRequest(
      clientId,
      alertText,
      repetitionDays,
      signing,
    )
    // The signing branch dereferences AppSession.signingSession with !!, so it throws
    // NullPointerException when no signing session is stored.
    return when (signing) {
      true -> paymentsRepository.sendPaymentWithSigning(
        request,
        AppSession.signingSession?.id!!,
        responseCallback = responseCallback,
      )
      false -> paymentsRepository.sendPayment(
        request,
        responseCallback = responseCallback,
      )
    }
  }

  /**
   * Creates the [SepaPaymentRequest] sent in the API call.
   */
  private fun buildPaymentRequest(
    clientId: Long,
    alertText: String?,
    terminationPeriod: Int?,
    signing: Boolean,
  ) =
    with(AppSession) {
      // recipient comes from selectedAccount and supplies the amount, currency, date and creditor
      // fields. sender comes from currentAccount and supplies the debit side.
      val recipient = selectedAccount
      val sender = currentAccount
      SepaPaymentRequest().apply {
        this.clientId = clientId
        debitAccountId = sender?.accountId
        debitAccountCurrencyId = sender?.selectedCurrency
        // Missing text fields become empty strings, while amount, currencyId and the debit ids
        // stay null when the matching account is absent.
        creditAccountNumber = recipient?.accountNumber ?: ""
        amount = recipient?.amount
        currencyId = recipient?.currencyId
        valueDate = PaymentFormatter.formatValueDate(recipient?.valueDate)
        payerReference = recipient?.payerReference ?: ""
        messageForPayee = recipient?.messageForPayee ?: ""
        creditor = Creditor(
          name = recipient?.creditorName,
          address = CreditorAddress(
            street = recipient?.creditorStreet,
            city = recipient?.creditorCity,
            country = recipient?.creditorCountry?.code,
          )
        )
        // creditBank is set only when bank info exists. The bank info's name and address fields
        // are passed through PaymentFormatter.truncate with 35, while bic is copied unchanged.
        recipient?.bankInfo?.apply {
          creditBank = CreditBank(
            bic = bic,
            name = PaymentFormatter.truncate(name, 35),
            address = CreditorAddress(
              street = PaymentFormatter.truncate(street, 35),
              city = PaymentFormatter.truncate(city, 35),
              country = PaymentFormatter.truncate(country, 35),
            ),
          )
        }
        // An alert is attached only when alert text exists and the payment is not being signed.
        if (alertText != null && !signing)
          this.alert = PaymentsRequestBody.Alert(text = alertText)
        // When terminationPeriod is null, the request keeps whatever terminationPeriod
        // SepaPaymentRequest was created with.
        if (terminationPeriod != null)
          this.terminationPeriod = terminationPeriod
        // The prefix and number are joined with a hyphen: prefix 19 and number 123 give "19-123".
        // A null or blank prefix gives the number alone.
        this.accountNumber = when {
          sender?.accountPrefix.isNullOrBlank() -> sender?.accountNumber
          else -> "${sender?.accountPrefix}-${sender?.accountNumber}"
        }
      }
    }

  // Data to sign: amount with currency and the debit account number
  override fun buildSignatureData(): String =
    StringBuilder()
      .append("A1")
      .append("*A")
      .append(PaymentFormatter.formatAmount(AppSession.selectedAccount?.amount))
      .append(AppSession.selectedAccount?.currencyId)
      .append("*Q")
      .append(AppointmentFormatter.formatAccountNumber(AppSession.currentAccount?.accountPrefix, AppSession.currentAccount?.accountNumber, AccountFormat))
      .toString()

  /**
   *  Certification was finalized, mark the flow as completed
   */
  override fun onCertificationFinalized(response: CertificationsFinalizeResponse) {
    // The flag is set before super runs, so it is already true when the base finalization handling
    // executes.
    FlowState.certificationCompleted = true
    super.onCertificationFinalized(response)
  }
}
