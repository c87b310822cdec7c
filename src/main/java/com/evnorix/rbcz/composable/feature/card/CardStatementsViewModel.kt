/*
 * Loads the current card's statements once, when the view model is created, and exposes them as
 * LiveData together with a loading flag. The init block calls fetchStatements. It builds a request
 * covering 18 months back from midnight up to now, sets loading, then in viewModelScope asks the
 * repository for the first page. It posts the resulting list and clears loading.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.data.mch.model.request.CardsStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class CardStatementsViewModel @Inject constructor(
    private val repository: CreditCardsRepository,
    private val clientContext: MchClientContext,
) : ViewModel() {

    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val statements: MutableLiveData<List<CardStatementsResponse.CardStatement>> = MutableLiveData()

    /**
     * Read once at construction from CardScreenData, so a card chosen later is not picked up by
     * this instance.
     */
    private val cardId: String = CardScreenData.card?.cardId ?: ""

    init {
        fetchStatements()
    }

    private fun fetchStatements() {
        // statements of the last 18 months, starting at midnight
        val requestBody = CardsStatementsRequestBody(cardId, clientContext.clientId2, DateUtils.plusMonths(DateUtils.atMidnight(Date()), -18), Date())

        loading.value = true
        viewModelScope.launch {
            // The safe calls and orEmpty mean that a null result or missing data posts an empty
            // list, so observers always get a value.
            statements.value = repositoryRequestSuccessResponse {
                // first page, 18 items per page
                repository.getCardStatements(
                    requestBody,
                    cardId,
                    1,
                    18,
                    statementsPageId
                )
            }?.data?.toList().orEmpty()

            loading.value = false
        }
    }
}
