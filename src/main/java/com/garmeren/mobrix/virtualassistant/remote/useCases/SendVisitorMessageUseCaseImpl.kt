/*
 * Sends a visitor message by forwarding the conversation ID and message to the repository and
 * returning the repository's Result as is.
 */
package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessageResponse
import com.garmeren.mobrix.virtualassistant.remote.repo.VARepository

/**
 * Implementation of [SendVisitorMessageUseCase] that delegates to the repository.
 */
internal class SendVisitorMessageUseCaseImpl(
    private val repository: VARepository
) : SendVisitorMessageUseCase {
    override suspend fun invoke(
        conversationId: String,
        message: VisitorMessage
    ): Result<VisitorMessageResponse> {
        // Whatever Result the repository builds, success or failure, passes through without
        // mapping.
        return repository.sendVisitorMessage(conversationId, message)
    }
}
