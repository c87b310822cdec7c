/*
 * Implements InsuranceRepository as a pass-through: each method forwards its arguments to MchApi
 * and turns the call's result into a RepositoryResponse with toRepositoryResponse, adding no
 * caching or checks of its own.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import com.evnorix.rbcz.data.mch.model.request.InsuranceMeetingProtocolRequestBody
import com.evnorix.rbcz.data.mch.model.response.InsuranceMeetingProtocolResponse
import com.evnorix.rbcz.data.mch.model.response.InsuranceQuestionnaireResponse
import com.evnorix.rbcz.network.MchApi

class InsuranceRepositoryImpl(private val mchApi: MchApi) : InsuranceRepository {
    override suspend fun getQuestionnaire(
        clientId: Long,
        offerId: String,
        pageId: PageId
    ): RepositoryResponse<InsuranceQuestionnaireResponse> = mchApi.getInsuranceMeetingQuestions(clientId, offerId, pageId).toRepositoryResponse()

    /**
     * offerId and the answer list are packed into an InsuranceMeetingProtocolRequestBody, while
     * clientId and pageId go to the API call separately; an empty answer list is forwarded
     * unchanged.
     */
    override suspend fun submitAnswers(
        clientId: Long,
        offerId: String,
        mppAnswers: List<InsuranceAnswer>,
        pageId: PageId
    ): RepositoryResponse<InsuranceMeetingProtocolResponse> = mchApi.createInsuranceMeetingProtocol(
        clientId,
        InsuranceMeetingProtocolRequestBody(offerId, mppAnswers),
        pageId
    ).toRepositoryResponse()
}
