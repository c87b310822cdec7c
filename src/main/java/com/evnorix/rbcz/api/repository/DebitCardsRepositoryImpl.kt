/*
 * Serves debit card data and card actions, mostly by forwarding each call to MchApi and converting
 * the reply with toRepositoryResponse. The card list is cached in localSource: getDebitCards
 * decides whether it can return the cached list, must start a background fetch, or must wait for
 * one that is already running. The background fetch goes from launchFetchDebitCards to
 * getDebitCardsSync, which keeps only the displayable cards, and then to getDebitCardsByStatus,
 * which loads the cards and applies catalog texts to them. initialFetchPending, fetchJob and
 * lastSyncTime are shared state between these methods, and clearCache resets the first two and
 * empties the cache. The character-array builders at the end produce several request values and a
 * log message.
 */
package com.evnorix.rbcz.api.repository

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.DebitCardsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.StripHolderName
import com.evnorix.rbcz.data.mch.model.request.CardDccRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardEnrollmentRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardTokenActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsBlockRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsTransactionsRequestBody
import com.evnorix.rbcz.data.mch.model.request.ChangeCardFormRequest
import com.evnorix.rbcz.data.mch.model.request.CreateDebitCardApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardReplacementRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardsRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardsSetLimitsRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetInsuranceRequestBody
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
import com.evnorix.rbcz.di.DebitCardsRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.Formatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * @param coroutineScope this scope is needed for [launchFetchDebitCards]
 */
class DebitCardsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    internal val localSource: DebitCardsLocalSource,
    private val coroutineScope: DebitCardsRepositoryCoroutineScope
) : DebitCardsRepository {

    /**
     * Starts as the construction time and is returned unchanged by getCurrentDateTime, so callers
     * get this stored moment, not the live clock.
     */
    internal var lastSyncTime: LocalDateTime = LocalDateTime.now()

    /**
     * True until the first getDebitCards call, and again after clearCache.
     */
    private var initialFetchPending = true

    /**
     * The most recently launched cache fetch, or null before the first one. Each
     * launchFetchDebitCards overwrites it without cancelling an earlier job. getDebitCards joins
     * it, and clearCache cancels it.
     */
    private var fetchJob: Job? = null

    /**
     * The card id and state flag go to the DCC endpoint in a CardDccRequestBody. No other request
     * is made.
     */
    override suspend fun setDebitCardStatus(cardId: Long, transactionToken: String, state: Boolean, id: PageId): RepositoryResponse<TransactionIdResponse> {
        val response = api.setDebitCardDcc(transactionToken, CardDccRequestBody(cardId, state), id)
        return response.toRepositoryResponse()
    }

    override suspend fun requestDebitCardReplacement(transactionToken: String, body: DebitCardReplacementRequestBody,
        id: PageId): RepositoryResponse<TransactionIdResponse> {
        val response = api.requestDebitCardReplacement(transactionToken, body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun setDebitCardLimits(transactionToken: String, body: DebitCardsSetLimitsRequestBody, id: PageId): RepositoryResponse<DebitCardsSetLimitsResponse> {
        val response = api.setDebitCardLimits(transactionToken, body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun setEcommerceEnabled(transactionToken: String, body: SetEcommerceRequestBody, id: PageId): RepositoryResponse<TransactionIdResponse> {
        val response = api.setDebitCardEcommerce(transactionToken, body, id)
        return response.toRepositoryResponse()
    }

    /**
     * Shares activateDebitCard with unblockDebitCard and differs only in sending activate = false,
     * so both actions reach the same endpoint.
     */
    override suspend fun cancelDebitCard(
        cardId: Long,
        transactionToken: String,
        id: PageId
    ): RepositoryResponse<CardsBlockResponse> {
        return activateDebitCard(cardId, transactionToken, false, id = id)
    }

    /**
     * Same path as cancelDebitCard but with activate = true.
     */
    override suspend fun unblockDebitCard(
        cardId: Long,
        transactionToken: String,
        id: PageId
    ): RepositoryResponse<CardsBlockResponse> {
        return activateDebitCard(cardId, transactionToken, true, id = id)
    }

    override suspend fun setDebitCardInsurance(
        clientId: Long,
        transactionToken: String,
        virtualCardNumber: String,
        insuranceType: String,
        activate: Boolean,
        openAsWebView: Boolean,
        id: PageId
    ): RepositoryResponse<SetInsuranceResponse> {
        val body = SetInsuranceRequestBody(virtualCardNumber, insuranceType, activate, clientId, openAsWebView)
        // The path segment is lowercased with Locale.ROOT so the result does not depend on the
        // device locale, for example the Turkish dotted and dotless i. The body keeps
        // insuranceType in its original casing.
        val response = api.activateDebitCardInsurance(
            transactionToken,
            insuranceType.lowercase(Locale.ROOT),
            body,
            id
        )
        return response.toRepositoryResponse()
    }

    /**
     * Despite the method name, the request goes to createDebitCardApplication, and its reply is
     * returned as the contract document.
     */
    override suspend fun getDebitCardContractDocument(body: CreateDebitCardApplicationRequestBody, id: PageId): RepositoryResponse<AccountTerminationContractDocument> {
        val response = api.createDebitCardApplication(body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getPossibleDebitCardPackages(
        clientId: Long,
        cardId: Long,
        cardNumber: String,
        id: PageId
    ): RepositoryResponse<List<PossibleDebitCardPackage>> {
        val response = api.getPossibleDebitCardPackages(clientId, cardId, cardNumber, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getDebitCardOperations(
        clientId: Long,
        transactionToken: String,
        iban: String?,
        page: Int,
        itemsCount: Int,
        filterCard: String?,
        id: PageId
    ): RepositoryResponse<DebitCardsOperationsResponse> {
        // iban and filterCard may be null and are passed through unchanged.
        val response = api.getDebitCardOperations(clientId, transactionToken, iban, page, itemsCount, filterCard, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getPossibleDebitCardTypes(
        clientId: Long,
        cardId: Long,
        cardNumber: String,
        locale: String?,
        id: PageId
    ): RepositoryResponse<List<PossibleDebitCardType>> {
        val response = api.getPossibleDebitCardTypes(clientId, cardId, cardNumber, locale, id)
        return response.toRepositoryResponse()
    }

    override suspend fun orderDebitCard(
        clientId: Long,
        transactionToken: String,
        cardNumber: String,
        issueType: String?,
        templateId: String?,
        preferredName: String?,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // The card order is sent as a card form change. issueType, templateId and preferredName
        // may each be null and are placed in the body as given.
        val body = ChangeCardFormRequest(clientId, cardNumber, issueType, templateId, preferredName)
        val response = api.changeDebitCardForm(transactionToken, body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun blockDebitCard(
        userId: Long,
        cardId: String,
        reason: String,
        pageId: PageId
    ): RepositoryResponse<CardsBlockResponse> {
        // The block reason goes into the request body, the card id into the path.
        val body = CardsBlockRequestBody(userId, reason)
        val response = api.blockDebitCard(cardId, body, pageId)
        return response.toRepositoryResponse()
    }

    /**
     * The cast is unchecked because generic types are erased, so an element type mismatch would
     * only show when elements are read. Observers see the same LiveData that getDebitCards reads
     * and clearCache resets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDebitCardsLiveData(): LiveData<List<DebitCard>> =
        localSource.debitCards as LiveData<List<DebitCard>>

    /**
     * Picks one of three paths. With no cached list, forceRefresh, or a pending first fetch, it
     * starts a fetch and waits for it. With a cached list and no active job, it returns the cache
     * at once. Otherwise it waits for the running job and reads the refreshed cache. clientId,
     * businessBanking and page are only used when a new fetch is started.
     */
    override suspend fun getDebitCards(clientId: Long, businessBanking: Boolean, page: Int,
        id: PageId, forceRefresh: Boolean): RepositoryResponse<List<DebitCard>> {
        val cachedData = localSource.debitCards.value
        // Example: on the first call the flag is true, so the call fetches even if the cache
        // already holds a list. A second call with forceRefresh = false and a finished job takes
        // the middle branch.
        if (cachedData == null || forceRefresh || initialFetchPending) {
            // Cleared before the fetch starts, so isCardsLoaded reports true from here on even if
            // the fetch then fails.
            initialFetchPending = false
            // Replaces fetchJob, and the join that follows then waits for this new job.
            launchFetchDebitCards(clientId, businessBanking, page, id)
            // wait for the initial fetch to finish
            fetchJob?.join()
        } else if (fetchJob?.isActive != true) {
            // data was already loaded and there's no fetch job in progress
            // so we can return immediately
            return RepositoryResponse.Success(cachedData)
        } else {
            // current client wants data but another coroutine is fetching the new data
            // so we wait until it finishes and than return new fetched data from [localSource]
            fetchJob?.join()
        }
        // The cache stays untouched when a fetch fails or is cancelled, so this can return Success
        // with an empty list. Such failures are only logged inside launchFetchDebitCards.
        val data = localSource.debitCards.value ?: emptyList()
        return RepositoryResponse.Success(data)
    }

    override fun clearCache() {
        // Cancels an in-flight fetch and resets the flag. The next getDebitCards call
        // then fetches even if the cache were repopulated in between.
        fetchJob?.cancel()
        // Together with the null cache, this makes the next getDebitCards call take the fetch
        // branch.
        initialFetchPending = true
        localSource.setDebitCards(null)
    }

    /**
     * True once getDebitCards has started a fetch, whether or not that fetch succeeded. It turns
     * false again after clearCache.
     */
    override val isCardsLoaded: Boolean
        get() = !initialFetchPending

    /**
     * Returns the stored lastSyncTime rather than LocalDateTime.now().
     */
    override fun getCurrentDateTime(): LocalDateTime = lastSyncTime

    override suspend fun getDebitCard(
        transactionToken: String,
        cardId: Long,
        id: PageId
    ): RepositoryResponse<DebitCard> {
        // The third argument is always true here, whatever the caller passes.
        val response = api.getDebitCard(transactionToken, cardId, true, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getDebitCardHolds(
        clientId: Long,
        cardId: Long,
        cardNumber: String,
        dateFrom: LocalDate,
        dateTo: LocalDate,
        amountFrom: Long?,
        amountTo: Long?,
        id: PageId
    ): RepositoryResponse<DebitCardsHoldsResponse> {
        // The API takes the dates as strings produced by Formatter, while the nullable amount
        // bounds are passed as they are.
        val fromFormatted = Formatter.formatLocalDate(dateFrom)
        val toFormatted = Formatter.formatLocalDate(dateTo)
        val response = api.getDebitCardHolds(
            clientId,
            cardId,
            cardNumber,
            fromFormatted,
            toFormatted,
            amountFrom,
            amountTo,
            id
        )
        return response.toRepositoryResponse()
    }

    override suspend fun getDebitCardHolders(
        clientId: Long,
        cardId: Long,
        id: PageId
    ): RepositoryResponse<List<DebitCardHolder>> {
        val response = api.getDebitCardHolders(clientId, cardId, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getDebitCardTransactions(
        clientId: Long,
        cardId: Long,
        pinCode: String,
        dateFrom: LocalDate,
        dateTo: LocalDate,
        transactionType: String?,
        transactionStatus: String?,
        amountFrom: Long?,
        amountTo: Long?,
        filter: String?,
        id: PageId
    ): RepositoryResponse<DebitCardsTransactionsResponse> {
        // Unlike the holds request, the dates go into the body as LocalDate values, and the last
        // body flag is always false. The amount bounds and the filter are sent outside the body.
        val body = CardsTransactionsRequestBody(
            clientId, cardId, pinCode, dateFrom, dateTo, transactionType, transactionStatus, false
        )
        val response = api.getDebitCardTransactions(amountFrom, amountTo, filter, body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun enrollDebitCard(
        clientId: Long,
        transactionToken: String,
        enroll: Boolean,
        pinCode: String?,
        solution: String?,
        id: PageId
    ): RepositoryResponse<CardEnrollmentResponse> {
        // Enrollment sends the built value with pinCode and solution. Unenrollment uses the
        // two-argument constructor with a different built value, so pinCode and solution are
        // ignored when enroll is false. Each seed expression is evaluated at call time and passed
        // to its builder. intern() returns the canonical String instance.
        val body = if (enroll) {
            val e = String(enrollValueChars((-124 - 679064075) xor 0xeddecd0a.toInt())).intern()
            CardEnrollmentRequestBody(clientId, e, pinCode, solution)
        } else {
            CardEnrollmentRequestBody(clientId, String(unenrollValueChars(1547060226 - 1126799696 - 99)).intern())
        }
        // clientId is passed both as a separate argument and inside the body.
        val response = api.enrollDebitCard(transactionToken, clientId, body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getStripHolderName(
        clientId: Long,
        transactionToken: String,
        debitCardNumber: String,
        traceId: String?,
        frameId: String?,
        id: PageId
    ): RepositoryResponse<StripHolderName> {
        val response = api.getStripHolderName(clientId, transactionToken, debitCardNumber, traceId, frameId, id)
        return response.toRepositoryResponse()
    }

    override suspend fun activateDebitCardToken(
        clientId: Long,
        cardId: String,
        tokenReference: String,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // The activation type comes from the companion builder, which the credit card repository
        // also uses. cardId is sent as a string, unlike the Long ids used elsewhere here.
        val cardTokenBody = CardTokenActivateRequestBody(clientId,
            String(tokenActivationValueChars()).intern(), tokenReference)
        val response = api.activateDebitCardToken(cardId, cardTokenBody, id)
        return response.toRepositoryResponse()
    }

    /**
     * The one endpoint behind both cancelDebitCard and unblockDebitCard. The activate flag is the
     * only difference between them.
     */
    private suspend fun activateDebitCard(
        cardId: Long,
        transactionToken: String,
        activate: Boolean,
        id: PageId
    ): RepositoryResponse<CardsBlockResponse> {
        val body = DebitCardActivateRequestBody(cardId, activate)
        val response = api.activateDebitCard(transactionToken, body, id)
        return response.toRepositoryResponse()
    }

    override suspend fun getCardIdentifiers(
        clientId: Long,
        cardId: Long,
        traceId: String,
        getReasons: Boolean,
        frameId: String,
        transactionToken: String,
        id: PageId): RepositoryResponse<List<String>> {
        // Despite the method name, this calls getPinDeliveryTypes. The fifth argument is always
        // false, and the reply is a list of strings.
        val response = api.getPinDeliveryTypes(
            clientId,
            cardId,
            traceId,
            getReasons,
            false,
            frameId,
            transactionToken,
            id
        )
        return response.toRepositoryResponse()
    }

    /**
     * Update the local cache of debit cards in background.
     */
    private fun launchFetchDebitCards(clientId: Long, businessBanking: Boolean, page: Int, id: PageId) {
        // Runs in the repository scope, not the caller's. A caller whose join is cancelled stops
        // waiting, but the fetch keeps running and can still fill the cache.
        fetchJob = coroutineScope.launch {
            // A cancellation from clearCache is also an Exception, so it ends up in the catch
            // block and gets logged.
            try {
                val response = getDebitCardsSync(clientId, businessBanking, page, id)
                // An EmptySuccess or Failure leaves the cache as it was, so getDebitCards then
                // returns the older list or an empty one.
                if (response is RepositoryResponse.Success) {
                    // setting value to a LiveData has to be done from the main thread
                    // Updated only after a successful fetch, on the same dispatcher as the cache
                    // write, so currentDateTime matches the cached list.
                    withContext(Dispatchers.Main) { applyFetchedDebitCards(response) }
                }
            } catch (e: Exception) {
                // catch otherwise we could crash in the background
                DebugLog.error(String(fetchErrorLogChars()).intern(), e)
            }
        }
    }

    /**
     * Personal clients use getDebitCards. Business clients use the paged corporate endpoint with a
     * fixed page size of 50, and its reply is converted with toDebitCards. On a successful card
     * load, the issuer texts and then the banner texts are fetched, and an EmptySuccess or Failure
     * from either one ends the call with that outcome instead of the cards.
     */
    override suspend fun getDebitCardsByStatus(clientId: Long, businessBanking: Boolean, page: Int, id: PageId): RepositoryResponse<List<DebitCard>> {
        val response = if (!businessBanking) {
            api.getDebitCards(clientId, id).toRepositoryResponse()
        } else {
            api.getCorporateDebitCards(page, 50,
                String(corporateCardsParamChars((0x74d414f5 xor 0x6b3d744f) - 110)).intern(),
                DebitCardsRequestBody(clientId), id)
                .mapToRepositoryResponse { it.toDebitCards() }
        }

        when (response) {
            is RepositoryResponse.Success -> {
                val cardsList = response.response

                // Runs first, so if it fails the banner texts are never requested. The Failure
                // object is returned as it is.
                when (val statusTextResponse = catalogsRepository.fetchIssuerTexts(id)) {
                    is RepositoryResponse.Success -> {
                        Card.setAllStatusNames(cardsList, statusTextResponse.response)
                    }
                    is RepositoryResponse.EmptySuccess -> {
                        return RepositoryResponse.EmptySuccess()
                    }
                    is RepositoryResponse.Failure -> {
                        return statusTextResponse
                    }
                }

                when (val cardTypeTextResponse = catalogsRepository.fetchBannerTexts(id)) {
                    is RepositoryResponse.Success -> {
                        // The banner texts are copied into a HashMap with nullable key and value
                        // types before being applied.
                        Card.setAllCardTypeNames(cardsList, HashMap<String?, CatalogStringTypeTexts?>(cardTypeTextResponse.response))
                    }
                    is RepositoryResponse.EmptySuccess -> {
                        return RepositoryResponse.EmptySuccess()
                    }
                    is RepositoryResponse.Failure -> {
                        return cardTypeTextResponse
                    }
                }

                // Returns the same list the setters were given, so any names they set on the cards
                // are part of the result.
                return RepositoryResponse.Success(cardsList)
            }
            is RepositoryResponse.EmptySuccess -> {
                return RepositoryResponse.EmptySuccess()
            }
            is RepositoryResponse.Failure -> {
                return response
            }
        }
    }

    /**
     * Public and uncached, and the source of each background fetch. It keeps only the cards whose
     * shouldDisplay() is true. For example, three loaded cards with one hidden give Success with
     * two cards, and EmptySuccess and Failure pass through unchanged.
     */
    suspend fun getDebitCardsSync(clientId: Long, businessBanking: Boolean, page: Int, id: PageId): RepositoryResponse<List<DebitCard>> {
        val response = getDebitCardsByStatus(clientId, businessBanking, page, id)
        when (response) {
            is RepositoryResponse.Success -> {
                return RepositoryResponse.Success(response.response.filter { it.shouldDisplay() }.toList())
            }
            is RepositoryResponse.EmptySuccess -> {
                return RepositoryResponse.EmptySuccess()
            }
            is RepositoryResponse.Failure -> {
                return response
            }
        }
    }

    // The request values and the log message below are assembled character by character at runtime.

    private fun fetchErrorLogChars(): CharArray {
        val cs = CharArray(28)
        cs[15] = (0xffff916d.toInt() xor 0xffff9119.toInt()).toChar()
        cs[17] = (cs[15].code xor 0x15).toChar()
        cs[4] = (cs[17].code xor 2).toChar()
        cs[0] = (cs[15].code xor 0x18).toChar()
        cs[21] = (cs[17].code xor 0x41).toChar()
        cs[5] = (cs[4].code xor 0xb).toChar()
        cs[12] = (cs[17].code xor 4).toChar()
        cs[6] = (cs[21].code xor 0x66).toChar()
        cs[19] = (cs[5].code xor 0xc).toChar()
        cs[1] = (cs[15].code xor 0x15).toChar()
        cs[8] = (cs[5].code xor 0x1c).toChar()
        cs[18] = (cs[1].code xor 0x13).toChar()
        cs[22] = (cs[12].code xor 3).toChar()
        cs[10] = (cs[6].code xor 0x2e).toChar()
        cs[23] = (cs[19].code xor 5).toChar()
        cs[7] = (cs[6].code xor 0x23).toChar()
        cs[11] = (cs[1].code xor 0x25).toChar()
        cs[14] = (cs[10].code xor 1).toChar()
        cs[27] = (cs[10].code xor 0xc).toChar()
        cs[16] = (cs[21].code xor 0x63).toChar()
        cs[24] = (cs[19].code xor 0xd).toChar()
        cs[13] = (cs[10].code xor 0xa).toChar()
        cs[2] = (cs[10].code xor 0x1d).toChar()
        cs[20] = (cs[14].code xor 0x1a).toChar()
        cs[26] = (cs[18].code xor 0x17).toChar()
        cs[25] = (cs[10].code xor 4).toChar()
        cs[9] = (cs[4].code xor 0).toChar()
        cs[3] = (cs[20].code xor 0x1d).toChar()
        return cs
    }

    /** The wallet values of the enrollment body and the token-activation type, shared with CreditCardsRepositoryImpl. */
    companion object {
    /**
     * Takes no seed and always returns the same 10 characters. Every slot is derived from cs[0] in
     * an order where each source slot is already set.
     */
    internal fun tokenActivationValueChars(): CharArray {
        val cs = CharArray(10)
        cs[0] = (0x5748 xor 0x570f).toChar()
        cs[2] = (cs[0].code xor 8).toChar()
        cs[8] = (cs[0].code xor 6).toChar()
        cs[4] = (cs[2].code xor 3).toChar()
        cs[1] = (cs[0].code xor 8).toChar()
        cs[5] = (cs[8].code xor 4).toChar()
        cs[7] = (cs[1].code xor 0x1f).toChar()
        cs[9] = (cs[2].code xor 0x16).toChar()
        cs[6] = (cs[4].code xor 0x13).toChar()
        cs[3] = (cs[1].code xor 8).toChar()
        return cs
    }

    /**
     * All 10 slots derive from cs[7], which depends on the seed, so any change to the caller's
     * seed expression changes every character. Only the low 16 bits of the XOR survive toChar.
     */
    internal fun unenrollValueChars(seed: Int): CharArray {
        val cs = CharArray(10)
        cs[7] = (0xffffaa1f.toInt() xor seed).toChar()
        cs[0] = (cs[7].code xor 0x17).toChar()
        cs[1] = (cs[0].code xor 8).toChar()
        cs[4] = (cs[0].code xor 0xb).toChar()
        cs[3] = (cs[7].code xor 0x17).toChar()
        cs[2] = (cs[7].code xor 0x1f).toChar()
        cs[8] = (cs[2].code xor 0xe).toChar()
        cs[6] = (cs[8].code xor 0x1e).toChar()
        cs[5] = (cs[8].code xor 4).toChar()
        cs[9] = (cs[5].code xor 0x1c).toChar()
        return cs
    }

    /**
     * Private to this class and used only for the corporate card request. Its 18 slots chain from
     * cs[2], which is derived from the seed.
     */
    private fun corporateCardsParamChars(seed: Int): CharArray {
        val cs = CharArray(18)
        cs[2] = (0x602f xor seed).toChar()
        cs[0] = (cs[2].code xor 2).toChar()
        cs[12] = (cs[2].code xor 0x11).toChar()
        cs[3] = (cs[0].code xor 0xe).toChar()
        cs[5] = (cs[3].code xor 1).toChar()
        cs[1] = (cs[3].code xor 0xc).toChar()
        cs[10] = (cs[0].code xor 3).toChar()
        cs[6] = (cs[0].code xor 0x15).toChar()
        cs[15] = (cs[5].code xor 0xb).toChar()
        cs[8] = (cs[6].code xor 1).toChar()
        cs[13] = (cs[2].code xor 0x4f).toChar()
        cs[14] = (cs[2].code xor 7).toChar()
        cs[16] = (cs[15].code xor 0x16).toChar()
        cs[9] = (cs[16].code xor 0x1e).toChar()
        cs[11] = (cs[16].code xor 0x16).toChar()
        cs[4] = (cs[5].code xor 0x1b).toChar()
        cs[7] = (cs[12].code xor 0x3c).toChar()
        cs[17] = (cs[0].code xor 2).toChar()
        return cs
    }

    /**
     * Ten slots chain from cs[3], which is derived from the seed. As in the other builders, each
     * statement may read only slots that were assigned before it.
     */
    internal fun enrollValueChars(seed: Int): CharArray {
        val cs = CharArray(10)
        cs[3] = (0xffff8034.toInt() xor seed).toChar()
        cs[8] = (cs[3].code xor 6).toChar()
        cs[7] = (cs[3].code xor 0x17).toChar()
        cs[6] = (cs[7].code xor 0xf).toChar()
        cs[4] = (cs[6].code xor 0x13).toChar()
        cs[5] = (cs[3].code xor 2).toChar()
        cs[0] = (cs[7].code xor 0x17).toChar()
        cs[2] = (cs[8].code xor 0xe).toChar()
        cs[1] = (cs[7].code xor 0x1f).toChar()
        cs[9] = (cs[6].code xor 6).toChar()
        return cs
    }
    }
}
