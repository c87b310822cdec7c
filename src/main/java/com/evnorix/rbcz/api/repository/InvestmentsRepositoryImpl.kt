/*
 * Serves a client's investment portfolios and portfolio chart data, with results kept in
 * InvestmentsLocalSource. fetchPortfolios either returns the cached portfolios or starts one
 * background load on a main-dispatcher scope, waits for it, and then rereads the cache. The load
 * checks the client's invest right, fetches the settings texts, fetches the portfolios and
 * attaches catalog texts to each one before storing them. fetchJob and needsRefresh carry state
 * between calls, and invalidate resets both together with the cache. Portfolio chart data is
 * cached per id, but filtered fund history always goes to the network.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.InvestmentsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.data.mch.model.response.PortfoliosResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.ChartDepth
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvestmentsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: InvestmentsLocalSource,
    private val catalogsRepository: CatalogsRepository,
    private val clientsRepository: ClientsRepository
) : InvestmentsRepository {

    /**
     * The scope's parent job; the code only ever cancels fetchJob, so the scope can still launch
     * after invalidate.
     */
    private val parentJob = Job()
    private val scope = CoroutineScope(parentJob + Dispatchers.Main)
    /**
     * Holds the most recent portfolio load, so later callers can join it instead of starting
     * another.
     */
    private var fetchJob: Job? = null
    /**
     * Starts as true, so the first call loads from the network even when the local source already
     * holds portfolios.
     */
    private var needsRefresh = true

    override suspend fun fetchPortfolios(clientId: Long, forceRefresh: Boolean, pageId: PageId): RepositoryResponse<PortfoliosResponse> {
        val cachedPortfolios = localSource.getPortfolioUpdates()?.value
        // Example: cache present, both flags false and no running job gives an immediate return of
        // the cache; cache present with a job still active waits for that job and then rereads.
        if(cachedPortfolios == null || forceRefresh || needsRefresh) {
            // Cleared before launching, so a call made during the load takes the join branch and
            // does not launch a second load.
            needsRefresh = false
            launchFetchPortfolios(clientId, pageId)
            // If the load was denied, failed or cancelled, the cache is unchanged, so the reread
            // below returns the earlier portfolios or an empty response.
            fetchJob?.join()
        } else if (fetchJob?.isActive != true) {
            return RepositoryResponse.Success(cachedPortfolios)
        } else fetchJob?.join()

        val response = localSource.getPortfolioUpdates()?.value  ?: PortfoliosResponse()
        return RepositoryResponse.Success(response)
    }

    /**
     * Returns null when the client lacks the invest right, when the settings request is not a
     * success, or when its text map is null.
     */
    private suspend fun getPortfoliosSync(clientId: Long, pageId: PageId): PortfoliosResponse? {
        var clientCanViewInvestments = false
        withContext(Dispatchers.IO) {
            val clientRights = clientsRepository.getClientRights(clientId, pageId)
            // If the rights lookup returns null or no success, the flag stays false and the method
            // returns null.
            clientRights?.onSuccess { clientInfo->
                clientCanViewInvestments = clientInfo.hasInvestRight()
            }
        }

        if (!clientCanViewInvestments) {
            return null
        } else {
            val settingsResponse = catalogsRepository.fetchSettingsTexts(pageId)
            if (settingsResponse is RepositoryResponse.Success) {
                val settingsTextMap = settingsResponse.response ?: return null
                val portfoliosResponse = mchApi.getInvestmentPortfolios(clientId, true, pageId).toRepositoryResponse()
                // A non-success response or an unexpected payload type becomes null and is
                // returned as such.
                val portfoliosResult = (portfoliosResponse as? RepositoryResponse.Success<*>)?.response as? PortfoliosResponse
                portfoliosResult?.portfolios?.forEach {portfolio ->
                    portfolio.typeCatalogTexts = settingsTextMap[portfolio.contractType.toString()]?.texts
                }
                return portfoliosResult
            } else return null
        }
    }

    private fun launchFetchPortfolios(clientId: Long, pageId: PageId) {
        // Overwrites the reference without cancelling any earlier job.
        fetchJob = scope.launch {
            try {
                val response = getPortfoliosSync(clientId, pageId)
                // The cache is written only on a non-null result, so a denied or failed load never
                // clears existing portfolios.
                if(response != null) {
                    withContext(Dispatchers.Main) {
                        localSource.setPortfolios(response)
                    }
                }
            } catch (e: Exception) {
                // Errors are logged, not rethrown, so the caller's join returns normally and it
                // reads whatever the cache holds.
                DebugLog.error(String(fetchErrorChars()), e)
            }
        }
    }

    override suspend fun fetchPortfolioChartData(clientId: Long, id: String, pageId: PageId): RepositoryResponse<PortfolioChartDataResponse> {
        val calendar = Calendar.getInstance()
        val toDate = FormattingUtils.getDateTimeFormat().format(calendar.time)
        val fromDate = FormattingUtils.formatDateForDepth(ChartDepth.DATE_3M)
        // The cache key is only the id, so a hit ignores clientId and the date window computed
        // above.
        localSource.getChartData(id)?.let { cachedData ->
            return RepositoryResponse.Success(cachedData)
        }
        // Asks for history from the three-month depth date up to now. Only successful responses
        // are stored under the id.
        return mchApi.getPortfolioHistory(id,clientId, String(charsFromSeed((-16 - 1459350773) xor 0xd4a0d9df.toInt())), fromDate, toDate, pageId).toRepositoryResponse().also { response ->
            if (response is RepositoryResponse.Success) {
                localSource.putChartData(id, response.response)
            }
        }
    }

    override suspend fun fetchFilteredPortfolioChartData(fundId: String?, dateFrom: String?, dateTo: String?, pageId: PageId): RepositoryResponse<PortfolioChartDataResponse> {
        // Passes the given dates straight through, and nothing here is cached.
        return mchApi.getFundHistory(fundId, dateFrom, dateTo, pageId).toRepositoryResponse()
    }

    /**
     * After this, the cache is null and the flag is set, so the next fetchPortfolios always starts
     * a new load.
     */
    override fun invalidate() {
        fetchJob?.cancel()
        needsRefresh = true
        localSource.clear()
    }

    // Builds the encoded history request parameter from the given seed
    private  fun charsFromSeed(seed: Int): CharArray {
        // Slot 7 comes from the seed, and every other slot is XORed from a slot already filled, so
        // the order of assignments must be kept.
        val chars = CharArray(8)
        chars[7] = (0xffffcb41.toInt() xor seed).toChar()
        chars[1] = (0x11 xor chars[7].code).toChar()
        chars[2] = (3 xor chars[7].code).toChar()
        chars[6] = (1 xor chars[1].code).toChar()
        chars[4] = (7 xor chars[2].code).toChar()
        chars[0] = (0x35 xor chars[7].code).toChar()
        chars[5] = (9 xor chars[7].code).toChar()
        chars[3] = (0x3a xor chars[5].code).toChar()
        return chars
    }

    // Builds the encoded message logged when fetching portfolios fails
    private  fun fetchErrorChars(): CharArray {
        // Slot 10 is built from two constants, and each later slot XORs a constant with a slot set
        // earlier, so the order of lines matters.
        val chars = CharArray(28)
        chars[10] = (0x67a5 xor 0x67cd).toChar()
        chars[4] = (0xb xor chars[10].code).toChar()
        chars[3] = (0xd xor chars[4].code).toChar()
        chars[0] = (4 xor chars[10].code).toChar()
        chars[20] = (0x1f xor chars[0].code).toChar()
        chars[9] = (0 xor chars[4].code).toChar()
        chars[13] = (1 xor chars[20].code).toChar()
        chars[19] = (0xc xor chars[9].code).toChar()
        chars[22] = (5 xor chars[9].code).toChar()
        chars[15] = (0x14 xor chars[13].code).toChar()
        chars[17] = (0xf xor chars[9].code).toChar()
        chars[2] = (0x13 xor chars[15].code).toChar()
        chars[5] = (0xb xor chars[4].code).toChar()
        chars[8] = (0x17 xor chars[4].code).toChar()
        chars[25] = (0x1e xor chars[13].code).toChar()
        chars[12] = (0x1b xor chars[8].code).toChar()
        chars[27] = (0x11 xor chars[2].code).toChar()
        chars[26] = (0xb xor chars[3].code).toChar()
        chars[11] = (0x33 xor chars[4].code).toChar()
        chars[1] = (0x15 xor chars[8].code).toChar()
        chars[24] = (0xf xor chars[22].code).toChar()
        chars[14] = (1 xor chars[2].code).toChar()
        chars[18] = (0x1a xor chars[20].code).toChar()
        chars[6] = (0x29 xor chars[12].code).toChar()
        chars[7] = (0xd xor chars[5].code).toChar()
        chars[16] = (0x1c xor chars[20].code).toChar()
        chars[21] = (0x46 xor chars[15].code).toChar()
        chars[23] = (0xd xor chars[25].code).toChar()
        return chars
    }
}
