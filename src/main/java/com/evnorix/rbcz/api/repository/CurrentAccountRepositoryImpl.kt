/*
 * Exposes current-account onboarding calls (creating an application, loading offer parameters,
 * checking eligibility and the AML questionnaire, fetching the contract document) as
 * RepositoryResponse values. Each method forwards its arguments to one MchApi call and converts
 * the raw result with toRepositoryResponse, keeping no state of its own. Every call also carries a
 * PageId, which is passed through unchanged.
 */
package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.ApplicationContractDocument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireItem
import com.evnorix.rbcz.data.mch.model.request.CreateCurrentAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CurrentAccountClientEligibilityRequest
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountClientEligibility
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferParams
import com.evnorix.rbcz.data.mch.model.response.QuestionnaireValidityCheckResponse
import com.evnorix.rbcz.network.MchApi

@StabilityInferred(parameters = 0)
class CurrentAccountRepositoryImpl(
    private val api: MchApi,
) : CurrentAccountRepository {

    /**
     * Returns the API result typed as CreateLoanApplicationResponse, so current-account
     * applications reuse the loan response model.
     */
    override suspend fun createCurrentAccountApplication(
        body: CreateCurrentAccountApplicationRequestBody,
        id: PageId,
    ): RepositoryResponse<CreateLoanApplicationResponse> =
        api.createCurrentAccountApplication(body, id).toRepositoryResponse()

    override suspend fun getCurrentAccountOfferParams(
        clientId: Long,
        id: PageId,
    ): RepositoryResponse<CurrentAccountOfferParams> =
        api.getCurrentAccountOfferParams(clientId, id).toRepositoryResponse()

    /**
     * Wraps clientId, accountId and the optional questionnaire items into one request object; a
     * null items list is passed on as null.
     */
    override suspend fun getCurrentAccountEligibility(
        clientId: Long,
        accountId: Long,
        items: List<AmlQuestionnaireItem>?,
        id: PageId,
    ): RepositoryResponse<CurrentAccountClientEligibility> =
        api
            .checkCurrentAccountClientEligibility(
                request = CurrentAccountClientEligibilityRequest(clientId, accountId, items),
                id = id,
            ).toRepositoryResponse()

    /**
     * Builds the same request type as the eligibility check but sends it to the questionnaire
     * endpoint.
     */
    override suspend fun checkQuestionnaireValidity(
        clientId: Long,
        accountId: Long,
        items: List<AmlQuestionnaireItem>?,
        id: PageId,
    ): RepositoryResponse<QuestionnaireValidityCheckResponse> =
        api
            .checkCurrentAccountQuestionnaire(
                request = CurrentAccountClientEligibilityRequest(clientId, accountId, items),
                id = id,
            ).toRepositoryResponse()

    /**
     * The API takes reference before clientId, so the arguments are reordered here rather than
     * passed in declaration order.
     */
    override suspend fun getApplicationContractDocument(
        clientId: Long,
        reference: String,
        id: PageId,
    ): RepositoryResponse<ApplicationContractDocument> =
        api.getCurrentAccountApplication(reference, clientId, id).toRepositoryResponse()
}
