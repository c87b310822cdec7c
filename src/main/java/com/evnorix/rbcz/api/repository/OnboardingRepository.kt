package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.InitMobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.InitializeMobileApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.MobileApplicationStateResponse

/**
 * Repository for onboarding operations through the MCH server.
 *
 * Provides access to onboarding data including:
 * - Initializing mobile application
 * - Initializing mobile token
 * - Getting mobile application state
 */
interface OnboardingRepository {
    /**
     * Initializes the mobile application for onboarding.
     *
     * @param pageId Page ID for request context
     * @return Response containing application initialization data
     */
    suspend fun initializeApplication(pageId: PageId): RepositoryResponse<InitializeMobileApplicationResponse>?

    /**
     * Initializes a mobile token for authentication.
     *
     * @param pageId Page ID for request context
     * @param activationToken Token for activation
     * @param nonce Nonce for the request
     * @param deviceFingerprint Device fingerprint
     * @param authenticationPublicKey Public key for authentication
     * @return Response containing token initialization data
     */
    suspend fun initMobileToken(
        pageId: PageId, activationToken: String?, nonce: String?,
        deviceFingerprint: String, authenticationPublicKey: String?
    ): RepositoryResponse<InitMobileTokenResponse>?

    /**
     * Retrieves the current state of the mobile application.
     *
     * @param pageId Page ID for request context
     * @param applicationId Application ID
     * @param version Application version
     * @return Response containing application state data
     */
    suspend fun getMobileApplicationState(
        pageId: PageId,
        applicationId: String, version: String
    ): RepositoryResponse<MobileApplicationStateResponse>?
}
