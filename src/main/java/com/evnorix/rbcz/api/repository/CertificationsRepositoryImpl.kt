/*
 * Builds request bodies for a prepare, initialize and finalize certification flow, sends each
 * through MchApi and converts the reply with toRepositoryResponse. Every method forwards the
 * caller's PageId unchanged. prepareAndInitializeCertificate chains the first two steps, feeding
 * the request id produced by prepare into initialize.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CertificationsFinalizeRequestBody
import com.evnorix.rbcz.data.mch.model.request.CertificationsInitializeRequestBody
import com.evnorix.rbcz.data.mch.model.request.CertificationsPrepareRequestBody
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsPrepareResponse
import com.evnorix.rbcz.network.MchApi

class CertificationsRepositoryImpl(
        private val api: MchApi
    ) : CertificationsRepository {

    /**
     * The pin may be null, and it is passed straight into the request body, so the body is built
     * with a null pin.
     */
    override suspend fun finalizeCertification(
        certReqId: Long,
        otp: String,
        pin: Long?,
        pageId: PageId
    ): RepositoryResponse<CertificationsFinalizeResponse> {

        val request = CertificationsFinalizeRequestBody(
            certReqId, otp, pin
        )
        val response = api.finalizeCertifications(
            request,
            pageId = pageId,
        )

        return response.toRepositoryResponse()
    }

    /**
     * Differs from finalizeCertification only in passing withDetails as the third constructor
     * argument in place of a pin, so the request body's constructor accepts a String in that
     * position.
     */
    override suspend fun finalizeCertificationWithDetails(
        certReqId: Long,
        otp: String,
        withDetails: String,
        pageId: PageId
    ): RepositoryResponse<CertificationsFinalizeResponse> {

        val request = CertificationsFinalizeRequestBody(
            certReqId, otp, withDetails
        )
        val response = api.finalizeCertifications(
            request,
            pageId = pageId,
        )

        return response.toRepositoryResponse()
    }

    override suspend fun initializeCertification(
        clientId: Long,
        certReqId: Long,
        method: String,
        phone: String?,
        pageId: PageId
    ): RepositoryResponse<CertificationsInitializeResponse> {

        val request = CertificationsInitializeRequestBody(
            clientId, certReqId, phone
        ).apply {
            // method is not a constructor argument here, so it is assigned on the built body
            // before the request is sent.
            this.method = method
        }
        val response = api.initializeCertifications(
            request,
            pageId = pageId
        )

        return response.toRepositoryResponse()
    }


    override suspend fun prepareCertification(
        clientId: Long,
        certificateIds: Array<String>,
        pageId: PageId
    ): RepositoryResponse<CertificationsPrepareResponse> {

        val request = CertificationsPrepareRequestBody(clientId, certificateIds)
        val response = api.prepareCertifications(request, pageId = pageId)

        return response.toRepositoryResponse()
    }

    suspend fun prepareAndInitializeCertificate(
        clientId: Long,
        certificateIds: Array<String>,
        method: String,
        phone: String?,
        pageId: PageId
    ): RepositoryResponse<CertificationsInitializeResponse> {
        // Only a Success result leads to initialization; a Failure is returned unchanged, and any
        // other result yields EmptySuccess without calling initialize.
        return when (val prepareResult = prepareCertification(
            clientId,
            certificateIds,
            pageId
        )) {
            is RepositoryResponse.Success -> {
                // The certReqId returned by prepare is what links the two steps, so initialize
                // never receives a caller-supplied request id here.
                initializeCertification(
                    clientId,
                    prepareResult.response.certReqId,
                    method,
                    phone,
                    pageId,
                )
            }
            is RepositoryResponse.Failure -> prepareResult
            else -> RepositoryResponse.EmptySuccess()
        }
    }
}
