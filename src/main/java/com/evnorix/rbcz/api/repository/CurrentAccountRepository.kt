/*
 * Declares the suspend calls behind a current-account application: reading offer parameters,
 * checking client eligibility, validating an AML questionnaire against an existing application,
 * creating the application and fetching its contract document. Each call takes a PageId and
 * returns its result wrapped in RepositoryResponse rather than as a bare value.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.ApplicationContractDocument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem
import com.evnorix.rbcz.data.mch.model.request.CreateCurrentAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountClientEligibility
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferParams
import com.evnorix.rbcz.data.mch.model.response.QuestionnaireValidityCheckResponse

interface CurrentAccountRepository {
    suspend fun getCurrentAccountOfferParams(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<CurrentAccountOfferParams>

    /**
     * The amlScoring value is always required, but the questionnaire is nullable, so eligibility
     * can be requested with or without questionnaire answers.
     */
    suspend fun getCurrentAccountEligibility(
        clientId: Long,
        amlScoring: Long,
        questionnaire: List<AmlQuestionnaireItem>?,
        pageId: PageId
    ): RepositoryResponse<CurrentAccountClientEligibility>

    /**
     * Here applicationId is a Long.
     */
    suspend fun checkQuestionnaireValidity(
        clientId: Long,
        applicationId: Long,
        questionnaire: List<AmlQuestionnaireItem>?,
        pageId: PageId
    ): RepositoryResponse<QuestionnaireValidityCheckResponse>

    suspend fun createCurrentAccountApplication(
        request: CreateCurrentAccountApplicationRequestBody,
        pageId: PageId
    ): RepositoryResponse<CreateLoanApplicationResponse>

    /**
     * Here applicationId is a String, while checkQuestionnaireValidity takes a Long, so a caller
     * holding one form must convert it before calling the other.
     */
    suspend fun getApplicationContractDocument(
        clientId: Long,
        applicationId: String,
        pageId: PageId
    ): RepositoryResponse<ApplicationContractDocument>
}
