/*
 * Loads the address a replacement card will be delivered to and, on continue, looks up the card's
 * PIN delivery type before moving to the certification screen. Both flows read the card from the
 * shared CardTrackingScreenData and write back to it: init clears its navigationScreen once the
 * address is loaded, and getPinDeliveryTypeAndContinue stores the delivery type there for later
 * screens. The UI can observe loading, submitting and navigationScreen, and clearNavigation resets
 * the navigation target to null.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardPinDeliveryType
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.longOrZero
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class ReplacementCardRequestAddressViewModel @Inject constructor(
    private val debitCardsRepository: DebitCardsRepository,
    private val contactsRepository: ContactsRepository,
    private val mchClientContext: MchClientContext,
) : ViewModel() {

    val loading = MutableLiveData(false)

    val submitting = MutableLiveData(false)

    val navigationScreen = MutableLiveData<NavigationScreen?>(null)

    val contactAddress = MutableLiveData<String?>(null)
    /**
     * Null when the shared card is not a DebitCard, and init then treats the delivery address as
     * not editable.
     */
    val debitCard = MutableLiveData(CardTrackingScreenData.card as? DebitCard)

    fun clearNavigation() {
        navigationScreen.value = null
    }

    /**
     * Navigation happens after the lookup whether or not a delivery type was found, and a null
     * result is stored as it is.
     */
    fun getPinDeliveryTypeAndContinue() {
        submitting.value = true
        viewModelScope.launch {
            CardTrackingScreenData.pinDeliveryType = getPinDeliveryType()

            submitting.value = false
            navigationScreen.value = NavigationScreen.ReplacementCardRequestCertification
        }
    }

    /**
     * Returns the delivery type that matches the first card identifier in the response. A response
     * with no identifiers returns null here, and a missing response clears submitting and also
     * returns null.
     */
    private suspend fun getPinDeliveryType(): DebitCardPinDeliveryType? {
        repositoryRequestSuccessResponse {
            val accountId = CardTrackingScreenData.card?.accountId.longOrZero()
            val cardTypeCode = CardTrackingScreenData.card?.cardTypeCode ?: ""
            // Non-debit cards send an empty generation and an empty holder id.
            val cardGeneration = (CardTrackingScreenData.card as? DebitCard)?.getDebitCardDeliveryType()?.type ?: ""
            val cardHolderId = (CardTrackingScreenData.card as? DebitCard)?.cardHolderId ?: ""
            debitCardsRepository.getCardIdentifiers(mchClientContext.clientId2, accountId, cardTypeCode, false, cardGeneration, cardHolderId, PageId.EMPTY)
        }?.apply {
            return firstOrNull()?.let { DebitCardPinDeliveryType.findByType(it) }
        }
        submitting.value = false
        return null
    }

    fun init() {
        // Loads on first entry, and loads again whenever the shared navigationScreen is set. That
        // value is cleared once the load finishes.
        if (contactAddress.value == null || CardTrackingScreenData.navigationScreen != null) {
            loading.value = true
            viewModelScope.launch {
                contactAddress.value =
                    getContactAddress(debitCard.value?.isDeliveryAddressEditable() == true)
                CardTrackingScreenData.navigationScreen = null
                loading.value = false
            }
        }
    }

    /**
     * The non-editable branch always builds an Address. An empty string can therefore come only
     * from the editable branch, when the contacts request gives no response or no address is
     * marked as preferred.
     */
    private suspend fun getContactAddress(isDeliveryAddressEditable: Boolean): String {
        // An editable delivery address starts from the client's preferred contact address
        val contactAddress = if (isDeliveryAddressEditable) {
            repositoryRequestSuccessResponse { contactsRepository.getContacts(mchClientContext.clientId2, false, true, null, PageId.EMPTY) }?.addresses
                ?.firstOrNull { a -> a.isUserPreferred() }
        } else {
            val distributionAddress =
                (CardTrackingScreenData.card as? DebitCard)?.distributionAddresses?.firstOrNull()
            // A distribution address has only a street and a combined city with postal code, so
            // number and postal code stay null.
            if (distributionAddress != null) Address(
                distributionAddress.holderName,
                distributionAddress.street,
                null,
                distributionAddress.cityWithPostalCode,
                null
            ) else {
                val address = (CardTrackingScreenData.card as? DebitCard)?.getContactAddressByDeliveryType()
                Address(
                    address?.fullName,
                    address?.street,
                    address?.number,
                    address?.city,
                    address?.postalCode
                )
            }
        }

        return contactAddress?.replacementCardRequestFormattedAddress() ?: ""
    }
}
