/*
 * Exposes the AML questionnaire calls of MchApi to the repository layer. Each method forwards its
 * arguments unchanged, renaming id to pageId, and converts the API result with
 * toRepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireRequestBody
import com.evnorix.rbcz.network.MchApi

class QuestionnaireRepositoryImpl(private val api: MchApi) : QuestionnaireRepository {

    /**
     * Loads the questionnaire page with the given id for one client.
     */
    override suspend fun getAmlQuestionnaire(
        clientId: Long,
        id: PageId
    ) = api.getAmlQuestionnaire(
        clientId = clientId,
        pageId = id,
    )
        .toRepositoryResponse()

    override suspend fun updateAmlQuestionnaire(
        body: AmlQuestionnaireRequestBody,
        id: PageId
    ) = api.updateAmlQuestionnaire(
        body = body,
        pageId = id,
    )
        .toRepositoryResponse()

    /**
     * Takes the same arguments as update and forwards them the same way; only the MchApi endpoint
     * differs.
     */
    override suspend fun submitAmlQuestionnaire(
        body: AmlQuestionnaireRequestBody,
        id: PageId
    ) = api.submitAmlQuestionnaire(
        body = body,
        pageId = id,
    )
        .toRepositoryResponse()
}
