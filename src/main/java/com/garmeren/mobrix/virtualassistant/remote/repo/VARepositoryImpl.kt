/*
 * Forwards each repository call, arguments unchanged, to the injected remote data source and
 * returns that source's Result as it is, so success and failure both come from there. The data
 * source is the only state the three methods share.
 */
package com.garmeren.mobrix.virtualassistant.remote.repo

import com.garmeren.mobrix.virtualassistant.remote.dataSources.VARemoteDataSource
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.HistoryResponse
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessage
import com.garmeren.mobrix.virtualassistant.remote.domain.VisitorMessageResponse
import kotlin.Result

/**
 * Implementation of the VARepository interface.
 * This class interacts with the remote data source to perform operations related to virtual assistant chat.
 */
internal class VARepositoryImpl(private val remoteDataSource: VARemoteDataSource) : VARepository {

    /**
     * The init call maps onto createConversation, with no checks on the request here.
     */
    override suspend fun init(request: Conversation): Result<ConversationResponse> {
        return remoteDataSource.createConversation(request)
    }

    /**
     * An empty or blank conversationId is not checked here and reaches the data source as given.
     */
    override suspend fun sendVisitorMessage(conversationId: String, messageRequest: VisitorMessage): Result<VisitorMessageResponse> {
        return remoteDataSource.sendVisitorMessage(conversationId,messageRequest)
    }

    override suspend fun getConversationHistory(conversationId: String): Result<HistoryResponse> {
        return remoteDataSource.fetchConversationHistory(conversationId)
    }
}
