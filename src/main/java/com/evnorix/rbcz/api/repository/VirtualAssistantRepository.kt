/*
 * Declares voice-token access two ways: getVoiceToken returns without suspending, while
 * fetchVoiceToken suspends and needs an authorization header.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.raia.model.response.VoiceTokenResponse

interface VirtualAssistantRepository {

    fun getVoiceToken(): RepositoryResponse<VoiceTokenResponse>

    suspend fun fetchVoiceToken(authorizationHeader: String): RepositoryResponse<VoiceTokenResponse>
}
