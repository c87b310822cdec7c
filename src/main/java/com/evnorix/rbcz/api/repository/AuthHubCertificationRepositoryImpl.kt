/*
 * Wraps the AuthHub certification calls of AwsProxyApi so they return RepositoryResponse values.
 * Each override builds a request object from its arguments and sends it together with the page id.
 * The resulting ApiResponse then goes through toAuthHubFailure and only after that through
 * toRepositoryResponse. That order means callers see the wrapped 400 exception rather than the raw
 * one. The only state is the injected api.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.awsproxy.exception.RequestExceptionWithAuthHubResult
import com.evnorix.rbcz.data.awsproxy.model.request.AuthHubCertificationFinalizeRequest
import com.evnorix.rbcz.data.awsproxy.model.request.AuthHubCertificationInitializeRequest
import com.evnorix.rbcz.data.awsproxy.model.request.CertData
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationFinalizeResponse
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationInitializeResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.AwsProxyApi

class AuthHubCertificationRepositoryImpl(private val api: AwsProxyApi) : AuthHubCertificationRepository {

    // A 400 failure carries an AuthHub result, so it is wrapped in a dedicated exception.
    private fun <T> ApiResponse<T>.toAuthHubFailure(): ApiResponse<T> {
        // Any response that is not a Failure is returned unchanged.
        val failure = this as? ApiResponse.Failure ?: return this
        // Failures caused by anything other than a RequestException keep their original exception.
        val exception = failure.exception as? RequestException ?: return this
        // Only status 400 is remapped. For example, a RequestException with status 500 comes back
        // as the same Failure object.
        if (exception.statusCode != 400) return this
        // Builds a new Failure that copies only the status code and server response from the
        // original exception.
        return ApiResponse.Failure(
            exception = RequestExceptionWithAuthHubResult(statusCode = exception.statusCode, serverResponse = exception.serverResponse),
        )
    }

    override suspend fun finalizeCertification(
        certificationId: Long,
        token: String,
        certData: CertData,
        pageId: PageId,
    ): RepositoryResponse<AuthHubCertificationFinalizeResponse> {
        val request = AuthHubCertificationFinalizeRequest(
            token = token,
            certificationId = certificationId,
            certData = certData,
        )
        // The failure is remapped before conversion, so toRepositoryResponse receives the wrapped
        // exception.
        val response = api.finalizeAuthHubCertification(request, pageId).toAuthHubFailure()
        return response.toRepositoryResponse()
    }

    override suspend fun initializeCertification(
        clientId: Long,
        phone: String,
        email: String,
        middleName: String?,
        locale: String,
        pageId: PageId,
    ): RepositoryResponse<AuthHubCertificationInitializeResponse> {
        val request = AuthHubCertificationInitializeRequest(
            clientId = clientId,
            phone = phone,
            email = email,
            middleName = middleName,
            locale = locale,
        )
        // middleName is nullable and is passed to the request as it is.
        val response = api.initializeAuthHubCertification(request, pageId).toAuthHubFailure()
        return response.toRepositoryResponse()
    }
}
