/*
 * Base view model for the card tracking screens. refreshCard takes the card id from the shared
 * CardTrackingScreenData object, fetches the card through the subclass, stores it back there, and
 * picks a subclass handler by the card's current tracking state. The UI observes loading and
 * screenState. resetState and updateAddressCoordinates only change a state that already exists.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.composable.utils.getAddressFromName
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import kotlinx.coroutines.launch
import java.util.Locale

abstract class CardTrackingViewModel(
    context: Context
) : ViewModel() {

    val loading = MutableLiveData(false)
    val screenState: MutableLiveData<CardTrackingScreenState?> = MutableLiveData(null)
    private val geocoder = Geocoder(context, Locale.getDefault())

    fun refreshCard() {
        // Without a page title nothing is fetched and loading keeps its value.
        val cardId = CardTrackingScreenData.pageTitle ?: return
        loading.value = true

        viewModelScope.launch {
            val card = fetchCard(cardId)
            CardTrackingScreenData.card = card
            when {
                // Only this branch clears loading here; the expiring and other branches leave it
                // to the handlers.
                card == null || card.getCurrentCardTrackingState() == null -> {
                    loading.value = false
                }

                card.getCurrentCardTrackingState() == CardTrackingState.Expiring -> {
                    // A navigation screen set before this refresh marks the replacement card as
                    // requested.
                    val requested = CardTrackingScreenData.navigationScreen != null
                    handleExpiringCard(card, requested)
                }

                else -> handleOtherCardState(card)
            }
            // Cleared after every refresh, so a later refresh reports no request unless one is set
            // again.
            CardTrackingScreenData.navigationScreen = null
        }
    }

    abstract suspend fun fetchCard(cardId: String): Card?
    abstract fun handleExpiringCard(card: Card, requestedReplacedCard: Boolean)
    abstract fun handleOtherCardState(card: Card)

    fun resetState() {
        screenState.value = screenState.value
            ?.copy(showTip = false)
    }

    fun updateAddressCoordinates(address: Address) {
        viewModelScope.launch {
            val addressLatLng = getAddressFromName(
                geocoder, address.formattedAddress
            )
            // Copies the state that exists when the lookup returns; with none yet there is nothing
            // to update (posting null would wipe the state the builder publishes meanwhile).
            screenState.value?.let { state ->
                screenState.postValue(state.copy(addressLatLng = addressLatLng))
            }
        }
    }
}
