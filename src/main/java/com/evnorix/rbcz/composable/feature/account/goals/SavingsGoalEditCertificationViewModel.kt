/*
 * Builds the request that the PIN certification of a goal edit confirms: fetchTransactionId reads
 * the edited goal and the selected goal from SavingsGoalScreenData and the account from
 * AccountScreenData, then sends them through AccountsRepository. These shared objects must hold
 * the new goal, the selected goal and the account id before the request runs, because each one is
 * read through requireNotNull.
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
import com.evnorix.rbcz.util.FormattingUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SavingsGoalEditCertificationViewModel @Inject constructor(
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
    pageId = PageId.EMPTY,
) {

    /**
     * Runs once per instance, after accountsRepository and the other constructor properties are
     * assigned.
     */
    init {
        initialize()
    }

    /**
     * Unlike the creation request, this one passes the selected goal's id. In this positional
     * argument list the amount comes before the formatted date.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        AccountScreenData.setLoading(true)
        // requireNotNull throws IllegalArgumentException if the new goal, the account id or the
        // selected goal id is missing, so no request is sent.
        val newGoal = requireNotNull(SavingsGoalScreenData.newGoal)
        // Values come from newGoal. A missing target date is sent as null; otherwise it is
        // formatted with FormattingUtils.dateTimeFormat.
        // Updating a goal: client, account, goal, name, the icon as the note, currency, amount, target date.
        return accountsRepository.submitExchangeTransfer(
            clientId,
            requireNotNull(AccountScreenData.accountId),
            requireNotNull(SavingsGoalScreenData.selectedGoal?.id),
            newGoal.name,
            newGoal.iconId,
            newGoal.currencyId,
            newGoal.targetAmount,
            newGoal.targetDate?.let { FormattingUtils.getDateTimeFormat().format(it) },
            pageId = PageId.EMPTY
        )
    }

    /**
     * Returns the same constant string as the creation view model.
     */
    override fun getOperationName(): String {
        return "A0" + "*T"
    }

}
