/*
 * Drives PIN certification for a batch of account payments by reusing the
 * PinCertificationViewModel flow and overriding only the batch-specific steps. The payment ids and
 * the action are read once, at construction, from
 * AccountPaymentsScreenData.batchPaymentCertification, so that holder must be filled before the
 * view model is created. A delete action gets its transaction id by asking the repository to
 * cancel the batch. Approve and sign actions certify the payment ids directly as packages. After
 * finalization the result is set to DELETE, WAITING_FOR_SIGNATURES or OK, and callers read it
 * through getCertificationResult.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.BatchPaymentsCancelRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.preference.PreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BatchPaymentCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val preferencesProvider: PreferencesProvider,
    private val paymentsRepository: PaymentsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
) {

    /**
     * requireNotNull throws IllegalArgumentException when the holder or its batchIds is null, so
     * construction fails instead of certifying an empty batch.
     */
    private val paymentIds = requireNotNull(AccountPaymentsScreenData.batchPaymentCertification?.batchIds)
    private val action = requireNotNull(AccountPaymentsScreenData.batchPaymentCertification?.action)

    /**
     * This starting value matches the action, so a read before finalization still gives DELETE or
     * OK. onMchFinalizeSuccess replaces it.
     */
    internal var certificationResult = when {
        isBatchDelete() -> SuccessCertificationResult.DELETE
        else -> SuccessCertificationResult.OK
    }

    fun isBatchDelete() = action == BatchCertificationAction.BATCH_DELETE

    override fun getOperationName(): String {
        return "A0*T${certificationChallenge}"
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // Only a delete creates a transaction here. Approve and sign get a Failure from this
        // method.
        if (action != BatchCertificationAction.BATCH_DELETE) {
            return RepositoryResponse.Failure(IllegalStateException("action is not BATCH_DELETE"))
        }

        val requestBody = BatchPaymentsCancelRequestBody(
            paymentIds.map { it.toString() }.toTypedArray()
        )

        // Only the transactionId is copied from the cancel response. EmptySuccess is rebuilt with
        // the new type, and a Failure is returned as it is.
        return when (val response =
            paymentsRepository.cancelBatchPayments(clientId3, requestBody, true, pageId)) {
            is RepositoryResponse.Success -> RepositoryResponse.Success(
                TransactionIdResponse(transactionId = response.response.transactionId)
            )

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> response
        }
    }

    override suspend fun fetchPackageIds(): RepositoryResponse<Array<String>> {
        return when {
            // For batch sign or approve, the payment ids themselves are the packages to certify,
            // converted to strings.
            action == BatchCertificationAction.BATCH_APPROVE || action == BatchCertificationAction.BATCH_SIGN -> {
                // Each id is converted with toString, in batch order. For example, ids 12 and 15
                // become ["12", "15"].
                RepositoryResponse.Success(paymentIds.map { paymentId -> paymentId.toString() }
                    .toTypedArray())
            }

            else -> super.fetchPackageIds()
        }
    }

    fun getCertificationResult() = certificationResult

    override fun formatTransactionId(transactionId: String): String {
        // Non-delete actions fetch no transaction id, so they pass an empty string instead of the
        // base formatting.
        return if (isBatchDelete()) super.formatTransactionId(transactionId) else ""
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // Waiting for signatures only when every package still awaits signatures
        certificationResult = when {
            // A null packageIds makes the comparison with true false, which gives OK. An empty
            // list passes all() and gives WAITING_FOR_SIGNATURES.
            isBatchDelete() -> SuccessCertificationResult.DELETE
            else -> if (packageIds
                    ?.all { response.isWaitingForSignatures(it) } == true
            ) SuccessCertificationResult.WAITING_FOR_SIGNATURES else SuccessCertificationResult.OK
        }

        // The result is assigned before the base handler runs, so anything the base handler starts
        // reads the updated value.
        super.onMchFinalizeSuccess(response)
    }
}
