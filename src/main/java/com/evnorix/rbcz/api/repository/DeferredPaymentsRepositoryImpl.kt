/*
 * Keeps a cache of deferred payments in the local source and fills it from MchApi through one
 * background job at a time. The job runs on the injected scope, and callers of
 * fetchDeferredPayments suspend until it ends, then read the cache. fetchJob, hasPendingPayments
 * and lastUpdated are shared state: refresh cancels the job, clears the cache and sets the pending
 * flag, so the next fetch goes to the network.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.DeferredPaymentsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.api.model.convertToDeferredPayment
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.DeferredPaymentContent
import com.evnorix.rbcz.di.DeferredPaymentsRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class DeferredPaymentsRepositoryImpl(
    private val api: MchApi,
    private val localSource: DeferredPaymentsLocalSource,
    private val scope: DeferredPaymentsRepositoryCoroutineScope,
) : DeferredPaymentsRepository {

    /**
     * Starts at construction time and changes only after a successful fetch.
     */
    override var lastUpdated: LocalDateTime = LocalDateTime.now()
        private set

    /**
     * Starts as true, so the first fetch goes to the network even if the local source already
     * holds content.
     */
    override var hasPendingPayments = true
        private set

    /**
     * Holds the most recently launched fetch; each launch replaces it.
     */
    private var fetchJob: Job? = null

    /**
     * Does not start a fetch itself; the next fetchDeferredPayments call does.
     */
    override fun refresh() {
        fetchJob?.cancel()
        hasPendingPayments = true
        localSource.clear()
    }

    override suspend fun fetchDeferredPayments(
        clientId: Long, refresh: Boolean, pageId: PageId,
    ): RepositoryResponse<Array<DeferredPayment>> {
        val contents = localSource.getDeferredPayments()
        // The flag is cleared before launching, so a caller arriving while this job runs takes the
        // join branch instead of cancelling and restarting it.
        if (contents == null || refresh || hasPendingPayments) {
            hasPendingPayments = false
            fetchJob?.cancel()
            launchFetchDeferredPayments(clientId, pageId)
            joinFetch()
        } else if (fetchJob?.isActive != true) {
            return RepositoryResponse.Success(contents.convertToDeferredPayment() ?: emptyArray())
        } else {
            // fetch running
            joinFetch()
        }

        // Reads the cache again after the join. A failed or cancelled fetch still gives Success
        // with whatever the local source holds, or an empty array.
        return RepositoryResponse.Success(localSource.getDeferredPayments().convertToDeferredPayment() ?: emptyArray())
    }

    /**
     * If another call replaced fetchJob while this one waited, the loop waits on the newer job
     * too. It returns only once the job it just joined is still the current one.
     */
    private suspend fun joinFetch() {
        var job = fetchJob
        while (job != null) {
            job.join()
            if (job === fetchJob) break
            job = fetchJob
        }
    }

    private suspend fun requestDeferredPayments(
        clientId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<DeferredPaymentContent>> {

        // Builds the six-character string passed as the second API argument. Each character comes
        // from an earlier one by XOR, so the order of assignments matters.
        val seed = 1175054937 - 973517396 + 116
        val cs = CharArray(6)
        cs[2] = (0x382d xor seed).toChar()
        cs[3] = (cs[2].code xor 0x1d).toChar()
        cs[4] = (cs[2].code xor 2).toChar()
        cs[5] = (cs[2].code xor 0x11).toChar()
        cs[1] = (cs[5].code xor 6).toChar()
        cs[0] = (cs[5].code xor 4).toChar()

        val apiResponse = api.getDeferredPayments(
            clientId,
            String(cs).intern(),
            pageId
        )

        // Missing content in a response becomes an empty array.
        return apiResponse.mapToRepositoryResponse {
            it.content ?: emptyArray()
        }
    }

    private fun launchFetchDeferredPayments(clientId: Long, pageId: PageId) {
        // The fetch is launched on the injected scope, not the caller's, so it is not a child of
        // the caller's coroutine.
        fetchJob = scope.launch {
            // Catching Exception also catches CancellationException, so a fetch cancelled by
            // refresh also reaches the log below.
            try {
                val result = requestDeferredPayments(clientId, pageId)
                // Only Success is stored; other results leave the cache and lastUpdated unchanged.
                if (result is RepositoryResponse.Success) {
                    withContext(Dispatchers.Main) {
                        lastUpdated = LocalDateTime.now()
                        localSource.setDeferredPayments(result.response)
                    }
                }
            } catch (throwable: Exception) {
                // Builds the 34-character message for DebugLog.error one character at a time, each
                // derived from another.
                val cs = CharArray(34)
                cs[9] = (0xfffff68f xor 0xfffff6ec).toInt().toChar()
                cs[27] = (cs[9].code xor 0x43).toChar()
                cs[5] = (cs[27].code xor 0x48).toChar()
                cs[23] = (cs[9].code xor 6).toChar()
                cs[2] = (cs[27].code xor 0x55).toChar()
                cs[17] = (cs[9].code xor 6).toChar()
                cs[13] = (cs[27].code xor 0x46).toChar()
                cs[14] = (cs[2].code xor 0x10).toChar()
                cs[4] = (cs[5].code xor 0xb).toChar()
                cs[25] = (cs[23].code xor 0x11).toChar()
                cs[33] = (cs[2].code xor 0x11).toChar()
                cs[12] = (cs[27].code xor 0x45).toChar()
                cs[21] = (cs[27].code xor 0x59).toChar()
                cs[6] = (cs[4].code xor 0x25).toChar()
                cs[7] = (cs[13].code xor 3).toChar()
                cs[10] = (cs[21].code xor 0x11).toChar()
                cs[20] = (cs[23].code xor 4).toChar()
                cs[3] = (cs[9].code xor 0xd).toChar()
                cs[32] = (cs[17].code xor 0).toChar()
                cs[29] = (cs[7].code xor 4).toChar()
                cs[30] = (cs[20].code xor 8).toChar()
                cs[26] = (cs[30].code xor 0x1a).toChar()
                cs[24] = (cs[17].code xor 0xb).toChar()
                cs[1] = (cs[4].code xor 2).toChar()
                cs[15] = (cs[29].code xor 0x13).toChar()
                cs[16] = (cs[10].code xor 0x1a).toChar()
                cs[19] = (cs[33].code xor 0x34).toChar()
                cs[8] = (cs[2].code xor 1).toChar()
                cs[28] = (cs[24].code xor 8).toChar()
                cs[18] = (cs[7].code xor 1).toChar()
                cs[11] = (cs[32].code xor 0x21).toChar()
                cs[31] = (cs[25].code xor 0x18).toChar()
                cs[0] = (cs[26].code xor 0x1f).toChar()
                cs[22] = (cs[25].code xor 0x19).toChar()
                DebugLog.error(String(cs).intern(), throwable)
            }
        }
    }
}
