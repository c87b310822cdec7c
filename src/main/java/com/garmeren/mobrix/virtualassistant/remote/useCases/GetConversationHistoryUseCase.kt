package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.remote.domain.HistoryResponse

/**
 * Use case for retrieving conversation history.
 */
interface GetConversationHistoryUseCase {
    /**
     * Retrieves the history of a conversation.
     *
     * @param conversationId The conversation ID.
     * @return Result containing the history response or an error.
     */
    suspend operator fun invoke(conversationId: String): Result<HistoryResponse>
}
