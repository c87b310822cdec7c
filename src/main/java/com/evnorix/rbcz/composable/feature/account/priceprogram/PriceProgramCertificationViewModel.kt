/*
 * Supplies the PIN certification flow with the request for one account operation, chosen by
 * account type. Savings accounts submit a notice period option, and other accounts create a price
 * program transaction using the repository's reference. Every input comes from
 * AccountDetailRepository, which holds the current account, a saving flag, the notice period and
 * the reference. The class keeps no state of its own and works by overriding hooks of
 * PinCertificationViewModel. After a successful finalization for a personal savings account, it
 * also flags account screens for reload.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountDetailRepository
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * pageId is fixed to the account detail page and is sent with each repository request below.
 */
@HiltViewModel
class PriceProgramCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    private val accountDetailRepository: AccountDetailRepository,
    private val accountMaintenanceRepository: AccountMaintenanceRepository,
    private val savingRepository: SavingRepository,
    mchClientContext: MchClientContext,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_ACCOUNTS_DETAIL
) {
    /**
     * With no account loaded this throws, unlike fetchTransactionId, which returns a Failure.
     */
    override fun getOperationName(): String {
        val bankAccount = accountDetailRepository.getAccount()
            ?: throw NullPointerException("bankAccount cannot be null")

        // Account prefix, account number and a constant are joined by
        // FormattingUtils.joinThreeParts and appended to a fixed literal prefix.
        return "A0*Q" + FormattingUtils.joinThreeParts(
            bankAccount.accountPrefix, bankAccount.accountNumber, Constants.DEFAULT_PORT
        )
    }

    /**
     * Every missing input ends in the single Failure at the bottom. That covers no account, no
     * accountId, a savings account without a notice period, and any other account without a
     * reference.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        val account = accountDetailRepository.getAccount()
        val accountId = account?.accountId

        if (account != null && accountId != null) {
            // This branch follows the repository's own saving flag, not the account's
            // isSavingAccount field that the screen and isPersonalSavingsAccount read.
            if (accountDetailRepository.isSavingAccount()) {
                val noticePeriod = accountDetailRepository.getNoticePeriodOption()

                if (noticePeriod != null) {
                    return savingRepository.submitNoticePeriodOption(
                        clientId,
                        accountId,
                        noticePeriod,
                        pageId
                    )
                }
            } else {
                // The repository's reference is sent as the price program code.
                val priceProgramCode = accountDetailRepository.getReference()

                if (priceProgramCode != null) {
                    return accountMaintenanceRepository.createTransaction(
                        clientId, accountId, priceProgramCode, pageId
                    )
                }
            }
        }

        return RepositoryResponse.Failure(
            IllegalStateException(
                "accountId/noticePeriod/priceProgramCode must not be null"
            )
        )
    }

    /**
     * super runs first, so the base finalize handling happens before the reload flag is set.
     */
    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        super.onMchFinalizeSuccess(response)

        if (isPersonalSavingsAccount()) {
            AccountScreenData.setReloadRequired(true)
        }
    }

    /**
     * The account flag must be exactly true. A null client context, a null client or a null
     * isBussinesBanking all count as non-business.
     */
    private fun isPersonalSavingsAccount(): Boolean {
        return getBankAccount()?.isSavingAccount == true && mchClientContext?.client?.isBussinesBanking != true
    }

    /**
     * Returns null when the repository holds no account. Callers on the screen treat that as a
     * non-savings account.
     */
    fun getBankAccount(): BankAccountWithCurrency? {
        return accountDetailRepository.getAccount()
    }
}
