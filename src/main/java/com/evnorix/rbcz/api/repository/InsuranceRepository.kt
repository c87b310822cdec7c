/*
 * Defines an insurance questionnaire round trip: fetch the questions for a client and insurance
 * variant, then submit the answers and get back a meeting protocol.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import com.evnorix.rbcz.data.mch.model.response.InsuranceMeetingProtocolResponse
import com.evnorix.rbcz.data.mch.model.response.InsuranceQuestionnaireResponse

interface InsuranceRepository {

    suspend fun getQuestionnaire(
        clientId: Long,
        insuranceVariant: String,
        pageId: PageId
    ): RepositoryResponse<InsuranceQuestionnaireResponse>

    /**
     * The interface itself puts no rule on the size or order of insuranceAnswers.
     */
    suspend fun submitAnswers(
        clientId: Long,
        insuranceVariant: String,
        insuranceAnswers: List<InsuranceAnswer>,
        pageId: PageId
    ): RepositoryResponse<InsuranceMeetingProtocolResponse>
}
