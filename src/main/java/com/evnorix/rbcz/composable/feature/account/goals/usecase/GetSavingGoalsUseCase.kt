package com.evnorix.rbcz.composable.feature.account.goals.usecase

import com.evnorix.rbcz.api.model.goals.SavingGoalsModel
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class GetSavingGoalsUseCase(
    private val accountsRepository: AccountsRepository,
    private val spokRepository: SpokRepository,
) {
    /**
     * Loads the account's saving goals and, when activeEnvelopeData is given, its active envelopes
     * in parallel. Returns null when the goals response is null.
     */
    suspend operator fun invoke(
        clientId: Long,
        accountId: Long,
        activeEnvelopeData: ActiveEnvelopeData? = null,
    ): SavingGoalsModel? = supervisorScope {
        val goalsDeferred = async {
            repositoryRequestSuccessResponse {
                accountsRepository.fetchAccountSavingsGoals(
                    clientId = clientId,
                    goalId = accountId,
                    tmfPageId = PageId.EMPTY,
                )
            }
        }

        // Stays null when no envelope data is passed, so no envelope request is made and
        // mapSavingGoals receives null envelopes.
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

        // Returning null here still waits for the envelope request, because supervisorScope
        // completes only after all its children.
        val goals = goalsDeferred.await() ?: return@supervisorScope null
        val envelopes = envelopesDeferred?.await()

        mapSavingGoals(goals, envelopes)
    }
}
