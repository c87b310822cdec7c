/*
 * Declares suspend calls that take no client id. Five of the seven wrap results in
 * RepositoryResponse, while the settings and download calls expose Retrofit types directly.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.CheckVersionResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentRatesResponse
import com.evnorix.rbcz.data.mch.model.response.OutageResponse
import okhttp3.ResponseBody

interface PublicRepository {

    suspend fun fetchText(): RepositoryResponse<String>

    suspend fun checkVersion(version: String, pageId: PageId): RepositoryResponse<CheckVersionResponse>

    /**
     * Returns the raw Retrofit Response, so callers check the status and null body themselves. Map
     * values may be null.
     */
    suspend fun fetchSettings(
        platform: String,
        locale: String?
    ): retrofit2.Response<Map<String, String?>>

    /**
     * Returns an unexecuted Retrofit Call, and nothing is sent until the caller runs execute or
     * enqueue.
     */
    suspend fun downloadFile(path: String): retrofit2.Call<ResponseBody>

    suspend fun getOutage(): RepositoryResponse<OutageResponse>
    suspend fun getCurrentRates(pageId: PageId): RepositoryResponse<CurrentRatesResponse>
    suspend fun sendTracking(data: TrackingData?, pageId: PageId?, id: String): RepositoryResponse<Unit>
}
