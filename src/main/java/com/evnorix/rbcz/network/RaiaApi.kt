/*
 * Declares one form-encoded POST to token.oauth2 that exchanges a subject token for a voice token,
 * sending grant_type, subject_token and subject_token_type as form fields with a pageId header.
 */
package com.evnorix.rbcz.network

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.raia.model.response.VoiceTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface RaiaApi {

    @FormUrlEncoded
    @POST("token.oauth2")
    suspend fun requestVoiceToken(
        @Header("pageId") pageId: PageId,
        @Field("grant_type") grantType: String,
        @Field("subject_token") subjectToken: String,
        @Field("subject_token_type") subjectTokenType: String
    ): ApiResponse<VoiceTokenResponse>?
}
