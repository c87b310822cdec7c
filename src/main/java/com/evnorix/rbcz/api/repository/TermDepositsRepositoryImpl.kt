/*
 * Serves two term deposit lists, plain deposits and dealings, from a local cache and refreshes
 * them from MchApi, while detail, offer and creation calls go straight to the API. Each list has
 * its own scope, job, "fetch required" flag and last response, and never touches the other's. A
 * getter decides whether to fetch, launches the fetch in its scope, joins it, and then returns
 * either the recorded non-success response or the list read back from the local source. The
 * refresh and clear methods cancel the matching job, set its flag and empty its cache slot, so the
 * next getter call fetches again.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.TermDepositsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.TermDepositDetail
import com.evnorix.rbcz.data.mch.model.TermDepositOfferParams
import com.evnorix.rbcz.data.mch.model.request.CreateTermDepositRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TermDepositsRepositoryImpl(private val mchApi: MchApi, internal val termDepositsLocalSource: TermDepositsLocalSource) : TermDepositsRepository {

    /**
     * Handle of the latest plain deposit fetch; getTermDeposits joins it, and reads isActive to
     * wait for a fetch that is still running.
     */
    private var fetchJob: Job? = null
    private var dealingsFetchJob: Job? = null
    /**
     * Jobs launched in this scope are not children of the caller, so they keep running if the
     * caller that joins them is cancelled.
     */
    private val scopeJob: CompletableJob = Job()
    private val scope = CoroutineScope(scopeJob + Dispatchers.Default)
    /**
     * Starts true so the first getTermDeposits call fetches even when the local source already
     * holds a list.
     */
    private var fetchRequired = true
    /**
     * Last API result of a plain deposit fetch; it is reset to null at launch and stays null if
     * the fetch throws.
     */
    private var fetchResponse: RepositoryResponse<List<TermDeposit>>? = null

    /**
     * Dealings counterpart of the scope, flag and response above, used only by getTermDepositList
     * and clearCachedDeposits.
     */
    private val dealingsScopeJob: CompletableJob = Job()
    private val dealingsScope = CoroutineScope(dealingsScopeJob + Dispatchers.Default)
    private var dealingsFetchRequired = true
    private var dealingsFetchResponse: RepositoryResponse<List<TermDeposit>>? = null

    private suspend fun getTermDepositsSync(
        userId: Long,
        pageId: PageId
    ): RepositoryResponse<List<TermDeposit>> = mchApi.getTermDeposits(userId, pageId).toRepositoryResponse()



    private suspend fun getTermDepositsDealingsSync(
        userId: Long,
        pageId: PageId
    ): RepositoryResponse<List<TermDeposit>> = mchApi.getTermDepositDealings(userId, pageId).toRepositoryResponse()

    /**
     * Clears the previous response before launching, so a getter that joins this job never sees an
     * older fetch's result. A successful list is written to the local source's secondary slot.
     */
    private fun launchFetchTermDeposits(userId: Long, pageId: PageId) {
        fetchResponse = null
        fetchJob = scope.launch {
            try {
                // also runs before onSuccess, so error responses are recorded as well, and only a
                // success updates the cache.
                getTermDepositsSync(userId, pageId).also { fetchResponse = it }.onSuccess { termDepositsLocalSource.setSecondaryTermDeposits(it) }
            }catch (e: Exception) {
                // Log message is assembled from encoded characters
                val message = CharArray(30)
                // The handler only logs the exception, so fetchResponse stays null and
                // getTermDeposits falls back to reading the local source.
                message[10] = (0x6ca6 xor 0x6cce).toChar()
                message[0] = (message[10].code xor 4).toChar()
                message[25] = (message[0].code xor 0xd).toChar()
                message[7] = (message[0].code xor 9).toChar()
                message[5] = (message[0].code xor 4).toChar()
                message[26] = (message[7].code xor 0xc).toChar()
                message[20] = (message[25].code xor 8).toChar()
                message[29] = (message[20].code xor 0xd).toChar()
                message[6] = (message[25].code xor 0x27).toChar()
                message[18] = (message[26].code xor 6).toChar()
                message[4] = (message[29].code xor 7).toChar()
                message[14] = (message[5].code xor 5).toChar()
                message[27] = (message[4].code xor 0xf).toChar()
                message[24] = (message[10].code xor 0xe).toChar()
                message[19] = (message[4].code xor 0x10).toChar()
                message[3] = (message[4].code xor 0xd).toChar()
                message[21] = (message[18].code xor 0x1b).toChar()
                message[28] = (message[27].code xor 9).toChar()
                message[23] = (message[0].code xor 0x4c).toChar()
                message[2] = (message[20].code xor 0x1c).toChar()
                message[12] = (message[6].code xor 0x23).toChar()
                message[15] = (message[6].code xor 2).toChar()
                message[17] = (message[20].code xor 0x19).toChar()
                message[22] = (message[23].code xor 0x53).toChar()
                message[9] = (message[10].code xor 0xb).toChar()
                message[1] = (message[5].code xor 9).toChar()
                message[8] = (message[4].code xor 0x17).toChar()
                message[13] = (message[29].code xor 0x16).toChar()
                message[11] = (message[5].code xor 0x3c).toChar()
                message[16] = (message[6].code xor 0x23).toChar()
                DebugLog.error(String(message).intern(), e)
            }
        }
    }



    /**
     * Same flow as launchFetchTermDeposits, but dealings go through setTermDeposits, which is the
     * slot that getTermDepositList reads.
     */
    private fun launchFetchTermDepositsDealings(userId: Long, pageId: PageId) {
        dealingsFetchResponse = null
        dealingsFetchJob = dealingsScope.launch {
            try {
                getTermDepositsDealingsSync(userId, pageId).also { dealingsFetchResponse = it }.onSuccess { termDepositsLocalSource.setTermDeposits(it) }
            }catch (e: Exception) {
                // Log message is assembled from encoded characters
                val message = CharArray(30)
                message[10] = (0xffffd433.toInt() xor 0xffffd45b.toInt()).toChar()
                message[27] = (message[10].code xor 4).toChar()
                message[25] = (message[10].code xor 9).toChar()
                message[23] = (message[27].code xor 0x4c).toChar()
                message[19] = (message[27].code xor 0x1f).toChar()
                message[28] = (message[25].code xor 4).toChar()
                message[17] = (message[25].code xor 0x11).toChar()
                message[24] = (message[25].code xor 7).toChar()
                message[26] = (message[24].code xor 0xf).toChar()
                message[13] = (message[19].code xor 1).toChar()
                message[9] = (message[17].code xor 0x13).toChar()
                message[21] = (message[17].code xor 4).toChar()
                message[20] = (message[19].code xor 0x1a).toChar()
                message[11] = (message[21].code xor 0x20).toChar()
                message[1] = (message[9].code xor 2).toChar()
                message[15] = (message[27].code xor 0x28).toChar()
                message[18] = (message[28].code xor 0xa).toChar()
                message[2] = (message[13].code xor 7).toChar()
                message[7] = (message[28].code xor 0).toChar()
                message[3] = (message[19].code xor 0x1d).toChar()
                message[8] = (message[13].code xor 6).toChar()
                message[22] = (message[27].code xor 0x1f).toChar()
                message[5] = (message[10].code xor 0).toChar()
                message[0] = (message[27].code xor 0).toChar()
                message[12] = (message[2].code xor 0x10).toChar()
                message[16] = (message[21].code xor 0x11).toChar()
                message[14] = (message[5].code xor 5).toChar()
                message[29] = (message[12].code xor 1).toChar()
                message[4] = (message[29].code xor 7).toChar()
                message[6] = (message[10].code xor 0x2e).toChar()
                DebugLog.error(String(message).intern(), e)
            }
        }
    }

    /**
     * Fetches when there is no cached list, when forceRefresh is set or when the flag is still
     * set. For example, on the first call with an empty cache it fetches and joins. A later call
     * with a cached list, no force and no running job returns the cache without any network call.
     */
    override suspend fun getTermDeposits(
        userId: Long,
        forceRefresh: Boolean,
        pageId: PageId
    ): RepositoryResponse<List<TermDeposit>> {
        val termDeposits = termDepositsLocalSource.getSecondaryTermDeposits()?.value
        return if (termDeposits == null || forceRefresh || fetchRequired) {
            // The flag is cleared before launching, so calls that arrive during this fetch take
            // the else branch and join the running job instead of starting another.
            fetchRequired = false
            launchFetchTermDeposits(userId, pageId)
            fetchJob?.join()
            // takeIf keeps only a non-success response; a Success or a null response falls through
            // to the list that the success handler just stored.
            fetchResponse?.takeIf { it !is RepositoryResponse.Success }
                ?: RepositoryResponse.Success(termDepositsLocalSource.getSecondaryTermDeposits()?.value!!)
        } else {
            // "!= true" treats a null job the same as a finished or cancelled one, so the cached
            // list is returned directly.
            if (fetchJob?.isActive != true) {
                RepositoryResponse.Success(termDeposits)
            } else {
                fetchJob?.join()
                fetchResponse?.takeIf { it !is RepositoryResponse.Success }
                    ?: RepositoryResponse.Success(termDepositsLocalSource.getSecondaryTermDeposits()?.value!!)
            }

        }
    }

    /**
     * Cancels any running fetch and empties the secondary slot, so the next getTermDeposits call
     * fetches again whatever its forceRefresh value.
     */
    override fun refreshTermDeposits() {
        fetchJob?.cancel()
        fetchRequired = true
        termDepositsLocalSource.clearSecondaryTermDeposits()
    }

    override suspend fun getTermDepositList(
        userId: Long,
        forceRefresh: Boolean,
        pageId: PageId
    ): RepositoryResponse<List<TermDeposit>> {
        val termDeposits = termDepositsLocalSource.getTermDeposits()?.value
        // Same decision as getTermDeposits, using the dealings flag and job.
        return if (termDeposits == null || forceRefresh || dealingsFetchRequired) {
            dealingsFetchRequired = false
            launchFetchTermDepositsDealings(userId, pageId)
            dealingsFetchJob?.join()
            // Reads the getTermDeposits slot, which launchFetchTermDepositsDealings fills on
            // success.
            dealingsFetchResponse?.takeIf { it !is RepositoryResponse.Success }
                ?: RepositoryResponse.Success(termDepositsLocalSource.getTermDeposits()?.value!!)
        } else {
            if (dealingsFetchJob?.isActive != true) {
                RepositoryResponse.Success(termDeposits)
            } else {
                dealingsFetchJob?.join()
                dealingsFetchResponse?.takeIf { it !is RepositoryResponse.Success }
                    ?: RepositoryResponse.Success(termDepositsLocalSource.getTermDeposits()?.value!!)
            }

        }
    }

    /**
     * Goes straight to the API with no cache involvement, and returns the application response
     * type the API gives for this call.
     */
    @Throws(RequestException::class)
    override suspend fun createTermDeposit(
        requestBody: CreateTermDepositRequestBody,
        pageId: PageId
    ): RepositoryResponse<CreateLoanApplicationResponse> =
        mchApi.createTermDepositApplication(requestBody, pageId).toRepositoryResponse()

    /**
     * Uncached lookup by deposit id. MchApi takes depositId before userId, the reverse of this
     * method's parameter order.
     */
    override suspend fun getTermDepositDetail(
        userId: Long,
        depositId: String,
        pageId: PageId
    ): RepositoryResponse<TermDepositDetail> =
        mchApi.getTermDepositDetail(depositId, userId, pageId).toRepositoryResponse()

    /**
     * Same argument order as getTermDepositDetail, but routed to the dealing detail endpoint.
     */
    override suspend fun getTermDepositDetailByReference(
        userId: Long,
        depositId: String,
        pageId: PageId
    ): RepositoryResponse<TermDepositDetail> =
        mchApi.getTermDepositDealingDetail(depositId, userId, pageId).toRepositoryResponse()

    /**
     * Offer parameters are fetched on every call and are never cached.
     */
    @Throws(RequestException::class)
    override suspend fun getTermDepositOfferParams(
        userId: Long,
        offerId: Long,
        pageId: PageId
    ): RepositoryResponse<TermDepositOfferParams> =
        mchApi.getTermDepositOfferParams(userId, offerId, pageId).toRepositoryResponse()

    /**
     * Dealings counterpart of refreshTermDeposits: it resets only the dealings job, flag and slot,
     * and leaves the plain deposit cache as it is.
     */
    override fun clearCachedDeposits() {
        dealingsFetchJob?.cancel()
        dealingsFetchRequired = true
        termDepositsLocalSource.clearTermDeposits()
    }

}
