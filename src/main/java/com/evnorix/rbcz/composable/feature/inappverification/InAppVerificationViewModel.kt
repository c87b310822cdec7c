/*
 * Finds, across every client in the client context, the cards the logged-in user holds whose
 * number ends with InAppVerificationScreenData.getPanLast4(), and publishes the result as screen
 * state. Loading starts once at construction, and state moves from LoadingState to its final value
 * after all per-client requests finish.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationState.LoadingState
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationState.MoreCardsState
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationState.NoCardState
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationState.OneCardState
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InAppVerificationViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val cardsRepository: CardsRepository,
) : ViewModel() {
    val state = MutableLiveData<InAppVerificationState>(LoadingState)

    init {
        downloadCardsEnrollment()
    }

    fun selectClient(clientId: Long) = clientContext.selectClient(clientId)

    private fun downloadCardsEnrollment() {
        viewModelScope.launch {
            // Each client gets its own async task so the card lists load concurrently, and
            // awaitAll rethrows if any task fails.
            val tasks = clientContext.getClients().map { client ->
                async {
                    val clientId = client.clientId
                    // A null response becomes an empty list, loggedUserIsHolder must be exactly
                    // true, and a null number never matches.
                    val cardsWithEnrollmentInfo =
                        repositoryRequestSuccessResponse { cardsRepository.listCards(clientId, PageId.EMPTY) }
                            ?.filter { it.loggedUserIsHolder == true && it.number?.takeLast(4) == InAppVerificationScreenData.getPanLast4() }
                            .orEmpty()
                    // Clients without a matching card yield null, and filterNotNull drops them
                    // below.
                    if (cardsWithEnrollmentInfo.isNotEmpty()) Pair(
                        clientId, cardsWithEnrollmentInfo
                    )
                    else null
                }
            }
            val clientToCards =
                tasks.awaitAll().filterNotNull().associate { it.first to it.second }
            state.value =
                if (clientToCards.isEmpty()) NoCardState else if (clientToCards.size == 1 && clientToCards.values.first().size == 1) {
                    OneCardState(
                        clientToCards.keys.first(),
                        clientToCards.values.first().first()
                    )
                } else MoreCardsState(clientToCards)
        }
    }

}
