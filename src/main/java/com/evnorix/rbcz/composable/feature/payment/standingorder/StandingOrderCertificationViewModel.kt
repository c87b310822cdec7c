package com.evnorix.rbcz.composable.feature.payment.standingorder

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoWithDebitAccount
import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoAmendRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoNewRequestBody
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
 * Confirms a new standing order, or the change of one being edited, from PaymentScreenData.
 */
@HiltViewModel
class StandingOrderCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
    private val userRepository: UserRepository,
    private val contactsRepository: ContactsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_ACCOUNTS_STANDING_NEW_CERTIFICATION,
) {

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        val editing = PaymentScreenData.sourceData?.editingData
        if (editing != null) {
            val body = PaymentsSdpoAmendRequestBody().apply {
                fill(this)
                paymentId = editing.value
                startDate = Formatter.formatDateUnlessDefault(PaymentScreenData.paymentData?.firstPaymentDate)
                endDate = PaymentScreenData.paymentData?.endDate?.let { Formatter.formatDateUnlessDefault(it) }
                periodType = PaymentScreenData.paymentData?.period
                repetitionDays()?.let { terminationPeriod = it }
            }
            return paymentsRepository.amendSdpoPayment(body, pageId)
        }
        val alertContact = try {
            AppUtil.getFirstContact(repositoryRequestSuccessResponse {
                contactsRepository.getContactsSummary(clientId, false, pageId)
            })
        } catch (e: RequestException) {
            null
        }
        val body = PaymentsSdpoNewRequestBody().apply {
            fill(this)
            val account = PaymentScreenData.selectedAccount
            accountNumberPrefix = account?.accountPrefix
            accountNumber = account?.accountNumber
            startDate = Formatter.formatDateUnlessDefault(PaymentScreenData.paymentData?.firstPaymentDate)
            endDate = PaymentScreenData.paymentData?.endDate?.let { Formatter.formatDateUnlessDefault(it) }
            periodType = PaymentScreenData.paymentData?.period
            repetitionDays()?.let { terminationPeriod = it }
            alertContact?.let { alert = PaymentsRequestBody.Alert(it) }
        }
        return paymentsRepository.createSdpoPayment(body, pageId)
    }

    private fun fill(body: PaymentsDpoWithDebitAccount) {
        val data = PaymentScreenData.paymentData
        val account = PaymentScreenData.selectedAccount
        body.clientId = clientId
        body.debitAccountId = account?.accountId
        body.debitAccountCurrencyId = account?.selectedCurrency
        body.creditAccountNumberPrefix = data?.addressLine1.orEmpty()
        body.creditAccountNumber = data?.addressLine2.orEmpty()
        body.creditBankCode = data?.addressLine3
        body.bdAmount = data?.amount
        body.amount = Formatter.formatDecimal(data?.amount)
        body.currencyId = data?.memo
        body.variableSymbol = data?.description
        body.specificSymbol = data?.accountNumber
        body.constantSymbol = data?.bankCode
        body.messageForPayee = data?.sortCode
        body.myNote = data?.branchCode
    }

    /**
     * The client's setting for how many days a payment without funds is retried; null when unknown.
     */
    private suspend fun repetitionDays(): Int? = try {
        repositoryRequestSuccessResponse { userRepository.getUserInfo(clientId, pageId) }?.getPaymentRepetitionDays()
    } catch (e: Exception) {
        null
    }

    override fun getOperationName(): String {
        val data = PaymentScreenData.paymentData
        val account = PaymentScreenData.selectedAccount
        return "A1" + "*A" + FormattingUtils.formatAmount(data?.amount) + data?.memo.orEmpty() +
            "*Q" + FormattingUtils.joinThreeParts(account?.accountPrefix, account?.accountNumber, Constants.DEFAULT_PORT) +
            "*Q" + FormattingUtils.joinThreeParts(
                FormattingUtils.trimToNull(data?.addressLine1),
                FormattingUtils.trimToNull(data?.addressLine2),
                data?.addressLine3
            )
    }
}
