/*
 * Runs a PIN-certified activation or deactivation of an exchange bundle for the bank account held
 * in RbExchangeScreenData, supplying the account-specific steps that PinCertificationViewModel
 * calls. The caller must set flow and reference before fetchTransactionId runs, and that method
 * picks the repository call by flow. After a successful finalize, account caches and state are
 * cleared and the account screen is flagged for refresh before the base handling runs.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleActivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleDeactivationRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * pageId is read once from RbExchangeActivationScreenData at construction and falls back to
 * PageId.EMPTY if nothing was stored.
 */
@HiltViewModel
class RbExchangeActivationCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = RbExchangeActivationScreenData.pageId ?: PageId.EMPTY
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * fetchTransactionId needs it set first.
     */
    lateinit var flow: RbExchangeActivationCertificationFlow

    /**
     * Read once at construction, so RbExchangeScreenData.bankAccount must already be non-null or
     * creation throws NullPointerException.
     */
    private val bankAccount = RbExchangeScreenData.bankAccount!!

    /**
     * In Activation it goes into the request body, and in Deactivation it is passed as the
     * accountId argument; an unset value stays empty.
     */
    var reference: String = ""

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> = when (flow) {
        RbExchangeActivationCertificationFlow.Activation -> {
            // The bank account's accountId is sent as customerId, and the !! throws if it is null.
            accountsRepository.activateExchangeBundle(
                customerId = bankAccount.accountId!!,
                requestBody = ExchangeBundleActivationRequestBody(clientId3, reference),
                pageId = pageId
            )
        }

        RbExchangeActivationCertificationFlow.Deactivation -> {
            // Only clientId3 goes in the body here.
            accountsRepository.deactivateExchangeBundle(
                customerId = bankAccount.accountId!!,
                requestBody = ExchangeBundleDeactivationRequestBody(clientId3),
                accountId = reference,
                pageId = pageId
            )
        }
    }

    /**
     * The fixed prefix is followed by the account prefix, account number and
     * Constants.DEFAULT_PORT, joined by FormattingUtils.joinThreeParts.
     */
    override fun getOperationName() =
        "A0*Q${FormattingUtils.joinThreeParts(bankAccount.accountPrefix, bankAccount.accountNumber, Constants.DEFAULT_PORT)}"

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // Caches are dropped before super runs, so the base's follow-up handling never sees stale
        // account data.
        accountsRepository.clearAccountCache()
        accountsRepository.clearBankAccountState()
        AccountScreenData.setRefreshRequired(true)
        super.onMchFinalizeSuccess(response)
    }
}
