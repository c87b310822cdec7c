/*
 * Declares the Retrofit endpoints for system parameters, phone-call authentication, sessions,
 * clients, OTP lookup, a three-step direct-auth exchange, and per-token push and biometry data.
 * Every method is a suspend call that sends a pageId header and returns its body wrapped in
 * ApiResponse. Paths are relative to the Retrofit base URL. Those starting with ../gaas resolve
 * above the base path by standard relative-URL rules, so they reach a sibling service.
 */
package com.evnorix.rbcz.network

import com.evnorix.rbcz.data.mch.model.MchGaasAuthFinalizeRequest
import com.evnorix.rbcz.data.mch.model.MchGaasAuthInitializeRequest
import com.evnorix.rbcz.data.mch.model.MchGaasAuthIssueTokenRequest
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AuthPhoneCallRequest
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
import com.evnorix.rbcz.data.mch.model.response.BiometryResponse
import com.evnorix.rbcz.data.mch.model.response.ClientsResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MobileTokenIdResponse
import com.evnorix.rbcz.data.mch.model.response.OtpResponse
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MtApi {

    @GET("system/parameters")
    suspend fun getSystemParams(
        @Header("Authorization") auth: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SystemParamsResponse>

    /**
     * Unlike the session, client and OTP calls, this one sends no Authorization header; only the
     * body and pageId go with it.
     */
    @POST("auth-phone-call/init")
    suspend fun initAuthPhoneCall(
        @Body request: AuthPhoneCallRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AuthPhoneResponse>

    @GET("../gaas/mobile-tokens/api/auth/token/app/operation/mobileTokenId")
    suspend fun getMobileTokenId(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MobileTokenIdResponse>

    /**
     * The Unit body means the caller learns only success or failure through ApiResponse.
     */
    @GET("sessions/init")
    suspend fun initSession(
        @Header("Authorization") auth: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @GET("clients")
    suspend fun getClients(
        @Header("Authorization") auth: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ClientsResponse>


    @GET("sca/otp-sms/last-valid")
    suspend fun getLastValidOtp(
        @Header("Authorization") auth: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<OtpResponse>

    /**
     * initializeAuth, issueToken and finalizeAuth each post their own request type under
     * ../gaas/direct-auth and, like getMobileTokenId, carry no Authorization header.
     */
    @POST("../gaas/direct-auth/initialize")
    suspend fun initializeAuth(
        @Body request: MchGaasAuthInitializeRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MchGaasAuthInitializeResponse>

    @POST("../gaas/direct-auth/issue-token")
    suspend fun issueToken(
        @Body request: MchGaasAuthIssueTokenRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MchGaasAuthIssueTokenResponse>

    @POST("../gaas/direct-auth/finalize")
    suspend fun finalizeAuth(
        @Body request: MchGaasAuthFinalizeRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MchGaasAuthFinalizeResponse>

    /**
     * tokenId fills the {tokenId} path segment, which Retrofit URL-encodes by default.
     */
    @GET("spb/{tokenId}/push-info")
    suspend fun getPushInfo(
        @Path("tokenId") tokenId: String?,
        @Header("Authorization") auth: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MchPushInfoResponse>

    /**
     * clientId is sent as a query parameter, and since it is a non-null Long it is present on
     * every request.
     */
    @GET("spb/{tokenId}/biometry")
    suspend fun getBiometry(
        @Path("tokenId") tokenId: String?,
        @Query("clientId") clientId: Long,
        @Header("Authorization") auth: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<BiometryResponse>
}
