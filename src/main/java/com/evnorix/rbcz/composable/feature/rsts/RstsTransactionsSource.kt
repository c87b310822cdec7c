/*
 * Loads one account's RSTS transactions in a single request and hands them to Paging as one page
 * of wrapper items. load asks the repository for transactions between the filter's from and to
 * dates, unwraps the success response, and passes the list to wrapTransactions. wrapTransactions
 * puts a date item before a transaction whenever createDateItem returns one, and adds a data item
 * for each transaction. lastBookingDate is kept between calls on the same instance, so the date
 * items in a load depend on what earlier loads wrapped.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.common.components.createDateItem
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.RstsTransaction
import com.evnorix.rbcz.data.mch.model.response.RstsTransactionsResponse
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import java.util.Date
import java.util.Locale

class RstsTransactionsSource(
    private val repository: RstsRepository,
    private val accountId: Long,
    private val accountNumber: String,
    private val pageId: PageId,
    private val filter: TransactionFilter?,
    private val locale: Locale,
): PagingSource<Int, TransactionWrapper>() {
    /**
     * Booking date of the last transaction that produced a date item. It is null until the first
     * one and is never reset, so a later load on this instance compares against dates from the
     * earlier load.
     */
    private var lastBookingDate: Date? = null

    private fun wrapTransactions(transactions: List<RstsTransaction>): List<TransactionWrapper> {
        return mutableListOf<TransactionWrapper>().also { result ->
            transactions.forEach { transaction ->
                val newBookingDate = transaction.bookingDate!!
                // A null item means no date item is added. Only a non-null item moves
                // lastBookingDate, so the comparison date changes only when a date item is
                // actually inserted.
                createDateItem(newBookingDate, lastBookingDate, locale)
                    ?.let { item ->
                        result.add(item)
                        lastBookingDate = newBookingDate
                    }

                result.add(TransactionWrapper.RstsTransactionDataItem(transaction).also { wrapper ->
                    val key = wrapper.key
                    // Fills a fixed 24-character array by XOR-ing constants, most slots derived
                    // from slots set earlier, so the order of the assignments matters. The
                    // wrapper's key is appended to the result.
                    val message = CharArray(24).let { cs ->
                        cs[14] = (0x3090 xor 0x30fe).toChar()
                        cs[2] = (cs[14].code xor 0xa).toChar()
                        cs[0] = (cs[14].code xor 0x2f).toChar()
                        cs[4] = (cs[14].code xor 0xa).toChar()
                        cs[21] = (cs[4].code xor 0xa).toChar()
                        cs[23] = (cs[14].code xor 0x4e).toChar()
                        cs[18] = (cs[14].code xor 0x1a).toChar()
                        cs[17] = (cs[14].code xor 0xd).toChar()
                        cs[11] = (cs[2].code xor 0x10).toChar()
                        cs[3] = (cs[4].code xor 1).toChar()
                        cs[20] = (cs[3].code xor 0xa).toChar()
                        cs[12] = (cs[20].code xor 0x1d).toChar()
                        cs[10] = (cs[4].code xor 0x44).toChar()
                        cs[19] = (cs[18].code xor 0x1d).toChar()
                        cs[1] = (cs[18].code xor 0x10).toChar()
                        cs[13] = (cs[3].code xor 4).toChar()
                        cs[22] = (cs[13].code xor 0x5b).toChar()
                        cs[15] = (cs[4].code xor 0x17).toChar()
                        cs[9] = (cs[12].code xor 0x21).toChar()
                        cs[7] = (cs[1].code xor 0x37).toChar()
                        cs[6] = (cs[2].code xor 0x36).toChar()
                        cs[16] = (cs[6].code xor 0x33).toChar()
                        cs[5] = (cs[6].code xor 0x72).toChar()
                        cs[8] = (cs[22].code xor 0x6e).toChar()
                        String(cs).intern()
                    } + key
                    // Builds the 15-character log tag the same way.
                    val tag = CharArray(15).let { cs ->
                        cs[10] = (0x5eba xor 0x5ee5).toChar()
                        cs[2] = (cs[10].code xor 0xa).toChar()
                        cs[13] = (cs[10].code xor 7).toChar()
                        cs[12] = (cs[2].code xor 0x1c).toChar()
                        cs[14] = (cs[10].code xor 2).toChar()
                        cs[11] = (cs[14].code xor 0x1b).toChar()
                        cs[9] = (cs[13].code xor 1).toChar()
                        cs[7] = (cs[14].code xor 0x14).toChar()
                        cs[8] = (cs[13].code xor 0xc).toChar()
                        cs[1] = (cs[7].code xor 0xd).toChar()
                        cs[3] = (cs[7].code xor 0x19).toChar()
                        cs[4] = (cs[2].code xor 0x19).toChar()
                        cs[6] = (cs[13].code xor 0x1b).toChar()
                        cs[5] = (cs[12].code xor 0).toChar()
                        cs[0] = (cs[8].code xor 0xf).toChar()
                        String(cs).intern()
                    }
                    // Writes one debug entry for each wrapped transaction.
                    DebugLog.debug(tag, message)
                })
            }
        }
    }
    /**
     * A refresh starts again with a null key. Since load never reads params.key, every load
     * fetches the full list anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionWrapper>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionWrapper> {
        return try {
            // requireNotNull throws when repositoryRequestSuccessResponse yields null, and the
            // catch below turns that into an error result.
            val response: RstsTransactionsResponse = requireNotNull(repositoryRequestSuccessResponse {
                // Without a filter, both date bounds passed to the repository are null.
                val dateRange = Pair(filter?.fromDateOrDefault, filter?.toDateOrDefault)

                repository
                    .getTransactions(
                        accountId,
                        accountNumber,
                        dateRange.first,
                        dateRange.second,
                        pageId,
                    )
            })

            // With both keys null, Paging requests no further pages in either direction.
            LoadResult.Page(
                data = wrapTransactions(response.data.toList()),
                prevKey = null,
                nextKey = null, // Always null because all data is loaded at once.
            )
        } catch (e: Exception) {
            // Any Exception from the request or from wrapping is returned to Paging as an error
            // result rather than thrown.
            LoadResult.Error(e)
        }
    }

}
