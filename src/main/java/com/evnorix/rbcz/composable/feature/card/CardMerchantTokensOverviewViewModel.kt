/*
 * Loads a card's merchant or wallet tokens from the cards repository and exposes a
 * search-filtered, sorted list. loadMerchantTokens fills _tokens in a coroutine, and a
 * MediatorLiveData re-runs the filter whenever _tokens or searchQuery changes. The token type,
 * wallet flag and card id are read from the shared screen-data objects, so those must be set
 * before this ViewModel is created.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import stringpool.StringLookup

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CardMerchantTokensOverviewViewModel @Inject constructor(
    private val clientContext : MchClientContext,
    private val cardsRepository: CardsRepository,
) : ViewModel() {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: MutableLiveData<Boolean>
        get() = _loading

    /**
     * Read once at construction. CardScreenData.card and its cardId must be non-null by then, or
     * the !! throws.
     */
    private val cardId: String = CardScreenData.card!!.cardId!!

    val searchQuery: MutableLiveData<String> = MutableLiveData("")

    private val _tokens: MutableLiveData<List<CardMerchantTokensModel>> = MutableLiveData()

    private val _filteredTokenMerchantList: MediatorLiveData<List<CardMerchantTokensModel>> =
        MediatorLiveData<List<CardMerchantTokensModel>>(emptyList())

    val filteredTokenMerchantList: MediatorLiveData<List<CardMerchantTokensModel>>
        get() = _filteredTokenMerchantList

    init {
        // Re-filters with the current query when new tokens arrive. If the query has no value yet,
        // a pooled string is used instead.
        _filteredTokenMerchantList.addSource(_tokens) { tokens ->
            filterTokenMerchantList(
                tokens!!,
                searchQuery.value ?: StringLookup.get(2880)
            )
        }

        // Re-filters the last loaded tokens, or an empty list if none have loaded, each time the
        // query changes.
        _filteredTokenMerchantList.addSource(searchQuery) { query ->
            filterTokenMerchantList(
                _tokens.value ?: emptyList(),
                query!!
            )
        }
    }

    /** The search text; the filtered list follows it. */
    fun setFullText(text: String) {
        searchQuery.value = text
    }

    private fun filterTokenMerchantList(tokens: List<CardMerchantTokensModel>, query: String) {
        if (tokens.isEmpty()) {
            _filteredTokenMerchantList.value = emptyList()
            return
        }

        // Ignoring case, keeps tokens of the model's type that have a non-empty displayAlias and
        // whose alias, merchant name or wallet provider contains the query. An empty query matches
        // all, and a null alias never matches. For example, query "pay" keeps merchant "PayShop"
        // because "PAYSHOP" contains "PAY".
        val filtered = tokens.filter { token ->
            token.tokenType == CardMerchantTokensScreenData.model.tokenType &&
                    token.displayAlias.isNotEmpty() &&
                    (token.tokenAlias?.uppercase(Locale.ROOT)?.contains(query.uppercase(Locale.ROOT)) == true ||
                            token.merchantName.uppercase(Locale.ROOT)
                                .contains(query.uppercase(Locale.ROOT)) ||
                            token.walletProvider.uppercase(Locale.ROOT)
                                .contains(query.uppercase(Locale.ROOT)))
        }.sortedBy { it.displayAlias.uppercase(Locale.ROOT) }

        _filteredTokenMerchantList.value = filtered
    }

    private fun getClientId(): Long {
        return clientContext.clientId2
    }

    private suspend fun getCardTokens(
        tokenType: String?
    ): List<CardMerchantTokensModel>? {
        return repositoryRequestSuccessResponse {
            // Wallet models use the wallets page id; every other model uses the merchants page id.
            val pageId = if (CardMerchantTokensScreenData.model.isWallet()) {
                PageId.APP_CARD_TOKENS_WALLETS_LIST
            } else {
                PageId.APP_CARD_TOKENS_MERCHANTS_LIST
            }

            cardsRepository.getMerchantTokens(
                getClientId(),
                cardId,
                tokenType.orEmpty(),
                pageId,
            )
        }
    }

    fun loadMerchantTokens() {
        // Clearing first empties the filtered list at once, so old tokens are not shown while the
        // request runs.
        _tokens.value = emptyList()
        _loading.value = true

        viewModelScope.launch {
            val response = getCardTokens(CardMerchantTokensScreenData.model.tokenType)

            // A null response leaves the list empty. Loading is cleared in either case.
            if (response != null) {
                _tokens.value = response
            }

            _loading.value = false
        }
    }

    /**
     * Null becomes an empty query, which matches every token.
     */
    fun setSearchQuery(query: String?) {
        searchQuery.value = query ?: ""
    }
}
