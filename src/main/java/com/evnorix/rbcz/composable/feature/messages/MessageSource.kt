/*
 * Supplies pages of one conversation's messages to Android Paging by asking the repository for
 * numbered pages. load turns a page number into a Page whose neighbour keys come from the
 * response's first and last flags. getRefreshKey chooses which page to reload around the current
 * scroll anchor. A missing response or any exception is returned as LoadResult.Error.
 */
package com.evnorix.rbcz.composable.feature.messages

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.MessagesRepository
import com.evnorix.rbcz.data.mch.model.Message
import com.evnorix.rbcz.data.mch.model.response.MessagesResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class MessageSource(private val repository: MessagesRepository, private val conversationId: Long) : PagingSource<Int, Message>() {
    override fun getRefreshKey(state: PagingState<Int, Message>): Int? {
        // Rebuilds the anchored page's number from a neighbour key: prevKey 2 gives 3, or, if that
        // is null, nextKey 4 gives 3. With no anchor the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> {
        try {
            // The first load has no key, so it starts at page 1.
            val page = params.key ?: 1
            // For page 3, prevKey is 2 unless isFirst and nextKey is 4 unless isLast; a null key
            // stops paging in that direction.
            return when (val response = repositoryRequestSuccessResponse<MessagesResponse> {
                repository.getMessages(conversationId, page, params.loadSize, appMessagesListPageId)
            }) {
                // A null response is thrown so that the catch below reports it as an error page.
                null -> throw IllegalArgumentException(errorMessage())
                else -> LoadResult.Page(response.data.toList(), if (response.isFirst) null else page - 1, if (response.isLast) null else page + 1)
            }
        } catch (e: Exception) {
            // Any failure, including the one thrown above, reaches the pager as a result rather
            // than as an exception.
            return LoadResult.Error(e)
        }
    }

    // Assembles the error message for a missing response from XOR-encoded characters.
    private fun errorMessage(): String {
        // Each slot is derived from a slot set earlier, so the assignments must keep this order.
        val cs = CharArray(24)
        cs[0] = (0xffffd5c9.toInt() xor 0xffffd59b.toInt()).toChar()
        cs[17] = (cs[0].code xor 0x21).toChar()
        cs[18] = (cs[17].code xor 0x53).toChar()
        cs[19] = (cs[18].code xor 0x4e).toChar()
        cs[3] = (cs[17].code xor 6).toChar()
        cs[6] = (cs[0].code xor 0x37).toChar()
        cs[14] = (cs[6].code xor 0x45).toChar()
        cs[2] = (cs[14].code xor 0x51).toChar()
        cs[10] = (cs[19].code xor 0xf).toChar()
        cs[1] = (cs[0].code xor 0x37).toChar()
        cs[12] = (cs[2].code xor 4).toChar()
        cs[5] = (cs[18].code xor 0x52).toChar()
        cs[8] = (cs[12].code xor 0x55).toChar()
        cs[7] = (cs[5].code xor 0x16).toChar()
        cs[15] = (cs[2].code xor 6).toChar()
        cs[16] = (cs[15].code xor 0x16).toChar()
        cs[20] = (cs[12].code xor 0).toChar()
        cs[23] = (cs[16].code xor 0x4f).toChar()
        cs[4] = (cs[15].code xor 0x1e).toChar()
        cs[11] = (cs[8].code xor 0x4c).toChar()
        cs[22] = (cs[11].code xor 0).toChar()
        cs[21] = (cs[8].code xor 0x4c).toChar()
        cs[13] = (cs[20].code xor 0x10).toChar()
        cs[9] = (cs[0].code xor 0x24).toChar()
        // intern returns the pooled instance of the assembled 24-character string.
        return String(cs).intern()
    }
}
