/*
 * Declares the contract for credit-card operations behind the app's card screens. Four members
 * (isAvailable, refreshCards, clearCache, getServerTime) plus getCreditCards are plain functions
 * that can be called outside a coroutine, and getCreditCards hands back a LiveData that callers
 * observe rather than await. Every other member is a suspend call that takes a PageId as its last
 * argument, wraps its result in RepositoryResponse and declares RequestException through @Throws.
 * Those annotations matter to Java callers; Kotlin callers are not forced to catch anything.
 */
package com.evnorix.rbcz.api.repository

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CardBonusRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateEppApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import com.evnorix.rbcz.data.mch.model.request.LoanOnPhoneApplicationRequest
import com.evnorix.rbcz.data.mch.model.request.SetEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.response.CardBonusResponse
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import com.evnorix.rbcz.data.mch.model.response.CardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.CheckEppResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.LopVariants
import com.evnorix.rbcz.data.mch.model.response.SetInsuranceResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import java.io.File
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Callers depend on this interface, so any implementation swapped in must keep these exact
 * signatures and their nullability.
 */
interface CreditCardsRepository {
    /**
     * Synchronous, so an implementation has to answer without a network round trip.
     */
    fun isAvailable(): Boolean

    /**
     * Returns nothing and is not suspend, so callers get no result or failure from it directly.
     */
    fun refreshCards()

    /**
     * Takes no arguments and returns nothing.
     */
    fun clearCache()

    /**
     * Here the card is identified by a Long cardNumber, and isCardNumberHashed states which form
     * that number is in; expDate and cvc may be null.
     */
    @Throws(RequestException::class)
    suspend fun enrollCard(
        cardNumber: Long,
        cardPropId: String,
        isCardNumberHashed: Boolean,
        expDate: String?,
        cvc: String?,
        pageId: PageId
    ):  RepositoryResponse<CardEnrollmentResponse>

    /**
     * Not suspend and takes no client or page id, unlike getCreditCardList, which fetches a
     * one-off list for an explicit client.
     */
    fun getCreditCards(): LiveData<List<CreditCard>>

    /**
     * cardId and transactionId are nullable, so implementations must accept calls where either is
     * missing.
     */
    @Throws(RequestException::class)
    suspend fun getCreditCardTransaction(
        clientId: Long,
        cardId: String?,
        transactionId: String?,
        pageId: PageId
    ): RepositoryResponse<CreditCardTransaction>

    /**
     * The result is a Map keyed by String rather than a list.
     */
    @Throws(RequestException::class)
    suspend fun getInstallments(
        clientId: Long,
        cardId: String?,
        transactionId: String?,
        primaryAccountNumber: String?,
        pageId: PageId
    ): RepositoryResponse<Map<String, CreditCardInstallment>>

    /**
     * Note the argument order: cardId comes before clientId, the reverse of most other methods
     * here.
     */
    @Throws(RequestException::class)
    suspend fun getCreditCard(cardId: String, clientId: Long, pageId: PageId): RepositoryResponse<CreditCard>

    /**
     * Unlike blockCreditCards, this takes a reasonKey and declares only RequestException, not the
     * validation-results exception.
     */
    @Throws(RequestException::class)
    suspend fun blockCard(clientId: Long, cardId: String, reasonKey: String, pageId: PageId): RepositoryResponse<CardsBlockResponse>

    /**
     * The out projection lets an implementation return a subtype of TransactionIdResponse; callers
     * can only read the value.
     */
    @Throws(RequestException::class)
    suspend fun updateCard(clientId: Long, cardPropId: String, customName: String, pageId: PageId): RepositoryResponse<out TransactionIdResponse>

    /**
     * The caller supplies the directory, and the result is a File rather than raw bytes.
     */
    @Throws(RequestException::class)
    suspend fun downloadCardDocument(
        directory: File,
        clientId: Long,
        cardId: String?,
        fileId: String,
        pageId: PageId
    ): RepositoryResponse<File>

