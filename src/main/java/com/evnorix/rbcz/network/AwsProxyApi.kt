/*
 * Declares the Retrofit endpoints behind the proxy service: auth-hub certification, spok rule
 * management and history, ATM and branch search, and codebook lookups for lounges, branch
 * currencies and nominals. Each method is a suspend call returning ApiResponse, and all but
 * getAirportLounges and getActiveEnvelopes also send a PageId header. Path templates are filled
 * from the @Path arguments. Query arguments that are null are omitted from the URL.
 */
package com.evnorix.rbcz.network

import com.evnorix.rbcz.data.aws.model.response.WithdrawalBranchCurrenciesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalCheckAvailableNominalsResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalNominalValuesForCurrencyResponse
import com.evnorix.rbcz.data.awsproxy.model.request.AuthHubCertificationFinalizeRequest
import com.evnorix.rbcz.data.awsproxy.model.request.AuthHubCertificationInitializeRequest
import com.evnorix.rbcz.data.awsproxy.model.request.EstimatedMonthlyAmountRequestBody
import com.evnorix.rbcz.data.awsproxy.model.request.SpokCreateRuleRequest
import com.evnorix.rbcz.data.awsproxy.model.request.SpokUpdateRuleRequest
import com.evnorix.rbcz.data.awsproxy.model.response.ATMsBranchesResponse
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationFinalizeResponse
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationInitializeResponse
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionDetailResponse
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import com.evnorix.rbcz.data.awsproxy.model.response.EstimatedMonthlyAmountResponse
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRules
import com.evnorix.rbcz.data.awsproxy.model.response.SpokSuggestedAccountsResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ActiveEnvelopeListResponse
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AwsProxyApi {

    /**
     * The initialize and finalize requests take non-null bodies, unlike the nullable bodies in
     * AwsApi.
     */
    @POST("auth-hub/certifications/initialize")
    suspend fun initializeAuthHubCertification(
        @Body request: AuthHubCertificationInitializeRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AuthHubCertificationInitializeResponse>

    @POST("auth-hub/certifications/finalize")
    suspend fun finalizeAuthHubCertification(
        @Body request: AuthHubCertificationFinalizeRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AuthHubCertificationFinalizeResponse>

    /**
     * goalId is a Long here but a String in the delete, create and update calls. Retrofit writes
     * either as its text, so 42L gives spok/42/rules just as "42" does. A null numberPart1 drops
     * that parameter, while numberPart2 and bankCode are always sent.
     */
    @GET("spok/{goalId}/rules")
    suspend fun getSpokRules(
        @Path("goalId") goalId: Long,
        @Query("numberPart1") numberPart1: String?,
        @Query("numberPart2") numberPart2: String,
        @Query("bankCode") bankCode: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SpokRules>

    /**
     * The response type is nullable, so a success may carry no TransactionIdResponse, which fits
     * the optional body of ApiResponse.EmptySuccess.
     */
    @DELETE("spok/{goalId}/rules/{ruleId}")
    suspend fun deleteSpokRule(
        @Path("goalId") goalId: String,
        @Path("ruleId") ruleId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse?>

    @POST("spok/{goalId}/rules")
    suspend fun createSpokRule(
        @Path("goalId") goalId: String,
        @Body request: SpokCreateRuleRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse?>

    @PUT("spok/{goalId}/rules/{ruleId}")
    suspend fun updateSpokRule(
        @Path("goalId") goalId: String,
        @Path("ruleId") ruleId: String,
        @Body request: SpokUpdateRuleRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse?>

    @GET("spok/{goalId}/available-accounts")
    suspend fun getSpokSuggestedAccounts(
        @Path("goalId") goalId: Long,
        @Query("numberPart1") numberPart1: String?,
        @Query("numberPart2") numberPart2: String,
        @Query("bankCode") bankCode: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SpokSuggestedAccountsResponse>

    /**
     * Parameter names differ from the query keys they fill: services goes out as type, limit as
     * radius, distance as itemsCount and filter as segmentCodes. latitude, longitude and limit are
     * always sent, while a null distance, filter or openNow is omitted.
     */
    @GET("sh/atmbranch/listATMsBranches")
    suspend fun getAtmBranches(
        @Query("type") services: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("radius") limit: Int,
        @Query("itemsCount") distance: Int?,
        @Query("segmentCodes") filter: String?,
        @Query("openNow") openNow: Boolean?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ATMsBranchesResponse>

    /**
     * Unlike the other calls in this interface, this one and getActiveEnvelopes carry no pageId
     * header. Both query values are required.
     */
    @GET("sh/codebooks/content/lounges")
    suspend fun getAirportLounges(
        @Query("language") language: String,
        @Query("bisCode") bisCode: String
    ): ApiResponse<AirportLoungeResponse>

    @GET("sh/codebooks/content/branch/currencies")
    suspend fun getBranchCurrencies(
        @Query("branchId") branchId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<WithdrawalBranchCurrenciesResponse>

    /**
     * The currencyCode argument fills the plural currencyCodes key as a single value rather than
     * as a repeated parameter.
     */
    @GET("sh/codebooks/content/nominals")
    suspend fun getWithdrawalNominalValues(
        @Query("currencyCodes") currencyCode: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<WithdrawalNominalValuesForCurrencyResponse>

    @GET("sh/codebooks/content/nominals/amountValidation")
    suspend fun validateNominalAmount(
        @Query("amount") amount: BigDecimal,
        @Query("currency") currency: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<WithdrawalCheckAvailableNominalsResponse>

    @GET("spok/envelopes/active")
    suspend fun getActiveEnvelopes(
        @Query("numberPart1") numberPart1: String?,
        @Query("numberPart2") numberPart2: String,
        @Query("bankCode") bankCode: String
    ): ApiResponse<ActiveEnvelopeListResponse>

    /**
     * ruleId selects the rule in the path. nextToken and pageSize are optional and are left out of
     * the query when null.
     */
    @GET("spok/rules/{ruleId}/history")
    suspend fun getCumulativeTransactionHistory(
        @Path("ruleId") ruleId: String,
        @Query("nextToken") nextToken: String?,
        @Query("pageSize") pageSize: Int?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CumulativeTransactionHistoryResponse>

    /**
     * Both path segments are required and are encoded separately, so an id containing a slash
     * stays inside its own segment.
     */
    @GET("spok/rules/{ruleId}/history/{transactionId}")
    suspend fun getCumulativeTransactionDetail(
        @Path("ruleId") ruleId: String,
        @Path("transactionId") transactionId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CumulativeTransactionDetailResponse>

    @POST("spok/estimated-monthly-amount")
    suspend fun calculateEstimatedMonthlyAmount(
        @Body request: EstimatedMonthlyAmountRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<EstimatedMonthlyAmountResponse>

    /**
     * Has no members. It only gives AwsProxyApi.Companion a receiver that extension functions
     * elsewhere can target.
     */
    companion object
}
