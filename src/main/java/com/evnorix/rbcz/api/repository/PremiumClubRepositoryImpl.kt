/*
 * Serves Premium Club data by calling MchApi and turning each reply into a RepositoryResponse,
 * mostly as direct pass-throughs. Category groups and special offers are also cached in
 * PremiumClubLocalSource: special offers are stored per type after their first successful fetch,
 * and category groups are filled by a background fetch on a private coroutine scope that
 * getCategoryGroups starts and then waits for. needsRefresh, fetchJob and the local source are the
 * state that getCategoryGroups, launchFetchCategories and reset share.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.PremiumClubLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeRequest
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubClaimedCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubEligibilityResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOfferDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubWhisperResultsResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerSearchResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.data.mch.model.response.UserCategoriesRequest
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * localSource is internal rather than private, so other code in the module can read or write the
 * same cache this repository fills.
 */
class PremiumClubRepositoryImpl(
    private val api: MchApi,
    internal val localSource: PremiumClubLocalSource
) : PremiumClubRepository {


    /**
     * Set back to true by reset(). The next getCategoryGroups call then refetches even when
     * groups are cached.
     */
    private var needsRefresh: Boolean = true
    /**
     * Holds the most recent category fetch and is replaced by every launchFetchCategories call;
     * getCategoryGroups joins it so that a caller arriving mid-fetch waits for that fetch instead
     * of reading stale data.
     */
    private var fetchJob: Job? = null

    private val scopeJob = Job()
    /**
     * Coroutines launched here run on Dispatchers.Default with scopeJob as their parent,
     * independent of the caller's scope; only launchFetchCategories uses it.
     */
    private val scope = CoroutineScope(scopeJob + Dispatchers.Default)

    private suspend fun fetchCategoryGroups(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<PremiumClubCategoryGroupsResponse> {
        // A failed call comes back as a non-success RepositoryResponse and is not thrown; only
        // exceptions raised during the call reach the catch in launchFetchCategories.
        return api.getPremiumClubCategories(
            clientId = clientId,
            pageId = pageId
        ).toRepositoryResponse()
    }

    private fun launchFetchCategories(clientId: Long, pageId: PageId) {
        // launch returns at once, so the caller must join fetchJob before it reads the local
        // source to see the new groups.
        fetchJob = scope.launch {
            try {
                // Only a successful response is written to localSource; after an error response
                // the previously cached groups, or null, stay in place.
                fetchCategoryGroups(clientId, pageId)
                    .onSuccess { localSource.setCategoryGroups(it) }
            } catch (e: Exception) {
                // Exceptions are logged and swallowed, so they never reach scopeJob or the caller;
                // the message is rebuilt from fetchErrorMessageChars and interned on each failure.
                DebugLog.error(String(fetchErrorMessageChars()).intern(), e)
            }

        }
    }

    /**
     * Not cached: every call goes to the network, unlike getSpecialOffers and getCategoryGroups.
     */
    override suspend fun getOffers(
        ids: Array<String>,
        filter: String?,
        limit: Int?,
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<PremiumClubOffersResponse> =
        api.getPremiumClubOffers(
            ids = ids,
            filter = filter,
            limit = limit,
            clientId = clientId,
            pageId = pageId
        ).toRepositoryResponse()

    override suspend fun getEligibility(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<PremiumClubEligibilityResponse> =
        api.getPremiumClubEligibility(
            clientId = clientId,
            pageId = pageId
        ).toRepositoryResponse()

    override fun reset() {
        // Only marks category groups as stale; the cached groups remain until the next
        // getCategoryGroups call replaces them, and the special-offer cache is left untouched.
        needsRefresh = true
    }

    override suspend fun getSpecialOffers(
        clientId: Long,
        type: RbClubSpecialOfferType,
        pageId: PageId
    ): RepositoryResponse<List<PremiumClubSpecialOffersResponse>> {
        // A cached list for this type is returned without any network call; a null from the cache
        // falls through to the fetch below.
        return localSource.getSpecialOffers(type)?.let { cached ->
            RepositoryResponse.Success(cached)
        } ?: run {
            val result = api.getPremiumClubSpecialOffers(
                clientId = clientId,
                type = type,
                pageId = pageId
            ).toRepositoryResponse()

            // Error results are returned without being cached, so the next call for the same type
            // tries the network again.
            if (result is RepositoryResponse.Success) {
                localSource.setSpecialOffers(type, result.response)
            }

            result
        }
    }

    override suspend fun getClaimedCodes(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<List<PremiumClubClaimedCodeResponse>> {
        return api.getPremiumClubClaimedCodes(
            clientId = clientId,
            pageId = pageId
        ).toRepositoryResponse()
    }

    override suspend fun getCategoryGroups(
        clientId: Long,
        forceRefresh: Boolean,
        pageId: PageId
    ): RepositoryResponse<PremiumClubCategoryGroupsResponse> {
        // Example: with groups cached, forceRefresh false and needsRefresh false, the cached
        // groups are returned without a fetch; with forceRefresh true, a new fetch is launched and
        // awaited, and the groups are then read back from localSource.
        return localSource.getCategoryGroups().let { current ->
            if (current != null && !(forceRefresh || needsRefresh)) {
                // existing non-`null` data and no desire or need to reload
                if (fetchJob?.isActive?.not() ?: true) {
                    // not being refreshed at the moment, return the cached result!
                    RepositoryResponse.Success(current)
                } else {
                    // A fetch is still running, so the code waits for it and reads the freshly
                    // stored groups rather than the snapshot in current.
                    fetchJob?.join()
                    localSource.getCategoryGroups()!!
                        .let { RepositoryResponse.Success(it) }
                }
            } else {
                // either `null` or should be refreshed
                needsRefresh = false
                launchFetchCategories(clientId, pageId)
                fetchJob?.join()
                localSource.getCategoryGroups()!!
                    .let { RepositoryResponse.Success(it) }
            }
        }
    }

    /**
     * Unlike most methods here, the page id is always PageId.EMPTY rather than being taken from
     * the caller.
     */
    override suspend fun generateCode(request: GenerateCodeRequest): RepositoryResponse<GenerateCodeResponse> {
        return api.generatePremiumClubCode(
            body = request,
            pageId = PageId.EMPTY
        ).toRepositoryResponse()
    }

    override suspend fun getWhisperResults(
        clientId: Long,
        query: String,
        limit: Int,
        filter: String?
    ): RepositoryResponse<PremiumClubWhisperResultsResponse> {
        return api.getPremiumClubWhisper(
            clientId = clientId,
            query = query,
            limit = limit,
            filter = filter,
            resourceId = String(resourceIdChars((-94 - 324659602) xor 0xa1b4b458.toInt())).intern(),
            pageId = PageId.EMPTY
        ).toRepositoryResponse()
    }

    override suspend fun getOfferDetail(
        offerId: String,
        clientId: Long,
        locale: String?
    ): RepositoryResponse<PremiumClubOfferDetailResponse> {
        return api.getPremiumClubPartnerOffers(
            offerId = offerId,
            clientId = clientId,
            locale = locale,
            pageId = PageId.EMPTY
        ).toRepositoryResponse()
    }

    override suspend fun downloadVoucher(
        file: File,
        clientId: Long,
        voucherId: String?,
        codeId: String?
    ): RepositoryResponse<File> {
        // The response body's bytes are copied into the given file, overwriting its contents; use
        // closes the output stream even if the copy throws, and the same File object is returned
        // on success.
        return api.getPremiumClubClaimedCodePdf(
            clientId = clientId,
            voucherId = voucherId,
            codeId = codeId,
            pageId = PageId.EMPTY
        ).mapToRepositoryResponse { body ->
            file.also { target ->
                target.outputStream().use { body.byteStream().copyTo(it) }
            }
        }
    }

    override suspend fun searchPartners(
        clientId: Long,
        query: String?,
        location: LatLng
    ): RepositoryResponse<RbClubPartnerSearchResponse> {
        return api.searchPremiumClubPartnerBranches(
            clientId = clientId,
            merchantId = 50000000L,
            query = query,
            latitude = location.latitude,
            longitude = location.longitude,
            pageId = PageId.EMPTY
        ).toRepositoryResponse()
    }

    override suspend fun updateUserCategories(
        request: UserCategoriesRequest,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        return api.updatePremiumClubUserCategories(
            body = request,
            pageId = pageId
        ).toRepositoryResponse()
    }

    // Builds the message logged when fetching the categories fails.
    private fun fetchErrorMessageChars(): CharArray {
        // Each slot after cs[1] is derived by xor from a slot filled earlier, so the statements
        // must stay in this order: moving one above its source would read a zero char. All 28
        // slots are assigned.
        val cs = CharArray(28)
        cs[1] = (0x1839 xor 0x1858).toChar()
        cs[4] = (cs[1].code xor 2).toChar()
        cs[9] = (cs[1].code xor 2).toChar()
        cs[23] = (cs[9].code xor 2).toChar()
        cs[22] = (cs[4].code xor 5).toChar()
        cs[11] = (cs[4].code xor 0x20).toChar()
        cs[24] = (cs[22].code xor 0xf).toChar()
        cs[7] = (cs[1].code xor 4).toChar()
        cs[6] = (cs[23].code xor 0x27).toChar()
        cs[10] = (cs[6].code xor 0x2e).toChar()
        cs[21] = (cs[23].code xor 0x41).toChar()
        cs[0] = (cs[24].code xor 5).toChar()
        cs[26] = (cs[10].code xor 0xd).toChar()
        cs[16] = (cs[22].code xor 9).toChar()
        cs[19] = (cs[22].code xor 3).toChar()
        cs[18] = (cs[1].code xor 8).toChar()
        cs[12] = (cs[21].code xor 0x41).toChar()
        cs[27] = (cs[23].code xor 5).toChar()
        cs[8] = (cs[26].code xor 0x11).toChar()
        cs[2] = (cs[19].code xor 0x10).toChar()
        cs[5] = (cs[23].code xor 9).toChar()
        cs[25] = (cs[23].code xor 0xd).toChar()
        cs[13] = (cs[10].code xor 0x1c).toChar()
        cs[3] = (cs[24].code xor 7).toChar()
        cs[20] = (cs[10].code xor 0x1b).toChar()
        cs[15] = (cs[9].code xor 4).toChar()
        cs[17] = (cs[10].code xor 0x1a).toChar()
        cs[14] = (cs[10].code xor 0xd).toChar()
        return cs
    }

    // Builds the resource id passed to the whisper request.
    private fun resourceIdChars(seed: Int): CharArray {
        // Every char depends on seed through cs[4], which is set first; the other five are chained
        // from cs[2] and cs[4], so any change to the seed expression at the call site changes the
        // whole result.
        val cs = CharArray(6)
        cs[4] = (0xffffa207.toInt() xor seed).toChar()
        cs[2] = (cs[4].code xor 0x1a).toChar()
        cs[0] = (cs[2].code xor 0x16).toChar()
        cs[1] = (cs[2].code xor 0x1a).toChar()
        cs[3] = (cs[4].code xor 0x1f).toChar()
        cs[5] = (cs[2].code xor 0x1b).toChar()
        return cs
    }


}

// Hands the fetched category groups to the local source on the main thread.
private suspend fun launchFetchPremiumClubCategories(repository: PremiumClubRepositoryImpl, response: PremiumClubCategoryGroupsResponse) {
  withContext(Dispatchers.Main) {
    repository.localSource.setCategoryGroups(response)
  }
}

/**
 * Returns the file it was passed, after DocumentDownloader.saveToFile has written the body's bytes
 * into it.
 */
private suspend fun saveVoucherPdf(body: ResponseBody, file: File): File {
  DocumentDownloader.saveToFile(body.byteStream(), file)
  return file
}
