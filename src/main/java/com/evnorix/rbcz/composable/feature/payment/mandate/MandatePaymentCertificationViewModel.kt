/*
 * Submits the payment on the certification screen as either a new mandate or an edit of an
 * existing one, and returns the repository response that the PIN certification flow in the base
 * class uses as its transaction id. All inputs are read from the shared PaymentScreenData object,
 * so the payment screens must fill in the selected account and payment data before the base class
 * calls fetchTransactionId. getOperationName builds a separate text from the same shared data.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.MandatesRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreateMandateRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentsRequestBody
import com.evnorix.rbcz.data.mch.model.request.UpdateMandateRequest
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Formatter.formatDate
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The page id passed to the base class is also sent with every repository call here, through the
 * inherited pageId.
 */
@HiltViewModel
class MandatePaymentCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val mandatesRepository: MandatesRepository,
    private val contactsRepository: ContactsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION,
) {

    /**
     * The branch is chosen only by whether PaymentScreenData holds source editing data, using the
     * inherited clientId. Both branches hand back the repository response unchanged, so any
     * failure is left for the base class to handle.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        return if (PaymentScreenData.hasSourceEditingData()) {
            updateExistingMandate(clientId)
        } else {
            createNewMandate(clientId)
        }
    }

    private suspend fun createNewMandate(clientId: Long): RepositoryResponse<TransactionIdResponse> {
        val paymentScreenData = PaymentScreenData
        val paymentData = paymentScreenData.paymentData
        val mchAccount = paymentScreenData.selectedAccount
        // The alert contact is optional: a failed contacts request leaves it empty
        val alertContactId = try {
            // repositoryRequestSuccessResponse reports a failed request by throwing
            // RequestException, which the catch below turns into a null contact id.
            val contacts: MchContactsResponse? = repositoryRequestSuccessResponse {
                contactsRepository.getContactsSummary(clientId, false, pageId)
            }
            AppUtil.getFirstContact(contacts)
        } catch (exception: RequestException) {
            null
        }

        // A missing selected account throws a NullPointerException here, after the contacts
        // request has already been made. Missing address lines, frequency and first payment date
        // become empty strings and a missing amount becomes zero. End date and branch code stay
        // null, and the alert carries the found contact id or null.
        val params = CreateMandateRequest(
            clientId,
            mchAccount?.accountId!!,
            mchAccount!!.selectedCurrency,
            paymentData?.addressLine1 ?: "",
            paymentData?.addressLine2 ?: "",
            paymentData?.addressLine3 ?: "",
            paymentData?.amount ?: BigDecimal.ZERO,
            paymentData?.frequency?.value ?: "",
            paymentData?.firstPaymentDate?.let { formatDate(it) } ?: "",
            paymentData?.endDate?.let { formatDate(it) },
            paymentData?.branchCode,
            true,
            PaymentsRequestBody.Alert(alertContactId, 3)
        )

        return mandatesRepository.createMandate(params, pageId)
    }

    private suspend fun updateExistingMandate(clientId: Long): RepositoryResponse<TransactionIdResponse> {
        val paymentScreenData = PaymentScreenData
        val paymentData = paymentScreenData.paymentData
        val mchAccount = paymentScreenData.selectedAccount
        val paymentSource = paymentScreenData.sourceData
        // The mandate is named by its bank reference, kept as the editing source's transaction id.
        // If the edit source or that id is missing, this throws a NullPointerException before any
        // request is made.
        val mandateId = paymentSource?.editingData?.transactionId!!

        // The fields match the create request, plus the mandate id, and there is no alert entry. A
        // missing selected account throws a NullPointerException before the request is sent.
        val params = UpdateMandateRequest(
            clientId,
            mandateId,
            mchAccount?.accountId!!,
            mchAccount!!.selectedCurrency,
            paymentData?.addressLine1 ?: "",
            paymentData?.addressLine2 ?: "",
            paymentData?.addressLine3 ?: "",
            paymentData?.amount ?: BigDecimal.ZERO,
            paymentData?.frequency?.value ?: "",
            paymentData?.firstPaymentDate?.let { formatDate(it) } ?: "",
            paymentData?.endDate?.let { formatDate(it) },
            paymentData?.branchCode,
            true
        )

        return mandatesRepository.updateMandate(params, pageId)
    }

    /**
     * Unlike the request builders, nothing here asserts non-null, so missing amount, account or
     * address values are passed on to FormattingUtils as null.
     */
    override fun getOperationName(): String {
        val paymentScreenData = PaymentScreenData
        val paymentData = paymentScreenData.paymentData
        val mchAccount = paymentScreenData.selectedAccount

        // The text is "A1", then "*A" with the formatted amount and the memo, then "*Q" with the
        // account prefix, account number and Constants.DEFAULT_PORT joined, then "*Q" with the
        // three address lines. The memo follows the amount with no separator between them. The
        // first two address lines go through trimToNull, while the third is passed as it is.
        return (StringBuilder(
        )
            .append("A1")
            .append("*A")
            .append(FormattingUtils.formatAmount(paymentData?.amount))
            .append(paymentData?.memo ?: "")
            .append("*Q")
            .append(
                FormattingUtils.joinThreeParts(
                    mchAccount?.accountPrefix,
                    mchAccount?.accountNumber,
                    Constants.DEFAULT_PORT
                )
            )
            .append("*Q")
            .append(
                FormattingUtils.joinThreeParts(
                    FormattingUtils.trimToNull(paymentData?.addressLine1),
                    FormattingUtils.trimToNull(paymentData?.addressLine2),
                    paymentData?.addressLine3
                )
            )
            .toString())
    }
}
