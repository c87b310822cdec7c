/*
 * Holds the alias shown on the merchant-token detail screen and sends alias changes to the cards
 * repository. It reads the card id and the token from the shared CardScreenData and
 * CardMerchantTokensScreenData objects, so both must be filled before this view model is created.
 * On success it writes the new alias back to the shared model and then to aliasLiveData.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CardMerchantTokensDetailViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val cardsRepository: CardsRepository
) : ViewModel() {

    /**
     * Both !! operators throw at construction if no card or card id has been stored.
     */
    private val cardId: String = CardScreenData.card!!.cardId!!
    val aliasLiveData = MutableLiveData<String>()

    init {
        // Seeds the observable alias from displayAlias, so a token without its own alias starts
        // with the provider or merchant name.
        aliasLiveData.value = CardMerchantTokensScreenData.model.displayAlias
    }

    fun changeTokenAlias(newAlias: String) {
        viewModelScope.launch {
            val response = repositoryRequest {
                // The page id depends on the token type: a wallet token sends the wallets-list
                // page id, and any other type sends the merchants-list page id.
                cardsRepository.removeCard(
                    clientContext.clientId2,
                    cardId,
                    CardMerchantTokensScreenData.model.tokenId,
                    newAlias,
                    if (CardMerchantTokensScreenData.model.isWallet())
                        PageId.APP_CARD_TOKENS_WALLETS_LIST
                    else
                        PageId.APP_CARD_TOKENS_MERCHANTS_LIST
                )
            }
            response.onAnySuccess {
                // The shared model is updated before the LiveData, so code that later reads
                // displayAlias sees the new name.
                CardMerchantTokensScreenData.model.tokenAlias = newAlias
                aliasLiveData.value = newAlias
            }
        }
    }
}