    @Throws(RequestException::class)
    suspend fun getCreditCardList(
        clientId: Long,
        isPrimary: Boolean,
        isActive: Boolean,
        pageId: PageId
    ): RepositoryResponse<List<CreditCard>>

    /**
     * One page of the card's transactions; the date range uses LocalDate, so it has no time part.
     */
    @Throws(RequestException::class)
    suspend fun getCreditCardTransactions(
        authorizedClientId: Long,
        contractId: Long,
        cardId: String,
        from: LocalDate,
        to: LocalDate,
        searchText: String?,
        cardholderName: String?,
        includeInstallmentDetails: Boolean,
        page: Long?,
        size: Long?,
        sort: String?,
        pageId: PageId
    ): RepositoryResponse<CreditCardsTransactionsResponse>

    /**
     * Also declares RequestExceptionWithValidationResults, so Java callers must handle both
     * exception types.
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun blockCreditCards(clientId: Long, cardId: String, pageId: PageId): RepositoryResponse<CreditCardsBlockResponse>

    /**
     * Same signature and exceptions as blockCreditCards, returning the same response type.
     */
    @Throws(RequestException::class, RequestExceptionWithValidationResults::class)
    suspend fun unblockCreditCards(clientId: Long, cardId: String, pageId: PageId): RepositoryResponse<CreditCardsBlockResponse>

    /**
     * amount is required while prodCode and cardId may be null.
     */
    @Throws(RequestException::class)
    suspend fun getLopVariants(
        clientId: Long,
        prodCode: String?,
        cardId: String?,
        amount: BigDecimal,
        pageId: PageId
    ): RepositoryResponse<LopVariants>

    /**
     * isCardOwner is passed alongside the card and insurance ids.
     */
    @Throws(RequestException::class)
    suspend fun setCardInsurance(
        clientId: Long,
        cardId: String,
        productCode: String,
        insuranceId: Long,
        isCardOwner: Boolean,
        pageId: PageId
    ): RepositoryResponse<SetInsuranceResponse>

    fun getServerTime(): LocalDateTime

    /**
     * The loan on phone of the card cardId; request is the whole request body.
     */
    @Throws(RequestExceptionWithValidationResults::class, RequestException::class)
    suspend fun applyLoanOnPhone(
        cardId: String,
        request: LoanOnPhoneApplicationRequest,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    /**
     * Needs both the card id and the transactionId the plan is created for, plus the full request
     * body.
     */
    @Throws(RequestExceptionWithValidationResults::class, RequestException::class)
    suspend fun createEppApplication(
        cardId: String,
        transactionId: String,
        requestBody: CreateEppApplicationRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * cardId and accountId are Int here, unlike the String cardId elsewhere, so callers holding a
     * String id must convert it.
     */
    @Throws(RequestException::class)
    suspend fun getCardStatements(
        request: CardsStatementsRequestBody,
        yearMonth: String,
        cardId: Int,
        accountId: Int,
        pageId: PageId
    ): RepositoryResponse<CardStatementsResponse>

    /**
     * offerId may be null; there is no card id, only the client.
     */
    @Throws(RequestException::class)
    suspend fun checkEpp(offerId: String?, clientId: Long, pageId: PageId): RepositoryResponse<CheckEppResponse>

    /**
     * Approves the wallet token named by tokenReference on the card (token-activate).
     */
    @Throws(RequestException::class)
    suspend fun activateCreditCardToken(
        clientId: Long,
        cardId: String,
        tokenReference: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>

    /**
     * Returns a TransactionIdResponse without the out projection used by updateCard.
     */
    @Throws(RequestException::class)
    suspend fun requestCardBonus(cardId: String, request: CardBonusRequestBody, pageId: PageId): RepositoryResponse<TransactionIdResponse>

    /**
     * Addresses the card by cardPropId, the same identifier updateCard uses, rather than cardId.
     */
    @Throws(RequestException::class)
    suspend fun setEcommerce(
        cardPropId: String,
        setEcommerceRequest: SetEcommerceRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
}
