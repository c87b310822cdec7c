/*
 * Declares Retrofit calls whose target URL is passed at each call through @Url, so one service
 * covers mobile-token setup, version checks, app state, outages, rates, translations, tracking and
 * raw downloads. The suspend calls return nullable ApiResponse wrappers, with two exceptions.
 * getTranslations returns the raw Response, so its status and headers stay readable. downloadFile
 * is a plain Call marked @Streaming, so its body is read from the network as it arrives instead of
 * being buffered in memory.
 */
package com.evnorix.rbcz.network

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TrackingData
import com.evnorix.rbcz.data.mch.model.response.CheckVersionResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentRatesResponse
import com.evnorix.rbcz.data.mch.model.response.InitMobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.InitializeMobileApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStateResponse
import com.evnorix.rbcz.data.mch.model.response.OutageResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PublicApiService {

    @POST
    suspend fun initMobileToken(
        @Url path: String,
        @Header("pageId") id: PageId,
        @Query("externalMobileApplicationId") value1: String?,
        @Query("externalMobileSecret") value2: String?,
        @Query("operation") value3: String,
        @Query("deviceId") value4: String?
    ): ApiResponse<InitMobileTokenResponse>?

    @POST
    suspend fun checkVersion(
        @Url url: String,
        @Query("os") os: String,
        @Query("version") version: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CheckVersionResponse>?

    @GET
    suspend fun getMobileApplicationState(
        @Url path: String,
        @Header("pageId") id: PageId,
        @Query("externalMobileApplicationId") value1: String,
        @Query("externalMobileSecret") value2: String
    ): ApiResponse<MobileApplicationStateResponse>?

    @GET
    suspend fun initializeMobileApplication(
        @Url path: String,
        @Header("pageId") id: PageId
    ): ApiResponse<InitializeMobileApplicationResponse>?

    @GET
    suspend fun getOutage(
        @Url url: String
    ): ApiResponse<OutageResponse>?

    @GET
    suspend fun getCurrentRates(
        @Url url: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CurrentRatesResponse>?

    @GET
    suspend fun getTranslations(
        @Url baseUrl: String,
        @Header("If-Modified-Since") timestamp: String?,
        @Query("language") language: String,
        @Query("project") project: String,
        @Query("application") application: String,
        @Query("version") version: String?
    ): Response<Map<String, String>>?

    @POST
    suspend fun sendTracking(
        @Url endpoint: String,
        @Body data: TrackingData?,
        @Header("pageId") pageId: PageId?
    ): ApiResponse<Unit>?

    @Streaming
    @GET
    fun downloadFile(@Url url:String):Call<ResponseBody>

    /**
     * The String result depends on whichever converter the Retrofit instance has registered for
     * String bodies.
     */
    @GET
    suspend fun fetchString(@Url url: String): ApiResponse<String>?
}
