/*
 * Declares the suspending card operations that a repository must provide. They cover key
 * retrieval, transactions, card removal, payments and merchant tokens. Every method takes a PageId
 * and wraps its result in RepositoryResponse, and every method also declares RequestException.
 * Callers may therefore face both a Failure value and a thrown exception. Many operations pair the
 * card id with a public-key exponent and module.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensModel
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Contact
import com.evnorix.rbcz.data.mch.model.response.PublicKeyResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface CardsRepository {

    /**
     * considerNextWorkingDay is nullable, so callers may leave it unset. This signature is
     * identical to fetchPublicKey's.
     */
    @Throws(RequestException::class)
    suspend fun requestPublicKey(
        cardId: Long,
        considerNextWorkingDay: Boolean?,
        pageId: PageId
    ): RepositoryResponse<PublicKeyResponse>

    @Throws(RequestException::class)
    suspend fun listCards(
        cardId: Long,
        pageId: PageId
    ): RepositoryResponse<Array<CardWithEnrollmentInfo>>

    /**
     * Takes a key exponent and module plus a step definition, unlike createTransaction, and its
     * timestamp may be null.
     */
    @Throws(RequestException::class)
    suspend fun confirmTransaction(
        cardId: Long,
        publicKeyExponent: String,
        publicKeyModule: String,
        stepDefinition: String,
        timestamp: String?,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    /**
     * Only data may be null, while intent, action and type are unrestricted strings at the type
     * level.
     */
    @Throws(RequestException::class)
    suspend fun createTransaction(
        cardId: Long,
        intent: String,
        action: String,
        type: String,
        data: String?,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    /**
     * Success carries Unit, so the caller learns only whether the removal went through.
     */
    @Throws(RequestException::class)
    suspend fun removeCard(
        cardId: Long,
        publicKeyExponent: String,
        publicKeyModule: String,
        cardCiphertextData: String,
        pageId: PageId
    ): RepositoryResponse<Unit>

    /**
     * Here and in sendTransfer, cardId is a String rather than the Long used elsewhere, and the
     * two methods take identical parameters.
     */
    @Throws(RequestException::class)
    suspend fun sendPayment(
        clientId: Long,
        firstName: String,
        lastName: String,
        contact: Contact,
        cardId: String,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    @Throws(RequestException::class)
    suspend fun sendTransfer(
        clientId: Long,
        firstName: String,
        lastName: String,
        contact: Contact,
        cardId: String,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    /**
     * The out projection lets an implementation return a response typed with a subtype of the
     * list.
     */
    @Throws(RequestException::class)
    suspend fun getMerchantTokens(
        cardId: Long,
        publicKeyExponent: String,
        publicKeyModule: String,
        pageId: PageId
    ): RepositoryResponse<out List<CardMerchantTokensModel>>

    @Throws(RequestException::class)
    suspend fun getMerchantToken(
        cardId: Long,
        publicKeyExponent: String,
        publicKeyModule: String,
        merchantId: String,
        pageId: PageId
    ): RepositoryResponse<CardMerchantTokensModel>

    /**
     * Takes exactly the same parameters as getMerchantToken and returns the same type.
     */
    @Throws(RequestException::class)
    suspend fun refreshMerchantToken(
        cardId: Long,
        publicKeyExponent: String,
        publicKeyModule: String,
        merchantId: String,
        pageId: PageId
    ): RepositoryResponse<CardMerchantTokensModel>

    @Throws(RequestException::class)
    suspend fun fetchPublicKey(
        cardId: Long,
        considerNextWorkingDay: Boolean?,
        pageId: PageId
    ): RepositoryResponse<PublicKeyResponse>
}
