/*
 * Declares the remote calls for a virtual assistant conversation: create one, fetch its history
 * and send a visitor message. Each call suspends and wraps its outcome in a Result.
 */
package com.garmeren.mobrix.virtualassistant.remote.dataSources

import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.HistoryResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessageResponse

internal interface VARemoteDataSource {
    suspend fun createConversation(conversation: Conversation): Result<ConversationResponse>

    /**
     * The history call and the message call both address a conversation by its string id.
     */
    suspend fun fetchConversationHistory(conversationId: String): Result<HistoryResponse>

    suspend fun sendVisitorMessage(
        conversationId: String,
        visitorMessage: VisitorMessage
    ): Result<VisitorMessageResponse>
}
