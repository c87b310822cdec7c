package com.evnorix.rbcz.composable.feature.payment.domestic

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.common.utils.parseHtml
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.PaymentCertificationViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Confirms a domestic (CZK) payment: sends the new or edited payment from PaymentScreenData and
 * signs it. Payment to mobile and deferred payments reuse it with their own transaction and texts.
 */
@HiltViewModel
open class DomesticPaymentCertificationViewModel @Inject constructor(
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
    PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION
) {

    val signatureCheckEnabled = MutableLiveData(false)

    val summary = MutableLiveData<AnnotatedString?>()

    /**
     * Whether the success screen shows the payment summary.
     */
    open val isSummaryEnabled: Boolean
        get() = true

    /**
     * Whether a payment that waits for more signatures is checked after signing.
     */
    open val isSignatureCheckEnabled: Boolean
        get() = true

    /**
     * A payment to a verified recipient is confirmed in the confirmation-method variant of the screen.
     */
    fun isConfirmationMethod(): Boolean = PaymentScreenData.paymentData?.isVerified == true

    open fun buildSummaryText(): AnnotatedString {
        val paymentData = PaymentScreenData.paymentData
        return parseHtml(
            context.getString(
                R.string.payment_finish_summary_android,
                "<b>" + FormattingUtils.formatWithSuffix(paymentData?.amount, paymentData?.memo.orEmpty()) + "</b>",
                paymentData?.recipient?.name ?: FormattingUtils.joinThreeParts(
                    FormattingUtils.trimToNull(paymentData?.addressLine1),
                    FormattingUtils.trimToNull(paymentData?.addressLine2),
                    paymentData?.addressLine3
                )
            )
        )
    }

    /**
     * Called when the payment was signed; the summary is shown on the success screen.
     */
    open fun finishPayment(referenceId: String?, signature: String?) {
        message.value = referenceId
        signatureCheckEnabled.value = isSignatureCheckEnabled && signature != null
        if (isSummaryEnabled) {
            summary.value = buildSummaryText()
        }
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        PaymentScreenData.finishSigningData?.let {
            return RepositoryResponse.Success(TransactionIdResponse(it.signingId))
        }
        val alertContact = try {
            AppUtil.getFirstContact(repositoryRequestSuccessResponse {
                contactsRepository.getContactsSummary(clientId, false, pageId)
            })
        } catch (e: RequestException) {
            null
        }
        val editing = PaymentScreenData.sourceData?.editingData
        val body = buildRequest(alertContact?.takeIf { editing == null })
        return if (editing != null && !PaymentScreenData.isSourceEditingSaved()) {
            getPaymentsRepository().submitDpoPayment(body, editing.value, pageId)
        } else {
            getPaymentsRepository().createDpoPayment(body, pageId)
        }
    }

    private fun buildRequest(alertContact: String?): PaymentsDpoRequestBody {
        val data = PaymentScreenData.paymentData
        val account = PaymentScreenData.selectedAccount
        return PaymentsDpoRequestBody().apply {
            clientId = this@DomesticPaymentCertificationViewModel.clientId
            debitAccountId = account?.accountId
            debitAccountCurrencyId = account?.selectedCurrency
            creditAccountNumberPrefix = data?.addressLine1.orEmpty()
            creditAccountNumber = data?.addressLine2.orEmpty()
            creditBankCode = data?.addressLine3
            bdAmount = data?.amount
            amount = Formatter.formatDecimal(data?.amount)
            currencyId = data?.memo
            variableSymbol = data?.description
            specificSymbol = data?.accountNumber
            constantSymbol = data?.bankCode
            messageForPayee = data?.sortCode
            myNote = data?.branchCode
            dueDate = Formatter.formatDateUnlessDefault(data?.startDate)
            alertContact?.let { alert = PaymentsRequestBody.Alert(it) }
        }
    }

    override fun getOperationName(): String {
        val data = PaymentScreenData.paymentData
        val account = PaymentScreenData.selectedAccount
        return "A1" + "*A" + Formatter.formatAltDecimal(data?.amount) + data?.memo.orEmpty() +
            "*Q" + FormattingUtils.joinThreeParts(account?.accountPrefix, account?.accountNumber, Constants.DEFAULT_PORT) +
            "*Q" + FormattingUtils.joinThreeParts(
                FormattingUtils.trimToNull(data?.addressLine1),
                FormattingUtils.trimToNull(data?.addressLine2),
                data?.addressLine3
            )
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        AccountPaymentsScreenData.firstFlag = true
        super.onMchFinalizeSuccess(response)
    }
}
