package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessageResponse

/**
 * Use case for sending visitor messages to a conversation.
 */
interface SendVisitorMessageUseCase {
    /**
     * Sends a visitor message to the specified conversation.
     *
     * @param conversationId The conversation ID.
     * @param message The message to send.
     * @return Result containing the visitor message response or an error.
     */
    suspend operator fun invoke(
        conversationId: String,
        message: VisitorMessage
    ): Result<VisitorMessageResponse>
}
