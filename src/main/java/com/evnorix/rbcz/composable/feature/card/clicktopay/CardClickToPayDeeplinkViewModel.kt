/*
 * On creation, looks up the current card's Click to Pay enrollment status from the debit or credit
 * card repository and writes it into the shared CardScreenData.enrollmentStatus. The loading and
 * done LiveData tell the screen when the lookup has finished.
 */
package com.evnorix.rbcz.composable.feature.card.clicktopay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import gnodelntl.ak

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CardClickToPayDeeplinkViewModel @Inject constructor(
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val mchClientContext: MchClientContext,
) : ViewModel() {

    val loading = MutableLiveData(true)
    val done = MutableLiveData(false)

    init {
        loading.value = true
        viewModelScope.launch {
            // With no card in CardScreenData, the id falls back to ak.a(2224), and that id then
            // goes through the credit lookup.
            val cardId = CardScreenData.card?.cardId ?: ak.a(2224)
            // Cards that are not known to be debit cards are looked up as credit cards
            val c2pStatus =
                if (CardScreenData.card == null || CardScreenData.card?.isDebit() == false) {
                    // A null card, missing enrollment info or no enrolled token all give a null
                    // status, handled below.
                    getCreditCardDetailWithEnrollment(cardId)?.enrollmentInfo?.getTokensSortedByStatus()?.find { it.isEnrolledC2P() }?.status
                } else {
                    getDebitCardWithEnrollment(cardId)?.enrollmentInfo?.getTokensSortedByStatus()?.find { it.isEnrolledC2P() }?.status
                }

            CardScreenData.apply {
                // A null status becomes the same ak.a(2224) fallback, so enrollmentStatus is
                // written before done turns true.
                enrollmentStatus = c2pStatus ?: ak.a(2224)
            }

            // done is set before loading is cleared, so anyone observing done can already read the
            // stored status.
            done.value = true
            loading.value = false
        }
    }

    /**
     * Both fetches send clientId2 from the client context along with PageId.EMPTY.
     */
    private suspend fun getCreditCardDetailWithEnrollment(cardId: String): CreditCard? =
        repositoryRequestSuccessResponse { creditCardsRepository.getCreditCard(cardId, mchClientContext.clientId2, PageId.EMPTY) }

    private suspend fun getDebitCardWithEnrollment(cardId: String): DebitCard? =
        repositoryRequestSuccessResponse { debitCardsRepository.getDebitCard(cardId, mchClientContext.clientId2, PageId.EMPTY) }
}
