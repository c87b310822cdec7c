/*
 * Certifies a transfer between savings goals by extending PinCertificationViewModel. It supplies
 * the transfer submission as fetchTransactionId and a fixed operation name. The transfer data is
 * read from the shared SavingsGoalTransferScreenData, and the account is read from
 * AccountScreenData. The transfer screens must have stored the amount, transfer sum and selected
 * account before fetchTransactionId runs.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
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
class SavingsGoalTransferCertificationViewModel @Inject constructor(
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
    pageId = PageId.EMPTY
) {
    /**
     * The base-class initialize() runs once per instance, when Hilt constructs the view model.
     */
    init {
        initialize()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // Both reload flags are set before the values below are checked, so they stay set even if
        // a requireNotNull throws or the submission fails.
        AccountScreenData.setLoadRequested(true)
        SavingsGoalScreenData.pending = true

        // requireNotNull throws IllegalArgumentException when a value was never stored. Only the
        // currency id is taken from amount, while transferAmount gives the sum that is sent.
        val amount = requireNotNull(SavingsGoalTransferScreenData.amount)
        val transferAmount = requireNotNull(SavingsGoalTransferScreenData.transferAmount)
        // The goal ids passed below may be null when no source or target goal was set; they are
        // passed on as null.
        val accountId = requireNotNull(AccountScreenData.selectedAccountId)

        // Client, account, currency, the sum sent, then the goal it leaves and the goal it joins.
        return accountsRepository.submitOwnTransfer(
            clientId3,
            accountId,
            amount.currencyId,
            transferAmount,
            SavingsGoalTransferScreenData.sourceGoal?.id,
            SavingsGoalTransferScreenData.targetGoal?.id,
            pageId = PageId.EMPTY
        )
    }

    /**
     * The base-class operation name is overridden with a constant built from two literals.
     */
    override fun getOperationName(): String =
        "A0" + "*T"
}
