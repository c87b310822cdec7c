/*
 * Combines the user's credit and debit cards into one observable list and wraps the card-related
 * endpoints of MchApi, converting each call's result into a RepositoryResponse. The merged list is
 * rebuilt whenever either the debit or the credit repository publishes, using the other
 * repository's latest value at that moment. Most methods just build a request body and forward the
 * call. The three merchant-token methods first fetch locale texts from the catalogs repository and
 * call the API only when that fetch succeeds, so the locale texts must load before any token
 * request.
 */
package com.evnorix.rbcz.api.repository

import androidx.lifecycle.MediatorLiveData
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.CardsLocalSource
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CardDisplayDetailRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardDisplayPinRequestBody
import com.evnorix.rbcz.data.mch.model.request.Contact
import com.evnorix.rbcz.data.mch.model.request.EnrollCardClickToPayBody
import com.evnorix.rbcz.data.mch.model.request.SetCardTokenAliasBody
import com.evnorix.rbcz.data.mch.model.request.SetCardTokenStatusBody
import com.evnorix.rbcz.data.mch.model.response.PublicKeyResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.MchApi

class CardsRepositoryImpl(
    private val api: MchApi,
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val cardsLocalSource: CardsLocalSource,
) : CardsRepository {
    /**
     * Holds the merged credit-plus-debit list; as a MediatorLiveData it only listens to its two
     * sources while it has active observers.
     */
    private val cardsLiveData = MediatorLiveData<List<Card>>()

    init {
        // Each source callback reads the other repository's current value rather than a cached
        // copy, so the merged list always reflects both latest lists whichever side changed.
        cardsLiveData.addSource(debitCardsRepository.getDebitCardsLiveData()) {
            // Assigning value is LiveData's setValue, so the sources must publish on the main
            // thread.
            cardsLiveData.value = mergeCards(creditCardsRepository.getCreditCards().value, it)
        }

        cardsLiveData.addSource(creditCardsRepository.getCreditCards()) {
            // Same merge as the debit callback; arguments stay in credit-then-debit order so the
            // ordering of the merged list does not depend on which source fired.
            cardsLiveData.value = mergeCards(it, debitCardsRepository.getDebitCardsLiveData().value)
        }
    }

    // Null only while neither source has delivered a list yet.
    private fun mergeCards(
        creditCards: List<CreditCard>?,
        debitCards: List<DebitCard>?
    ): List<Card>? {
        var cards: MutableList<Card>? = null

        // One null side counts as empty once the other has data; for example, credit [c1] with
        // debit still null gives [c1].
        if (creditCards != null || debitCards != null) {
            cards = mutableListOf()
            // Credit cards always come first, then debit cards, e.g. credit [c1, c2] and debit
            // [d1] give [c1, c2, d1].
            cards.addAll(creditCards ?: emptyList())
            cards.addAll(debitCards ?: emptyList())
        }
        return cards
    }

    /**
     * Packs the five page fields into CardDisplayDetailRequestBody and calls getCardSecureData;
     * pageLang may be null and is passed through as is.
     */
    override suspend fun createTransaction(
        clientId: Long,
        cardKey: String,
        pageId: String,
        pageToken: String,
        pageLang: String?,
        pageType: PageId
    ): RepositoryResponse<out TransactionIdResponse> = api.getCardSecureData(
        body = CardDisplayDetailRequestBody(
            clientId,
            cardKey,
            pageId,
            pageToken,
            pageLang
        ),
        pageType = pageType
    ).toRepositoryResponse()

    /**
     * Uses the RPC public-key endpoint; fetchPublicKey has the same parameters but calls the EPD
     * endpoint, so the two are not interchangeable.
     */
    override suspend fun requestPublicKey(
        clientId: Long,
        allowCache: Boolean?,
        pageType: PageId
    ): RepositoryResponse<PublicKeyResponse> = api.getRpcPublicKey(clientId, allowCache, pageType).toRepositoryResponse()

    /**
     * Returns the raw enrollment array from getCardEnrollments without local filtering or merging
     * with the LiveData list.
     */
    override suspend fun listCards(
        clientId: Long,
        pageType: PageId
    ): RepositoryResponse<Array<CardWithEnrollmentInfo>> = api.getCardEnrollments(clientId, pageType).toRepositoryResponse()

    /**
     * The card id goes into the path, the holder's name and contact into the body. The debit
     * variant builds the same body for its own endpoint.
     */
    override suspend fun sendPayment(
        clientId: Long,
        firstName: String,
        lastName: String,
        contact: Contact,
        cardId: String,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse> = api.enrollCreditCardClickToPay(
        pageToken = cardId,
        body = EnrollCardClickToPayBody(
            clientId = clientId,
            firstName = firstName,
            lastName = lastName,
            contact = contact
        ),
        pageType = pageId
    ).toRepositoryResponse()

    override suspend fun sendTransfer(
        clientId: Long,
        firstName: String,
        lastName: String,
        contact: Contact,
        cardId: String,
        pageId: PageId
    ): RepositoryResponse<out TransactionIdResponse> = api.enrollDebitCardClickToPay(
        pageToken = cardId,
        body = EnrollCardClickToPayBody(
            clientId = clientId,
            firstName = firstName,
            lastName = lastName,
            contact = contact
        ),
        pageType = pageId
    ).toRepositoryResponse()

    /**
     * Fetches locale texts first; only a Success catalog leads to the getCardTokens call, whose
     * result is mapped with that catalog through CardTokensMapper.
     */
    @Throws(RequestException::class)
    override suspend fun getMerchantTokens(
        clientId: Long,
        cardKey: String,
        token: String,
        pageType: PageId
    ): RepositoryResponse<out List<CardMerchantTokensModel>> {
        val catalog = catalogsRepository.fetchLocaleTexts(pageType)
        val tokens = when (catalog) {
            is RepositoryResponse.Success -> api.getCardTokens(
                cardKey = cardKey,
                token = token,
                clientId = clientId,
                pageType = pageType
            )
                .mapToRepositoryResponse { cardTokens ->
                    CardTokensMapper(catalog)(cardTokens)
                }

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> catalog
        }
        return tokens
    }

    /**
     * Same catalog gating as getMerchantTokens, but it sends the given status in
     * SetCardTokenStatusBody to the debit-card token endpoint and maps the reply with
     * CardMerchantTokensMapper.
     */
    @Throws(RequestException::class)
    override suspend fun getMerchantToken(
        clientId: Long,
        cardkey: String,
        merchant: String,
        status: String,
        pageType: PageId
    ): RepositoryResponse<CardMerchantTokensModel> {
        val catalog = catalogsRepository.fetchLocaleTexts(pageType)
        val token: RepositoryResponse<CardMerchantTokensModel> = when (catalog) {
            is RepositoryResponse.Success -> api.setDebitCardTokenStatus(
                cardKey = cardkey,
                merchantToken = merchant,
                clientId = clientId,
                body = SetCardTokenStatusBody(status),
                pageType = pageType
            )
                .mapToRepositoryResponse { CardMerchantTokensMapper(catalog).map(it) }

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> catalog
        }


        return token
    }

    /**
     * Mirrors getMerchantToken but targets the credit-card token-status endpoint and maps the
     * reply with SetCreditCardTokenStatusMapper.
     */
    @Throws(RequestException::class)
    override suspend fun refreshMerchantToken(
        clientId: Long,
        cardKey: String,
        merchant: String,
        status: String,
        pageType: PageId
    ): RepositoryResponse<CardMerchantTokensModel> {
        val catalog = catalogsRepository.fetchLocaleTexts(pageType)
        val token: RepositoryResponse<CardMerchantTokensModel> = when (catalog) {
            is RepositoryResponse.Success -> api.setCreditCardTokenStatus(
                cardKey = cardKey,
                merchantToken = merchant,
                clientId = clientId,
                body = SetCardTokenStatusBody(status),
                pageType = pageType
            )
                .mapToRepositoryResponse { SetCreditCardTokenStatusMapper(catalog)(it) }

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> catalog
        }
        return token
    }

    override suspend fun fetchPublicKey(
        clientId: Long,
        allowCache: Boolean?,
        pageType: PageId
    ): RepositoryResponse<PublicKeyResponse> = api.getEpdPublicKey(clientId, allowCache, pageType).toRepositoryResponse()

    /**
     * Takes the same fields as createTransaction, but wraps them in CardDisplayPinRequestBody for
     * displayCardPin and passes them by position, so the argument order must match that body's
     * constructor.
     */
    override suspend fun confirmTransaction(
        clientId: Long,
        cardKey: String,
        pageId: String,
        pageToken: String,
        pageLang: String?,
        pageType: PageId
    ): RepositoryResponse<out TransactionIdResponse> = api.displayCardPin(
        CardDisplayPinRequestBody(
            clientId,
            cardKey,
            pageId,
            pageToken,
            pageLang
        ),
        pageType
    ).toRepositoryResponse()

    /**
     * Sends the alias in SetCardTokenAliasBody to setCardTokenAlias for the given merchant token;
     * the response carries no payload, only success or failure.
     */
    override suspend fun removeCard(
        clientId: Long,
        cardKey: String,
        token: String,
        alias: String,
        pageType: PageId
    ): RepositoryResponse<Unit> = api.setCardTokenAlias(
        cardKey = cardKey,
        merchantToken = token,
        clientId = clientId,
        body = SetCardTokenAliasBody(alias),
        pageType = pageType
    )
        .toRepositoryResponse()
}
