/*
 * Builds the credit-card variant of the card tracking screen by overriding two hooks of
 * CardTrackingViewModel: one for a card nearing expiry and one for a card in any other tracking
 * state. Each hook launches a coroutine on viewModelScope. It fetches the country catalog
 * alongside any related card (the replacement or the predecessor) and resolves a delivery address
 * through getClientAddress. It then picks string resources and visibility flags from the card's
 * timing or tracking state. The finished CardTrackingScreenState goes into the inherited
 * screenState before the inherited loading flag is cleared, and fetchCard supplies the credit-card
 * lookup both hooks use.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DistributionAddress
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Handles only CreditCard instances, and reads data through the repositories using the client id
 * held in mchClientContext.
 */
@HiltViewModel
class CreditCardTrackingViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
    private val contactsRepository: ContactsRepository,
    private val catalogsRepository: CatalogsRepository,
) : CardTrackingViewModel(context) {

    /**
     * Chooses one of three expiry phases from the months left until validTo and whether a
     * successor distribution date exists. Requests run concurrently, and the screen state is
     * published once at the end.
     */
    override fun handleExpiringCard(card: Card, requestedReplacedCard: Boolean) {
        // Any other Card subtype returns at once: nothing is launched and loading is left as it
        // was.
        val creditCard = card as? CreditCard ?: return
        viewModelScope.launch {
            val today = LocalDate.now()
            // The phase checks below compare this against fractional bounds, so 2.5 months counts
            // as inside the 2–3 month window.
            val monthsToExpiration = DateUtils.monthsBetween(today, creditCard.validTo?.dateToLocalDate())

            // Started before anything is awaited, so the country catalog loads in parallel with
            // the replacement card.
            val fetchCountriesDeferred = async {
                repositoryRequestSuccessResponse { catalogsRepository.fetchCountries(PageId.EMPTY) }
            }
            // The replacement card is needed only when less than two months remain to expiration.
            val replacementCardDeferred = creditCard.replacementCardId?.let { replacementId ->
                if (monthsToExpiration < 2) {
                    // A fetched card that is not a CreditCard becomes null, as does a failed
                    // lookup.
                    async { fetchCard(replacementId) as? CreditCard }
                } else {
                    null
                }
            }

            // Despite its name this is a plain Boolean. It is true for the holder, false when no
            // replacement was requested, and otherwise true only if the replacement card came back
            // with distribution addresses.
            val hasLeafletDeferred = when {
                creditCard.loggedUserIsHolder == true -> true
                // Only the non-holder case reaches the await in the else branch, so a holder never
                // waits here for the replacement card.
                replacementCardDeferred == null -> false
                else -> replacementCardDeferred.await()?.distributionAddresses != null
            }

            // Awaiting an already-completed Deferred again returns the same result, so the await
            // above does not trigger a second fetch.
            val replacementCard = replacementCardDeferred?.await()
            val countries = fetchCountriesDeferred.await()
            // The replacement card's own distribution address takes priority. A non-holder with no
            // usable one gets null, and the screen then shows no address.
            val clientAddress = getClientAddress(creditCard, replacementCard, countries)
            // Coordinates are refreshed only when the address widget may be shown for a leaflet.
            if (hasLeafletDeferred && clientAddress != null) {
                updateAddressCoordinates(clientAddress)
            }

            var localizer = CardTrackingLocalizer(
                R.string.creditcard_tracking_status_title,
                R.string.creditcard_tracking_expiration_status_heading,
            )
            // Base state shared by every phase. When months exceed 3 and no successor distribution
            // date is set, no branch below matches and this state is published unchanged, with no
            // cardTrackingState.
            var screenState = CardTrackingScreenState(
                localizer = localizer,
                expirationMonth = creditCard.validTo?.dateToLocalDate()?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                address = clientAddress,
                addressUpdateReturnDestination = NavigationScreen.CreditCardTracking,
            )

            // Branch order matters: a card 2.5 months from expiry that already has a successor
            // distribution date still lands in Expiring, because the first branch wins.
            when {
                // The range is inclusive, so exactly 2.0 and exactly 3.0 both count as Expiring.
                monthsToExpiration in 2.0..3.0 -> { // Expiring 2-3 months from now.
                    localizer = localizer.copy(
                        headerTextRes = R.string.creditcard_tracking_expiration_status_1_text_android,
                        addressWidgetLabelRes = R.string.creditcard_tracking_expiration_status_1_address_label,
                        addressHeaderRes = when (creditCard.loggedUserIsHolder) {
                            // When loggedUserIsHolder is null no address header text is set, and
                            // showAddressHeader below is false as well.
                            true -> R.string.creditcard_tracking_expiration_status_1_address_text_android
                            false -> R.string.creditcard_tracking_expiration_status_1_address_text_nonholder_android
                            null -> null
                        },
                        addressChangeButtonRes = R.string.creditcard_tracking_expiration_status_1_address_button,
                    )
                    screenState = screenState.copy(
                        cardTrackingState = CardTrackingState.Expiring,
                        localizer = localizer,
                        headerDate = DateUtils.currentMonthLabel(),
                        showAddressWidget = true,
                        canChangeAddress = true,
                        showAddressHeader = creditCard.loggedUserIsHolder == true,
                        pageId = PageId.CREDIT_CARD_TRACKING_EXPIRATION_STATUS1,
                    )
                }
                // For example, 1.5 months left and no successor date gives Processing. The header
                // date is built from day 10 and the card's expiry date.
                monthsToExpiration < 2 && creditCard.successorDistributionDate == null -> { // Less than two months to expiration and no successor distribution date yet.
                    localizer = localizer.copy(
                        headerTextRes = R.string.creditcard_tracking_expiration_status_2_text_android,
                        tipHeadingRes = R.string.creditcard_tracking_expiration_status_2_tip_heading,
                        tipTextRes = R.string.creditcard_tracking_expiration_status_2_tip_text,
                        addressWidgetLabelRes = R.string.creditcard_tracking_address_label,
                    )
                    // The address widget depends on the leaflet check, unlike the Expiring phase,
                    // where it is always shown.
                    screenState = screenState.copy(
                        cardTrackingState = CardTrackingState.Processing,
                        localizer = localizer,
                        headerDate = DateUtils.formatDayOfMonth(10, creditCard.validTo?.dateToLocalDate()),
                        showTip = true,
                        showAddressWidget = hasLeafletDeferred,
                        pageId = PageId.CREDIT_CARD_TRACKING_EXPIRATION_STATUS2,
                    )
                }
                // The header shows the successor distribution date plus 7 days, so a distribution
                // on the 3rd displays the 10th of that month.
                creditCard.successorDistributionDate != null -> { // The successor card has a distribution date.
                    localizer = localizer.copy(
                        headerTextRes = R.string.creditcard_tracking_expiration_status_3_text_android,
                        addressWidgetLabelRes = R.string.creditcard_tracking_address_label,
                    )
                    screenState = screenState.copy(
                        cardTrackingState = CardTrackingState.Shipping,
                        localizer = localizer,
                        headerDate = FormattingUtils.formatMediumDate(
                            creditCard.successorDistributionDate?.let { DateUtils.plusDays(it, 7) }
                        ),
                        showAddressWidget = hasLeafletDeferred,
                        pageId = PageId.CREDIT_CARD_TRACKING_EXPIRATION_STATUS3,
                    )
                }
            }

            // The qualifier is needed because the local screenState shadows the inherited
            // property. The state is set before loading is cleared, so an observer reacting to
            // loading=false already sees the new state.
            this@CreditCardTrackingViewModel.screenState.value = screenState
            loading.value = false
        }
    }

    /**
     * Builds the state for a card outside the expiry flow from its current tracking state. The
     * predecessor card is used to describe the old card the user still holds.
     */
    override fun handleOtherCardState(card: Card) {
        val creditCard = card as? CreditCard ?: return
        viewModelScope.launch {
            val fetchCountriesDeferred = async {
                repositoryRequestSuccessResponse { catalogsRepository.fetchCountries(PageId.EMPTY) }
            }
            // The predecessor is fetched only when the card has one and has not been delivered
            // yet. A Delivered card never shows predecessor details.
            val predecessorCardDeferred = creditCard.predecessorCardId?.let { predecessorId ->
                if (creditCard.getCurrentCardTrackingState() != CardTrackingState.Delivered) {
                    async { fetchCard(predecessorId) }
                } else {
                    null
                }
            }

            val countries = fetchCountriesDeferred.await()
            // With card passed as null the non-holder branch of getClientAddress cannot be taken,
            // so an Address is always returned here. It comes from the card's distribution address
            // or from the preferred contact.
            val clientAddress = getClientAddress(null, creditCard, countries)
            if (clientAddress != null) {
                updateAddressCoordinates(clientAddress)
            }
            val predecessorCard = predecessorCardDeferred?.await()
            // The predecessor number is shown only while that card is still active. An inactive or
            // missing predecessor leaves it null.
            val maskedPredecessorCardNumber = if (predecessorCard?.isAnyActive() == true) {
                predecessorCard.number?.let { FormattingUtils.formatInGroupsOfFour(it, false) }
            } else {
                null
            }
            // The predecessor's expiry month name is rendered in the device's default locale.
            val predecessorExpirationDate = predecessorCard?.validTo?.dateToLocalDate()?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault())

            // The address widget is on for every state. States not handled below publish just this
            // state with the address.
            var screenState = CardTrackingScreenState(
                address = clientAddress,
                showAddressWidget = true,
            )
            var localizer = CardTrackingLocalizer(
                R.string.card_tracking_status_title,
            )
            when (creditCard.getCurrentCardTrackingState()) {
                CardTrackingState.Processing -> {
                    // With a predecessor, the date is built from day 10 and the month after
                    // validFrom. Without one, it is validFrom plus 14 days, so a card valid from
                    // March 5 shows March 19.
                    val deliveryDate = if (predecessorCard != null) {
                        DateUtils.formatDayOfMonth(
                            10,
                            creditCard.validFrom?.let { DateUtils.plusMonths(it, 1) }?.dateToLocalDate(),
                        )
                    } else {
                        FormattingUtils.formatMediumDate(creditCard.validFrom?.let { DateUtils.plusDays(it, 14) })
                    }
                    localizer = localizer.copy(
                        headerTitleRes = R.string.creditcard_tracking_new_status_1_heading,
                        headerTextRes = R.string.creditcard_tracking_new_status_1_text_android,
                        tipHeadingRes = R.string.creditcard_tracking_new_status_1_tip_heading,
                        tipTextRes = R.string.creditcard_tracking_new_status_1_tip_text,
                        addressWidgetLabelRes = R.string.creditcard_tracking_address_label,
                        importantInfoWidgetLabelRes = R.string.creditcard_tracking_new_status_1_info_label,
                        predecessorCardLabelRes = R.string.creditcard_tracking_new_status_1_predecessor_label,
                        predecessorCardTextRes = R.string.creditcard_tracking_new_status_1_predecessor_text_android,
                        walletLabelRes = R.string.creditcard_tracking_new_status_1_wallet_label_android,
                        walletTextRes = R.string.creditcard_tracking_new_status_1_wallet_text,
                        walletLinkLabelRes = R.string.creditcard_tracking_new_status_1_wallet_link,
                        walletLinkUrlRes = R.string.creditcard_tracking_new_status_1_wallet_link_url,
                    )
                    screenState = screenState.copy(
                        cardTrackingState = CardTrackingState.Processing,
                        localizer = localizer,
                        headerDate = deliveryDate,
                        importantInfoMonth = predecessorExpirationDate,
                        predecessorCardNumber = maskedPredecessorCardNumber,
                        showTip = true,
                        showImportantInfo = true,
                        pageId = PageId.CREDIT_CARD_TRACKING_NEW_STATUS1
                    )
                }
                // Reuses the status-1 predecessor, wallet and info strings, but drops the tip and
                // uses distributionDate plus 7 days as the header date.
                CardTrackingState.Shipping -> {
                    localizer = localizer.copy(
                        headerTitleRes = R.string.creditcard_tracking_new_status_2_heading,
                        headerTextRes = R.string.creditcard_tracking_new_status_2_text_android,
                        addressWidgetLabelRes = R.string.creditcard_tracking_address_label,
                        predecessorCardLabelRes = R.string.creditcard_tracking_new_status_1_predecessor_label,
                        predecessorCardTextRes = R.string.creditcard_tracking_new_status_1_predecessor_text_android,
                        walletLabelRes = R.string.creditcard_tracking_new_status_1_wallet_label_android,
                        walletTextRes = R.string.creditcard_tracking_new_status_1_wallet_text,
                        walletLinkLabelRes = R.string.creditcard_tracking_new_status_1_wallet_link,
                        walletLinkUrlRes = R.string.creditcard_tracking_new_status_1_wallet_link_url,
                        importantInfoWidgetLabelRes = R.string.creditcard_tracking_new_status_1_info_label,
                    )
                    screenState = screenState.copy(
                        cardTrackingState = CardTrackingState.Shipping,
                        localizer = localizer,
                        showImportantInfo = true,
                        headerDate = FormattingUtils.formatMediumDate(
                            creditCard.distributionDate?.let { DateUtils.plusDays(it, 7) }
                        ),
                        importantInfoMonth = predecessorExpirationDate,
                        predecessorCardNumber = maskedPredecessorCardNumber,
                        pageId = PageId.CREDIT_CARD_TRACKING_NEW_STATUS2,
                    )
                }
                // Offers the block-card button and shows no predecessor or wallet content.
                CardTrackingState.Delivered -> {
                    localizer = localizer.copy(
                        headerTitleRes = R.string.creditcard_tracking_new_status_3a_heading,
                        headerTextRes = R.string.creditcard_tracking_new_status_3a_text,
                        addressWidgetLabelRes = R.string.creditcard_tracking_address_label,
                        deliveredButtonBlockCardRes = R.string.creditcard_tracking_new_status_3a_button_no_card,
                    )
                    screenState = screenState.copy(
                        cardTrackingState = CardTrackingState.Delivered,
                        localizer = localizer,
                        cardTrackingDeliveredButtonState = CardTrackingDeliveredButtonState.BLOCK_CARD,
                        pageId = PageId.CREDIT_CARD_TRACKING_NEW_STATUS3
                    )
                }
                else -> Unit
            }
            // Same ordering as the expiry path: the state is published before loading is cleared.
            this@CreditCardTrackingViewModel.screenState.value = screenState
            loading.value = false
        }
    }

    /**
     * Looks up a credit card by id for the signed-in client. The result is nullable, and callers
     * treat null as no card.
     */
    override suspend fun fetchCard(cardId: String): Card? = repositoryRequestSuccessResponse {
        creditCardsRepository.getCreditCard(cardId, mchClientContext.clientId2, PageId.EMPTY)
    }

    /**
     * Resolves the address in this order: the replacement card's first distribution address if
     * usable; null for a non-holder; otherwise the client's preferred contact address.
     */
    private suspend fun getClientAddress(card: CreditCard?, replacementCard: CreditCard?, countries: Map<String, Country>?): Address? {
        // Only the first distribution address is considered; any others are ignored.
        val cardAddress: DistributionAddress? = replacementCard?.distributionAddresses?.firstOrNull()
        return if (cardAddress != null && cardAddress.isAddressUsable()) {
            // The country code is mapped to its localized name through the catalog, falling back
            // to the raw code when the catalog is missing or lacks it.
            val countryName = countries?.get(cardAddress.country)?.localizedName ?: cardAddress.country
            // The distribution address carries the city and postal code in one field, so it goes
            // into city and postalCode stays null.
            Address(
                id = null,
                addressee = null,
                street = cardAddress.street,
                number = null,
                city = cardAddress.cityWithPostalCode,
                postalCode = null,
                country = countryName,
                type = null,
            )
        } else if (card?.loggedUserIsHolder == false) {
            null
        } else {
            // If no contact address is marked preferred, or the contacts request yields nothing,
            // the Address below is built with every field null and userPreferred false.
            val preferredContactAddress = repositoryRequestSuccessResponse {
                contactsRepository.getContacts(mchClientContext.clientId2, false, true, null, PageId.EMPTY)
            }?.addresses?.firstOrNull { it.isUserPreferred() }
            val countryName = preferredContactAddress?.country?.let { countries?.get(it) }?.localizedName ?: preferredContactAddress?.country
            Address(
                id = preferredContactAddress?.id,
                addressee = preferredContactAddress?.addressee,
                street = preferredContactAddress?.street,
                number = preferredContactAddress?.number,
                city = preferredContactAddress?.city,
                postalCode = preferredContactAddress?.postalCode,
                country = countryName,
                userPreferred = preferredContactAddress?.userPreferred == true,
                type = preferredContactAddress?.type
            )
        }
    }
}
