package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
import com.evnorix.rbcz.data.mch.model.response.BiometryResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MobileTokenIdResponse
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

/**
 * Repository for mobile token and authentication operations through the MCH server.
 *
 * Provides access to mobile token and authentication data including:
 * - Getting system parameters
 * - Checking biometry availability
 * - Handling mobile OTP
 * - Managing push notification information
 * - Client information
 * - Token revocation
 */
interface MtRepository {
    /**
     * Retrieves system parameters and configuration from the MCH server.
     *
     * @param authToken Optional authorization token
     * @param pageId Page ID for request context
     * @return Response containing system parameters
     */
    suspend fun getSystemParams(authToken: String?, pageId: PageId): RepositoryResponse<SystemParamsResponse>

    /**
     * Checks if biometry is available on the device
     */
    suspend fun getBiometryStatus(authToken: String?, clientId: Long, deviceFingerprint: String, pageId: PageId): RepositoryResponse<BiometryResponse>

    /**
     * Requests OTP data through mobile token authentication.
     *
     * @param otp OTP for authentication
     * @param pageId Page ID for request context
     * @return OtpData
     */
    suspend fun getLastValidOtp(otp: String, pageId: PageId): RepositoryResponse<OtpData>

    /**
     * Retrieves push notification information for the mobile token.
     *
     * @param deviceName Name of the device to get push info for
     * @param token Optional token
     * @param pageId Page ID for request context
     * @return Push notification information
     */
    suspend fun getPushInfo(deviceName: String, token: String?, pageId: PageId): RepositoryResponse<MchPushInfoResponse>

    /**
     * Retrieves list of clients for the mobile token.
     *
     * @param site Site/client identifier
     * @param pageId Page ID for request context
     * @return List of client information
     */
    suspend fun getClients(site: String, pageId: PageId): RepositoryResponse<List<Client>>

    /**
     * Revokes the current mobile token.
     *
     * @param reason Reason for token revocation
     * @param pageId Page ID for request context
     */
    suspend fun initSession(reason: String, pageId: PageId): RepositoryResponse<Unit>

    /**
     * Authorizes phone using the provided authorization token
     *
     * @param clientId Client identifier
     * @param authToken Authorization token
     * @param phoneNumber Phone number to authorize
     * @param requestId Request identifier
     * @param operationContextId Operation context identifier
     * @param biometrics Biometrics value
     * @param pageId Page ID for request context
     * @return Response containing authorization result
     */
    suspend fun authPhoneCall(
        clientId: Long, authToken: String, phoneNumber: String, requestId: String,
        operationContextId: String, biometrics: String, pageId: PageId
    ): RepositoryResponse<AuthPhoneResponse>

    /**
     * Initializes GaaS authentication flow
     *
     * @param signatureResult Optional signature
     * @param values List of values for the request
     * @param pageId Page ID for request context
     * @return Response containing initialization result
     */
    suspend fun initialize(
        signatureResult: String?, values: List<String>,
        pageId: PageId
    ): RepositoryResponse<MchGaasAuthInitializeResponse>

    /**
     * Finalizes GaaS authentication flow
     *
     * @param signatureResult Optional signature
     * @param pageId Page ID for request context
     * @return Response containing finalization result
     */
    suspend fun authFinalize(signatureResult: String?, pageId: PageId): RepositoryResponse<MchGaasAuthFinalizeResponse>

    /**
     * Issues a new token for GaaS
     *
     * @param requestToken Optional request token
     * @param signatureAuthCode Optional authorization code
     * @param authToken Optional authorization token
     * @param powerAuthOtp PowerAuth OTP
     * @param pageId Page ID for request context
     * @return Response containing issued token
     */
    suspend fun issueToken(
        requestToken: String?, signatureAuthCode: String?,
        authToken: String?, powerAuthOtp: String, pageId: PageId
    ): RepositoryResponse<MchGaasAuthIssueTokenResponse>

    /**
     * Retrieves mobile token ID
     *
     * @param authHeader PowerAuth authorization header
     * @param pageId Page ID for request context
     * @return Response containing mobile token ID
     */
    suspend fun getMobileTokenId(authHeader: PowerAuth.AuthHeader, pageId: PageId): RepositoryResponse<MobileTokenIdResponse>
}
