package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse

/**
 * Use case for initializing a conversation with a virtual assistant.
 */
interface InitializationUseCase {
    /**
     * Initializes a conversation with the provided details.
     *
     * @param conversation The conversation initialization details.
     * @return Result containing the conversation response or an error.
     */
    suspend operator fun invoke(conversation: Conversation): Result<ConversationResponse>
}
