/*
 * Declares message operations for one owner: paged listing, unread count, status change and
 * deletion, each a suspend call returning RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MessagesResponse
import com.evnorix.rbcz.exc.RequestException

interface MessagesRepository {
    @Throws(RequestException::class)
    suspend fun getMessages(
        ownerId: Long,
        offset: Int,
        limit: Int,
        id: PageId
    ): RepositoryResponse<MessagesResponse>

    @Throws(RequestException::class)
    suspend fun getUnreadCount(ownerId: Long, id: PageId): RepositoryResponse<Int>
    @Throws(RequestException::class)
    suspend fun updateMessageStatus(
        messageId: Long,
        statusId: Long, 
        id: PageId
    ): RepositoryResponse<Unit>
    @Throws(RequestException::class)
    suspend fun deleteMessage(messageId: Long, id: PageId): RepositoryResponse<Unit>
}
