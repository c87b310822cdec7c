/*
 * Builds the request that the PIN certification of a new savings goal confirms: fetchTransactionId
 * takes the new goal from SavingsGoalScreenData and the account id from AccountScreenData and
 * sends them through AccountsRepository. Unlike the edit flow, it reads no selected goal id. Both
 * shared values must be set first, or requireNotNull throws.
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
class SavingsGoalNewCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.EMPTY,
) {

    /**
     * Runs once per instance, after accountsRepository is assigned.
     */
    init {
        initialize()
    }

    /**
     * The argument order differs from the edit request: the formatted target date comes before the
     * amount, and a missing date is sent as null.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        AccountScreenData.setLoading(true)
        // A null new goal or account id throws IllegalArgumentException, so no request is sent.
        val newGoal = requireNotNull(SavingsGoalScreenData.newGoal)
        // Creating a goal: client, account, name, currency, target date, amount; the icon goes as the note.
        return accountsRepository.submitPayment(
            clientId,
            requireNotNull(AccountScreenData.accountId),
            newGoal.name,
            newGoal.currencyId,
            newGoal.targetDate?.let { FormattingUtils.getDateTimeFormat().format(it) },
            newGoal.targetAmount,
            newGoal.iconId,
            pageId = PageId.EMPTY
        )
    }

    /**
     * Returns the same constant as the edit view model.
     */
    override fun getOperationName(): String {
        return "A0" + "*T"
    }

}
