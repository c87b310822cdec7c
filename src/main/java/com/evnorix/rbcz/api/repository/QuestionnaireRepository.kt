/*
 * Declares fetching, submitting and updating a client's AML questionnaire, each as a suspend call
 * with a PageId. Submit and update share one request body type and return a transaction id.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.AmlQuestionnaire
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface QuestionnaireRepository {

    /**
     * Only this method declares RequestException, so Java callers must catch it here.
     */
    @Throws(RequestException::class)
    suspend fun getAmlQuestionnaire(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<AmlQuestionnaire>

    suspend fun submitAmlQuestionnaire(
        body: AmlQuestionnaireRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    suspend fun updateAmlQuestionnaire(
        body: AmlQuestionnaireRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
}
