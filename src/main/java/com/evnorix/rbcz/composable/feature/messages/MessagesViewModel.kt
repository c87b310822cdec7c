package com.evnorix.rbcz.composable.feature.messages

import com.evnorix.rbcz.data.mch.model.PageId
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.BadgeIndication
import com.evnorix.rbcz.api.repository.MessagesRepository
import com.evnorix.rbcz.data.mch.model.Message
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Module-wide alias for the app messages list page id.
 */
internal val appMessagesListPageId = PageId.APP_MESSAGES_LIST

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val badgeIndication: BadgeIndication,
    private val mchClientContext: MchClientContext,
) : ViewModel() {
    // Latest paging source created by the pager, invalidated after messages are marked as read.
    private lateinit var messageSource: MessageSource

    /**
     * Pages hold 50 items, and the next page loads once the list is within 25 items of the end.
     * cachedIn keeps loaded pages for the ViewModel's lifetime.
     */
    val messages: Flow<PagingData<Message>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 25,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = {
            MessageSource(messagesRepository, mchClientContext.clientId2).also { messageSource = it }
        },
    ).flow.cachedIn(viewModelScope)

    fun markAllAsRead() {
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                messagesRepository.deleteMessage(mchClientContext.clientId2, appMessagesListPageId)
            }
            // Requires messages to have been collected at least once, because messageSource is
            // only assigned by the pager's factory. Invalidating makes the pager build a new
            // source, which reassigns messageSource and reloads the list.
            messageSource.invalidate()
            // Runs only after the request has finished.
            badgeIndication.fetchUnreadMessages()
        }
    }

    fun markAsRead(messageId: Long) {
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                messagesRepository.updateMessageStatus(
                    mchClientContext.clientId2,
                    messageId,
                    appMessagesListPageId,
                )
            }
            // Same precondition on messageSource as in markAllAsRead.
            messageSource.invalidate()
            badgeIndication.fetchUnreadMessages()
        }
    }
}
