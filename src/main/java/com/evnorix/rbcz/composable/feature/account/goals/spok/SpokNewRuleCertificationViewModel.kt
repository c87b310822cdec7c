/*
 * Creates a new savings rule through the PIN certification flow, which starts as soon as the view
 * model is built. The create-rule request is built from the rule and goal held in
 * SavingsGoalScreenData, and its response supplies the transaction id. After a successful finalize
 * it marks the goal data as pending and sets certified, which the screen reads.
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
import com.evnorix.rbcz.data.awsproxy.model.request.SpokCreateRuleRequest
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SpokNewRuleCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val repository: SpokRepository,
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

    init {
        // The flow is started with the CONFIRMATION type before submitPin, since submitting needs
        // a started certification.
        startAuthHubCertification("CONFIRMATION")
        // The confirmation screen asks for no PIN: the confirmation runs at once.
        submitPin()
    }

    /**
     * Stays false until a finalize succeeds and is never reset, so a failed attempt keeps the
     * finish action hidden.
     */
    var certified: Boolean = false
        private set

    /**
     * Here the transaction id comes from creating the rule itself, so the rule is sent only when
     * the certification flow asks for the id.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        // A missing rule is returned as a Failure rather than thrown, so it goes down the normal
        // error path.
        val newRule = SavingsGoalScreenData.newSpokRule
            ?: return RepositoryResponse.Failure(IllegalStateException("New rule is null"))

        // With no selected goal the path id becomes "-1", for example createRule("-1", ...).
        val goalId = SavingsGoalScreenData.selectedGoal?.id ?: -1L

        return repository.createRule(
            goalId.toString(),
            SpokCreateRuleRequest(
                resourceAccount = newRule.resourceAccount,
                destinationAccount = newRule.destinationAccount,
                fixAmount = newRule.fixAmount
            ),
            PageId.EMPTY
        )
    }

    /**
     * The id is used exactly as received.
     */
    override fun formatTransactionId(transactionId: String): String = transactionId

    override fun getOperationName(): String = ""

    override fun onAuthHubFinalizeSuccess(response: AuthHubFinalizeCertificationModel) {
        // The base finalize handling runs first, then the goal data is marked pending and the
        // screen state changes.
        super.onAuthHubFinalizeSuccess(response)
        SavingsGoalScreenData.pending = true
        certified = true
    }
}
