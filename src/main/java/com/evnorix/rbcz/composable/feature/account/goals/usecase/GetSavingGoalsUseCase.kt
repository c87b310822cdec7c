/*
 * Loads an account's saving goals and, optionally, its active envelopes, then merges them into a
 * SavingGoalsModel. The use case starts both repository requests concurrently inside a
 * supervisorScope, waits for the goals first, and returns null when they are missing. The mapping
 * functions then attach envelope rules. A goal gets the rules of the envelope whose id matches the
 * goal id, and the account-level model gets the rules of the envelope keyed by
 * StringLookup.get(1689). With no envelope data or no envelope list, every rules field stays null.
 */
package com.evnorix.rbcz.composable.feature.account.goals.usecase

import com.evnorix.rbcz.api.model.goals.SavingGoalsModel
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import com.evnorix.rbcz.api.model.goals.ActiveEnvelopeRuleType
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.mch.model.response.AccountSavingsGoalsResponse
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeListResponse
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeRuleResponse
import com.evnorix.rbcz.data.mch.model.response.SavingGoalResponse
import strings.StringLookup

class GetSavingGoalsUseCase(
    private val accountsRepository: AccountsRepository,
    private val spokRepository: SpokRepository,
) {
    suspend operator fun invoke(
        clientId: Long,
        accountId: Long,
        activeEnvelopeData: ActiveEnvelopeData? = null,
    ): SavingGoalsModel? = supervisorScope {
        // Started before anything is awaited, so the goals and envelope requests run in parallel.
        val goalsDeferred = async {
            repositoryRequestSuccessResponse {
                accountsRepository.fetchAccountSavingsGoals(
                    customerId = clientId,
                    virtualCode = accountId,
                    pageId = PageId.EMPTY,
                )
            }
        }

        // Without activeEnvelopeData no envelope request is made and envelopesDeferred stays null,
        // which later leaves all rules null.
        val envelopesDeferred = activeEnvelopeData?.let { data ->
            async {
                repositoryRequestSuccessResponse {
                    spokRepository.getActiveEnvelopes(
                        accountPrefix = data.accountPrefix,
                        accountNumber = data.accountNumber,
                        bankCode = data.bankCode,
                    )
                }
            }
        }

        // A null goals result ends the call with null even if envelopes loaded. The scope still
        // waits for the envelope child to finish before returning.
        val goals = goalsDeferred.await() ?: return@supervisorScope null
        val envelopes = envelopesDeferred?.await()

        mapSavingGoals(goals, envelopes)
    }
}

fun mapSavingGoals(
    response: AccountSavingsGoalsResponse, envelopeList: ActiveEnvelopeListResponse?,
): SavingGoalsModel {
    return mapSavingGoalsResponse(response, envelopeList)
}

private fun mapSavingGoal(
    response: SavingGoalResponse, envelopeList: ActiveEnvelopeListResponse?,
): SavingGoalModel {
    return SavingGoalModel(
        id = response.id,
        name = response.name,
        iconId = response.iconId,
        currencyCode = response.currencyCode,
        targetAmount = response.targetAmount,
        currentAmount = response.currentAmount,
        createDate = response.createDate,
        targetDate = response.targetDate,
        rules = if (envelopeList != null) findEnvelopeRules(envelopeList,
                                                            response.id.toString()) else null
    )
}

private fun mapSavingGoalsResponse(
    response: AccountSavingsGoalsResponse, envelopeList: ActiveEnvelopeListResponse?,
): SavingGoalsModel {
    return SavingGoalsModel(
        accountId = response.accountId,
        availableAmount = response.availableAmount,
        envelopeRules = if (envelopeList != null) findEnvelopeRules(envelopeList,
                                                                    StringLookup.get(1689)) else null,
        savedAmount = response.savedAmount,
        savingsGoals = mapSavingGoalList(response.savingsGoals, envelopeList)
    )
}

private fun mapSavingGoalList(
    savingsGoals: List<SavingGoalResponse>, envelopeList: ActiveEnvelopeListResponse?,
) =
    savingsGoals.map { mapSavingGoal(it, envelopeList) }

private fun mapRuleType(rule: ActiveEnvelopeRuleResponse): ActiveEnvelopeRuleType? {
    return ActiveEnvelopeRuleType.getValueOrNull(rule.type)
}

private fun findEnvelopeRules(
    envelopeList: ActiveEnvelopeListResponse, envelopeId: String,
): List<ActiveEnvelopeRuleType>? {
    // Returns null when the list has no envelopes or none has this id. If several envelopes share
    // the id, only the first is used.
    val envelope =
        envelopeList.envelopes?.firstOrNull { it.envelopeId == envelopeId } ?: return null
    // Rules whose type getValueOrNull cannot map are dropped, so three rules with one unknown type
    // give a list of two.
    return envelope.rules?.mapNotNull { mapRuleType(it) }
}
