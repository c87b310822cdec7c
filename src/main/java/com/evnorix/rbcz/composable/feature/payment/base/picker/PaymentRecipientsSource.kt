/*
 * Loads payment recipients for one owner page by page, using 1-based integer page numbers, and
 * turns each recipient into a list item through the supplied mapper.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult

/**
 * PagingSource for payment recipients.
 */
class PaymentRecipientsSource(
    private val ownerId: Long,
    private val query: String?,
    private val pageId: PageId,
    private val repository: PaymentsRepository,
    private val mapper: (PaymentRecipient) -> PaymentListItem<PaymentRecipient>
) : PagingSource<Int, PaymentListItem<PaymentRecipient>>() {

    /**
     * Refreshes near the anchor: a closest page with prevKey 3 gives key 4, and a first page with
     * prevKey null and nextKey 2 gives key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PaymentListItem<PaymentRecipient>>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentListItem<PaymentRecipient>> {
        // A null key means the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        val result = repositoryRequest {
            // The fourth-from-last argument is a four-character string built from a fixed seed.
            repository.getPaymentRecipients(ownerId, page, params.loadSize, query, null, buildFilterChars((-75 - 844334900) xor 0x907ce000.toInt()).concatToString().intern(), pageId)
        }
        // The requested page number is passed along so that the result can carry its neighbouring
        // keys.
        return result.toPagingLoadResult(page) { it.map(mapper) }
    }

    /**
     * Each character after the first is XORed from the one set just before it, so the assignments
     * must keep this order.
     */
    private fun buildFilterChars(seed: Int): CharArray {
        val chars = CharArray(4)
        chars[0] = (0xffff98cf.toInt() xor seed).toChar()
        chars[3] = (chars[0].code xor 0xb).toChar()
        chars[1] = (chars[3].code xor 4).toChar()
        chars[2] = (chars[1].code xor 0xc).toChar()
        return chars
    }

}
