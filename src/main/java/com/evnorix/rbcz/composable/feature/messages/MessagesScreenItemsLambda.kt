package com.evnorix.rbcz.composable.feature.messages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.data.mch.model.Message
import com.evnorix.rbcz.util.isAppendLoading

internal class MessagesScreenItemsLambda(
    private val lazyMessages: LazyPagingItems<Message>,
    private val markAsRead: (messageId: Long) -> Unit,
    private val navController: NavHostController
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = lazyMessages.itemCount,
            key = lazyMessages.itemKey { message -> message.messageId to message.isUnread },
            contentType = lazyMessages.itemContentType {
                // content type string assembled from encoded characters
                val cs = CharArray(7)
                cs[2] = (0xffff9d6f xor 0xffff9d1c).toInt().toChar()
                cs[6] = (cs[2].code xor 0x16).toChar()
                cs[4] = (cs[2].code xor 0x12).toChar()
                cs[5] = (cs[4].code xor 6).toChar()
                cs[1] = (cs[5].code xor 2).toChar()
                cs[0] = (cs[2].code xor 0x1e).toChar()
                cs[3] = (cs[4].code xor 0x12).toChar()
                String(cs).intern()
            },
            itemContent = { index ->
                lazyMessages[index]?.run {
                    // Null placeholders render nothing; the flags mark the first and last rows of
                    // the current item count.
                    messageCell(this, markAsRead, navController, index == 0, index == lazyMessages.itemCount - 1)
                }
            }
        )

        // Spinner row follows the messages only while the next page is appending.
        if (lazyMessages.isAppendLoading()) {
            lazyListScope.item(
                content = {
                    loadingSpinnerItem()
                }
            )
        }
    }
}
