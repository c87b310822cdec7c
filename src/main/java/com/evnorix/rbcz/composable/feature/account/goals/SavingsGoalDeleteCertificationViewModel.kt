/*
 * Supplies the savings-goal deletion request to the shared PIN certification flow. The base
 * PinCertificationViewModel drives certification and calls the two overrides here.
 * fetchTransactionId submits the request through AccountsRepository, using the goal and account
 * that earlier screens left in SavingsGoalScreenData and AccountScreenData.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SavingsGoalDeleteCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.EMPTY
) {

    /**
     * Runs the base class setup once, when Hilt creates this instance.
     */
    init {
        initialize()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // Flags the shared account data as pending as soon as the request starts.
        AccountScreenData.pending = true
        // Both values must already be stored by earlier screens, or requireNotNull throws
        // IllegalArgumentException and the fetch fails.
        val selectedGoal = requireNotNull(SavingsGoalScreenData.selectedGoal)
        val accountId = requireNotNull(AccountScreenData.accountId)
        // The goal's currency, id and stored target date tell the request which goal to act on.
        return accountsRepository.submitTransfer(
            clientId3,
            accountId,
            selectedGoal.currencyCode,
            selectedGoal.id,
            SavingsGoalScreenData.targetDateMillis,
            pageId = PageId.EMPTY
        )
    }

    override fun getOperationName(): String {
        return "A0" + "*T"
    }

}
