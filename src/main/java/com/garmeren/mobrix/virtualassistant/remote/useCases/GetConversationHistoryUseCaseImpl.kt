/*
 * Fetches a conversation's history by passing the ID straight to the repository and returning its
 * Result unchanged.
 */
package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.remote.domain.HistoryResponse
import com.garmeren.mobrix.virtualassistant.remote.repo.VARepository

/**
 * Implementation of [GetConversationHistoryUseCase] that delegates to the repository.
 */
internal class GetConversationHistoryUseCaseImpl(
    private val repository: VARepository
) : GetConversationHistoryUseCase {
    /**
     * Adds no checks, so an empty ID reaches the repository as given.
     */
    override suspend fun invoke(conversationId: String): Result<HistoryResponse> {
        return repository.getConversationHistory(conversationId)
    }
}
