/*
 * Declares the data layer for debit cards: loading card lists and single cards, reading holders,
 * transactions, holds and operations, and requesting changes such as activation, blocking, limits,
 * insurance, ordering, replacement and wallet token approval. Every method except
 * getDebitCardsLiveData, getCurrentDateTime and clearCache is a suspend call that takes a PageId
 * and returns a RepositoryResponse. Card lists are offered both as a LiveData stream and as
 * suspend loads. Many methods carry @Throws(RequestException::class), which only tells Java
 * callers about the checked exception; Kotlin callers are not forced to handle it.
 */
package com.evnorix.rbcz.api.repository

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.StripHolderName
import com.evnorix.rbcz.data.mch.model.request.CreateDebitCardApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardReplacementRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardsSetLimitsRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse
import com.evnorix.rbcz.data.mch.model.response.CardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardHolder
import com.evnorix.rbcz.data.mch.model.response.DebitCardsHoldsResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardsOperationsResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardsSetLimitsResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardPackage
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardType
import com.evnorix.rbcz.data.mch.model.response.SetInsuranceResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface DebitCardsRepository {
    /**
     * This method is not a suspend call, so callers observe list updates through LiveData instead
     * of awaiting a result.
     */
    fun getDebitCardsLiveData(): LiveData<List<DebitCard>>

    /**
     * This returns the ThreeTenBP LocalDateTime, not java.time, which matches the LocalDate
     * parameters used elsewhere in this interface.
     */
    fun getCurrentDateTime(): LocalDateTime

    /**
     * This overlaps getDebitCardsByStatus, which takes force and statusFilter in place of
     * withHolds, statusId and skipCache, and returns the same list type.
     */
    @Throws(RequestException::class)
    suspend fun getDebitCards(
        userId: Long,
        withHolds: Boolean,
        statusId: Int,
        pageId: PageId,
        skipCache: Boolean
    ): RepositoryResponse<List<DebitCard>>

    @Throws(RequestException::class)
    suspend fun getDebitCardsByStatus(
        userId: Long,
        force: Boolean,
        statusFilter: Int,
        pageId: PageId
    ): RepositoryResponse<List<DebitCard>>

    /**
     * cardId is a String here and in the state-changing calls, but holders, transactions, holds,
     * packages, types and identifiers take a Long cardId, so callers must pass the matching form.
     */
    @Throws(RequestException::class)
    suspend fun getDebitCard(cardId: String, userId: Long, pageId: PageId): RepositoryResponse<DebitCard>

    @Throws(RequestException::class)
    suspend fun getDebitCardHolders(cardId: Long, userId: Long, pageId: PageId): RepositoryResponse<List<DebitCardHolder>>

    /**
     * The from and until dates are required, while filter, dir, both amount bounds and searchQuery
     * may each be passed as null.
     */
    @Throws(RequestException::class)
    suspend fun getDebitCardTransactions(
        cardId: Long,
        userId: Long,
        currency: String,
        from: LocalDate,
        until: LocalDate,
        filter: String?,
        dir: String?,
        amountMin: Long?,
        amountMax: Long?,
        searchQuery: String?,
        pageId: PageId
    ): RepositoryResponse<DebitCardsTransactionsResponse>

    /**
     * This takes the same date and amount bounds as getDebitCardTransactions, but it has no
     * filter, direction or search text.
     */
    @Throws(RequestException::class)
    suspend fun getDebitCardHolds(
        cardId: Long,
        userId: Long,
        currency: String,
        from: LocalDate,
        until: LocalDate,
        amountMin: Long?,
        amountMax: Long?,
        pageId: PageId
    ): RepositoryResponse<DebitCardsHoldsResponse>

    suspend fun setDebitCardStatus(
        userId: Long,
        cardId: String,
        isActivated: Boolean,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * The begin and end times are passed as Strings, so callers format them before the call; the
     * two Booleans are separate parameters for the two insurance options.
     */
    @Throws(RequestException::class)
    suspend fun setDebitCardInsurance(
        userId: Long,
        cardId: String,
        beginDateTime: String,
        endDateTime: String,
        isAllianzInsuranceEnabled: Boolean,
        isPpiEnabled: Boolean,
        pageId: PageId
    ): RepositoryResponse<SetInsuranceResponse>

    /**
     * Both enrollReason and minLimit may be passed as null.
     */
    @Throws(RequestException::class)
    suspend fun enrollDebitCard(
        userId: Long,
        cardId: String,
        enable: Boolean,
        enrollReason: String?,
        minLimit: String?,
        pageId: PageId
    ): RepositoryResponse<CardEnrollmentResponse>

    /**
     * The capability string is also required by getPossibleDebitCardTypes, which additionally
     * accepts an optional current package id.
     */
    @Throws(RequestException::class)
    suspend fun getPossibleDebitCardPackages(
        cardId: Long,
        userId: Long,
        capability: String,
        pageId: PageId
    ): RepositoryResponse<List<PossibleDebitCardPackage>>

    /**
     * The limits travel in a request body keyed by a String cardId, and there is no userId
     * parameter.
     */
    @Throws(RequestException::class)
    suspend fun setDebitCardLimits(
        cardId: String,
        limitRequest: DebitCardsSetLimitsRequestBody,
        pageId: PageId
    ): RepositoryResponse<DebitCardsSetLimitsResponse>

    /**
     * This call is synchronous and returns nothing, so it cannot report a failure to the caller.
     */
    fun clearCache()

    /**
     * Here packageId, expressType and deliveryMethodType are nullable, while getStripHolderName
     * requires packageId.
     */
    suspend fun orderDebitCard(
        userId: Long,
        cardId: String,
        cardType: String,
        packageId: String?,
        expressType: String?,
        deliveryMethodType: String?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun getStripHolderName(
        userId: Long,
        cardId: String,
        packageId: String,
        expressType: String?,
        deliveryMethodType: String?,
        pageId: PageId
    ): RepositoryResponse<StripHolderName>

    /**
     * Besides RequestException, this declares RequestExceptionWithValidationResults, as
     * unblockDebitCard does; blockDebitCard returns the same CardsBlockResponse but declares only
     * RequestException.
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun cancelDebitCard(
        userId: Long,
        cardId: String,
        pageId: PageId
    ): RepositoryResponse<CardsBlockResponse>

    /**
     * The result is a list of plain Strings rather than a model type; withAccountNumber, currency
     * and nameOnCard are all required inputs.
     */
    @Throws(RequestException::class)
    suspend fun getCardIdentifiers(
        cardId: Long,
        userId: Long,
        cardType: String,
        withAccountNumber: Boolean,
        currency: String,
        nameOnCard: String,
        pageId: PageId
    ): RepositoryResponse<List<String>>

    /**
     * Despite its name, ecommerceIsEnabled is a whole SetEcommerceRequestBody, not a Boolean.
     */
    @Throws(RequestException::class)
    suspend fun setEcommerceEnabled(
        cardId: String,
        ecommerceIsEnabled: SetEcommerceRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun unblockDebitCard(
        userId: Long,
        cardId: String,
        pageId: PageId
    ): RepositoryResponse<CardsBlockResponse>

    suspend fun getDebitCardOperations(
        userId: Long,
        cardId: String,
        region: String?,
        page: Int,
        pageSize: Int,
        updatedFrom: String?,
        pageId: PageId
    ): RepositoryResponse<DebitCardsOperationsResponse>

    @Throws(RequestException::class)
    suspend fun getPossibleDebitCardTypes(
        cardId: Long,
        userId: Long,
        capability: String,
        currentPackageId: String?,
        pageId: PageId
    ): RepositoryResponse<List<PossibleDebitCardType>>

    @Throws(RequestException::class)
    suspend fun blockDebitCard(
        userId: Long,
        cardId: String,
        reason: String,
        pageId: PageId
    ): RepositoryResponse<CardsBlockResponse>

    /**
     * Approves the wallet token named by tokenReference on the card (token-activate).
     */
    @Throws(RequestException::class)
    suspend fun activateDebitCardToken(
        userId: Long,
        cardId: String,
        tokenReference: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * The input is a CreateDebitCardApplicationRequestBody, but the call returns an
     * AccountTerminationContractDocument.
     */
    @Throws(RequestException::class)
    suspend fun getDebitCardContractDocument(
        contractRequest: CreateDebitCardApplicationRequestBody,
        pageId: PageId
    ): RepositoryResponse<AccountTerminationContractDocument>

    suspend fun requestDebitCardReplacement(
        cardId: String,
        replacementRequest: DebitCardReplacementRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * This read-only Boolean can be read without suspending, unlike the loaders above.
     */
    val isCardsLoaded: Boolean
}
