/*
 * Drives the certification that saves an edited savings rule. It starts an auth hub confirmation
 * and submits it as soon as it is created. fetchTransactionId sends the rule update and returns
 * the repository response. The rule data comes from the shared SavingsGoalScreenData: newSpokRule
 * supplies the amount and source account, spokRule the rule id and selectedGoal the goal id. When
 * finalizing succeeds, it marks the shared data pending and sets the flag the screen reads through
 * isCertified.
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
import com.evnorix.rbcz.data.awsproxy.model.request.SpokUpdateRuleRequest
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SpokEditRuleCertificationViewModel @Inject constructor(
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
    authHubConfirmationCertificationUseCase = authHubConfirmationCertificationUseCase,
    pageId = PageId.EMPTY,
) {

    init {
        startAuthHubCertification("CONFIRMATION")
        // The confirmation screen asks for no PIN: the confirmation runs at once.
        submitPin()
    }

    /**
     * Set only in onAuthHubFinalizeSuccess; nothing in this class sets it back to false.
     */
    private var certificationDone = false

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // Without an edited rule, a failure is returned and no request is sent.
        val newRule =
            SavingsGoalScreenData.newSpokRule ?:
            return RepositoryResponse.Failure(IllegalStateException("New rule is null"))

        // A missing selected goal does not stop the call; the goal id is sent as "-1".
        val goalId = SavingsGoalScreenData.selectedGoal?.id ?: -1L
        val rule = SavingsGoalScreenData.spokRule
        val ruleId = rule?.ruleId

        // A missing current rule or rule id also fails before any request. Only the edited rule's
        // fixAmount and resourceAccount are sent.
        if (ruleId == null) {
            return RepositoryResponse.Failure(IllegalStateException("Rule is null"))
        }

        val decimal = newRule.fixAmount
        val resourceAccount = newRule.resourceAccount

        return spokRepository.updateRule(
            goalId.toString(),
            ruleId,
            SpokUpdateRuleRequest(
                fixAmount = decimal,
                resourceAccount = resourceAccount
            ),
            PageId.EMPTY
        )
    }


    fun isCertified() : Boolean {
        return certificationDone
    }

    /**
     * The operation name is empty, and transaction ids are shown exactly as received.
     */
    override fun getOperationName(): String = ""
    override fun formatTransactionId(transactionId: String): String = transactionId
    override fun onAuthHubFinalizeSuccess(response: AuthHubFinalizeCertificationModel) {
        super.onAuthHubFinalizeSuccess(response)
        // Runs after the base class has handled the response; pending is set before the local
        // flag.
        SavingsGoalScreenData.pending = true
        certificationDone = true
    }
}
