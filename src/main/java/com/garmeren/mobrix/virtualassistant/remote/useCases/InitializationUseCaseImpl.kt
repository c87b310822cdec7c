package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.repo.VARepository

/**
 * Implementation of [InitializationUseCase] that delegates to the repository.
 */
internal class InitializationUseCaseImpl(
    private val repository: VARepository
) : InitializationUseCase {
    /**
     * Adds no checks or mapping; any failure comes back inside the Result from init.
     */
    override suspend fun invoke(conversation: Conversation): Result<ConversationResponse> {
        return repository.init(conversation)
    }
}
