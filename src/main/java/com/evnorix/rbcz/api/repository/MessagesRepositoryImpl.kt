package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.MarkAllMessagesReadRequest
import com.evnorix.rbcz.data.mch.model.response.MessagesResponse
import com.evnorix.rbcz.network.MchApi

/**
 * The client's incoming messages. Callers pass the client id first: getMessages and getUnreadCount
 * as ownerId, updateMessageStatus as messageId (the message is statusId), deleteMessage as
 * messageId, which marks every message of the client as read.
 */
class MessagesRepositoryImpl(private val api: MchApi) : MessagesRepository {

    override suspend fun getMessages(
        ownerId: Long,
        offset: Int,
        limit: Int,
        id: PageId
    ): RepositoryResponse<MessagesResponse> =
        api.getIncomingMessages(ownerId, offset, limit, id).toRepositoryResponse()

    override suspend fun getUnreadCount(ownerId: Long, id: PageId): RepositoryResponse<Int> =
        api.getUnreadMessagesCount(ownerId, id).mapToRepositoryResponse { it.count }

    override suspend fun updateMessageStatus(
        messageId: Long,
        statusId: Long,
        id: PageId
    ): RepositoryResponse<Unit> =
        api.updateMesageStateToRead(messageId = statusId, clientId = messageId, pageId = id).toRepositoryResponse()

    override suspend fun deleteMessage(messageId: Long, id: PageId): RepositoryResponse<Unit> =
        api.markIncomingMessagesAsRead(MarkAllMessagesReadRequest(messageId), id).toRepositoryResponse()
}
