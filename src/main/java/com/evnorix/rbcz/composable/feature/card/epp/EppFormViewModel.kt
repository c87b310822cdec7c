/*
 * Fetches the installment options for the transaction in EppScreenData and the card in
 * CardScreenData once, when the view model is created, and exposes them as LiveData. The response
 * fills a private list, sets the count and preselects the last option through selectInstallment,
 * which keeps selectedIndex and selectedInstallment in step. Loading turns false after the
 * request, even when it yields no response.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EppFormViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
): ViewModel() {

    /**
     * Stays null until a response arrives, and selectInstallment reads from it.
     */
    private var installments: MutableList<CreditCardInstallment>? = null

    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val selectedInstallment: MutableLiveData<CreditCardInstallment?> = MutableLiveData(null)
    val installmentCount = MutableLiveData(0)
    val selectedIndex = MutableLiveData(0)

    init {
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                creditCardsRepository.getInstallments(
                    clientId = clientContext.clientId2,
                    transactionId = requireNotNull(EppScreenData.transaction?.transactionId),
                    cardId = requireNotNull(CardScreenData.card?.cardId),
                    primaryAccountNumber = requireNotNull(EppScreenData.transaction?.primaryId),
                    pageId = PageId.APP_APP_CREDIT_CARD_EPP_FORM,
                )
            }?.let { response ->
                installments = response.values.toMutableList()
                // For example, three options give a count of 3 and preselect index 2.
                installmentCount.value = installments?.size
                // Preselect the last installment option
                installments?.takeIf { it.isNotEmpty() }?.let { list -> selectInstallment(list.lastIndex) }
            }
            loading.value = false
        }
    }

    fun selectInstallment(index: Int) {
        selectedIndex.value = index
        // The index must lie from 0 up to installmentCount minus one, since get throws outside
        // that range. While the list is still null, the selection becomes null but selectedIndex
        // still takes the index.
        selectedInstallment.value = installments?.get(index)
    }
}
