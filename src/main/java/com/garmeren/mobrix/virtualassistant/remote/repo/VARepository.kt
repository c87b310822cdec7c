package com.garmeren.mobrix.virtualassistant.remote.repo

import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.HistoryResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessageResponse
import kotlin.Result

/**
 * Interface for Virtual Assistant Repository, providing methods to start a conversation,
 * send visitor messages, and fetch conversation history from remote data sources.
 */
internal interface VARepository {
    /**
     * Each call reports its outcome through a Result, so callers must check for success or failure
     * rather than assume a value.
     */
    suspend fun init(request: Conversation): Result<ConversationResponse>
    suspend fun sendVisitorMessage(conversationId: String,messageRequest: VisitorMessage): Result<VisitorMessageResponse>
    /**
     * History is requested for one conversationId at a time.
     */
    suspend fun getConversationHistory(conversationId: String): Result<HistoryResponse>
}
