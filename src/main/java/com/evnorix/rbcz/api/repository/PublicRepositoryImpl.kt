package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.CheckVersionResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentRatesResponse
import com.evnorix.rbcz.data.mch.model.response.OutageResponse
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.PublicApiService
import okhttp3.ResponseBody

/**
 * The public (not logged-in) backend. Paths are relative to the service's base address; a call
 * that gives no answer at all counts as an empty success.
 */
class PublicRepositoryImpl(
    private val apiService: PublicApiService
) : PublicRepository {

    override suspend fun fetchText(): RepositoryResponse<String> =
        (apiService.fetchString(PATH_TEXT) ?: ApiResponse.EmptySuccess()).toRepositoryResponse()

    override suspend fun checkVersion(version: String, pageId: PageId): RepositoryResponse<CheckVersionResponse> =
        (apiService.checkVersion(PATH_VERSION, OS, version, pageId) ?: ApiResponse.EmptySuccess()).toRepositoryResponse()

    /**
     * The translations of one language; lastModified goes as If-Modified-Since, so an unchanged
     * set answers 304 without body.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchSettings(platform: String, locale: String?): retrofit2.Response<Map<String, String?>> =
        (apiService.getTranslations(PATH_TRANSLATIONS, locale, platform, PROJECT, OS, null)
            ?: retrofit2.Response.success(emptyMap())) as retrofit2.Response<Map<String, String?>>

    override suspend fun downloadFile(path: String): retrofit2.Call<ResponseBody> = apiService.downloadFile(path)

    override suspend fun getOutage(): RepositoryResponse<OutageResponse> =
        (apiService.getOutage(PATH_OUTAGE) ?: ApiResponse.EmptySuccess()).toRepositoryResponse()

    override suspend fun getCurrentRates(pageId: PageId): RepositoryResponse<CurrentRatesResponse> =
        (apiService.getCurrentRates(PATH_RATES, pageId) ?: ApiResponse.EmptySuccess()).toRepositoryResponse()

    override suspend fun sendTracking(data: TrackingData?, pageId: PageId?, id: String): RepositoryResponse<Unit> =
        (apiService.sendTracking(PATH_TRACKING + id, data, pageId) ?: ApiResponse.EmptySuccess()).toRepositoryResponse()

    private companion object {
        const val OS = "android"
        const val PROJECT = "spb"
        const val PATH_TEXT = "text"
        const val PATH_VERSION = "version/check"
        const val PATH_TRANSLATIONS = "translations"
        const val PATH_OUTAGE = "outage"
        const val PATH_RATES = "rates/current"
        const val PATH_TRACKING = "tracking/"
    }
}
