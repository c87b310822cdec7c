/*
 * Wraps MchApi building-savings calls so each returns a RepositoryResponse, and keeps the
 * building-savings list in RstsLocalSource. Most methods pass straight through to one API call.
 * getBuildingSavings is the exception: it starts a background fetch on scope through
 * launchFetchRsts, joins it, then reads the cache. The fetch records its error in fetchError,
 * which getBuildingSavings returns when the cache is still empty. syncPending, job and the cache
 * are shared by getBuildingSavings, clearSession and isAvailable, so calling clearSession makes
 * the next getBuildingSavings fetch again.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.RstsLocalSource
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.RstsOfferParams
import com.evnorix.rbcz.data.mch.model.request.CreateRstsApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.MovementsSearchRequestBody
import com.evnorix.rbcz.data.mch.model.request.RstsCheckEligibilityRequest
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.RstsConsent
import com.evnorix.rbcz.data.mch.model.response.RstsContractDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse
import com.evnorix.rbcz.data.mch.model.response.RstsQuestionnaireOptions
import com.evnorix.rbcz.data.mch.model.response.RstsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.SupportInfoRsts
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.Formatter
import java.io.File
import java.util.Date
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

class RstsRepositoryImpl(private val api: MchApi, internal val catalogsRepository: CatalogsRepository, internal val localSource: RstsLocalSource) :
    RstsRepository {

    /**
     * Holds the most recent fetch started by launchFetchRsts. Each new fetch overwrites it, and
     * clearSession and getBuildingSavings cancel or join whatever it holds.
     */
    private var job: Job? = null
    private val parentJob: CompletableJob = Job()
    /**
     * Fetches run on Dispatchers.IO as children of parentJob. clearSession cancels only the child
     * job, so the scope stays usable for later fetches.
     */
    private val scope = CoroutineScope(parentJob + Dispatchers.IO)
    /**
     * Starts true so the first getBuildingSavings fetches even when the cache already has data.
     * clearSession sets it back to true.
     */
    private var syncPending = true
    /**
     * The error of the newest fetch, or null when it got an answer.
     */
    private var fetchError: Exception? = null
    /**
     * This class never reassigns it, so getServerTime returns the construction time unless other
     * code in the module sets this field.
     */
    internal var lastSync: LocalDateTime = LocalDateTime.now()

    private suspend fun getRstsSync(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<BuildingSavingResponse> =
        api.getBuildingSavings(clientId, pageId).toRepositoryResponse()

    /**
     * job is assigned before this returns because the caller joins it right after. The coroutine
     * body runs on the IO scope.
     */
    private fun launchFetchRsts(clientId: Long, pageId: PageId) {
        job = scope.launch {
            try {
                val response = getRstsSync(clientId, pageId)
                // A success stores null here, so only the newest fetch's outcome is kept.
                fetchError = (response as? RepositoryResponse.Failure)?.exception
                response.onSuccess { storeFetchedRsts(it) }
            } catch (e: Exception) {
                DebugLog.debug(e.message)
                fetchError = e
            }
        }
    }

    override suspend fun getConsent(
        clientId: Long,
        consentCode: String,
        consentType: String,
        pageId: PageId
    ): RepositoryResponse<GetConsentResponse> =
        api.getConsent(clientId, consentCode, consentType, pageId).toRepositoryResponse()

    @Throws(RequestException::class)
    override suspend fun getContractDocuments(
        clientId: Long,
        applicationId: String,
        pageId: PageId
    ): RepositoryResponse<RstsContractDocumentsResponse> =
        api.getBuildingSavingsApplication(applicationId, clientId, pageId).toRepositoryResponse()

    override suspend fun checkEligibility(clientId: Long, checkOnly: Boolean, pageId: PageId): RepositoryResponse<Unit> =
        api.checkBuildingSavingsEligibility(RstsCheckEligibilityRequest(clientId, checkOnly), pageId).toRepositoryResponse()

    // Grants the consents one by one and returns the response of the last one;
    // without any consent the failure below is returned.
    override suspend fun saveConsents(
        clientId: Long,
        consentIds: List<String>?,
        pageId: PageId
    ): RepositoryResponse<RstsConsent> {
        val failure: RepositoryResponse<RstsConsent> = RepositoryResponse.Failure(
            IllegalStateException(String(failureMessageChars(305686732 + 1142516188 - 23)).intern())
        )
        // The fold ignores its accumulator, so a failed grant does not stop the next one. For
        // ["a", "b"] where "a" fails, the response for "b" is returned. An empty list returns the
        // seed failure unchanged.
        return consentIds?.fold(failure) { _, consentId ->
            grantConsent(clientId, consentId, pageId)
        } ?: failure
    }

    override fun clearSession() {
        // With a sync pending, the next getBuildingSavings fetches again even if a value is still
        // cached.
        syncPending = true
        job?.cancel()
        // With the cache null, getBuildingSavings returns fetchError, or the not-available
        // failure, if the next fetch yields nothing.
        localSource.setBuildingSaving(null)
    }

    override fun getServerTime(): LocalDateTime = lastSync

    override suspend fun cancelConsent(clientId: Long, consentId: String, pageId: PageId): RepositoryResponse<RstsConsent> =
        api.cancelRstsConsent(consentId, clientId, pageId).toRepositoryResponse()

    override suspend fun grantConsent(clientId: Long, consentId: String, pageId: PageId): RepositoryResponse<RstsConsent> =
        api.grantRstsConsent(consentId, clientId, pageId).toRepositoryResponse()


    // Fetches again when nothing is cached, a refresh is forced or a sync is pending;
    // otherwise waits for a fetch still running before reading the cache.
    override suspend fun getBuildingSavings(
        clientId: Long,
        forceRefresh: Boolean,
        pageId: PageId
    ): RepositoryResponse<BuildingSavingResponse> {
        val cached = localSource.getBuildingSaving().value
        if (cached == null || forceRefresh || syncPending) {
            // Cleared before launching. A second call that arrives while the fetch runs and finds
            // the cache filled takes the else branch and joins that fetch instead of starting
            // another.
            syncPending = false
            launchFetchRsts(clientId, pageId)
            // Suspends until the fetch completes, fails or is cancelled. Afterwards fetchError and
            // the cache reflect that run.
            job?.join()
        } else {
            // isActive != true holds both when job is null and when the last fetch has ended, so
            // the cached value is returned at once without waiting.
            if (job?.isActive != true) {
                return RepositoryResponse.Success(cached)
            }
            // A fetch is still running, so its result is awaited and the cache is read again
            // afterwards.
            job?.join()
        }
        // A failed or cancelled first fetch leaves the cache empty, and its error is returned then.
        return localSource.getBuildingSaving().value?.let { RepositoryResponse.Success(it) }
            ?: RepositoryResponse.Failure(fetchError ?: IllegalStateException("Building savings are not available"))
    }

    @Throws(RequestException::class)
    override suspend fun downloadDocument(
        file: File,
        clientId: Long,
        buildingSavingId: String,
        contractNumber: String,
        ecmId: String?,
        pageId: PageId
    ): RepositoryResponse<File> =
        api.downloadBuildingSavingsDocument(buildingSavingId, ecmId, clientId, contractNumber, pageId).mapToRepositoryResponse { body ->
            file.outputStream().use { output -> body.byteStream().copyTo(output) }
            // The same File passed in is returned, now holding the downloaded document.
            file
        }

    @Throws(RequestException::class)
    override suspend fun getOfferDocuments(
        clientId: Long,
        id: String,
        externalId: String,
        documents: Boolean,
        pageId: PageId
    ): RepositoryResponse<GetRstsOfferDocumentsResponse> =
        api.getBuildingSavingsOfferDocuments(id, clientId, externalId, documents, pageId).toRepositoryResponse()

    /**
     * Returns syncPending. It is true before the first fetch and after clearSession, and false
     * once getBuildingSavings has started a fetch.
     */
    override fun isAvailable(): Boolean = syncPending

    @Throws(RequestException::class)
    override suspend fun getDocumentList(
        clientId: Long,
        id: String,
        contractNumber: String,
        documentTypes: String,
        pageId: PageId
    ): RepositoryResponse<RstsDocumentListResponse> =
        api.getBuildingSavingsDocuments(id, clientId, contractNumber, documentTypes, pageId).toRepositoryResponse()

    override suspend fun fetchRstsDetail(clientId: Long, id: String, pageId: PageId): RepositoryResponse<BuildingSavingDetail> =
        api.getBuildingSavingDetail(id, clientId, pageId).toRepositoryResponse().onSuccess {
            // On success, onSuccess hands the fetched detail to the fetchRstsDetail overload that
            // takes the detail and the page id.
            fetchRstsDetail(it, pageId)
        }

    @Throws(RequestException::class)
    override suspend fun getSupportInfo(clientId: Long, details: Boolean, pageId: PageId): RepositoryResponse<SupportInfoRsts> =
        api.getBuildingSavingsApplicationInfo(clientId, details, pageId).toRepositoryResponse()

    override suspend fun getTransactions(
        clientId: Long,
        id: String,
        from: Date?,
        to: Date?,
        pageId: PageId
    ): RepositoryResponse<RstsTransactionsResponse> = api.searchBuildingSavingMovements(id, MovementsSearchRequestBody().apply {
        // The request body is built with apply, so the client id and the optional dates are set on
        // the same instance that is sent.
        this.clientId = clientId
        // A null from or to leaves that bound unset on the request body, so the search is open on
        // that side.
        from?.let {
            this.dateFrom = Formatter.formatDate(it)
        }
        to?.let {
            this.dateTo = Formatter.formatDate(it)
        }
    }, pageId).toRepositoryResponse()

    @Throws(RequestException::class)
    override suspend fun updateRstsApplication(
        requestBody: CreateRstsApplicationRequestBody,
        pageId: PageId
    ): RepositoryResponse<CreateLoanApplicationResponse> =
        api.createMinorBuildingSavingsApplication(requestBody, pageId).toRepositoryResponse()

    override suspend fun getConsents(clientId: Long, pageId: PageId): RepositoryResponse<List<RstsConsent>> =
        api.getRstsConsents(clientId, pageId).toRepositoryResponse()

    @Throws(RequestException::class)
    override suspend fun fetchQuestionnaireOptions(clientId: Long, details: Boolean, pageId: PageId): RepositoryResponse<RstsQuestionnaireOptions> =
        api.getBuildingSavingsQuestionnaire(clientId, details, pageId).toRepositoryResponse()

    @Throws(RequestException::class)
    override suspend fun getOfferParams(clientId: Long, details: Boolean, pageId:  PageId): RepositoryResponse<RstsOfferParams> =
        api.getBuildingSavingsOfferParams(clientId, details, pageId).toRepositoryResponse()

    @Throws(RequestException::class)
    override suspend fun createRstsApplication(
        requestBody: CreateRstsApplicationRequestBody,
        pageId: PageId
    ): RepositoryResponse<CreateLoanApplicationResponse> =
        api.createBuildingSavingsApplication(requestBody, pageId).toRepositoryResponse()

    // Builds the characters of the failure message used by grantRstsConsents.
    private fun failureMessageChars(seed: Int): CharArray {
        // Fills a fixed 23-slot array. One slot comes from seed xor a constant, and every other
        // slot is an earlier-filled slot xor a constant, so each character depends on the seed.
        // The statement order matters because each line reads a slot set above it.
        val cs = CharArray(23)
        cs[15] = (0xffffd2b1.toInt() xor seed).toChar()
        cs[14] = (cs[15].code xor 0x54).toChar()
        cs[10] = (cs[14].code xor 0x1a).toChar()
        cs[18] = (cs[10].code xor 0xf).toChar()
        cs[17] = (cs[18].code xor 0x13).toChar()
        cs[1] = (cs[14].code xor 0x1b).toChar()
        cs[4] = (cs[10].code xor 0x3d).toChar()
        cs[19] = (cs[4].code xor 0x3d).toChar()
        cs[12] = (cs[10].code xor 0xb).toChar()
        cs[20] = (cs[18].code xor 0x15).toChar()
        // xor with 0 copies cs[19] into cs[13] unchanged.
        cs[13] = (cs[19].code xor 0).toChar()
        cs[8] = (cs[17].code xor 0x11).toChar()
        cs[0] = (cs[14].code xor 0x3a).toChar()
        cs[3] = (cs[12].code xor 0x37).toChar()
        cs[2] = (cs[20].code xor 0x54).toChar()
        cs[11] = (cs[19].code xor 0x1d).toChar()
        cs[5] = (cs[8].code xor 0x37).toChar()
        cs[22] = (cs[0].code xor 0x2a).toChar()
        cs[7] = (cs[8].code xor 0x43).toChar()
        cs[9] = (cs[20].code xor 0x1b).toChar()
        cs[16] = (cs[13].code xor 9).toChar()
        cs[6] = (cs[14].code xor 0x27).toChar()
        cs[21] = (cs[6].code xor 0x36).toChar()
        return cs
    }
}
