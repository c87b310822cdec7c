/*
 * Runs the AuthHub confirmation for deleting the current savings rule. Construction starts the
 * certification and submits straight away. The base class then calls fetchTransactionId, which
 * sends the request for the selected goal and rule. On a successful finalize, the shared goal data
 * is flagged pending and certified turns true, and the screen reads that flag to offer
 * up-navigation.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationModel
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.AuthHubConfirmationCertificationUseCase
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SpokDeleteRuleCertificationViewModel @Inject
constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val spokRepository: SpokRepository,
    authHubConfirmationCertificationUseCase: AuthHubConfirmationCertificationUseCase
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    null,
    null,
    authHubConfirmationCertificationUseCase,
    pageId = PageId.EMPTY
) {

    // Set to true only in onAuthHubFinalizeSuccess, and exposed read-only through certified.
    private var _certified = false

    val certified
        get() = _certified

    init {
        startAuthHubCertification("CONFIRMATION")
        // The confirmation screen asks for no PIN: the confirmation runs at once.
        submitPin()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // With no selected goal, the id falls back to -1 and is sent as the string "-1".
        val goalId = SavingsGoalScreenData.selectedGoal?.id ?: -1L
        // A missing rule returns a Failure wrapping IllegalStateException without calling the
        // repository.
        val ruleId = SavingsGoalScreenData.spokRule?.ruleId
            ?: return RepositoryResponse.Failure(
                IllegalStateException("Rule is null")
            )
        return spokRepository.submitSpokRequest(goalId.toString(), ruleId, PageId.EMPTY)
    }

    override fun getOperationName(): String {
        return ""
    }

    override fun formatTransactionId(transactionId: String): String {
        return transactionId
    }

    // Base handling runs first, then the shared pending flag and the certified state are set.
    override fun onAuthHubFinalizeSuccess(response: AuthHubFinalizeCertificationModel) {
        super.onAuthHubFinalizeSuccess(response)
        SavingsGoalScreenData.pending = true
        _certified = true
    }
}
