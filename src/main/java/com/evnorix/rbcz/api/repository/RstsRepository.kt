/*
 * Declares the data-access contract for the Rsts features: consents, applications, questionnaire
 * and offer data, documents, transactions, building savings and support info. Every suspend
 * function takes a PageId as its last argument and returns its result inside a RepositoryResponse.
 * The three plain functions (availability, server time and session clearing) carry no @Throws and
 * need no coroutine.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.RstsOfferParams
import com.evnorix.rbcz.data.mch.model.request.CreateRstsApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.RstsConsent
import com.evnorix.rbcz.data.mch.model.response.RstsContractDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse
import com.evnorix.rbcz.data.mch.model.response.RstsQuestionnaireOptions
import com.evnorix.rbcz.data.mch.model.response.RstsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.SupportInfoRsts
import com.evnorix.rbcz.exc.RequestException
import java.io.File
import java.util.Date
import org.threeten.bp.LocalDateTime

interface RstsRepository {
    fun isAvailable(): Boolean
    /**
     * The threetenbp LocalDateTime carries no zone or offset, so callers must bring their own
     * time-zone context when comparing it.
     */
    fun getServerTime(): LocalDateTime

    @Throws(RequestException::class)
    suspend fun getConsent(id: Long, processId: String, userFullName: String, pageId: PageId): RepositoryResponse<GetConsentResponse>

    @Throws(RequestException::class)
    suspend fun getContractDocuments(id: Long, processId: String, pageId: PageId): RepositoryResponse<RstsContractDocumentsResponse>

    @Throws(RequestException::class)
    suspend fun checkEligibility(id: Long, checkOnly: Boolean, pageId: PageId): RepositoryResponse<Unit>

    /**
     * The signature accepts a null consent list as distinct from an empty one.
     */
    @Throws(RequestException::class)
    suspend fun saveConsents(id: Long, consents: List<String>?, pageId: PageId): RepositoryResponse<RstsConsent>

    @Throws(RequestException::class)
    suspend fun grantConsent(id: Long, processId: String, pageId: PageId): RepositoryResponse<RstsConsent>

    fun clearSession()

    /**
     * Create and update share the same request body and response types, so a change to either type
     * affects both calls.
     */
    @Throws(RequestException::class)
    suspend fun createRstsApplication(requestBody: CreateRstsApplicationRequestBody, pageId: PageId): RepositoryResponse<CreateLoanApplicationResponse>

    @Throws(RequestException::class)
    suspend fun updateRstsApplication(requestBody: CreateRstsApplicationRequestBody, pageId: PageId): RepositoryResponse<CreateLoanApplicationResponse>

    /**
     * The fromMobileApp flag recurs on several calls here, next to applicationId or id.
     */
    @Throws(RequestException::class)
    suspend fun fetchQuestionnaireOptions(applicationId: Long, fromMobileApp: Boolean, pageId: PageId): RepositoryResponse<RstsQuestionnaireOptions>

    @Throws(RequestException::class)
    suspend fun getOfferParams(applicationId: Long, fromMobileApp: Boolean, pageId: PageId): RepositoryResponse<RstsOfferParams>

    @Throws(RequestException::class)
    suspend fun getDocumentList(applicationId: Long, processId: String, userFullName: String, productNumberVisible: String, pageId: PageId): RepositoryResponse<RstsDocumentListResponse>

    /**
     * The function takes a File and also returns a File in its response; ecmId is the only
     * nullable argument.
     */
    @Throws(RequestException::class)
    suspend fun downloadDocument(file: File, clientId: Long, buildingSavingId: String, contractNumber: String, ecmId: String?, pageId: PageId): RepositoryResponse<File>

    /**
     * Either date bound may be null. This is java.util.Date, unlike the LocalDateTime from
     * getServerTime.
     */
    @Throws(RequestException::class)
    suspend fun getTransactions(id: Long, processId: String, dateFrom: Date?, dateTo: Date?, pageId: PageId): RepositoryResponse<RstsTransactionsResponse>

    @Throws(RequestException::class)
    suspend fun getBuildingSavings(applicationId: Long, fromMobileApp: Boolean, pageId: PageId): RepositoryResponse<BuildingSavingResponse>

    @Throws(RequestException::class)
    suspend fun getSupportInfo(id: Long, fromMobileApp: Boolean, pageId: PageId): RepositoryResponse<SupportInfoRsts>

    @Throws(RequestException::class)
    suspend fun getOfferDocuments(id: Long, processId: String, productNumberVisible: String, fromMobileApp: Boolean, pageId: PageId): RepositoryResponse<GetRstsOfferDocumentsResponse>

    @Throws(RequestException::class)
    suspend fun fetchRstsDetail(id: Long, processId: String, pageId: PageId): RepositoryResponse<BuildingSavingDetail>

    @Throws(RequestException::class)
    suspend fun cancelConsent(id: Long, processId: String, pageId: PageId): RepositoryResponse<RstsConsent>

    /**
     * This call returns a list of RstsConsent, while saveConsents, grantConsent and cancelConsent
     * each return a single one.
     */
    @Throws(RequestException::class)
    suspend fun getConsents(id: Long, pageId: PageId): RepositoryResponse<List<RstsConsent>>
}
