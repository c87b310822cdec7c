/*
 * Certifies a foreign payment order, either a plain FPO or a SEPA transfer, by getting a
 * transaction id that the base certification view model then signs. If finish-signing data already
 * exists, its signing id is reused. Otherwise execute gathers an alert contact and a termination
 * period, builds a request from the shared PaymentScreenData and FpoPaymentScreenData objects, and
 * either creates a new payment or submits an edit of an existing one. The branch name "SEPA"
 * chooses both the page id given to the base class and the request type. On a successful finalize,
 * a flag on AccountPaymentsScreenData is set before the base handling runs.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.PaymentCertificationViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.FpoPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; only contactsRepository is kept as a field here, and
 * the rest are passed on to the base class.
 */
@HiltViewModel
class FpoPaymentCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val contactsRepository: ContactsRepository,
    paymentsRepository: PaymentsRepository,
    accountsRepository: AccountsRepository,
    userRepository: UserRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PaymentCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    paymentsRepository,
    accountsRepository,
    userRepository,
    certificationUseCase,
    finalizeMTokenCertification,
    if (PaymentScreenData.paymentData?.branchName == "SEPA") {
        /**
         * The page id is fixed once, at construction, from the branch name at that moment, while
         * execute reads the branch name again on each call.
         */
        PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT_CERTIFICATION
    } else {
        PageId.APP_ACCOUNTS_FPO_NEWPAYMENT_CERTIFICATION
    }
) {

    // Starts true under the same condition that makes fetchTransactionId reuse an existing signing
    // id instead of sending a request.
    val signingRequired: MutableLiveData<Boolean> = MutableLiveData(PaymentScreenData.hasFinishSigningData())

    // Sends the payment and returns the repository's transaction-id response. A failed contact
    // lookup (RequestException only) or user-info lookup (any Exception) becomes null, so the
    // payment is still sent, just without an alert or a termination period.
    private suspend fun execute(): RepositoryResponse<out TransactionIdResponse> {
        val alertContact = try {
            // The first contact in the summary becomes the alert contact; the builders attach it
            // only to payments that are not edits.
            AppUtil.getFirstContact(repositoryRequestSuccessResponse { contactsRepository.getContactsSummary(clientId, false, pageId) })
        } catch (e: RequestException) {
            null
        }
        // An edit of a pending payment: its source carries the editing data (a new payment has a source too).
        val editSource = PaymentScreenData.hasSourceEditingData()
        // A saved edit is treated like a new payment below: it is created, not submitted against
        // the original id.
        val draft = PaymentScreenData.isSourceEditingSaved()
        val originalId = PaymentScreenData.sourceData?.editingData?.value
        // For an edit, the termination period is the source's index; otherwise it is the user's
        // FPO repetition days, falling back to the general repetition days, and null if neither is
        // set.
        val terminationPeriod = if (editSource) {
            PaymentScreenData.sourceData?.index
        } else try {
            val userInfo = repositoryRequestSuccessResponse {
                userRepository.getUserInfo(clientId, pageId)
            }
            userInfo?.getPaymentRepetitionDaysFPO() ?: userInfo?.getPaymentRepetitionDays()
        } catch (_: Exception) {
            null
        }

        val isSepa = PaymentScreenData.paymentData?.branchName == "SEPA"

        return if (!isSepa) {
            val request = buildFpoRequest(clientId, alertContact, terminationPeriod, editSource)
            // Only an unsaved edit goes to submit with the original payment id; new payments and
            // saved edits go to create.
            if (editSource && !draft) {
                paymentsRepository.submitFpoPayment(request, originalId!!, pageId)
            } else {
                paymentsRepository.createFpoPayment(request, pageId)
            }
        } else {
            val request = buildSepaRequest(clientId, alertContact, terminationPeriod, editSource)
            if (editSource && !draft) {
                paymentsRepository.submitSepaPaymentWithId(request, originalId!!, pageId)
            } else {
                paymentsRepository.submitSepaPayment(request, pageId)
            }
        }
    }

    // Copies paymentData into an FPO request. The mapping does not follow the field names:
    // narrative is the credit account, memo the currency, branchCode the payer reference and
    // sortCode the message for the payee.
    private fun buildFpoRequest(clientId: Long, firstContact: String?, termination: Int?, editSource: Boolean): FpoPaymentRequest {
        val data = PaymentScreenData.paymentData
        val account = PaymentScreenData.selectedAccount
        val isIban = FpoPaymentScreenData.accountFormat == FpoAccountFormatType.Iban
        val isNonSwift = FpoPaymentScreenData.bankCodeFormat == FpoBankCodeFormatType.NonSwift

        return FpoPaymentRequest().apply {
            this.clientId = clientId
            debitAccountId = account?.accountId
            debitAccountCurrencyId = account?.selectedCurrency
            // The account format picks which single credit-account field gets the number; the
            // other is left unset.
            if (isIban) {
                creditAccountNumberIBAN = data?.narrative ?: ""
            } else {
                creditAccountNumber = data?.narrative ?: ""
            }
            amount = data?.amount
            currencyId = data?.memo
            chargeOption = data?.chargesType?.name
            valueDate = Formatter.formatDateUnlessDefault(data?.startDate)
            payerReference = data?.branchCode ?: ""
            paymentPriority = 0
            messageForPayee = data?.sortCode ?: ""
            // Creditor address parts are cut to 35 characters, and missing values become empty
            // strings.
            creditor = Creditor(data?.payeeAccount ?: "", CreditorAddress(Formatter.truncate(data?.payeeBank ?: "", 35), Formatter.truncate(data?.payeeName ?: "", 35), data?.country?.code ?: ""))
            // Exactly one bank block is set, chosen by the bank-code format; only the non-SWIFT
            // secondary country code may stay null.
            if (isNonSwift) {
                creditNonSwiftBank = CreditNonSwiftBank(Formatter.truncate(data?.countryName ?: "", 35), Formatter.truncate(data?.purposeCode ?: "", 35), data?.secondaryCountry?.code, data?.notes ?: "")
            } else {
                creditSwiftBank = CreditBank(data?.branchInfo?.bic ?: "", data?.branchInfo?.name ?: "", CreditorAddress(Formatter.truncate(data?.branchInfo?.street ?: "", 35), Formatter.truncate(data?.branchInfo?.city ?: "", 35), data?.branchInfo?.country ?: ""))
            }

            // An alert is added only for a non-edit with a known contact, and a termination period
            // only when one was found.
            firstContact?.takeIf { !editSource }?.let { alert = PaymentsRequestBody.Alert(it) }
            termination?.let { terminationPeriod = it }
        }
    }

    // Builds the SEPA request from the same shared data, with SEPA-specific length limits and "."
    // defaults for the creditor.
    private fun buildSepaRequest(clientId: Long, firstContact: String?, termination: Int?, editSource: Boolean): SepaPaymentRequest {
        val data = PaymentScreenData.paymentData
        val account = PaymentScreenData.selectedAccount

        return SepaPaymentRequest().apply {
            // Clear "." placeholders from the creditor address fields
            if (PaymentScreenData.hasSourceEditingData()) {
                // For edits, a "." payee bank or name is set to null on the shared paymentData
                // itself, so the change remains after this call.
                if (data?.payeeBank == ".") data?.payeeBank = null
                if (data?.payeeName == ".") data?.payeeName = null
            }

            this.clientId = clientId
            debitAccountId = account?.accountId
            debitAccountCurrencyId = account?.selectedCurrency
            creditAccountNumber = data?.narrative ?: ""
            amount = data?.amount
            currencyId = data?.memo
            valueDate = Formatter.formatDateUnlessDefault(data?.startDate)
            payerReference = data?.branchCode ?: ""
            messageForPayee = data?.sortCode ?: ""
            // For new payments, "." is passed as the default for payee bank and name, and for
            // edits null is passed. The bank is limited to 70 characters and the name to 35.
            creditor = Creditor(
                data?.payeeAccount ?: "", CreditorAddress(
                    Formatter.truncateOrDefault(data?.payeeBank ?: "", 70, if (!PaymentScreenData.hasSourceEditingData()) "." else null),
                    Formatter.truncateOrDefault(data?.payeeName ?: "", 35, if (PaymentScreenData.hasSourceEditingData()) null else "."),
                    data?.country?.code ?: ""
                )
            )
            // The credit bank is set only when branchInfo exists; bic is passed through unchanged,
            // while name, street, city and country are cut to 35.
            data?.branchInfo?.let { creditBank = CreditBank(it.bic, Formatter.truncate(it.name ?: "", 35), CreditorAddress(Formatter.truncate(it.street ?: "", 35), Formatter.truncate(it.city ?: "", 35), Formatter.truncate(it.country ?: "", 35))) }
            firstContact?.takeIf { !editSource }?.let { alert = PaymentsRequestBody.Alert(it) }
            termination?.let { terminationPeriod = it }
            // Example: prefix "19" and number "123456" give "19-123456"; a null or blank prefix
            // gives just "123456".
            accountNumber = if (account?.accountPrefix.isNullOrBlank()) account?.accountNumber else "${account?.accountPrefix}-${account?.accountNumber}"
        }

    }

    // Reusing the signing id avoids creating the payment a second time; requireNotNull throws
    // IllegalArgumentException if the finish-signing data has no signing id.
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        return if (PaymentScreenData.hasFinishSigningData()) {
            RepositoryResponse.Success(TransactionIdResponse(requireNotNull(PaymentScreenData.finishSigningData?.signingId)))
        } else {
            execute()
        }
    }

    override fun getOperationName(): String {
        // Joins "A1", then "*A" with the amount from formatAltDecimal followed by the currency
        // (empty if null), then "*Q" with the debit account prefix, number and
        // Constants.DEFAULT_PORT combined by joinThreeParts.
        return "A1" + "*A" + Formatter.formatAltDecimal(PaymentScreenData.paymentData?.amount) + PaymentScreenData.paymentData?.memo.orEmpty() + "*Q" + FormattingUtils.joinThreeParts(PaymentScreenData.selectedAccount?.accountPrefix, PaymentScreenData.selectedAccount?.accountNumber, Constants.DEFAULT_PORT)
    }

    override fun onMchFinalizeSuccess(result: CertificationsFinalizeResponse) {
        // The flag is set first so it is already true when the base finalize handling runs.
        AccountPaymentsScreenData.firstFlag = true
        super.onMchFinalizeSuccess(result)
    }
}
