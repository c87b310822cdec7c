/*
 * Supplies one account's documents to the paging library, page by page, with fixed search, sort,
 * category and page-id filters. load asks the repository for a response, turns its data into a
 * page, and sets neighbouring keys from the response's first and last flags. getRefreshKey picks
 * where to reload after invalidation. Failures, including a null response, come back as
 * LoadResult.Error.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class RstsDocumentListSource(private val repository: RstsRepository,
                             private val accountId : Long,
                             private val searchTerm : String,
                             private val sortOrder : String,
                             private val category: String,
                             private val pageId: PageId
) : PagingSource<Int, RstsDocumentListResponse.RstsDocument>()
{
    override fun getRefreshKey(state: PagingState<Int, RstsDocumentListResponse.RstsDocument>): Int?
    {
        // The key comes from the page nearest the anchor. With prevKey 2 it is 3; on a first page,
        // where prevKey is null, nextKey 2 gives 1. With no anchor it is null.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RstsDocumentListResponse.RstsDocument>
    {
        return try {
            // A null key marks the initial load, so numbering starts at 1.
            val page = params.key ?: 1
            val response = repositoryRequestSuccessResponse<RstsDocumentListResponse?> {
                repository.getDocumentList(accountId, searchTerm, sortOrder, category, pageId)
            }
            if (response != null) {
                // For page 3 that is neither first nor last, prevKey is 2 and nextKey is 4. A null
                // data list gives an empty page.
                LoadResult.Page(
                    data = response.data?.toList() ?: listOf(),
                    prevKey = if (response.isFirst) null else page - 1,
                    nextKey = if (response.isLast) null else page + 1
                )
            }
            else throw IllegalArgumentException(missingResponseMessage())
        }
        catch (e: Exception) {
            // Any exception, including the one thrown for a null response, becomes an error result
            // here.
            LoadResult.Error(e)
        }
    }

    // Message text is assembled from an encoded character table.
    private fun missingResponseMessage(): String
    {
        // Each slot is written once and several are derived from earlier slots, so the assignment
        // order must be kept.
        val cs = CharArray(24)
        cs[5] = (0x78c3 xor 0x78b1).toChar()
        cs[23] = (cs[5].code xor 0x5c).toChar()
        cs[6] = (cs[5].code xor 0x17).toChar()
        cs[11] = (cs[6].code xor 9).toChar()
        cs[7] = (cs[6].code xor 1).toChar()
        cs[18] = (cs[23].code xor 0xe).toChar()
        cs[20] = (cs[7].code xor 0x11).toChar()
        cs[10] = (cs[7].code xor 5).toChar()
        cs[2] = (cs[10].code xor 0x10).toChar()
        cs[16] = (cs[5].code xor 0x13).toChar()
        cs[13] = (cs[11].code xor 9).toChar()
        cs[21] = (cs[10].code xor 0xd).toChar()
        cs[15] = (cs[23].code xor 0x59).toChar()
        cs[3] = (cs[2].code xor 4).toChar()
        cs[17] = (cs[20].code xor 6).toChar()
        cs[14] = (cs[13].code xor 0x45).toChar()
        cs[4] = (cs[18].code xor 0x49).toChar()
        cs[0] = (cs[20].code xor 0x27).toChar()
        cs[8] = (cs[3].code xor 0x55).toChar()
        cs[1] = (cs[7].code xor 1).toChar()
        cs[19] = (cs[20].code xor 0x1b).toChar()
        cs[12] = (cs[21].code xor 0x19).toChar()
        cs[9] = (cs[17].code xor 5).toChar()
        cs[22] = (cs[9].code xor 0x1a).toChar()
        // intern returns the pooled String instance for equal text.
        return String(cs).intern()
    }
}
